/*
 * Serializable record of seven String fields: fktype, pkFavori, Subs, fkItem, fkMember, ImageUrl
 * and Url, each public with a getter and setter. It shares the spellings fktype, fkItem, fkMember,
 * ImageUrl and Url with ObjSonraDinle, though the two classes have no common type.
 */
package com.welroza.akramedia.Model;

import java.io.Serializable;

public class ObjTakipEttiklerim implements Serializable {
    public String fktype;
    public String pkFavori;

    /**
     * Subs is text, so any numeric or yes/no reading of it is left to the caller, which must also
     * handle null.
     */
    public String Subs;

    public String getSubs() {
        return Subs;
    }

    public void setSubs(String value) { this.Subs = value; }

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

    public String fkItem;

    public String getPkFavori() {
        return pkFavori;
    }

    public void setPkFavori(String pkFavori) {
        this.pkFavori = pkFavori;
    }


    public String fkMember;

    public String getFkMember() {
        return fkMember;
    }

    public void setFkMember(String fkMember) {
        this.fkMember = fkMember;
    }


    public String ImageUrl;

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String value) { this.ImageUrl = value; }

    public String Url;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String value) { this.Url = value; }

}
