/*
 * Serializable holder for two nullable Double values, lat and ltn, and a nullable Boolean isOk,
 * with a getter and setter for each.
 */
package com.welroza.akramedia.Model;

import java.io.Serializable;

public class ObjMyLocation implements Serializable {
    public Double lat;

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLtn() {
        return ltn;
    }

    public void setLtn(Double ltn) {
        this.ltn = ltn;
    }

    public Double ltn;

    /**
     * The accessors use the name ok, not isOk. All three fields start null, so auto-unboxing them
     * before they are set throws NullPointerException.
     */
    public Boolean getOk() {
        return isOk;
    }

    public void setOk(Boolean ok) {
        isOk = ok;
    }

    public Boolean isOk;
}
