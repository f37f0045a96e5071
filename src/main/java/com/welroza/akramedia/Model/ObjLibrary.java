/*
 * Holds two Strings and a Boolean as a mutable, Serializable record set through its only
 * constructor.
 */
package com.welroza.akramedia.Model;

import java.io.Serializable;

public class ObjLibrary implements Serializable {

    public String OTitle;
    public String OImageUrl;
    public Boolean isBot;

    /**
     * Takes the image URL before the title, the reverse of the field order, so swapped arguments
     * compile without warning. isBot may be passed as null, and getBot then returns null.
     */
    public ObjLibrary(String OImageUrl, String OTitle, Boolean isBot) {
        this.OImageUrl = OImageUrl;
        this.OTitle = OTitle;
        this.isBot = isBot;
    }

    public Boolean getBot() {
        return isBot;
    }

    public void setBot(Boolean bot) {
        isBot = bot;
    }


    public String getOImageUrl() {
        return OImageUrl;
    }

    public void setOImageUrl(String OImageUrl) {
        this.OImageUrl = OImageUrl;
    }

    public String getOTitle() {
        return OTitle;
    }

    public void setOTitle(String OTitle) {
        this.OTitle = OTitle;
    }
}
