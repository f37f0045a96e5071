/*
 * Fills a music notification layout with a track's name and category and keeps the built view in
 * the static contentView. cancel removes notifications posted under this class's tag. The channel
 * id and the action strings are exposed as public constants. resimDondur maps a minute count to a
 * mipmap id in the same way as the prayer-time notification code.
 */
package com.welroza.akramedia;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import com.welroza.akramedia.Utility.Utilities;

public class MusicAkraMedia {
    private static final String NOTIFICATION_TAG = "MusicAkraMedia";
    public static final String CHANNEL_ID = "channel1";
    public static final String ACTION_PREVIUOS = "actionprevious";
    public static final String ACTION_PLAY = "actionplay";
    public static final String ACTION_NEXT = "actionnext";

    public static Notification notification;
    static int lastMin = 0;
    /**
     * Replaced on each notify call with a new view of the music layout.
     */
    public static RemoteViews contentView;

    /**
     * Exceptions while building the view are caught and printed; if the view cannot be created,
     * contentView keeps its previous value.
     */
    public static  void notify(final Context context, String muzikIsmi, String muzikTuru ,  String imageViewUrl , Boolean isPlaying){


        NotificationManager notificationManager;

        try {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            context.getResources();
            Log.e("asdasd", Utilities.getScreenDimensioncc(context)[0]);

            contentView = new RemoteViews(context.getApplicationContext().getPackageName(),R.layout.custom_small_music_layout);

            contentView.setTextViewText(R.id.txtParcaKategori,muzikTuru);
            contentView.setTextViewText(R.id.txtParcaIsmi,muzikIsmi);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns the id of the mipmap minute_NN, zero-padded below 10 (3 gives minute_03), or 0 if no
     * such resource exists.
     */
    public static int resimDondur(Context context, int dakika) {
        int DrawableID;

        if (dakika < 10) {
            DrawableID = context.getResources().getIdentifier("minute_0"+String.valueOf(dakika), "mipmap", context.getPackageName());

        }
        else{
            DrawableID = context.getResources().getIdentifier("minute_"+String.valueOf(dakika), "mipmap", context.getPackageName());
        }
        return DrawableID;
    }


    //region RemoteView oluşturulma kısmı
    public static RemoteViews getRempteViews(Context context) {


        // Inflates the prayer-time notification layout, not the music layout that notify uses.
        return new RemoteViews(context.getApplicationContext().getPackageName(), R.layout.custom_small_notification_layout);
    }
    //endregion


    //region Notificationu gösterme kısmı
    private static void notify(final Context context, final Notification notification) {
        final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 5) {
            // Tag plus id 0 on API 5 and later; cancel removes the same pair.
            nm.notify(NOTIFICATION_TAG, 0, notification);
        } else {
            nm.notify(965730054, notification);
        }
    }

    /**
     * Cancels any notifications of this type previously shown using
     * {@link #notify(Context, Notification)}.
     */
    public static void cancel(final Context context) {

        final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 5) {
            nm.cancel(NOTIFICATION_TAG, 0);
        } else {
            nm.cancel(965730054);
        }
    }
    //endregion




}
