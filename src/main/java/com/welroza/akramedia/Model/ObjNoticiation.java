package com.welroza.akramedia.Model;

/** One entry of the notification centre list; imageUrl is the name of the mipmap NotificationCenterAdapters shows. */
public class ObjNoticiation {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
