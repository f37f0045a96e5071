/*
 * Serializable record with an int sira, a categoryName, an imageUrl, an int key
 * pkProgramCategories and three nullable Boolean flags: isActive, anaSayfa and ozel. Every field
 * is public and also has a getter and setter. Nothing here validates the values or ties them to
 * each other.
 */
package com.welroza.akramedia.Model;

import java.io.Serializable;

public class ObjNewCategories implements Serializable {
    /**
     * The two int fields default to 0 when never set, so an unset sira or key reads the same as a
     * real 0.
     */
    public int sira;
    public String categoryName;
    public String imageUrl;
    public int pkProgramCategories;
    public Boolean isActive;

    public Boolean getAnaSayfa() {
        return anaSayfa;
    }

    public void setAnaSayfa(Boolean anaSayfa) {
        this.anaSayfa = anaSayfa;
    }

    public Boolean anaSayfa;

    public Boolean getOzel() {
        return ozel;
    }

    public void setOzel(Boolean ozel) {
        this.ozel = ozel;
    }

    public Boolean ozel;

    public int getPkProgramCategories() {
        return pkProgramCategories;
    }

    public void setPkProgramCategories(int pkProgramCategories) {
        this.pkProgramCategories = pkProgramCategories;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * The bean property active maps to the field isActive. All three Boolean flags start null and
     * throw NullPointerException if unboxed while unset.
     */
    public Boolean getActive() {
        return isActive;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public int getSira() {
        return sira;
    }

    public void setSira(int sira) {
        this.sira = sira;
    }



    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }




}
