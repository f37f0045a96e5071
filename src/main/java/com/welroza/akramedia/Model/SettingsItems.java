/*
 * Serializable entry holding a display name, an image URL and an int type code, with eight static
 * TYPE_ codes running from 10001 to 10008 to compare getSettingType() against.
 */
package com.welroza.akramedia.Model;

import java.io.Serializable;

public class SettingsItems implements Serializable{

    private  String SettingName;
    private  int SettingType;
    private String SettingImageUrl;
    public static int TYPE_PROFIL=10001;
    public static int TYPE_BEGENDIKLERIM=10002;
    public static int TYPE_LISTELERIM=10003;
    public static int TYPE_SONRADINLE=10004;
    public static int TYPE_CIKISYAP=10005;
    public static int TYPE_AYARLAR=10006;
    public static int TYPE_GECMIS=10007;
    public static int TYPE_TAKIPETTIKLERIM=10008;

    public String getSettingName() {
        return SettingName;
    }

    public void setSettingName(String settingName) {
        SettingName = settingName;
    }

    /**
     * Argument order is name, image URL, then type. The type is stored as given, so a value
     * outside the TYPE_ codes is accepted unchanged.
     */
    public  SettingsItems(String name,String ImageUrl,int type)
    {
        this.SettingName=name;
        this.SettingImageUrl=ImageUrl;
        this.SettingType=type;
    }

    public int getSettingType() {
        return SettingType;
    }

    public void setSettingType(int settingType) {
        SettingType = settingType;
    }

    public String getSettingImageUrl() {
        return SettingImageUrl;
    }

    public void setSettingImageUrl(String settingImageUrl) {
        SettingImageUrl = settingImageUrl;
    }
}
