/*
 * Serializable record of twenty-two String fields, from CategoryName and pkMedia through WowzaUrl
 * and fkProgramCategories. Every field is public and has a getter and setter. Nothing converts or
 * checks the values, so keys, URLs and the InsertDttm and Tarih values are all raw text, null
 * included. Values move in only through setters or direct field writes and come out the same way.
 */
package com.welroza.akramedia.Model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class's shape. Adding or
 * removing a field makes streams written with the old shape fail to read back with
 * InvalidClassException.
 */
public class ObjProgramDetayliBilgi implements Serializable {
    /**
     * Field names mix cases, such as CategoryName and Title against ulke and ozet. The getters are
     * uniformly bean style, like getCategoryName and getUlke, so code that reads by field name
     * must use the exact spelling.
     */
    public String CategoryName;
    /**
     * Keys such as pkMedia and fkPrograms are Strings, so matching records must use equals. ==
     * compares references and can be false for equal text.
     */
    public String pkMedia;

    public String getPkMedia() {
        return pkMedia;
    }

    public void setPkMedia(String pkMedia) {
        this.pkMedia = pkMedia;
    }

    public String MediaGUID;
    public String Resim;
    public String PrgResim;
    public String InsertDttm;
    public String MediaUrl;
    public String Title;
    public String Yapimci;
    public String Sunucu;
    public String Sponsor;
    public String Tarih;
    public String ulke;
    public String ozet;
    public String sehir;
    public String aciklama;

    public String detay;
    public String konuk;
    public String fkPrograms;
    public String ProgramName;
    /**
     * WowzaUrl and MediaUrl are separate fields with separate accessors; setting one leaves the
     * other unchanged.
     */
    public String WowzaUrl;
    public String fkProgramCategories;

    public String getMediaUrl() {
        return MediaUrl;
    }

    /**
     * The one-line setters take a parameter named value and assign it directly, the same as the
     * multi-line ones.
     */
    public void setMediaUrl(String value) { this.MediaUrl = value;}
    public String getTitle() {
        return Title;
    }

    public void setTitle(String value) { this.Title = value; }

    public String getOzet() {
        return ozet;
    }

    public void setOzet(String ozet) {
        this.ozet = ozet;
    }

    public String getDetay() {
        return detay;
    }

    public void setDetay(String detay) {
        this.detay = detay;
    }



    public String getMediaGUID() {
        return MediaGUID;
    }

    public void setMediaGUID(String value) { this.MediaGUID = value;}
    public String getResim() {
        return Resim;
    }

    public void setResim(String value) { this.Resim = value; }

    public String getPrgResim() {
        return PrgResim;
    }

    public void setPrgResim(String value) { this.PrgResim = value; }

    public String getInsertDttm() {
        return InsertDttm;
    }

    public void setInsertDttm(String value) { this.InsertDttm = value;}

    public String getFkPrograms() {
        return fkPrograms;
    }

    public void setFkPrograms(String fkPrograms) {
        this.fkPrograms = fkPrograms;
    }

    public String getKonuk() {
        return konuk;
    }

    public void setKonuk(String konuk) {
        this.konuk = konuk;
    }

    public String getProgramName() {
        return ProgramName;
    }

    public void setProgramName(String value) { this.ProgramName = value; }

    public String getWowzaUrl() {
        return WowzaUrl;
    }

    public void setWowzaUrl(String value) { this.WowzaUrl = value; }

    public String getFkProgramCategories() {
        return fkProgramCategories;
    }

    public void setFkProgramCategories(String fkProgramCategories) {
        this.fkProgramCategories = fkProgramCategories;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String value) { this.CategoryName = value; }

    public String getYapimci() {
        return Yapimci;
    }

    public void setYapimci(String value) { this.Yapimci = value; }

    public String getSunucu() {
        return Sunucu;
    }

    public void setSunucu(String value) { this.Sunucu = value; }

    public String getSponsor() {
        return Sponsor;
    }

    public void setSponsor(String value) { this.Sponsor = value; }

    public String getTarih() {
        return Tarih;
    }

    public void setTarih(String value) { this.Tarih = value; }


    public String getUlke() {
        return ulke;
    }

    public void setUlke(String ulke) {
        this.ulke = ulke;
    }

    public String getSehir() {
        return sehir;
    }

    public void setSehir(String sehir) {
        this.sehir = sehir;
    }

    public String getAciklama() {
        return aciklama;
    }

    public void setAciklama(String aciklama) {
        this.aciklama = aciklama;
    }

}
