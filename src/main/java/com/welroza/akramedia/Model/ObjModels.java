/*
 * Stores two nullable Double values, Lat and latut, and a nullable Boolean isOk, each public and
 * also reached through a getter and setter.
 */
package com.welroza.akramedia.Model;

public class ObjModels {
    public Double Lat;

    public Double getLat() {
        return Lat;
    }

    public void setLat(Double lat) {
        Lat = lat;
    }

    public Double getLatut() {
        return latut;
    }

    public void setLatut(Double latut) {
        this.latut = latut;
    }

    public Double latut;

    /**
     * The property is named ok while the field is isOk. Unboxing it before it is set throws
     * NullPointerException.
     */
    public Boolean getOk() {
        return isOk;
    }

    public void setOk(Boolean ok) {
        isOk = ok;
    }

    public Boolean isOk;
}
