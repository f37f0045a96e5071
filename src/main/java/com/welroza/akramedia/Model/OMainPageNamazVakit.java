package com.welroza.akramedia.Model;

/**
 * Carries two pairs of text and time strings, the first in the vakit1 fields and the second in the
 * vakit2 fields. All four are public, unchecked and null until set.
 */
public class OMainPageNamazVakit {
    public String vakit1Text;
    public String vakit1Saat;
    public String vakit2Text;
    public String vakit2Saat;

    public String getVakit1Text() {
        return vakit1Text;
    }

    public void setVakit1Text(String vakit1Text) {
        this.vakit1Text = vakit1Text;
    }

    public String getVakit1Saat() {
        return vakit1Saat;
    }

    public void setVakit1Saat(String vakit1Saat) {
        this.vakit1Saat = vakit1Saat;
    }

    public String getVakit2Text() {
        return vakit2Text;
    }

    public void setVakit2Text(String vakit2Text) {
        this.vakit2Text = vakit2Text;
    }

    public String getVakit2Saat() {
        return vakit2Saat;
    }

    public void setVakit2Saat(String vakit2Saat) {
        this.vakit2Saat = vakit2Saat;
    }
}
