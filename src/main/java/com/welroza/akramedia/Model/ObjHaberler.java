/*
 * Holds one record as a mutable, Serializable bean of three int and six String fields. Each is
 * public and paired with a getter and setter that only read or assign it.
 */
package com.welroza.akramedia.Model;

import java.io.Serializable;

public class ObjHaberler implements Serializable {

    /**
     * The int fields _id, pkNews and fkNewsCategory default to 0 rather than null. An instance
     * whose setters were never called cannot be told apart from one explicitly set to 0, so any
     * check for an unset value has to treat 0 that way or track it separately.
     */
    public int _id;
    public int pkNews;
    public int fkNewsCategory;
    public String Guid;
    public String Title;
    public String Description;
    public String ImageUrl;
    public String insertDate;
    public String yeniresim;

    public String getYeniresim() {
        return yeniresim;
    }

    public void setYeniresim(String yeniresim) {
        this.yeniresim = yeniresim;
    }

    public String getInsertDate() {
        return insertDate;
    }

    public void setInsertDate(String insertDate) {
        this.insertDate = insertDate;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getPkNews() {
        return pkNews;
    }

    public void setPkNews(int pkNews) {
        this.pkNews = pkNews;
    }

    public int getFkNewsCategory() {
        return fkNewsCategory;
    }

    public void setFkNewsCategory(int fkNewsCategory) {
        this.fkNewsCategory = fkNewsCategory;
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
}
