/*
 * Holds ten String values as a mutable, Serializable record, with a public field and a
 * pass-through getter and setter for each. Hour and HourEnd are stored as text, so comparing or
 * ordering them needs parsing by the caller.
 */
package com.welroza.akramedia.Model;

import java.io.Serializable;

public class ObjGetLiveUrl implements Serializable {

    public String liveurl;
    public String Hour;
    public String HourEnd;
    public String GNImageUrl;
    public String categoryname;
    /**
     * liveurl, liveurl2 and liveurl3 are three independent fields. Nothing here falls back from
     * one to another, so a caller that wants an alternative when one is null or empty has to check
     * them itself.
     */
    public String liveurl2;
    public String liveurl3;
    public String GNtitle;
    public String SubTitle;
    public String pkPrograms;

    public String getLiveurl() {
        return liveurl;
    }

    public void setLiveurl(String liveurl) {
        this.liveurl = liveurl;
    }

    public String getHour() {
        return Hour;
    }

    public void setHour(String hour) {
        Hour = hour;
    }

    public String getGNImageUrl() {
        return GNImageUrl;
    }

    public void setGNImageUrl(String GNImageUrl) {
        this.GNImageUrl = GNImageUrl;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public String getLiveurl2() {
        return liveurl2;
    }

    public void setLiveurl2(String liveurl2) {
        this.liveurl2 = liveurl2;
    }

    public String getLiveurl3() {
        return liveurl3;
    }

    public void setLiveurl3(String liveurl3) {
        this.liveurl3 = liveurl3;
    }

    public String getGNtitle() {
        return GNtitle;
    }

    public void setGNtitle(String GNtitle) {
        this.GNtitle = GNtitle;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    public String getPkPrograms() {
        return pkPrograms;
    }

    public void setPkPrograms(String pkPrograms) {
        this.pkPrograms = pkPrograms;
    }

    /**
     * HourEnd's accessors sit at the end of the class but behave like Hour's, assigning the field
     * directly because the parameter differs only in case.
     */
    public String getHourEnd() {
        return HourEnd;
    }

    public void setHourEnd(String hourEnd) {
        HourEnd = hourEnd;
    }
}
