/*
 * Serializable record carrying all of objListe's String fields plus description, yayinTarihi,
 * fkProgramCategories, yapimci, ImageUrl, ozet and Yazar. It is a separate class, not a subclass,
 * so neither type converts to the other, and moving data between them means copying the shared
 * fields one by one. As in objListe, every field is public and also has a getter and setter over
 * the same storage. The implicit no-arg constructor leaves all fields null.
 */
package com.welroza.akramedia.Model;

import java.io.Serializable;

public class objProgramBilgi implements Serializable {

    /**
     * yayinTarihi is kept as raw String text, so no date parsing or format check happens when it
     * is set.
     */
    public String getYayinTarihi() {
        return yayinTarihi;
    }

    public void setYayinTarihi(String yayinTarihi) {
        this.yayinTarihi = yayinTarihi;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String description;
    public String yayinTarihi;

    public String getFkProgramCategories() {
        return fkProgramCategories;
    }

    public void setFkProgramCategories(String fkProgramCategories) {
        this.fkProgramCategories = fkProgramCategories;
    }

    public String fkProgramCategories;
    public String getYapimci() {
        return yapimci;
    }

    public void setYapimci(String yapimci) {
        this.yapimci = yapimci;
    }

    public String yapimci;
    public String getSira() {
        return Sira;
    }

    public void setSira(String sira) {
        Sira = sira;
    }

    /**
     * Resim and ImageUrl are two independent fields; setting one does not fill the other.
     */
    public String getResim() {
        return Resim;
    }

    public void setResim(String resim) {
        Resim = resim;
    }

    public String Sira;
    public String Resim;

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String ImageUrl;
    /**
     * ozet and description are separate values, and nothing here derives one from the other.
     */
    public String getOzet() {
        return ozet;
    }

    public void setOzet(String ozet) {
        this.ozet = ozet;
    }

    public String ozet;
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

    public String getWowzaUrl() {
        return WowzaUrl;
    }

    public void setWowzaUrl(String wowzaUrl) {
        WowzaUrl = wowzaUrl;
    }

    public String getFkPrograms() {
        return fkPrograms;
    }

    public void setFkPrograms(String fkPrograms) {
        this.fkPrograms = fkPrograms;
    }

    /**
     * These fields and their getter/setter pairs have the same names as in objListe but are
     * declared again here rather than inherited.
     */
    public String pkMedia;
    public String MediaUrl;
    public String InsertDttm;
    public String Title;
    public String duration;
    public String WowzaUrl;
    public String fkPrograms;

    public String getYazar() {
        return Yazar;
    }

    public void setYazar(String yazar) {
        Yazar = yazar;
    }

    /**
     * Declared after the shared fields but handled like every other field here: a public String,
     * null until set.
     */
    public String Yazar;
}
