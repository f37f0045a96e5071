/*
 * Serializable record of one media entry's String fields, all public and each also wrapped by a
 * getter and setter. Fields can be read or written either way, and both reach the same storage, so
 * a direct assignment is seen by the getter. The class has only the implicit no-arg constructor,
 * so every field starts null.
 */
package com.welroza.akramedia.Model;

import java.io.Serializable;

public class objListe implements Serializable {

    public String getSira() {
        return Sira;
    }

    public void setSira(String sira) {
        Sira = sira;
    }

    public String getResim() {
        return Resim;
    }

    public void setResim(String resim) {
        Resim = resim;
    }

    /**
     * Sira is a String, so any ordering by it as text puts "10" before "2".
     */
    public String Sira;
    public String Resim;
    public String getMediaGUID() {
        return MediaGUID;
    }

    public void setMediaGUID(String mediaGUID) {
        MediaGUID = mediaGUID;
    }

    public String MediaGUID;
    public String getProgramName() {
        return ProgramName;
    }

    public void setProgramName(String programName) {
        ProgramName = programName;
    }

    public String ProgramName;
    public String getPkMedia() {
        return pkMedia;
    }

    public void setPkMedia(String pkMedia) {
        this.pkMedia = pkMedia;
    }

    public String getMediaUrl() {
        return MediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        MediaUrl = mediaUrl;
    }

    public String getInsertDttm() {
        return InsertDttm;
    }

    public void setInsertDttm(String insertDttm) {
        InsertDttm = insertDttm;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * WowzaUrl and MediaUrl are separate fields; setting one leaves the other as it was.
     */
    public String getWowzaUrl() {
        return WowzaUrl;
    }

    public void setWowzaUrl(String wowzaUrl) {
        WowzaUrl = wowzaUrl;
    }

    /**
     * Holds only the key text; no lookup or check against other data happens here.
     */
    public String getFkPrograms() {
        return fkPrograms;
    }

    public void setFkPrograms(String fkPrograms) {
        this.fkPrograms = fkPrograms;
    }

    public String pkMedia;
    public String MediaUrl;
    public String InsertDttm;
    public String Title;
    public String duration;
    public String WowzaUrl;
    public String fkPrograms;

}
