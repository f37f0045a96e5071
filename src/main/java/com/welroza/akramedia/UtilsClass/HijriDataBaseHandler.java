package com.welroza.akramedia.UtilsClass;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welroza.akramedia.Model.ObjCalenderModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The events database, shipped in assets as hijri.db. Table NewEvents holds one row per event
 * with its Hijri month and day (NewMonth 1 to 12, NewDay, both as text without leading zeros),
 * so an event comes back every Hijri year.
 */
public class HijriDataBaseHandler extends SQLiteOpenHelper {

    private static final String DB_NAME = "hijri.db";
    private static final int DB_VERSION = 1;
    private final Context myContext;

    public HijriDataBaseHandler(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.myContext = context;
    }

    /** Copies the database out of the assets on first run; an existing file is kept. */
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
        // The table comes with the copy from the assets, which already carries version 1.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<ObjCalenderModel> getAllEvents(String sql) {
        ArrayList<ObjCalenderModel> arrEvents = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(sql, null);
        while (cursor.moveToNext()) {
            ObjCalenderModel event = new ObjCalenderModel();
            event.setId(cursor.getString(cursor.getColumnIndexOrThrow("Id")));
            event.setUniqueID(cursor.getString(cursor.getColumnIndexOrThrow("UniqeID")));
            event.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("Title")));
            event.setDetails(cursor.getString(cursor.getColumnIndexOrThrow("Details")));
            event.setLink(cursor.getString(cursor.getColumnIndexOrThrow("Link")));
            event.setStartTime(cursor.getString(cursor.getColumnIndexOrThrow("StartTime")));
            event.setTimeFormat(cursor.getString(cursor.getColumnIndexOrThrow("TimeFormat")));
            event.setNewMouth(cursor.getString(cursor.getColumnIndexOrThrow("NewMonth")));
            event.setNewDay(cursor.getString(cursor.getColumnIndexOrThrow("NewDay")));
            arrEvents.add(event);
        }
        cursor.close();
        return arrEvents;
    }

    public void deleteRowFromTable(String table, String column, String value) {
        getWritableDatabase().delete(table, column + " = ?", new String[]{value});
    }
}
