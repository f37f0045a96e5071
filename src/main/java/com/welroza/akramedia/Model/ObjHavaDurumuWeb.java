/*
 * A plain data holder of twelve String fields filled through setters; it stores each value exactly
 * as given and does no splitting, parsing or checks, so any field never set reads as null. Unlike
 * most of its sibling models it is not Serializable, so as it stands it cannot be passed as a
 * Serializable extra or saved with Java serialization.
 */
package com.welroza.akramedia.Model;

/**
 * One city's weather as JSONParseManager.returnWeather reads it. next1 to next5 are the coming
 * days, each a '|' and ',' separated string whose first part is the icon and third the temperature.
 */
public class ObjHavaDurumuWeb {

    private String iconD;
    private String toolTipD;
    private String descr;
    private String nem;
    /**
     * temp and nem are text, so any arithmetic on them needs a number parse that can fail.
     */
    private String temp;
    /**
     * next1 to next4 each keep the whole separated string; a caller that splits one must handle
     * null and a string with fewer parts than it expects.
     */
    private String next1;
    private String next2;
    private String next3;
    private String next4;
    private String next5;
    private String ulke;
    private String sehir;

    public String getIconD() {
        return iconD;
    }

    public void setIconD(String iconD) {
        this.iconD = iconD;
    }

    public void setToolTipD(String toolTipD) {
        this.toolTipD = toolTipD;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getNem() {
        return nem;
    }

    public void setNem(String nem) {
        this.nem = nem;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getNext1() {
        return next1;
    }

    public void setNext1(String next1) {
        this.next1 = next1;
    }

    public String getNext2() {
        return next2;
    }

    public void setNext2(String next2) {
        this.next2 = next2;
    }

    public String getNext3() {
        return next3;
    }

    public void setNext3(String next3) {
        this.next3 = next3;
    }

    public String getNext4() {
        return next4;
    }

    public void setNext4(String next4) {
        this.next4 = next4;
    }

    public void setNext5(String next5) {
        this.next5 = next5;
    }

    public String getUlke() {
        return ulke;
    }

    public void setUlke(String ulke) {
        this.ulke = ulke;
    }

    public String getSehir() {
        return sehir;
    }

    public void setSehir(String sehir) {
        this.sehir = sehir;
    }
}
