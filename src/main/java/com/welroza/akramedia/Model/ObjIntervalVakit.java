/*
 * Holds three String values and one long as a mutable, Serializable record. It is filled through
 * its single four-argument constructor and can be changed afterwards through its public fields or
 * setters.
 */
package com.welroza.akramedia.Model;

import java.io.Serializable;

public class ObjIntervalVakit implements Serializable {

    public String VakitText;
    public String VakitTime;
    public long VakitInterval;
    public String VakitDate;

    public String getVakitDate() {
        return VakitDate;
    }

    public void setVakitDate(String vakitDate) {
        VakitDate = vakitDate;
    }

    public long getVakitInterval() {
        return VakitInterval;
    }

    public void setVakitInterval(long vakitInterval) {
        VakitInterval = vakitInterval;
    }



    public String getVakitText() {
        return VakitText;
    }

    public void setVakitText(String vakitText) {
        VakitText = vakitText;
    }

    public String getVakitTime() {
        return VakitTime;
    }

    public void setVakitTime(String vakitTime) {
        VakitTime = vakitTime;
    }

    /**
     * As the only constructor, this removes the implicit no-argument one. Every instance must be
     * built with all four values in this order: text, time, interval, date.
     */
    public ObjIntervalVakit(String vakitText, String vakitTime, long vakitInterval, String vakitDate) {
        VakitText = vakitText;
        VakitTime = vakitTime;
        VakitInterval = vakitInterval;
        VakitDate = vakitDate;
    }
}
