/*
 * Serializable record of five String fields: the keys pkRadyo and pkCanliyayin, plus radyoImage,
 * radyoText and radyoUrl. Each is public with a getter and setter.
 */
package com.welroza.akramedia.Model;

import java.io.Serializable;

public class ObjRadyolar implements Serializable {
    /**
     * Both keys are kept as text, so matching by key must use equals rather than ==. A missing key
     * is null rather than 0.
     */
    public String pkRadyo;
    public String pkCanliyayin;
    public String radyoImage;
    public String radyoText;
    public String radyoUrl;

    public String getPkRadyo() {
        return pkRadyo;
    }

    public void setPkRadyo(String pkRadyo) {
        this.pkRadyo = pkRadyo;
    }

    public String getPkCanliyayin() {
        return pkCanliyayin;
    }

    public void setPkCanliyayin(String pkCanliyayin) {
        this.pkCanliyayin = pkCanliyayin;
    }

    public String getRadyoImage() {
        return radyoImage;
    }

    public void setRadyoImage(String radyoImage) {
        this.radyoImage = radyoImage;
    }

    public String getRadyoText() {
        return radyoText;
    }

    public void setRadyoText(String radyoText) {
        this.radyoText = radyoText;
    }

    public String getRadyoUrl() {
        return radyoUrl;
    }

    public void setRadyoUrl(String radyoUrl) {
        this.radyoUrl = radyoUrl;
    }
}
