package com.welroza.akramedia.Model;

/** One "Önerilerimiz" banner of the home page: image file name, title, target url and pk. */
public class ObjNewBanner {

    private String resim;
    private String baslik;
    private String url;
    private String pk;

    public String getResim() {
        return resim;
    }

    public void setResim(String resim) {
        this.resim = resim;
    }

    public String getBaslik() {
        return baslik;
    }

    public void setBaslik(String baslik) {
        this.baslik = baslik;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }
}
