/*
 * Holds six String fields in two groups of three, the StrMiladi ones and the StrHicri ones, each
 * with a one-line getter and setter. Nothing here parses or checks them, so any text, null
 * included, is stored as given. Unlike most models beside it, this class is not Serializable.
 */
package com.welroza.akramedia.Model;

public class ObjMiladiHicri {
    /**
     * The fields are public, so code can skip the setters; both routes change the same field.
     */
    public String StrMiladiGun;
    public String getStrMiladiGun() { return StrMiladiGun; }
    public void setStrMiladiGun(String value) { this.StrMiladiGun = value; }

    public String StrMiladiAy;
    public String getStrMiladiAy() { return StrMiladiAy; }
    public void setStrMiladiAy(String value) { this.StrMiladiAy = value; }

    public String StrMiladiYil;
    public String getStrMiladiYil() { return StrMiladiYil; }
    public void setStrMiladiYil(String value) { this.StrMiladiYil = value; }

    public String StrHicriGun;
    public String getStrHicriGun() { return StrHicriGun; }
    public void setStrHicriGun(String value) { this.StrHicriGun = value; }

    public String StrHicriAy;
    public String getStrHicriAy() { return StrHicriAy; }
    public void setStrHicriAy(String value) { this.StrHicriAy = value; }

    public String StrHicriYil;
    public String getStrHicriYil() { return StrHicriYil; }
    public void setStrHicriYil(String value) { this.StrHicriYil = value; }
}
