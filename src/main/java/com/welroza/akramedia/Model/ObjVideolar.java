/*
 * Serializable record of nine String fields: pkVideo, ImageUrl, MediaUrl, Aktif, fkCategory,
 * Aciklama, Title, wovzaurl and categoryName, each public with a getter and setter. Every value is
 * kept as raw text, so even Aktif and the keys need interpreting by callers.
 */
package com.welroza.akramedia.Model;

import java.io.Serializable;

public class ObjVideolar implements Serializable {
    public String pkVideo;
    public String ImageUrl;
    public String MediaUrl;
    /**
     * Aktif is a String, not a Boolean, so a test must compare text. For example,
     * "true".equals(getAktif()) returns false both for other text and when the field is null.
     */
    public String Aktif;
    public String fkCategory;
    public String Aciklama;
    public String Title;
    /**
     * wovzaurl and MediaUrl are independent fields, and nothing here prefers one over the other.
     */
    public String wovzaurl;

    public String getPkVideo() {
        return pkVideo;
    }

    public void setPkVideo(String pkVideo) {
        this.pkVideo = pkVideo;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String value) {
        this.ImageUrl = value;
    }

    public String getMediaUrl() {
        return MediaUrl;
    }

    public void setMediaUrl(String value) {
        this.MediaUrl = value;
    }

    public String getAktif() {
        return Aktif;
    }

    public void setAktif(String value) {
        this.Aktif = value;
    }

    public String getFkCategory() {
        return fkCategory;
    }

    public void setFkCategory(String fkCategory) {
        this.fkCategory = fkCategory;
    }

    public String getAciklama() {
        return Aciklama;
    }

    public void setAciklama(String value) {
        this.Aciklama = value;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String value) {
        this.Title = value;
    }

    public String getWovzaurl() {
        return wovzaurl;
    }

    public void setWovzaurl(String wovzaurl) {
        this.wovzaurl = wovzaurl;
    }

    /**
     * fkCategory and categoryName are set separately, and nothing keeps them consistent with each
     * other.
     */
    public String categoryName;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

}
