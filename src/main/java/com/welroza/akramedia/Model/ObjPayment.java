/*
 * Serializable holder for a list of ObjCrypto and five invoice strings: amount, currency,
 * invoicetime, invoiceexpires and invoicestatus. Every value is kept as text, with public fields
 * and plain getters and setters. Any arithmetic on amount, or comparison of the two times, needs
 * the caller to parse them first.
 */
package com.welroza.akramedia.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class ObjPayment implements Serializable {

    /**
     * Serializing this object also serializes the list, which fails with NotSerializableException
     * unless ObjCrypto is Serializable.
     */
    public ArrayList<ObjCrypto> ArrCryptoList;

    public ArrayList<ObjCrypto> getArrCryptoList() {
        return ArrCryptoList;
    }

    public void setArrCryptoList(ArrayList<ObjCrypto> arrCryptoList) {
        ArrCryptoList = arrCryptoList;
    }


    /**
     * amount stays a String, so a value such as "10.50" keeps its exact text. Double.parseDouble
     * on non-numeric text throws NumberFormatException.
     */
    public String amount;
    public String currency;
    public String invoicetime;
    public String invoiceexpires;
    public String invoicestatus;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getInvoicetime() {
        return invoicetime;
    }

    public void setInvoicetime(String invoicetime) {
        this.invoicetime = invoicetime;
    }

    public String getInvoiceexpires() {
        return invoiceexpires;
    }

    public void setInvoiceexpires(String invoiceexpires) {
        this.invoiceexpires = invoiceexpires;
    }

    public String getInvoicestatus() {
        return invoicestatus;
    }

    public void setInvoicestatus(String invoicestatus) {
        this.invoicestatus = invoicestatus;
    }
}
