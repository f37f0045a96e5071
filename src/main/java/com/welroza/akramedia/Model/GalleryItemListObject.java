package com.welroza.akramedia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model for a gallery, holding an id, a title, a cover image, a friendly url and the nested
 * list of GalleryItem entries. Each field is read from the JSON key in its annotation. The list
 * stays null unless the JSON has a "list" key or setList is called, so check it before iterating.
 */
public class GalleryItemListObject {

    @SerializedName("pk")
    @Expose
    private Integer pk;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("coverImage")
    @Expose
    private String coverImage;
    @SerializedName("friendlyurl")
    @Expose
    private String friendlyurl;
    @SerializedName("list")
    @Expose
    private java.util.ArrayList<GalleryItem> list = null;

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public Integer getPk() {
        return pk;
    }

    public void setPk(Integer pk) {
        this.pk = pk;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFriendlyurl() {
        return friendlyurl;
    }

    public void setFriendlyurl(String friendlyurl) {
        this.friendlyurl = friendlyurl;
    }

    public java.util.ArrayList<GalleryItem> getList() {
        return list;
    }

    public void setList(java.util.ArrayList<GalleryItem> list) {
        this.list = list;
    }

    /**
     * Static nested class, so Gson can create it without an enclosing GalleryItemListObject. Every
     * field, including the id and customOrder, stays a string exactly as read from the JSON.
     * Nothing parses them into numbers or dates.
     */
    public static class GalleryItem {

        @SerializedName("pkImage")
        @Expose
        private String pkImage;
        @SerializedName("baslik")
        @Expose
        private String baslik;
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("friendlyurl")
        @Expose
        private String friendlyurl;
        @SerializedName("tarih")
        @Expose
        private String tarih;
        /**
         * customOrder is text, so any sort on it compares characters: "10" comes before "9".
         */
        @SerializedName("customOrder")
        @Expose
        private String customOrder;

        public String getPkImage() {
            return pkImage;
        }

        public void setPkImage(String pkImage) {
            this.pkImage = pkImage;
        }

        public String getBaslik() {
            return baslik;
        }

        public void setBaslik(String baslik) {
            this.baslik = baslik;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getFriendlyurl() {
            return friendlyurl;
        }

        public void setFriendlyurl(String friendlyurl) {
            this.friendlyurl = friendlyurl;
        }

        public String getTarih() {
            return tarih;
        }

        public void setTarih(String tarih) {
            this.tarih = tarih;
        }

        public String getCustomOrder() {
            return customOrder;
        }

        public void setCustomOrder(String customOrder) {
            this.customOrder = customOrder;
        }

    }
}
