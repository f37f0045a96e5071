/*
 * Pairs an int rowType and a title string with a list of ObjOzelGundem, so one object carries a
 * titled group of those items.
 */
package com.welroza.akramedia.Model;

import java.util.ArrayList;

public class ObjOzelItemModel {
    public int rowType;

    public int getRowType() {
        return rowType;
    }

    public void setRowType(int rowType) {
        this.rowType = rowType;
    }

    public String OzelGundemItemTitle;

    public String getOzelGundemItemTitle() {
        return OzelGundemItemTitle;
    }

    public void setOzelGundemItemTitle(String value) { this.OzelGundemItemTitle = value; }

    /**
     * The ObjOzelGundem elements are Serializable but this class is not, so writing it with Java
     * serialization throws NotSerializableException.
     */
    public ArrayList<ObjOzelGundem> arrOzelGundem;

    public ArrayList<ObjOzelGundem> getArrOzelGundem() {
        return arrOzelGundem;
    }

    public void setArrOzelGundem(ArrayList<ObjOzelGundem> value) { this.arrOzelGundem = value; }
}
