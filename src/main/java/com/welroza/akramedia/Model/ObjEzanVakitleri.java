/*
 * A plain Serializable data holder: ten String fields, each with a getter and a setter that store
 * and return the value as given, with no parsing, checks or defaults, so any field never set reads
 * as null.
 */
package com.welroza.akramedia.Model;

import java.io.Serializable;

/** One day's prayer times for a city, as namazvakti answers them and the namazvakitleri table keeps them. */
public class ObjEzanVakitleri implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing
     * or retyping a field changes it, and instances serialized before the change then fail to
     * deserialize.
     */
    private String sehir;
    private String imsak;
    private String gunes;
    private String israk;
    private String ogle;
    private String ikindi;
    private String aksam;
    private String yatsi;
    private String ulke;
    /**
     * tarih is kept as text like every other field, so comparing or sorting by it compares
     * strings, not dates.
     */
    private String tarih;

    public String getSehir() {
        return sehir;
    }

    public void setSehir(String sehir) {
        this.sehir = sehir;
    }

    public String getImsak() {
        return imsak;
    }

    public void setImsak(String imsak) {
        this.imsak = imsak;
    }

    public String getGunes() {
        return gunes;
    }

    public void setGunes(String gunes) {
        this.gunes = gunes;
    }

    public String getIsrak() {
        return israk;
    }

    public void setIsrak(String israk) {
        this.israk = israk;
    }

    public String getOgle() {
        return ogle;
    }

    public void setOgle(String ogle) {
        this.ogle = ogle;
    }

    public String getIkindi() {
        return ikindi;
    }

    public void setIkindi(String ikindi) {
        this.ikindi = ikindi;
    }

    public String getAksam() {
        return aksam;
    }

    public void setAksam(String aksam) {
        this.aksam = aksam;
    }

    public String getYatsi() {
        return yatsi;
    }

    public void setYatsi(String yatsi) {
        this.yatsi = yatsi;
    }

    public String getUlke() {
        return ulke;
    }

    public void setUlke(String ulke) {
        this.ulke = ulke;
    }

    public String getTarih() {
        return tarih;
    }

    public void setTarih(String tarih) {
        this.tarih = tarih;
    }
}
