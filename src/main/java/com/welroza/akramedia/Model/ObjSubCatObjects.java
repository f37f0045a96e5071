/*
 * Serializable pair of lists, one of objListe and one of objProgramBilgi. Each stays null until
 * its setter is called.
 */
package com.welroza.akramedia.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class ObjSubCatObjects implements Serializable {
    /**
     * Serializing fails with NotSerializableException unless objListe and objProgramBilgi
     * implement Serializable as well.
     */
    public ArrayList<objListe> oListe;
    public ArrayList<objProgramBilgi> oBilgi;

    public ArrayList<objProgramBilgi> getoBilgi() {
        return oBilgi;
    }

    public void setoBilgi(ArrayList<objProgramBilgi> oBilgi) {
        this.oBilgi = oBilgi;
    }

    public ArrayList<objListe> getoListe() {
        return oListe;
    }

    public void setoListe(ArrayList<objListe> oListe) {
        this.oListe = oListe;
    }

}
