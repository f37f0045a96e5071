/*
 * Builds and posts a prayer-time notification from a custom small layout. The layout shows the
 * city, the time left until the current time ends, and seven rows of time names and clock times.
 * The rows start at the time named by the first entry of gelecekVakitler and wrap into tomorrow's
 * times. notify parses the remaining time, written as hours and minutes around a colon, and in the
 * last hour picks a per-minute small icon; it then creates the channel if needed and posts under a
 * fixed id. The built view is kept in the static contentView and the last-minute flag in lastMin,
 * both shared by every call, and cancel removes what notify posts using the same ids.
 */
package com.welroza.akramedia;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.welroza.akramedia.Model.ObjEzanVakitleri;
import com.welroza.akramedia.Model.ObjIntervalVakit;
import com.welroza.akramedia.Utility.Utilities;

import java.util.ArrayList;

public class MessageAkraNamaz {
    /**
     * Rebuilt from the layout on every notify call, so it holds only the most recent call's texts
     * and colours.
     */
    public static RemoteViews contentView;
    /**
     * Used together with id 0 by the tag-based notify and cancel paths.
     */
    private static final String NOTIFICATION_TAG = "MessageAkraNamaz";

    /**
     * Set to 1 when the remaining time reaches zero hours and one minute, and back to 0 once a
     * call sees a non-zero hour; being static, it carries over between calls for the life of the
     * process.
     */
    static int lastMin = 0;
    static ObjIntervalVakit intVakit;



    /**
     * Preconditions: gelecekVakitler needs at least one entry, and getMyTimeLocationRepeating
     * needs hours and minutes separated by a colon. yarinkiEzanVakitleri is read for every
     * upcoming time except İMSAK. If any of these fails, the exception is thrown inside the try,
     * printed, and no notification is posted.
     */
    public static void notify(final Context context, ObjEzanVakitleri bugunkuVakitler  , ArrayList<ObjIntervalVakit>  gelecekVakitler , String getMyTimeLocationRepeating  ,ObjEzanVakitleri yarinkiEzanVakitleri    ) {


        NotificationManager notificationManager;

        try {

            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            context.getResources();
            Log.e("asdasd", Utilities.getScreenDimensioncc(context)[0]);

            // A fresh view each call, so any row the branches below leave unset shows the layout's
            // own default text.
            contentView = new RemoteViews(context.getApplicationContext().getPackageName(), R.layout.custom_small_notification_layout);
            String strSehir = bugunkuVakitler.getSehir().toString();
            contentView.setTextViewText(R.id.txtNotficationSehir, strSehir);
            contentView.setTextViewText(R.id.txtNotvaktinCikmasina, "Vaktin Çıkmasına: " + getMyTimeLocationRepeating.toString());

            //önce bütün textleri siyah renge getiriyoruz. arkasın gerektiğinde ismin rengini kırmızı yapmak için aşağıdan rengini kırmızı yapacağız.
            contentView.setTextColor(R.id.txtwdImsak,Color.parseColor("#000000"));
            contentView.setTextColor(R.id.txthwdImsak,Color.parseColor("#000000"));

            contentView.setTextColor(R.id.txtwdGunes,Color.parseColor("#000000"));
            contentView.setTextColor(R.id.txthwdGunes,Color.parseColor("#000000"));

            contentView.setTextColor(R.id.txtwdIsrak,Color.parseColor("#000000"));
            contentView.setTextColor(R.id.txthwdIsrak,Color.parseColor("#000000"));

            contentView.setTextColor(R.id.txtwdOgle,Color.parseColor("#000000"));
            contentView.setTextColor(R.id.txthwdOgle,Color.parseColor("#000000"));

            contentView.setTextColor(R.id.txtwdIkindi,Color.parseColor("#000000"));
            contentView.setTextColor(R.id.txthwdIkindi,Color.parseColor("#000000"));

            contentView.setTextColor(R.id.txtwdAksam,Color.parseColor("#000000"));
            contentView.setTextColor(R.id.txthwdAksam,Color.parseColor("#000000"));

            contentView.setTextColor(R.id.txtwdYatsi,Color.parseColor("#000000"));
            contentView.setTextColor(R.id.txthwdYatsi,Color.parseColor("#000000"));

            // This name selects the row rotation below; it must equal one of the seven uppercase
            // names exactly, dotted İ included, or no branch runs and the rows keep the layout
            // defaults while the colours still apply.
            String vaktinAdı=gelecekVakitler.get(0).getVakitText();


            // Only the first row is turned red, because every branch below places the selected
            // time in that first row.
            String vaktinRengi = "#FF0000";
            contentView.setTextColor(R.id.txtwdImsak,Color.parseColor(vaktinRengi));
            contentView.setTextColor(R.id.txthwdImsak,Color.parseColor(vaktinRengi));


            // Each branch shifts the seven rows by one step so the selected time comes first and
            // the rest follow in daily order; for İMSAK all seven times come from today.
            if (vaktinAdı.equals("İMSAK")) {

                contentView.setTextViewText(R.id.txtwdImsak, bugunkuVakitler.getImsak().toString());
                contentView.setTextViewText(R.id.txtwdGunes, bugunkuVakitler.getGunes().toString());
                contentView.setTextViewText(R.id.txtwdIsrak, bugunkuVakitler.getIsrak().toString());
                contentView.setTextViewText(R.id.txtwdOgle, bugunkuVakitler.getOgle().toString());
                contentView.setTextViewText(R.id.txtwdIkindi, bugunkuVakitler.getIkindi().toString());
                contentView.setTextViewText(R.id.txtwdAksam, bugunkuVakitler.getAksam().toString());
                contentView.setTextViewText(R.id.txtwdYatsi, bugunkuVakitler.getYatsi().toString());

                // Row labels must follow the same order as the times above so each label sits
                // beside its own time.
                contentView.setTextViewText(R.id.txthwdImsak, "İMSAK");
                contentView.setTextViewText(R.id.txthwdGunes, "GÜNEŞ");
                contentView.setTextViewText(R.id.txthwdIsrak, "İŞRAK");
                contentView.setTextViewText(R.id.txthwdOgle, "ÖĞLE");
                contentView.setTextViewText(R.id.txthwdIkindi, "İKİNDİ");
                contentView.setTextViewText(R.id.txthwdAksam, "AKŞAM");
                contentView.setTextViewText(R.id.txthwdYatsi, "YATSI");
            } else if (vaktinAdı.equals("GÜNEŞ")) {

                // From GÜNEŞ on, times past YATSI wrap to tomorrow's list, one more row per step;
                // here only the last row takes tomorrow's İMSAK.
                contentView.setTextViewText(R.id.txtwdImsak, bugunkuVakitler.getGunes().toString());
                contentView.setTextViewText(R.id.txtwdGunes, bugunkuVakitler.getIsrak().toString());
                contentView.setTextViewText(R.id.txtwdIsrak, bugunkuVakitler.getOgle().toString());
                contentView.setTextViewText(R.id.txtwdOgle, bugunkuVakitler.getIkindi().toString());
                contentView.setTextViewText(R.id.txtwdIkindi, bugunkuVakitler.getAksam().toString());
                contentView.setTextViewText(R.id.txtwdAksam, bugunkuVakitler.getYatsi().toString());
                contentView.setTextViewText(R.id.txtwdYatsi, yarinkiEzanVakitleri.getImsak().toString());

                contentView.setTextViewText(R.id.txthwdImsak, "GÜNEŞ");
                contentView.setTextViewText(R.id.txthwdGunes, "İŞRAK");
                contentView.setTextViewText(R.id.txthwdIsrak, "ÖĞLE");
                contentView.setTextViewText(R.id.txthwdOgle, "İKİNDİ");
                contentView.setTextViewText(R.id.txthwdIkindi, "AKŞAM");
                contentView.setTextViewText(R.id.txthwdAksam, "YATSI");
                contentView.setTextViewText(R.id.txthwdYatsi, "İMSAK");
            } else if (vaktinAdı.equals("İŞRAK")) {

                contentView.setTextViewText(R.id.txtwdImsak, bugunkuVakitler.getIsrak().toString());
                contentView.setTextViewText(R.id.txtwdGunes, bugunkuVakitler.getOgle().toString());
                contentView.setTextViewText(R.id.txtwdIsrak, bugunkuVakitler.getIkindi().toString());
                contentView.setTextViewText(R.id.txtwdOgle, bugunkuVakitler.getAksam().toString());
                contentView.setTextViewText(R.id.txtwdIkindi, bugunkuVakitler.getYatsi().toString());
                contentView.setTextViewText(R.id.txtwdAksam, yarinkiEzanVakitleri.getImsak().toString());
                contentView.setTextViewText(R.id.txtwdYatsi, yarinkiEzanVakitleri.getGunes().toString());

                contentView.setTextViewText(R.id.txthwdImsak, "İŞRAK");
                contentView.setTextViewText(R.id.txthwdGunes, "ÖĞLE");
                contentView.setTextViewText(R.id.txthwdIsrak, "İKİNDİ");
                contentView.setTextViewText(R.id.txthwdOgle, "AKŞAM");
                contentView.setTextViewText(R.id.txthwdIkindi, "YATSI");
                contentView.setTextViewText(R.id.txthwdAksam, "İMSAK");
                contentView.setTextViewText(R.id.txthwdYatsi, "GÜNEŞ");
            } else if (vaktinAdı.equals("ÖĞLE")) {

                contentView.setTextViewText(R.id.txtwdImsak, bugunkuVakitler.getOgle().toString());
                contentView.setTextViewText(R.id.txtwdGunes, bugunkuVakitler.getIkindi().toString());
                contentView.setTextViewText(R.id.txtwdIsrak, bugunkuVakitler.getAksam().toString());
                contentView.setTextViewText(R.id.txtwdOgle, bugunkuVakitler.getYatsi().toString());
                contentView.setTextViewText(R.id.txtwdIkindi, yarinkiEzanVakitleri.getImsak().toString());
                contentView.setTextViewText(R.id.txtwdAksam, yarinkiEzanVakitleri.getGunes().toString());
                contentView.setTextViewText(R.id.txtwdYatsi, yarinkiEzanVakitleri.getIsrak().toString());

                contentView.setTextViewText(R.id.txthwdImsak, "ÖĞLE");
                contentView.setTextViewText(R.id.txthwdGunes, "İKİNDİ");
                contentView.setTextViewText(R.id.txthwdIsrak, "AKŞAM");
                contentView.setTextViewText(R.id.txthwdOgle, "YATSI");
                contentView.setTextViewText(R.id.txthwdIkindi, "İMSAK");
                contentView.setTextViewText(R.id.txthwdAksam, "GÜNEŞ");
                contentView.setTextViewText(R.id.txthwdYatsi, "İŞRAK");
            } else if (vaktinAdı.equals("İKİNDİ")) {

                contentView.setTextViewText(R.id.txtwdImsak, bugunkuVakitler.getIkindi().toString());
                contentView.setTextViewText(R.id.txtwdGunes, bugunkuVakitler.getAksam().toString());
                contentView.setTextViewText(R.id.txtwdIsrak, bugunkuVakitler.getYatsi().toString());
                contentView.setTextViewText(R.id.txtwdOgle, yarinkiEzanVakitleri.getImsak().toString());
                contentView.setTextViewText(R.id.txtwdIkindi, yarinkiEzanVakitleri.getGunes().toString());
                contentView.setTextViewText(R.id.txtwdAksam, yarinkiEzanVakitleri.getIsrak().toString());
                contentView.setTextViewText(R.id.txtwdYatsi, yarinkiEzanVakitleri.getOgle().toString());

                contentView.setTextViewText(R.id.txthwdImsak, "İKİNDİ");
                contentView.setTextViewText(R.id.txthwdGunes, "AKŞAM");
                contentView.setTextViewText(R.id.txthwdIsrak, "YATSI");
                contentView.setTextViewText(R.id.txthwdOgle, "İMSAK");
                contentView.setTextViewText(R.id.txthwdIkindi, "GÜNEŞ");
                contentView.setTextViewText(R.id.txthwdAksam, "İŞRAK");
                contentView.setTextViewText(R.id.txthwdYatsi, "ÖĞLE");
            } else if (vaktinAdı.equals("AKŞAM")) {

                // Example: for AKŞAM, the first two rows are today's AKŞAM and YATSI, and the last
                // five are tomorrow's İMSAK through İKİNDİ.
                contentView.setTextViewText(R.id.txtwdImsak, bugunkuVakitler.getAksam().toString());
                contentView.setTextViewText(R.id.txtwdGunes, bugunkuVakitler.getYatsi().toString());
                contentView.setTextViewText(R.id.txtwdIsrak, yarinkiEzanVakitleri.getImsak().toString());
                contentView.setTextViewText(R.id.txtwdOgle, yarinkiEzanVakitleri.getGunes().toString());
                contentView.setTextViewText(R.id.txtwdIkindi, yarinkiEzanVakitleri.getIsrak().toString());
                contentView.setTextViewText(R.id.txtwdAksam, yarinkiEzanVakitleri.getOgle().toString());
                contentView.setTextViewText(R.id.txtwdYatsi, yarinkiEzanVakitleri.getIkindi().toString());

                contentView.setTextViewText(R.id.txthwdImsak, "AKŞAM");
                contentView.setTextViewText(R.id.txthwdGunes, "YATSI");
                contentView.setTextViewText(R.id.txthwdIsrak, "İMSAK");
                contentView.setTextViewText(R.id.txthwdOgle, "GÜNEŞ");
                contentView.setTextViewText(R.id.txthwdIkindi, "İŞRAK");
                contentView.setTextViewText(R.id.txthwdAksam, "ÖĞLE");
                contentView.setTextViewText(R.id.txthwdYatsi, "İKİNDİ");
            } else if (vaktinAdı.equals("YATSI")) {

                // For YATSI only the first row is today's; the other six are tomorrow's İMSAK
                // through AKŞAM.
                contentView.setTextViewText(R.id.txtwdImsak, bugunkuVakitler.getYatsi().toString());
                contentView.setTextViewText(R.id.txtwdGunes, yarinkiEzanVakitleri.getImsak().toString());
                contentView.setTextViewText(R.id.txtwdIsrak, yarinkiEzanVakitleri.getGunes().toString());
                contentView.setTextViewText(R.id.txtwdOgle, yarinkiEzanVakitleri.getIsrak().toString());
                contentView.setTextViewText(R.id.txtwdIkindi, yarinkiEzanVakitleri.getOgle().toString());
                contentView.setTextViewText(R.id.txtwdAksam, yarinkiEzanVakitleri.getIkindi().toString());
                contentView.setTextViewText(R.id.txtwdYatsi, yarinkiEzanVakitleri.getAksam().toString());

                contentView.setTextViewText(R.id.txthwdImsak, "YATSI");
                contentView.setTextViewText(R.id.txthwdGunes, "İMSAK");
                contentView.setTextViewText(R.id.txthwdIsrak, "GÜNEŞ");
                contentView.setTextViewText(R.id.txthwdOgle, "İŞRAK");
                contentView.setTextViewText(R.id.txthwdIkindi, "ÖĞLE");
                contentView.setTextViewText(R.id.txthwdAksam, "İKİNDİ");
                contentView.setTextViewText(R.id.txthwdYatsi, "AKŞAM");
            }








            // Stays 0 unless a minute icon is found, which makes the posting code below fall back
            // to the launcher icon.
            int dakikaSimgesi = 0;
            // Example: "0:07" gives saat 0 and dakika 7, so the icon minute_07 is looked up;
            // "1:20" gives saat 1 and no minute icon is used.
            String[] strDuzenlenmisText = getMyTimeLocationRepeating.split(":");
            int saat = Integer.parseInt(strDuzenlenmisText[0]);
            // Minute icons are shown only within the last hour, when the hours part is zero.
            if (saat == 0) {
                int dakika = Integer.parseInt(strDuzenlenmisText[1]);
                if (dakika == 1) {
                    lastMin = 1;
                }
                // getIdentifier returns 0 when no such mipmap exists, which leaves dakikaSimgesi
                // at 0 and so falls back to the launcher icon.
                int DrawableID = resimDondur(context, dakika);
                dakikaSimgesi = DrawableID;

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                        .setSmallIcon(DrawableID)
                        .setOngoing(false)
                        .setContent(contentView);

            } else {
                // Leaving the last hour clears the last-minute flag.
                if (lastMin == 1) {
                    lastMin = 0;

                }

                int DrawableID = android.R.color.transparent;


                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                        .setSmallIcon(DrawableID)
                        .setOngoing(false)
                        .setContent(contentView);

            }


            // From Android 8.0 (API 26) a notification must belong to a channel, so the channel is
            // created before posting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // Parsed later to the int 102030 and used as the notification id, the same id
                // cancel removes on these versions.
                String NOTIFICATION_CHANNEL_ID = "102030";



                // If a channel with this id already exists, creating it again does not change the
                // importance, lights or vibration it was first created with.
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Akramedia",
                        NotificationManager.IMPORTANCE_HIGH);

                // Configure the notification channel.
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(true);
                // Waits 100 ms, then vibrates for 200 ms.
                notificationChannel.setVibrationPattern(new long[]{100, 200});

                notificationManager.createNotificationChannel(notificationChannel);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
                // Falls back to the launcher icon outside the last hour or when no minute icon
                // exists; priority -1 is the low level, and setOnlyAlertOnce lets repeated posts
                // under the same id update the view without alerting again.
                builder.setSmallIcon(dakikaSimgesi != 0 ? dakikaSimgesi : R.mipmap.ic_launcher)
                        .setOngoing(true)
                        .setAutoCancel(true)
                        .setPriority(-1)
                        .setOnlyAlertOnce(true)
                        .setGroup("NamazVakit")
                        .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                        .setContent(contentView)

                ;

                // Posting again with the same id replaces the shown notification instead of adding
                // a second one.
                notificationManager.notify(Integer.parseInt(NOTIFICATION_CHANNEL_ID), builder.build());
            } else {
                // Below Android 8.0 the channel id given to the builder is ignored, and the
                // notification is posted under id 0, which cancel also removes.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext(), "102030");
                Intent intent = new Intent(context.getApplicationContext(), NewMainActivity.class);
                // Tapping the notification opens NewMainActivity.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

                builder.setContent(contentView);
                builder.setContentIntent(pendingIntent);
                builder.setSmallIcon(dakikaSimgesi != 0 ? dakikaSimgesi : R.mipmap.ic_launcher_round);
                builder.setContentTitle("Your Title");
                builder.setContentText("Your text");
                builder.setPriority(NotificationCompat.PRIORITY_MAX);

                NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mNotificationManager.createNotificationChannel(new NotificationChannel("102030",
                            "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT));
                }
                mNotificationManager.notify(0, builder.build());
            }


        } catch (Exception e) {
            // Any failure above is only printed, so the caller gets no signal and a notification
            // already shown stays as it was.
            e.printStackTrace();
        }


    }

    /**
     * Maps a minute count to the mipmap named minute_NN, zero-padding single digits: 5 gives
     * minute_05 and 42 gives minute_42; returns 0 when no such resource exists.
     */
    public static int resimDondur(Context context, int dakika) {
        int DrawableID;

        if (dakika < 10) {
            DrawableID = context.getResources().getIdentifier("minute_0" + String.valueOf(dakika), "mipmap", context.getPackageName());

        } else {
            DrawableID = context.getResources().getIdentifier("minute_" + String.valueOf(dakika), "mipmap", context.getPackageName());
        }
        return DrawableID;
    }


    //region RemoteView oluşturulma kısmı


    public static RemoteViews getRempteViews(Context context) {


        // Returns an empty view of the layout notify fills; it is a new object, not the static
        // contentView.
        return new RemoteViews(context.getApplicationContext().getPackageName(), R.layout.custom_small_notification_layout);
    }


    //endregion


    //region Notificationu gösterme kısmı
    private static void notify(final Context context, final Notification notification) {
        // Posts under the tag with id 0 on API 5 and later, otherwise under a fixed numeric id;
        // cancel removes the same pair.
        final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 5) {
            nm.notify(NOTIFICATION_TAG, 0, notification);
        } else {
            nm.notify(1681828435, notification);
        }
    }

    /**
     * Cancels any notifications of this type previously shown using
     * {@link #notify(Context, ObjEzanVakitleri, ArrayList, String, ObjEzanVakitleri)}.
     */
    public static void cancel(final Context context) {

        final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 5) {
            nm.cancel(NOTIFICATION_TAG, 0);
        } else {
            nm.cancel(1681828435);
        }
        // Also removes the id that notify posts under, chosen by API level exactly as in notify:
        // 102030 from Android 8.0, otherwise 0.
        nm.cancel(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? 102030 : 0);
    }
    //endregion




}
