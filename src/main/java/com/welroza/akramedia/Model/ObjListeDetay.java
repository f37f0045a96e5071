/*
 * Holds ten String values as a mutable, Serializable record. It can be built empty and filled by
 * setters, or built with eight values at once. The accessors only read or assign the public
 * fields.
 */
package com.welroza.akramedia.Model;

import java.io.Serializable;

public class ObjListeDetay implements Serializable {

    /**
     * Program and ProgramName are two distinct fields with their own accessors; setting one does
     * not change the other.
     */
    public String Program;
    public String pkCalmaListesiProgram;
    public String pkCalmaListesi;
    public String MediaUrl;
    public String WowzaUrl;
    public String Title;
    public String Resim;
    public String pkmedia;
    public String tip;
    public String ProgramName;

    public String getPkmedia() {
        return pkmedia;
    }

    public void setPkmedia(String pkmedia) {
        this.pkmedia = pkmedia;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getProgramName() {
        return ProgramName;
    }

    public void setProgramName(String programName) {
        ProgramName = programName;
    }

    /**
     * Leaves every field null until setters or direct assignments fill them in.
     */
    public ObjListeDetay() {
    }

    /**
     * Fills eight of the ten fields in the listed order, but tip and ProgramName stay null, so
     * callers using this constructor must set those two afterwards if they need them. All
     * parameters are String, so a swapped pair compiles without warning.
     */
    public ObjListeDetay(String program, String pkCalmaListesiProgram, String pkCalmaListesi, String mediaUrl, String wowzaUrl, String title, String resim, String pkmedia) {
        Program = program;
        this.pkCalmaListesiProgram = pkCalmaListesiProgram;
        this.pkCalmaListesi = pkCalmaListesi;
        MediaUrl = mediaUrl;
        WowzaUrl = wowzaUrl;
        Title = title;
        Resim = resim;
        this.pkmedia = pkmedia;
    }

    public String getPkCalmaListesi() {
        return pkCalmaListesi;
    }

    public void setPkCalmaListesi(String pkCalmaListesi) {
        this.pkCalmaListesi = pkCalmaListesi;
    }

    public String getPkCalmaListesiProgram() {
        return pkCalmaListesiProgram;
    }

    public void setPkCalmaListesiProgram(String pkCalmaListesiProgram) {
        this.pkCalmaListesiProgram = pkCalmaListesiProgram;
    }

    public String getWowzaUrl() {
        return WowzaUrl;
    }

    public void setWowzaUrl(String wowzaUrl) {
        WowzaUrl = wowzaUrl;
    }

    public String getMediaUrl() {
        return MediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        MediaUrl = mediaUrl;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getResim() {
        return Resim;
    }

    public void setResim(String resim) {
        Resim = resim;
    }

    public String getProgram() {
        return Program;
    }

    public void setProgram(String program) {
        this.Program = program;
    }
}
