/*
 * Groups a categoryName string and a tip string with a list of ObjProgramlar, through public
 * fields and matching getters and setters. ObjProgramlar implements Serializable, so the whole
 * object, list included, can be written with Java serialization.
 */
package com.welroza.akramedia.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class ObjMainPagePrograms implements Serializable {
    public String categoryName;
    public String tip;
    /**
     * The accessors for this list keep the lower-case o: getoProgramlar and setoProgramlar.
     */
    public ArrayList<ObjProgramlar> oProgramlar;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public ArrayList<ObjProgramlar> getoProgramlar() {
        return oProgramlar;
    }

    public void setoProgramlar(ArrayList<ObjProgramlar> oProgramlar) {
        this.oProgramlar = oProgramlar;
    }
}
