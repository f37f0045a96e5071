/*
 * Serializable record of nine String fields: defaultVal, SehirID, sehirLat, sehirLong, Sehir,
 * Ulke, HavaImage, Derece and Hissedilen. Each is public with a getter and setter. None is
 * converted, so even sehirLat, sehirLong and Derece stay as text.
 */
package com.welroza.akramedia.Model;

import java.io.Serializable;

public class ObjSehirler implements Serializable {
    public String defaultVal;
    public String getDefaultVal() {
        return defaultVal;
    }

    public void setDefaultVal(String defaultVal) {
        this.defaultVal = defaultVal;
    }


    public String SehirID;

    public String getSehirID() {
        return SehirID;
    }

    public void setSehirID(String value) { this.SehirID = value; }

    /**
     * A caller that needs a number must parse this text. Double.parseDouble throws
     * NullPointerException on null and NumberFormatException on malformed text such as "41,0".
     */
    public String sehirLat;

    public String getSehirLat() {
        return sehirLat;
    }

    public void setSehirLat(String sehirLat) {
        this.sehirLat = sehirLat;
    }


    public String sehirLong;

    public String getSehirLong() {
        return sehirLong;
    }

    public void setSehirLong(String sehirLong) {
        this.sehirLong = sehirLong;
    }

    /**
     * The field Sehir starts with a capital S while sehirLat and sehirLong do not. Code that reads
     * fields by name must match each spelling exactly.
     */
    public String Sehir;

    public String getSehir() {
        return Sehir;
    }

    public void setSehir(String value) { this.Sehir = value; }

    public String Ulke;

    public String getUlke() {
        return Ulke;
    }

    public void setUlke(String value) { this.Ulke = value; }

    public String HavaImage;

    public String getHavaImage() {
        return HavaImage;
    }

    public void setHavaImage(String value) { this.HavaImage = value; }

    public String Derece;

    public String getDerece() {
        return Derece;
    }

    public void setDerece(String value) { this.Derece = value; }

    public String Hissedilen;

    public String getHissedilen() {
        return Hissedilen;
    }

    public void setHissedilen(String value) { this.Hissedilen = value; }

}
