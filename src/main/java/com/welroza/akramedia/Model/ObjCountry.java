package com.welroza.akramedia.Model;

import java.io.Serializable;

/**
 * Serializable record with _id and sehirIsmi strings. TranslateDialogAdapters shows sehirIsmi as
 * the text of each spinner row, so a null value there shows an empty label.
 */
public class ObjCountry implements Serializable {
    public String _id;
    public String sehirIsmi;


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
}
