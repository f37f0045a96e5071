/*
 * Holds one program entry: an id, a title, a subtitle, an image URL, start and end hour text, and
 * three live URLs. Every field is a public string with no checks, and null means unset.
 */
package com.welroza.akramedia.Model;

public class ObjCanliYayin {

    public String pkPrograms;
    public String title;
    public String SubTitle;
    public String ImageUrl;
    /**
     * Hour and HourEnd are text, so comparing them as strings orders correctly only when both use
     * the same zero-padded form. "09:00" sorts before "10:00", but "9:00" sorts after it.
     */
    public String HourEnd;
    public String Hour;
    /**
     * Three live URLs sit side by side, and this class gives no order or preference among them.
     */
    public String liveurl;
    public String liveurl2;
    public String liveurl3;

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getHourEnd() {
        return HourEnd;
    }

    public void setHourEnd(String hourEnd) {
        HourEnd = hourEnd;
    }

    public String getHour() {
        return Hour;
    }

    public void setHour(String hour) {
        Hour = hour;
    }

    public String getLiveurl() {
        return liveurl;
    }

    public void setLiveurl(String liveurl) {
        this.liveurl = liveurl;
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
}
