/*
 * Mutable holder for one media item's fields, filled either through the eight-argument constructor
 * or piece by piece through setters on an empty instance. Nothing is validated or derived, so
 * every getter returns exactly the last value stored, and counts and dates stay as String. It does
 * not implement Serializable, so Java serialization of an instance throws
 * NotSerializableException.
 */
package com.welroza.akramedia.Model;

import java.util.ArrayList;

public class SingleItemModel {

    private  String pk;
    private  String imageurl;
    private  String title;

    public ArrayList<GalleryItemListObject.GalleryItem> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show up
     * through getList().
     */
    public void setList(ArrayList<GalleryItemListObject.GalleryItem> list) {
        this.list = list;
    }

    private ArrayList<GalleryItemListObject.GalleryItem> list;
    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    private  String coverImage;
    private  String medyasayi;

    /**
     * Returns the Boolean wrapper, which is null until setOzel is called; unboxing it straight
     * into a boolean then throws NullPointerException.
     */
    public Boolean getOzel() {
        return ozel;
    }

    public void setOzel(Boolean ozel) {
        this.ozel = ozel;
    }

    private  Boolean ozel;
    public String getMedyaUrl() {
        return medyaUrl;
    }

    public void setMedyaUrl(String medyaUrl) {
        this.medyaUrl = medyaUrl;
    }

    private  String medyaUrl;
    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    private  String guid;

    public String getSayfa() {
        return Sayfa;
    }

    public void setSayfa(String sayfa) {
        Sayfa = sayfa;
    }

    private  String Sayfa;

    /**
     * Sets only pk, imageurl, title, medyasayi, pkMedya, Description, Date and OzelGundem. The
     * fields list, coverImage, ozel, medyaUrl, guid, Sayfa, Baslik, strWorzaUrl and singleType
     * remain null until their setters run.
     */
    public SingleItemModel(String pk, String imageurl, String title, String medyasayi, String pkMedya, String description, String date, Boolean ozelGundem) {
        this.pk = pk;
        this.imageurl = imageurl;
        this.title = title;
        this.medyasayi = medyasayi;
        this.pkMedya = pkMedya;
        this.Description = description;
        this.Date = date;
        this.OzelGundem = ozelGundem;
    }

    /**
     * Independent of ozel: the constructor fills only this field, and setting one never changes
     * the other.
     */
    private  Boolean OzelGundem;
    private  String Date;
    private  String Description;

    public Boolean getOzelGundem() {
        return OzelGundem;
    }

    public void setOzelGundem(Boolean ozelGundem) {
        OzelGundem = ozelGundem;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }
    public String getPkMedya() {
        return pkMedya;
    }

    public void setPkMedya(String pkMedya) {
        this.pkMedya = pkMedya;
    }

    private String pkMedya;

    public String getBaslik() {
        return Baslik;
    }

    public void setBaslik(String baslik) {
        Baslik = baslik;
    }

    private  String Baslik;
    private  String strWorzaUrl;
    public String getStrWorzaUrl() {
        return strWorzaUrl;
    }

    public void setStrWorzaUrl(String strWorzaUrl) {
        this.strWorzaUrl = strWorzaUrl;
    }

    private  String singleType;

    public String getSingleType() {
        return singleType;
    }

    public void setSingleType(String singleType) {
        this.singleType = singleType;
    }
    /**
     * Leaves every field null, including both Boolean fields.
     */
    public SingleItemModel() {
    }

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The count is kept as a String, so arithmetic on it needs parsing first.
     */
    public String getMedyasayi() {
        return medyasayi;
    }

    public void setMedyasayi(String medyasayi) {
        this.medyasayi = medyasayi;
    }


}
