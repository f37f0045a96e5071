/*
 * Holds four String values as a mutable, Serializable record whose public fields have plain
 * getters and setters. Aktif is kept as text, so any use of it as a flag means comparing strings
 * in the caller.
 */
package com.welroza.akramedia.Model;

import java.io.Serializable;

public class ObjLiveUrl implements Serializable {

    public String canliyayinadi;
    public String canliyayinurl;
    public String Aktif;
    public String pkCanliyayin;

    public String getPkCanliyayin() {
        return pkCanliyayin;
    }

    public void setPkCanliyayin(String pkCanliyayin) {
        this.pkCanliyayin = pkCanliyayin;
    }

    public String getCanliyayinurl() {
        return canliyayinurl;
    }

    public void setCanliyayinurl(String canliyayinurl) {
        this.canliyayinurl = canliyayinurl;
    }

    public String getCanliyayinadi() {
        return canliyayinadi;
    }

    public void setCanliyayinadi(String canliyayinadi) {
        this.canliyayinadi = canliyayinadi;
    }

    public String getAktif() {
        return Aktif;
    }

    public void setAktif(String aktif) {
        Aktif = aktif;
    }
}
