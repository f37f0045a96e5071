/*
 * Holds six String values as a mutable, Serializable record with no logic of its own. Every field
 * is public and has a plain getter and setter, so callers may use either path and both see the
 * same value.
 */
package com.welroza.akramedia.Model;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-argument one applies and all six fields start as
 * null until a setter or a direct assignment fills them.
 */
public class ObjDoviz implements Serializable {
    public String dovizAlis;
    public String dovizVeris;
    public String dovizIsmi;
    public String dovizTarih;
    public String dovizAd;
    public String dovizKod;



    public String getDovizAlis() {
        return dovizAlis;
    }

    public void setDovizAlis(String dovizAlis) {
        this.dovizAlis = dovizAlis;
    }

    public String getDovizVeris() {
        return dovizVeris;
    }

    public void setDovizVeris(String dovizVeris) {
        this.dovizVeris = dovizVeris;
    }

    public String getDovizIsmi() {
        return dovizIsmi;
    }

    public void setDovizIsmi(String dovizIsmi) {
        this.dovizIsmi = dovizIsmi;
    }

    public String getDovizTarih() {
        return dovizTarih;
    }

    public void setDovizTarih(String dovizTarih) {
        this.dovizTarih = dovizTarih;
    }

    public String getDovizAd() {
        return dovizAd;
    }

    public void setDovizAd(String dovizAd) {
        this.dovizAd = dovizAd;
    }

    public String getDovizKod() {
        return dovizKod;
    }

    public void setDovizKod(String dovizKod) {
        this.dovizKod = dovizKod;
    }
}
