package com.welroza.akramedia.UtilsClass;

import android.content.Context;
import android.database.Cursor;

import com.welroza.akramedia.Model.ObjCalenderModel;

import java.util.ArrayList;

/**
 * The events database, shipped in assets as hijri.db. Table NewEvents holds one row per event
 * with its Hijri month and day (NewMonth 1 to 12, NewDay, both as text without leading zeros),
 * so an event comes back every Hijri year.
 */
public class HijriDataBaseHandler extends AssetDataBaseHandler {

    public HijriDataBaseHandler(Context context) {
        super(context, "hijri.db");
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
