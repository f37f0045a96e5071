/*
 * Holds nine String values for one record as a mutable, Serializable bean. Each field is public
 * and paired with a getter and setter that only read or write it, so every value, including the pk
 * and fk ones, is kept as unchecked text.
 */
package com.welroza.akramedia.Model;

import java.io.Serializable;

public class ObjFavList implements Serializable {


    public String Url;
    public String pkFavori;
    public String fkMember;
    public String Fav;
    public String fkItem;
    /**
     * Spelled fktype with a lower-case t, so its accessors are getFktype and setFktype, unlike the
     * fkType accessors in ObjEditorSelect. Code that copies between the two types has to use each
     * name as written.
     */
    public String fktype;
    public String ImageUrl;
    public String programName;
    public String WowzaUrl;

    public String getWowzaUrl() {
        return WowzaUrl;
    }

    public void setWowzaUrl(String wowzaUrl) {
        WowzaUrl = wowzaUrl;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getFktype() {
        return fktype;
    }

    public void setFktype(String fktype) {
        this.fktype = fktype;
    }

    public String getFkItem() {
        return fkItem;
    }

    public void setFkItem(String fkItem) {
        this.fkItem = fkItem;
    }

    public String getFav() {
        return Fav;
    }

    public void setFav(String fav) {
        Fav = fav;
    }

    public String getPkFavori() {
        return pkFavori;
    }

    public void setPkFavori(String pkFavori) {
        this.pkFavori = pkFavori;
    }

    public String getFkMember() {
        return fkMember;
    }

    public void setFkMember(String fkMember) {
        this.fkMember = fkMember;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
