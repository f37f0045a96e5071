/*
 * Reads and writes two tables of the app database that AssetDataBaseHandler copies from the
 * assets. namazvakitleri is emptied by deleteFromAll and refilled one row at a time by
 * addNamazVakitleri; it is read back, like havadurumu, through queries the caller writes, each
 * walking a cursor and mapping named columns into model objects. CopyDataBaseFromAsset must run
 * before the first getWritableDatabase or getReadableDatabase call. Opening first makes
 * SQLiteOpenHelper create an empty file at version 1, whose empty onCreate adds no tables. The
 * copy then sees that file and skips.
 */
package com.welroza.akramedia.UtilsClass;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.welroza.akramedia.Model.ObjEzanVakitleri;
import com.welroza.akramedia.Model.ObjHavaDurumu;

import java.util.ArrayList;

/**
 * The app's local database, shipped in assets as akramedia.db. Table namazvakitleri caches the
 * prayer times of the coming days (one row per day, in the order they were added), table
 * havadurumu holds the weather cities.
 */
public class DataBaseHandler extends AssetDataBaseHandler {

    public DataBaseHandler(Context context) {
        super(context, "akramedia.db");
    }

    /** Empties namazvakitleri before a new answer of prayer times is stored. */
    public void deleteFromAll() {
        // A null where clause deletes every row, so after a delete followed by a series of adds
        // the table holds only the newest answer.
        getWritableDatabase().delete("namazvakitleri", null, null);
    }

    /**
     * Each call adds one row and nothing removes duplicates, so storing the same day twice gives
     * two rows; the keys must match the shipped table's column names.
     */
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

    /**
     * sql runs as given, with no bound arguments. The result must carry every column read below,
     * or getColumnIndexOrThrow throws IllegalArgumentException. An empty result gives an empty
     * list, and row order is whatever the query sets.
     */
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

    /**
     * Same pattern for cities: the query must select _id, sehirismi and sehirplaka, and _id is
     * read as an int.
     */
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
