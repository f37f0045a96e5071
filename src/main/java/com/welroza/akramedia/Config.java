/*
 * Holds app-wide static settings and a persisted flag under the key firsTime in the
 * SHAREBENIHATIRLA preferences. firstTime stores true when the flag is unset or false. isFirsTime
 * reads it back, giving false until firstTime has run once and true after that.
 */
package com.welroza.akramedia;

import android.content.Context;
import android.content.SharedPreferences;

public class Config {
    public static int aktifGun;
    public static boolean arapcaAktif=true;
    public static boolean trAktif=true;
    public static boolean dipnotAktif=true;
    public static void firstTime(Context context)
    {
        SharedPreferences preferences;
        SharedPreferences.Editor editofprefs;
        preferences = context.getSharedPreferences("SHAREBENIHATIRLA", 0);
        editofprefs = preferences.edit();
        // Boolean.parseBoolean(null) is false, so a missing key reads as false and gets written as
        // true; commit saves the change synchronously.
        if(!Boolean.valueOf(preferences.getBoolean("firsTime", Boolean.parseBoolean(null))))
        {
            editofprefs.putBoolean("firsTime", true);
            editofprefs.commit();
        }
    }
    public static Boolean isFirsTime(Context context)
    {
        Boolean defaultValue=false;
        SharedPreferences  sharedPreferences;
        sharedPreferences = context.getSharedPreferences("SHAREBENIHATIRLA",0);
        // The default value is false, so a missing key yields false.
        return ( sharedPreferences.getBoolean("firsTime",defaultValue)?true:false);
    }
}
