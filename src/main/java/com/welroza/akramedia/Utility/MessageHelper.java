/*
 * Turns each ErrorCodes value into a fixed Turkish message for the user. It does this through the
 * static returnErrorCode, so callers need no instance or context to get the text.
 */
package com.welroza.akramedia.Utility;

import android.content.Context;

public class MessageHelper {
    Context ctnx;
   public static int errorCode;
    public enum ErrorCodes{
        INTERNETBAGLANTISI,
        GECERSIZTOKEN,
        PARCACALINAMIYOR,
        PARCADETAYBILGISI,
        ILIGILIMEDYAOYNATILAMADI
    };

    public MessageHelper(Context Ctnx) {
        ctnx = Ctnx;
    }

    /**
     * Compares with ==, which is exact for enum constants. A null value, or a constant added to
     * the enum without a branch here, falls through every test and returns the empty string.
     */
    public static String returnErrorCode(ErrorCodes value) {
        String returnString = "";

        if(value==ErrorCodes.INTERNETBAGLANTISI)
            returnString="İnternet bağlantınızı kontrol ediniz.";
        else if (value==ErrorCodes.GECERSIZTOKEN)
            returnString="Geçersiz token.Lütfen giriş yapınız";
        else if (value==ErrorCodes.PARCACALINAMIYOR)
            returnString="Geçerli parca çalınamıyor.Lütfen daha sonra tekrar deneyiniz.";
        else if(value==ErrorCodes.PARCADETAYBILGISI)
            returnString="Geçerli parcanın detay bilgileri alınamıyor.Lütfen daha sonra tekrar deneyiniz.";
        else if(value==ErrorCodes.ILIGILIMEDYAOYNATILAMADI)
            returnString="Geçerli medya oynatılamadı.Lütfen daha sonra tekrar deneyiniz.";

        return returnString;
    }

}
