/*
 * Gson-mapped news record in which each field's @SerializedName names the JSON key it is read from
 * and written to. @Expose keeps the field when Gson is built to include only exposed fields. Keys
 * absent from the JSON leave the strings null and pknews 0. Only plain getters and setters follow,
 * with no conversion or checking.
 */
package com.welroza.akramedia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialProject {
    @SerializedName("pknews")
    @Expose
    private int pknews;
    @SerializedName("guid")
    @Expose
    private String guid;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("stitle")
    @Expose
    private String stitle;
    @SerializedName("banner")
    @Expose
    private String banner;
    @SerializedName("imagedescription")
    @Expose
    private String imagedescription;
    @SerializedName("friendlyurl")
    @Expose
    private String friendlyurl;
    /**
     * The primitive pknews is boxed on return, and setPknews unboxes its Integer argument, so
     * passing null throws NullPointerException.
     */
    public Integer getPknews() {
        return pknews;
    }
    public void setPknews(Integer pknews) {
        this.pknews = pknews;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStitle() {
        return stitle;
    }

    public void setStitle(String stitle) {
        this.stitle = stitle;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getImagedescription() {
        return imagedescription;
    }

    public void setImagedescription(String imagedescription) {
        this.imagedescription = imagedescription;
    }

    public String getFriendlyurl() {
        return friendlyurl;
    }

    public void setFriendlyurl(String friendlyurl) {
        this.friendlyurl = friendlyurl;
    }
}
