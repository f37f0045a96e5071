/*
 * Serializable record of seven String fields: fktype, fkMember, pkSonraDinle, ImageUrl, fkItem,
 * Url and LatersTitle, each public with a getter and setter. Keys are held as text and nothing is
 * validated, so a missing value is null.
 */
package com.welroza.akramedia.Model;

import java.io.Serializable;

public class ObjSonraDinle implements Serializable {
    /**
     * The field is fktype with a lower-case t, giving getFktype, while ObjSingleSelection spells
     * it fkType. Mapping code must follow each class's own spelling.
     */
    public String fktype;

    public String getFktype() {
        return fktype;
    }

    public void setFktype(String fktype) {
        this.fktype = fktype;
    }

    public String fkMember;

    public String getFkMember() {
        return fkMember;
    }

    public void setFkMember(String fkMember) {
        this.fkMember = fkMember;
    }

    public String pkSonraDinle;

    public String getPkSonraDinle() {
        return pkSonraDinle;
    }

    public void setPkSonraDinle(String pkSonraDinle) {
        this.pkSonraDinle = pkSonraDinle;
    }


    /**
     * ImageUrl and Url are separate strings; setting one never touches the other.
     */
    public String ImageUrl;

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String value) { this.ImageUrl = value; }

    public String fkItem;

    public String getFkItem() {
        return fkItem;
    }

    public void setFkItem(String fkItem) {
        this.fkItem = fkItem;
    }


    public String Url;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String value) { this.Url = value; }

    public String LatersTitle;

    public String getLatersTitle() {
        return LatersTitle;
    }

    public void setLatersTitle(String value) { this.LatersTitle = value; }

}
