package com.welroza.akramedia.Model;

import java.io.Serializable;

/**
 * Serializable city record with _id, sehirIsmi and sehirID, all public strings. It repeats
 * ObjCountry's two fields and adds sehirID.
 */
public class ObjCitys implements Serializable {
    public String _id;
    public String sehirIsmi;
    public String sehirID;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getSehirIsmi() {
        return sehirIsmi;
    }

    public void setSehirIsmi(String sehirIsmi) {
        this.sehirIsmi = sehirIsmi;
    }

    public String getSehirID() {
        return sehirID;
    }

    public void setSehirID(String sehirID) {
        this.sehirID = sehirID;
    }
}
