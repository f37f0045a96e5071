package com.welroza.akramedia.Model;

import java.io.Serializable;

/**
 * Serializable holder for an image URL, a category name, sayi, a title, and the program and
 * program category ids, all public strings. The ids and sayi are not numbers here. Numeric use
 * needs Integer.parseInt, which throws on null, empty or non-digit text.
 */
public class ObjDefaultArray implements Serializable {

    public String ImageUrl;
    public String CategoryName;
    public String sayi;
    public String Title;
    public String pkPrograms;
    public String pkProgramCategories;

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getSayi() {
        return sayi;
    }

    public void setSayi(String sayi) {
        this.sayi = sayi;
    }

    public String getPkPrograms() {
        return pkPrograms;
    }

    public void setPkPrograms(String pkPrograms) {
        this.pkPrograms = pkPrograms;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getPkProgramCategories() {
        return pkProgramCategories;
    }

    public void setPkProgramCategories(String pkProgramCategories) {
        this.pkProgramCategories = pkProgramCategories;
    }
}
