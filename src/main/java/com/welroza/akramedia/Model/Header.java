package com.welroza.akramedia.Model;

/**
 * Holds a header text and a boxed flag. The flag has package access and is null until
 * setTypeHeader is called.
 */
public class Header {

    private String header;
    Boolean typeHeader;

    public Boolean getTypeHeader() {
        return typeHeader;
    }

    public void setTypeHeader(Boolean typeHeader) {
        this.typeHeader = typeHeader;
    }



    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

}
