/*
 * Serializable record of six String fields, all prefixed with P: PCategoryName, PImageUrl, Psayi,
 * PpkPrograms, PTitle and PpkProgramCategories. Each has a public field plus a getter and setter
 * that keep the P in their names.
 */
package com.welroza.akramedia.Model;

import java.io.Serializable;

public class ObjProgramlar implements Serializable {

    public String PCategoryName;

    public String getPImageUrl() {
        return PImageUrl;
    }

    public void setPImageUrl(String value) { this.PImageUrl = value; }

    public String PImageUrl;

    public String getPCategoryName() {
        return PCategoryName;
    }

    public void setPCategoryName(String value) { this.PCategoryName = value; }

    /**
     * Psayi is text, so any numeric use needs parsing by the reader. It is never checked here.
     */
    public String Psayi;

    public String getPsayi() {
        return Psayi;
    }

    public void setPsayi(String value) { this.Psayi = value; }

    /**
     * Both keys here are Strings, so comparing them must use equals, not ==.
     */
    public String PpkPrograms;

    public String getPpkPrograms() {
        return PpkPrograms;
    }

    public void setPpkPrograms(String value) { this.PpkPrograms = value; }

    public String PTitle;

    public String getPTitle() {
        return PTitle;
    }

    public void setPTitle(String value) { this.PTitle = value; }

    public String PpkProgramCategories;

    public String getPpkProgramCategories() {
        return PpkProgramCategories;
    }

    public void setPpkProgramCategories(String value) {
        this.PpkProgramCategories = value; }

}
