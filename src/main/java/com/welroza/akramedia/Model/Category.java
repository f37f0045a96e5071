package com.welroza.akramedia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a category record. Each field is filled from the JSON key in its SerializedName
 * annotation, and Expose keeps the field when Gson is built to skip fields that lack that
 * annotation. Boxed types let a missing key stay null instead of becoming 0 or false.
 */
public class Category {

    @SerializedName("pkCategory")
    @Expose
    private Integer pkCategory;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    @SerializedName("categoryGUID")
    @Expose
    private String categoryGUID;
    @SerializedName("active")
    @Expose
    private Boolean active;
    @SerializedName("sira")
    @Expose
    private Integer sira;

    public Integer getPkCategory() {
        return pkCategory;
    }

    public void setPkCategory(Integer pkCategory) {
        this.pkCategory = pkCategory;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryGUID() {
        return categoryGUID;
    }

    public void setCategoryGUID(String categoryGUID) {
        this.categoryGUID = categoryGUID;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Integer getSira() {
        return sira;
    }

    public void setSira(Integer sira) {
        this.sira = sira;
    }

}
