package com.welroza.akramedia.Model;

import java.io.Serializable;

/**
 * Serializable holder for a title, an image URL and a description, all public strings. The
 * accessors keep the o prefix, so getoTitle and setoTitle read and write oTitle.
 */
public class ObjCategory implements Serializable {

    public String oTitle;
    public String oImageUrl;
    public String oDesc;


    public String getoTitle() {
        return oTitle;
    }

    public void setoTitle(String oTitle) {
        this.oTitle = oTitle;
    }

    public String getoImageUrl() {
        return oImageUrl;
    }

    public void setoImageUrl(String oImageUrl) {
        this.oImageUrl = oImageUrl;
    }

    public String getoDesc() {
        return oDesc;
    }

    public void setoDesc(String oDesc) {
        this.oDesc = oDesc;
    }
}
