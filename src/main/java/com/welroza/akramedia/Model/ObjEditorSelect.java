/*
 * Carries fourteen String values as a mutable, Serializable record. Nothing is parsed or checked,
 * so counts, dates and flags stay as text and any conversion falls to the caller. Each field is
 * public and has a matching getter and setter that only reads or assigns it.
 */
package com.welroza.akramedia.Model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or retyping a field then makes earlier serialized instances fail to read back
 * with InvalidClassException.
 */
public class ObjEditorSelect implements Serializable {

    public String pkEditorunSecimi;
    public String Aktif;
    public String GoruntulenmeSayisi;
    public String KayitTarihi;
    public String fkItem;
    public String ImageUrl;
    public String fkType;
    public String Type;
    public String Title;
    public String Baslik;
    public String MediaSayisi;
    public String WowzaUrl;
    public String guid;
    public String mediaUrl;

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getWowzaUrl() {
        return WowzaUrl;
    }

    /**
     * Capitalised fields such as WowzaUrl are assigned without this., which works because the
     * lower-case parameter is a different name in case-sensitive Java. Renaming the parameter to
     * match the field would turn this into a self-assignment that leaves the field unchanged.
     */
    public void setWowzaUrl(String wowzaUrl) {
        WowzaUrl = wowzaUrl;
    }

    public String getMediaSayisi() {
        return MediaSayisi;
    }

    public void setMediaSayisi(String mediaSayisi) {
        MediaSayisi = mediaSayisi;
    }

    public String getFkItem() {
        return fkItem;
    }

    public void setFkItem(String fkItem) {
        this.fkItem = fkItem;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getFkType() {
        return fkType;
    }

    public void setFkType(String fkType) {
        this.fkType = fkType;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getBaslik() {
        return Baslik;
    }

    public void setBaslik(String baslik) {
        Baslik = baslik;
    }

    public String getPkEditorunSecimi() {
        return pkEditorunSecimi;
    }

    public void setPkEditorunSecimi(String pkEditorunSecimi) {
        this.pkEditorunSecimi = pkEditorunSecimi;
    }

    public String getAktif() {
        return Aktif;
    }

    public void setAktif(String aktif) {
        Aktif = aktif;
    }

    public String getGoruntulenmeSayisi() {
        return GoruntulenmeSayisi;
    }

    public void setGoruntulenmeSayisi(String goruntulenmeSayisi) {
        GoruntulenmeSayisi = goruntulenmeSayisi;
    }

    public String getKayitTarihi() {
        return KayitTarihi;
    }

    public void setKayitTarihi(String kayitTarihi) {
        KayitTarihi = kayitTarihi;
    }
}
