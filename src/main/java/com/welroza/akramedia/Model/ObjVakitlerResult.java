/*
 * Wraps a single list of OMainPageNamazVakit, null until set, with a getter and setter. Unlike
 * many sibling models, it is not Serializable.
 */
package com.welroza.akramedia.Model;

import java.util.ArrayList;

public class ObjVakitlerResult {
    public ArrayList<OMainPageNamazVakit> arrMainpageVakitler;

    public ArrayList<OMainPageNamazVakit> getArrMainpageVakitler() {
        return arrMainpageVakitler;
    }

    public void setArrMainpageVakitler(ArrayList<OMainPageNamazVakit> arrMainpageVakitler) {
        this.arrMainpageVakitler = arrMainpageVakitler;
    }
}
