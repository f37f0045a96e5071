package com.welroza.akramedia.Utility;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Shares a text: through the system chooser, or straight to Facebook, Twitter or WhatsApp. When
 * that app is not installed, its web share page opens instead.
 */
public class ShareManager {

    public enum ShareType {
        Facebook,
        Twitter,
        Whatsapp
    }

    public static void showShareDialog(Context context, String text) {
        context.startActivity(Intent.createChooser(sendIntent(text), null));
    }

    /** Facebook takes only a link, so callers pass the bare URL for it. */
    public static void showShareDialog(Context context, String text, ShareType type) {
        String packageName;
        String webUrl;
        switch (type) {
            case Facebook:
                packageName = "com.facebook.katana";
                webUrl = "https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(text);
                break;
            case Twitter:
                packageName = "com.twitter.android";
                webUrl = "https://twitter.com/intent/tweet?text=" + Uri.encode(text);
                break;
            default:
                packageName = "com.whatsapp";
                webUrl = "https://api.whatsapp.com/send?text=" + Uri.encode(text);
                break;
        }
        Intent intent = sendIntent(text).setPackage(packageName);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
        }
        context.startActivity(intent);
    }

    private static Intent sendIntent(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }
}
