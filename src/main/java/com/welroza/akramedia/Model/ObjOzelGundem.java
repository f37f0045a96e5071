/*
 * Serializable item with an int rowType and three strings, oImgUrl, oText and guidText, each
 * public with a getter and setter.
 */
package com.welroza.akramedia.Model;

import java.io.Serializable;

public class ObjOzelGundem implements Serializable {
    /**
     * rowType defaults to 0 when unset, and no values are checked here, so what each number means
     * is decided by the code that reads it.
     */
    public int rowType;
    public String oImgUrl;
    public String oText;

    public String getGuidText() {
        return guidText;
    }

    public void setGuidText(String guidText) {
        this.guidText = guidText;
    }

    public String guidText;

    public int getRowType() {
        return rowType;
    }

    public void setRowType(int rowType) {
        this.rowType = rowType;
    }

    public String getoImgUrl() {
        return oImgUrl;
    }

    public void setoImgUrl(String oImgUrl) {
        this.oImgUrl = oImgUrl;
    }

    public String getoText() {
        return oText;
    }

    public void setoText(String oText) {
        this.oText = oText;
    }
}
