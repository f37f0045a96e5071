package com.welroza.akramedia.Model;

/**
 * Describes one chat entry: an int button type, a payload of buttons and text, a title, and a flag
 * for whether the bot sent it. The empty constructor leaves the type at 0 and the rest null.
 */
public class ChatBotDataModel  {
    private int buttonType;
    private ChatBotPayloadsItem payloads;
    private String strTitle;
    private Boolean isBot;

    public ChatBotDataModel(){


    }
    public ChatBotDataModel(int type , ChatBotPayloadsItem pay, String str, Boolean isBot){
        this.buttonType=type;
        this.payloads=pay;
        this.strTitle=str;
        this.isBot=isBot;
    }

    /**
     * Returns the boxed flag, which is null after the empty constructor, so unboxing it into a
     * boolean would then throw.
     */
    public Boolean getBot() {
        return isBot;
    }

    public void setBot(Boolean bot) {
        isBot = bot;
    }

    public int getButtonType() {
        return buttonType;
    }

    public void setButtonType(int buttonType) {
        this.buttonType = buttonType;
    }

    public ChatBotPayloadsItem getPayloads() {
        return payloads;
    }

    public void setPayloads(ChatBotPayloadsItem payloads) {
        this.payloads = payloads;
    }

    public String getStrTitle() {
        return strTitle;
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }



}
