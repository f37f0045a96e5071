/*
 * Holds five String fields: myListe, pkCalmaListesi, fkType, fkmember and EklenmeTarihi, each
 * public with a getter and setter. Unlike the Serializable models around it, this class cannot be
 * written with Java serialization.
 */
package com.welroza.akramedia.Model;

public class ObjSingleSelection {
    public String myListe;

    public String getMyListe() {
        return myListe;
    }

    public void setMyListe(String myListe) {
        this.myListe = myListe;
    }

    public String getPkCalmaListesi() {
        return pkCalmaListesi;
    }

    public void setPkCalmaListesi(String pkCalmaListesi) {
        this.pkCalmaListesi = pkCalmaListesi;
    }

    public String pkCalmaListesi;


    public String fkType;

    public String getFkType() {
        return fkType;
    }

    public void setFkType(String fkType) {
        this.fkType = fkType;
    }

    /**
     * The field is fkmember in lower case, with accessors getFkmember and setFkmember, while
     * ObjSonraDinle spells it fkMember. Mapping code must follow each class's spelling.
     */
    public String fkmember;

    public String getFkmember() {
        return fkmember;
    }

    public void setFkmember(String fkmember) {
        this.fkmember = fkmember;
    }

    public String EklenmeTarihi;

    public String getEklenmeTarihi() {
        return EklenmeTarihi;
    }

    public void setEklenmeTarihi(String value) { this.EklenmeTarihi = value; }

}
