/*
 * Pairs an int _id, which is 0 when unset, with two String fields in a mutable, Serializable
 * record whose getters and setters only read or assign the public fields.
 */
package com.welroza.akramedia.Model;

import java.io.Serializable;

public class ObjHavaDurumu implements Serializable{

    public int _id;
    public String sehirismi;
    public String sehirplaka;


    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getSehirismi() {
        return sehirismi;
    }

    public void setSehirismi(String sehirismi) {
        this.sehirismi = sehirismi;
    }

    public String getSehirplaka() {
        return sehirplaka;
    }

    public void setSehirplaka(String sehirplaka) {
        this.sehirplaka = sehirplaka;
    }
}
