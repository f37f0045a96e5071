/*
 * Holds eighteen String values as a mutable record. Every field is public, with a getter and
 * setter that only read or assign it. Nothing is parsed, so any numeric or date-like value stays
 * as text for the caller to convert.
 */
package com.welroza.akramedia.Model;

/**
 * Unlike the other model types alongside it, this class does not implement Serializable. Passing
 * an instance through Java serialization, directly or inside a Serializable object's field, throws
 * NotSerializableException.
 */
public class ObjMainFunc {

    /**
     * _id is a String here, whereas ObjHaberler and ObjHavaDurumu declare _id as int. An unset
     * value is therefore null rather than 0, and copying between these types needs conversion.
     */
    public String _id;
    public String ulke;
    public String tarih;
    public String Israk;
    public String Aksam;
    public String Hicri;
    public String Sehir;
    public String HavaAciklama;
    public String Imsak;
    public String Nem;
    public String IconAciklama;
    public String HavaIcon;
    public String Ogle;
    public String Ikindi;
    public String Yatsi;
    public String Gunes;
    public String Sicaklik;
    public String Miladi;

    /**
     * get_id and set_id keep the leading underscore of the field name, so name-based mapping must
     * use _id as written.
     */
    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getUlke() {
        return ulke;
    }

    public void setUlke(String ulke) {
        this.ulke = ulke;
    }

    public String getTarih() {
        return tarih;
    }

    public void setTarih(String tarih) {
        this.tarih = tarih;
    }

    public String getIsrak() {
        return Israk;
    }

    public void setIsrak(String israk) {
        Israk = israk;
    }

    public String getAksam() {
        return Aksam;
    }

    public void setAksam(String aksam) {
        Aksam = aksam;
    }

    public String getHicri() {
        return Hicri;
    }

    public void setHicri(String hicri) {
        Hicri = hicri;
    }

    public String getSehir() {
        return Sehir;
    }

    public void setSehir(String sehir) {
        Sehir = sehir;
    }

    public String getHavaAciklama() {
        return HavaAciklama;
    }

    public void setHavaAciklama(String havaAciklama) {
        HavaAciklama = havaAciklama;
    }

    public String getImsak() {
        return Imsak;
    }

    public void setImsak(String imsak) {
        Imsak = imsak;
    }

    public String getNem() {
        return Nem;
    }

    public void setNem(String nem) {
        Nem = nem;
    }

    public String getIconAciklama() {
        return IconAciklama;
    }

    public void setIconAciklama(String iconAciklama) {
        IconAciklama = iconAciklama;
    }

    public String getHavaIcon() {
        return HavaIcon;
    }

    public void setHavaIcon(String havaIcon) {
        HavaIcon = havaIcon;
    }

    public String getOgle() {
        return Ogle;
    }

    public void setOgle(String ogle) {
        Ogle = ogle;
    }

    public String getIkindi() {
        return Ikindi;
    }

    public void setIkindi(String ikindi) {
        Ikindi = ikindi;
    }

    public String getYatsi() {
        return Yatsi;
    }

    public void setYatsi(String yatsi) {
        Yatsi = yatsi;
    }

    public String getGunes() {
        return Gunes;
    }

    public void setGunes(String gunes) {
        Gunes = gunes;
    }

    public String getSicaklik() {
        return Sicaklik;
    }

    public void setSicaklik(String sicaklik) {
        Sicaklik = sicaklik;
    }

    public String getMiladi() {
        return Miladi;
    }

    public void setMiladi(String miladi) {
        Miladi = miladi;
    }
}
