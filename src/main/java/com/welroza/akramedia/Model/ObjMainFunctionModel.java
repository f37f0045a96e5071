/*
 * Keeps a list of ObjBanner and a list of SectionDataModel together in one Serializable object.
 * Each list has one getter and setter pair.
 */
package com.welroza.akramedia.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class ObjMainFunctionModel implements Serializable {

    /**
     * Both lists are null until set. Java serialization of this object fails with
     * NotSerializableException unless ObjBanner and SectionDataModel are Serializable too.
     */
    private ArrayList<ObjBanner> allBanner;
    private ArrayList<SectionDataModel> arrSections;

    public ArrayList<ObjBanner> getAllBanner() {
        return allBanner;
    }

    public void setAllBanner(ArrayList<ObjBanner> allBanner) {
        this.allBanner = allBanner;
    }

    public ArrayList<SectionDataModel> getArrSections() {
        return arrSections;
    }

    public void setArrSections(ArrayList<SectionDataModel> arrSections) {
        this.arrSections = arrSections;
    }
}
