/*
 * Holds seven String fields, a list of objProgramBilgi entries, a Boolean and an int as a mutable,
 * Serializable record whose accessors only read or assign the public fields.
 */
package com.welroza.akramedia.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class ObjKategoriler implements Serializable {

    public String pkProgramCategories;
    public String CategoryName;
    /**
     * categoryName is a separate field from CategoryName. getCategoryName and setCategoryName
     * touch only CategoryName, so a value stored here can be reached only by direct field access.
     */
    public String categoryName;
    public String ImageUrl;
    public String SubTitle;
    public String Title;
    public ArrayList<objProgramBilgi> oBilgi;
    public String sayfa;
    /**
     * ozel is a Boolean wrapper that starts as null, so unboxing it, as in if (getOzel()), throws
     * NullPointerException until a value is set. viewType, an int, starts at 0.
     */
    public Boolean ozel;
    public int viewType;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public Boolean getOzel() {
        return ozel;
    }

    public void setOzel(Boolean ozel) {
        this.ozel = ozel;
    }

    public String getSayfa() {
        return sayfa;
    }

    public void setSayfa(String sayfa) {
        this.sayfa = sayfa;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
     * this object.
     */
    public ArrayList<objProgramBilgi> getoBilgi() {
        return oBilgi;
    }

    public void setoBilgi(ArrayList<objProgramBilgi> oBilgi) {
        this.oBilgi = oBilgi;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }



    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getPkProgramCategories() {
        return pkProgramCategories;
    }

    public void setPkProgramCategories(String pkProgramCategories) {
        this.pkProgramCategories = pkProgramCategories;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }
}
