/*
 * Stand-in for com.luseen.datelibrary.DateHelper (not served by the package registry; its R.java is
 * in src/main/java). Written from the app's callers: the fields of one date in the default time
 * zone, as zero-padded text ("dd", "MM", "yyyy", "HH:mm", "HH", "mm") and as numbers (month 1-12).
 */
package com.luseen.datelibrary;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateHelper {

    private final Date date;
    private final Calendar calendar = Calendar.getInstance();

    public DateHelper(Date date) {
        this.date = date;
        calendar.setTime(date);
    }

    private String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    public String getDay() {
        return format("dd");
    }

    public String getMonth() {
        return format("MM");
    }

    public String getYear() {
        return format("yyyy");
    }

    public String getHour() {
        return format("HH:mm");
    }

    public String getHourOnly() {
        return format("HH");
    }

    public String getMinuteOnly() {
        return format("mm");
    }

    public int getIntDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getIntMonth() {
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int getIntYear() {
        return calendar.get(Calendar.YEAR);
    }

    public String getDayOfWeekShortName() {
        return new SimpleDateFormat("EEE", Locale.getDefault()).format(date);
    }
}
