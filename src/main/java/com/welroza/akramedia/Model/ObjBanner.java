/*
 * Serializable holder for a banner or news item: ids, a boolean flag, several image URLs and text
 * fields. Every field except the flag is a public string. Serializable lets a whole instance go
 * into an Intent or Bundle extra, because String and Boolean are serializable too. No field is
 * checked or parsed, and each stays null until set.
 */
package com.welroza.akramedia.Model;

import java.io.Serializable;

public class ObjBanner implements Serializable {

    public String pkNews;
    /**
     * ozelHaber is a Boolean, so getOzelHaber returns null when it is unset, and unboxing that
     * value in a condition throws NullPointerException.
     */
    public Boolean ozelHaber;
    public String Guid;

    /**
     * The mobile image URL is kept apart from ImageUrl and ThumbUrl, and nothing in this class
     * picks one of them over the others.
     */
    public String ImageUrl;
    public String ThumbUrl;
    public String Manset;
    public String Slider;
    public String Title;
    public String Description;
    public String ImageDescription;
    public String MobileImageUrl;

    public String getMobileImageUrl() {
        return MobileImageUrl;
    }

    public void setMobileImageUrl(String mobileImageUrl) {
        MobileImageUrl = mobileImageUrl;
    }

    public Boolean getOzelHaber() {
        return ozelHaber;
    }

    public void setOzelHaber(Boolean ozelHaber) {
        this.ozelHaber = ozelHaber;
    }

    public String getPkNews() {
        return pkNews;
    }

    public void setPkNews(String pkNews) {
        this.pkNews = pkNews;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getThumbUrl() {
        return ThumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        ThumbUrl = thumbUrl;
    }

    public String getManset() {
        return Manset;
    }

    public void setManset(String manset) {
        Manset = manset;
    }

    public String getSlider() {
        return Slider;
    }

    public void setSlider(String slider) {
        Slider = slider;
    }

    public String getImageDescription() {
        return ImageDescription;
    }

    public void setImageDescription(String imageDescription) {
        ImageDescription = imageDescription;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }
}
