package com.welroza.akramedia.UtilsClass;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welroza.akramedia.Model.ObjEzanVakitleri;
import com.welroza.akramedia.Model.ObjHavaDurumu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The app's local database, shipped in assets as akramedia.db. Table namazvakitleri caches the
 * prayer times of the coming days (one row per day, in the order they were added), table
 * havadurumu holds the weather cities.
 */
public class DataBaseHandler extends SQLiteOpenHelper {

    private static final String DB_NAME = "akramedia.db";
    private static final int DB_VERSION = 1;
    private final Context myContext;

    public DataBaseHandler(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.myContext = context;
    }

    /**
     * Copies the database out of the assets on first run. Once the file exists it is kept, so the
     * cached rows survive later starts.
     */
    public void CopyDataBaseFromAsset() throws IOException {
        File dbFile = myContext.getDatabasePath(DB_NAME);
        if (dbFile.exists()) {
            return;
        }
        dbFile.getParentFile().mkdirs();
        InputStream myInput = myContext.getAssets().open(DB_NAME);
        OutputStream myOutput = new FileOutputStream(dbFile);
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    public void openDataBase() {
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables come with the copy from the assets, which already carries version 1.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Empties namazvakitleri before a new answer of prayer times is stored. */
    public void deleteFromAll() {
        getWritableDatabase().delete("namazvakitleri", null, null);
    }

    public void addNamazVakitleri(ObjEzanVakitleri vakit) {
        ContentValues values = new ContentValues();
        values.put("sehir", vakit.getSehir());
        values.put("ulke", vakit.getUlke());
        values.put("tarih", vakit.getTarih());
        values.put("imsak", vakit.getImsak());
        values.put("gunes", vakit.getGunes());
        values.put("israk", vakit.getIsrak());
        values.put("ogle", vakit.getOgle());
        values.put("ikindi", vakit.getIkindi());
        values.put("aksam", vakit.getAksam());
        values.put("yatsi", vakit.getYatsi());
        getWritableDatabase().insert("namazvakitleri", null, values);
    }

    public ArrayList<ObjEzanVakitleri> getAllEzanValues(String sql) {
        ArrayList<ObjEzanVakitleri> arrVakitler = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(sql, null);
        while (cursor.moveToNext()) {
            ObjEzanVakitleri vakit = new ObjEzanVakitleri();
            vakit.setSehir(cursor.getString(cursor.getColumnIndexOrThrow("sehir")));
            vakit.setUlke(cursor.getString(cursor.getColumnIndexOrThrow("ulke")));
            vakit.setTarih(cursor.getString(cursor.getColumnIndexOrThrow("tarih")));
            vakit.setImsak(cursor.getString(cursor.getColumnIndexOrThrow("imsak")));
            vakit.setGunes(cursor.getString(cursor.getColumnIndexOrThrow("gunes")));
            vakit.setIsrak(cursor.getString(cursor.getColumnIndexOrThrow("israk")));
            vakit.setOgle(cursor.getString(cursor.getColumnIndexOrThrow("ogle")));
            vakit.setIkindi(cursor.getString(cursor.getColumnIndexOrThrow("ikindi")));
            vakit.setAksam(cursor.getString(cursor.getColumnIndexOrThrow("aksam")));
            vakit.setYatsi(cursor.getString(cursor.getColumnIndexOrThrow("yatsi")));
            arrVakitler.add(vakit);
        }
        cursor.close();
        return arrVakitler;
    }

    public ArrayList<ObjHavaDurumu> getAllHavaDurumuSehir(String sql) {
        ArrayList<ObjHavaDurumu> arrSehirler = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(sql, null);
        while (cursor.moveToNext()) {
            ObjHavaDurumu sehir = new ObjHavaDurumu();
            sehir.set_id(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
            sehir.setSehirismi(cursor.getString(cursor.getColumnIndexOrThrow("sehirismi")));
            sehir.setSehirplaka(cursor.getString(cursor.getColumnIndexOrThrow("sehirplaka")));
            arrSehirler.add(sehir);
        }
        cursor.close();
        return arrSehirler;
    }
}
