/*
 * Holds six String values as a mutable, Serializable record created through its single
 * six-argument constructor, which removes the implicit no-argument one. The accessors only read or
 * assign the public fields.
 */
package com.welroza.akramedia.Model;

import java.io.Serializable;

public class ObjListeler implements Serializable {

    public String myListe;
    public String pkCalmaListesi;
    public String fkType;
    public String fkmember;
    public String EklenmeTarihi;
    public String guid;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getMyListe() {
        return myListe;
    }

    public void setMyListe(String myListe) {
        this.myListe = myListe;
    }

    /**
     * All arguments are Strings in field order, so mixing up two of them compiles without warning.
     * eklenmeTarihi is stored in the capitalised EklenmeTarihi field.
     */
    public ObjListeler(String myListe, String pkCalmaListesi, String fkType, String fkmember, String eklenmeTarihi, String guid) {
        this.myListe = myListe;
        this.pkCalmaListesi = pkCalmaListesi;
        this.fkType = fkType;
        this.fkmember = fkmember;
        EklenmeTarihi = eklenmeTarihi;
        this.guid = guid;
    }

    /**
     * getListe and setListe read and write the same myListe field as getMyListe and setMyListe, so
     * either pair can be used and both always agree.
     */
    public String getListe() {
        return myListe;
    }

    public void setListe(String myListe) {
        this.myListe = myListe;
    }

    public String getPkCalmaListesi() {
        return pkCalmaListesi;
    }

    public void setPkCalmaListesi(String pkCalmaListesi) {
        this.pkCalmaListesi = pkCalmaListesi;
    }

    public String getFkType() {
        return fkType;
    }

    public void setFkType(String fkType) {
        this.fkType = fkType;
    }

    public String getFkmember() {
        return fkmember;
    }

    public void setFkmember(String fkmember) {
        this.fkmember = fkmember;
    }

    public String getEklenmeTarihi() {
        return EklenmeTarihi;
    }

    public void setEklenmeTarihi(String eklenmeTarihi) {
        EklenmeTarihi = eklenmeTarihi;
    }
}
