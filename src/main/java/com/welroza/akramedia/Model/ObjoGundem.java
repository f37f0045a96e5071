/*
 * Serializable record of five String fields: Type, baslik, resim, url and altbaslik, each public
 * with a getter and setter.
 */
package com.welroza.akramedia.Model;

import java.io.Serializable;

public class ObjoGundem implements Serializable {
    public String Type;
    public String baslik;
    public String resim;
    public String url;
    public String altbaslik;

    public String getType() {
        return Type;
    }

    /**
     * The field Type starts with a capital T; getType and setType are its bean accessors.
     */
    public void setType(String type) {
        this.Type = type;
    }

    public String getAltbaslik() {
        return altbaslik;
    }

    public void setAltbaslik(String altbaslik) {
        this.altbaslik = altbaslik;
    }



    public String getResim() {
        return resim;
    }

    public void setResim(String resim) {
        this.resim = resim;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBaslik() {
        return baslik;
    }

    /**
     * The parameter is named title but is stored into baslik, which getBaslik returns.
     */
    public void setBaslik(String title) {
        this.baslik = title;
    }


}
