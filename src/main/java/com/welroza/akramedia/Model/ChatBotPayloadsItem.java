package com.welroza.akramedia.Model;

import java.util.ArrayList;

/**
 * Groups a list of chat bot buttons with a text string. The constructor stores the list it is
 * given, not a copy, so later changes to that list show through getAllButton. The empty
 * constructor leaves both fields null.
 */
public class ChatBotPayloadsItem {
    public ArrayList<ChatBotButtonModel> allButton;
    public String chText;


    public ChatBotPayloadsItem(){

    }

    public ChatBotPayloadsItem(ArrayList<ChatBotButtonModel> btnRead, String str){
        this.allButton=btnRead;
        this.chText=str;
    }

    public ArrayList<ChatBotButtonModel> getAllButton() {
        return allButton;
    }

    public void setAllButton(ArrayList<ChatBotButtonModel> allButton) {
        this.allButton = allButton;
    }

    public String getChText() {
        return chText;
    }

    public void setChText(String chText) {
        this.chText = chText;
    }
}
