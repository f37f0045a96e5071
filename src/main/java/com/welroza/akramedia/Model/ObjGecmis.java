/*
 * Groups eight String values into a mutable, Serializable record. Every field is public and has a
 * getter and setter that only pass the value through. Nothing is validated, so any field may be
 * null or empty.
 */
package com.welroza.akramedia.Model;

import java.io.Serializable;

public class ObjGecmis implements Serializable{


    public String Url;
    public String ImageUrl;
    public String Baslik;
    public String pkMedia;
    public String fkMember;
    public String programName;
    public String WowzaUrl;
    public String pPk;

    /**
     * The accessors for pPk keep the field's lower-case first letter, giving getpPk and setpPk
     * rather than getPPk. Reflection or mapping code that derives property names must match this
     * spelling.
     */
    public String getpPk() {
        return pPk;
    }

    public void setpPk(String pPk) {
        this.pPk = pPk;
    }

    public String getWowzaUrl() {
        return WowzaUrl;
    }

    public void setWowzaUrl(String wowzaUrl) {
        WowzaUrl = wowzaUrl;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getPkMedia() {
        return pkMedia;
    }

    public void setPkMedia(String pkMedia) {
        this.pkMedia = pkMedia;
    }

    public String getBaslik() {
        return Baslik;
    }

    public void setBaslik(String baslik) {
        Baslik = baslik;
    }

    public String getFkMember() {
        return fkMember;
    }

    public void setFkMember(String fkMember) {
        this.fkMember = fkMember;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }
}
