/*
 * Serializable row of plain int and String fields, with a getter and setter for each, built
 * through the implicit no-arg constructor and filled by setters. Int fields start at 0 and strings
 * at null until set. No setter checks ranges or keeps one field consistent with another. The
 * Arapca-prefixed fields and their counterparts (ArapcaText and Text, ArapcaTekrar and Tekrar,
 * ArapcaAyetReferans and AyetReferans, DipnotArapcaText and DipnotText) are stored separately.
 */
package com.welroza.akramedia.Model;

import java.io.Serializable;

public class newObjAyet  implements Serializable {

    /**
     * Plain int with no range check. BaslikMi and baslikTuru are separate fields, and setting one
     * leaves the other untouched.
     */
    private int BaslikMi;

    public String getArapcaAyetReferans() {
        return ArapcaAyetReferans;
    }

    public void setArapcaAyetReferans(String arapcaAyetReferans) {
        ArapcaAyetReferans = arapcaAyetReferans;
    }

    public int getBaslikTuru() {
        return baslikTuru;
    }

    public void setBaslikTuru(int baslikTuru) {
        this.baslikTuru = baslikTuru;
    }

    public String getArapcaTekrar() {
        return ArapcaTekrar;
    }

    public void setArapcaTekrar(String arapcaTekrar) {
        ArapcaTekrar = arapcaTekrar;
    }

    private int baslikTuru;

    private int id;


    private int GunID;


    /**
     * An int kept beside the String fields Tekrar and ArapcaTekrar; none of the three is updated
     * when another changes.
     */
    private int TekrarVami;

    public String getArapcaText() {
        return ArapcaText;
    }

    public void setArapcaText(String arapcaText) {
        ArapcaText = arapcaText;
    }

    private String ArapcaAyetReferans;
    private String ArapcaTekrar;
    private String ArapcaText;

    public String getAyetReferans() {
        return AyetReferans;
    }

    public void setAyetReferans(String ayetReferans) {
        AyetReferans = ayetReferans;
    }

    private String AyetReferans;
    /**
     * Set independently of ParentID, so a nonzero ParentID can sit beside any value here.
     */
    private int ParentVarmi;


    private int ReferansVarmi;


    /**
     * Held as a String, so ordering by it as text puts "10" before "2"; numeric order needs
     * parsing.
     */
    private String AyetSiraNo;

    public int getBaslikMi() {
        return BaslikMi;
    }

    public void setBaslikMi(int baslikMi) {
        BaslikMi = baslikMi;
    }

    public int getCcVarmi() {
        return ccVarmi;
    }

    public void setCcVarmi(int ccVarmi) {
        this.ccVarmi = ccVarmi;
    }

    private int ccVarmi;

    public String getDipnotArapcaText() {
        return DipnotArapcaText;
    }

    public void setDipnotArapcaText(String dipnotArapcaText) {
        DipnotArapcaText = dipnotArapcaText;
    }

    /**
     * The Dipnot fields are three independent values: setting DipnotText or DipnotArapcaText does
     * not change DipnotVarmi.
     */
    private String DipnotArapcaText;
    private String DipnotText;
    private int DipnotVarmi;
    public String getDipnotText() {
        return DipnotText;
    }

    public void setDipnotText(String dipnotText) {
        DipnotText = dipnotText;
    }

    public int getDipnotVarmi() {
        return DipnotVarmi;
    }

    public void setDipnotVarmi(int dipnotVarmi) {
        DipnotVarmi = dipnotVarmi;
    }

    public int getGunID() {
        return GunID;
    }

    public void setGunID(int gunID) {
        GunID = gunID;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentID() {
        return ParentID;
    }

    public void setParentID(int parentID) {
        ParentID = parentID;
    }

    public int getParentVarmi() {
        return ParentVarmi;
    }

    public void setParentVarmi(int parentVarmi) {
        ParentVarmi = parentVarmi;
    }

    public int getReferansVarmi() {
        return ReferansVarmi;
    }

    public void setReferansVarmi(int referansVarmi) {
        ReferansVarmi = referansVarmi;
    }

    public int getSecdemi() {
        return Secdemi;
    }

    public void setSecdemi(int secdemi) {
        Secdemi = secdemi;
    }

    public String getTekrar() {
        return Tekrar;
    }

    public void setTekrar(String tekrar) {
        Tekrar = tekrar;
    }

    public int getTekrarVami() {
        return TekrarVami;
    }

    public void setTekrarVami(int tekrarVami) {
        TekrarVami = tekrarVami;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    /**
     * Defaults to 0 when never set, which cannot be told apart from an explicit setParentID(0).
     */
    private int ParentID;

    public String getAyetSiraNo() {
        return AyetSiraNo;
    }

    public void setAyetSiraNo(String ayetSiraNo) {
        AyetSiraNo = ayetSiraNo;
    }

    private int Secdemi;

    private String Tekrar;

    private String Text;
}
