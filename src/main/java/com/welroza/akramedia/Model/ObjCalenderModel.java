/*
 * Serializable record for a calendar event. It holds times, location, link, alarm, type, text and
 * date parts as strings, plus two Boolean flags. Nothing here parses or validates them: start, end
 * and alarm times and the coordinates stay in whatever text form was set. Any arithmetic on them
 * needs parsing first. Serializable lets a whole event travel in an Intent or Bundle.
 */
package com.welroza.akramedia.Model;

import java.io.Serializable;

public class ObjCalenderModel implements Serializable {

    public String Id;
    public String UniqueID;
    public String EndTime;
    public String Link;
    /**
     * Latitude and Longitude are strings, and Double.parseDouble throws NumberFormatException on
     * empty or non-numeric text.
     */
    public String Latitude;
    public String Longitude;
    public String AlarmTime;
    public String StartTime;
    public String Type;
    public String Title;
    public String Details;
    public String LocationName;
    /**
     * Year, month and day are three separate strings, so nothing here keeps them together as a
     * valid date.
     */
    public String NewYear;
    public String NewMouth;
    public String NewDay;
    /**
     * isToday and EventOk are boxed and null until set. getToday and getEventOk can therefore
     * return null, and using either result in an if without a null check throws on unboxing.
     */
    public Boolean isToday;
    public Boolean EventOk;
    /**
     * TimeFormat is only stored; no method here applies it to the time fields.
     */
    public String TimeFormat;

    public Boolean getToday() {
        return isToday;
    }

    public void setToday(Boolean today) {
        isToday = today;
    }

    public String getNewYear() {
        return NewYear;
    }

    public void setNewYear(String newYear) {
        NewYear = newYear;
    }

    public Boolean getEventOk() {
        return EventOk;
    }

    public void setEventOk(Boolean eventOk) {
        EventOk = eventOk;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDetails() {
        return Details;
    }

    public void setDetails(String details) {
        Details = details;
    }

    public String getTimeFormat() {
        return TimeFormat;
    }

    public void setTimeFormat(String timeFormat) {
        TimeFormat = timeFormat;
    }

    public String getLocationName() {
        return LocationName;
    }

    public void setLocationName(String locationName) {
        LocationName = locationName;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }

    public String getAlarmTime() {
        return AlarmTime;
    }

    public void setAlarmTime(String alarmTime) {
        AlarmTime = alarmTime;
    }

    public String getUniqueID() {
        return UniqueID;
    }

    public void setUniqueID(String uniqueID) {
        UniqueID = uniqueID;
    }

    public String getNewMouth() {
        return NewMouth;
    }

    public void setNewMouth(String newMouth) {
        NewMouth = newMouth;
    }

    public String getNewDay() {
        return NewDay;
    }

    public void setNewDay(String newDay) {
        NewDay = newDay;
    }
}
