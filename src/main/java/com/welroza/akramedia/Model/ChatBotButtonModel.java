package com.welroza.akramedia.Model;

/**
 * Plain holder for one chat bot button with a title, an id and a type, all strings. They are set
 * either through the three-argument constructor or one by one after the empty constructor. The
 * fields are public, so the getters and setters are not the only way in.
 */
public class ChatBotButtonModel {

    public String btnTitle;
    public String btnPkID;
    public String btntype;

    public ChatBotButtonModel(){

    }
    public ChatBotButtonModel(String Title, String PkID,String tip){

        this.btnTitle=Title;
        this.btnPkID=PkID;
        this.btntype=tip;
    }


    public String getBtnTitle() {
        return btnTitle;
    }

    public void setBtnTitle(String btnTitle) {
        this.btnTitle = btnTitle;
    }

    public String getBtnPkID() {
        return btnPkID;
    }

    public void setBtnPkID(String btnPkID) {
        this.btnPkID = btnPkID;
    }

    public String getBtntype() {
        return btntype;
    }

    public void setBtntype(String btntype) {
        this.btntype = btntype;
    }
}
