/*
 * Holds fourteen String values as a mutable, Serializable bean; each field is public, with a
 * getter and setter that only read or assign it. Identifiers such as pkNews and fkNewsCategory are
 * Strings here, while ObjHaberler stores its fields of the same names as int. Moving data between
 * the two types therefore needs parsing or String.valueOf.
 */
package com.welroza.akramedia.Model;

import java.io.Serializable;

public class ObjHaberDetay implements Serializable {

    public String Guid;
    public String Description;
    public String mTitle;
    public String NewsText;
    public String Manset;
    public String ImageUrl;
    public String SideBar;
    public String OzelHaber;
    public String InsertDttm;
    public String yeniresim;
    public String sesUrl;
    public String sesTitle;

    public String getSesTitle() {
        return sesTitle;
    }

    public void setSesTitle(String sesTitle) {
        this.sesTitle = sesTitle;
    }

    public String getSesUrl() {
        return sesUrl;
    }

    public void setSesUrl(String sesUrl) {
        this.sesUrl = sesUrl;
    }

    public String getYeniresim() {
        return yeniresim;
    }

    public void setYeniresim(String yeniresim) {
        this.yeniresim = yeniresim;
    }

    /**
     * These two fields are declared after several accessors, but placement inside the class body
     * does not matter in Java. They are ordinary instance fields like the ones above and start as
     * null.
     */
    public String pkNews;
    public String fkNewsCategory;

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

    public String getNewsText() {
        return NewsText;
    }

    public void setNewsText(String newsText) {
        NewsText = newsText;
    }

    public String getManset() {
        return Manset;
    }

    public void setManset(String manset) {
        Manset = manset;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getSideBar() {
        return SideBar;
    }

    public void setSideBar(String sideBar) {
        SideBar = sideBar;
    }

    public String getOzelHaber() {
        return OzelHaber;
    }

    public void setOzelHaber(String ozelHaber) {
        OzelHaber = ozelHaber;
    }

    public String getInsertDttm() {
        return InsertDttm;
    }

    public void setInsertDttm(String insertDttm) {
        InsertDttm = insertDttm;
    }

    public String getPkNews() {
        return pkNews;
    }

    public void setPkNews(String pkNews) {
        this.pkNews = pkNews;
    }

    /**
     * The accessors keep the field's lower-case m, giving getmTitle and setmTitle, so callers and
     * any name-based mapping must use that spelling.
     */
    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getFkNewsCategory() {
        return fkNewsCategory;
    }

    public void setFkNewsCategory(String fkNewsCategory) {
        this.fkNewsCategory = fkNewsCategory;
    }
}
