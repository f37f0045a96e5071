/*
 * Builds and posts the media-playback notification for the current track. It has five actions
 * (favourite or login, previous, play, next, close) that broadcast to NotificationActionService,
 * and tapping it opens NewMainActivity. createNotification takes one of two paths by API level. On
 * API 26 and up it downloads the large icon from radioLogo and posts under id 10; below that it
 * decodes the icon from the track's drawable resource and posts under id 30. Both paths share one
 * lazily created MediaSessionCompat and keep the built notification and its manager in static
 * fields. createNotificationDelete cancels both ids and releases the session, so the next
 * createNotification starts a fresh one.
 */
package com.welroza.akramedia;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.StrictMode;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.app.NotificationManagerCompat;
import androidx.media.app.NotificationCompat;

import com.welroza.akramedia.Model.Track;
import com.welroza.akramedia.Services.NotificationActionService;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CreateNotification {
    /**
     * Channel the notification is posted on; on API 26 and up a channel with this id has to be
     * registered with the system before the notification can appear.
     */
    public static final String CHANNEL_ID = "1121020";
    /**
     * Intent actions handled by NotificationActionService. Each PendingIntent below differs from
     * the others only in its action, and that is what keeps them apart even though all of them use
     * request code 0.
     */
    public static final String ACTION_PREVIUOS = "actionprevious";
    public static final String ACTION_PLAY = "actionplay";
    public static final String ACTION_NEXT = "actionnext";
    public static final String ACTION_CLOSE = "actionclose";
    public static final String ACTION_FAV = "actionfav";
    public static final String ACTION_LOGIN= "actionlogin";

    /**
     * Both are overwritten on every createNotification call, and createNotificationDelete relies
     * on the manager having been set by one of those calls.
     */
    public static Notification notification;
    public static NotificationManagerCompat notificationManagerCompat;

    /**
     * Kept across calls until createNotificationDelete releases it and sets it back to null.
     */
    private static MediaSessionCompat mediaSession;

    /**
     * Creates the session on first use and returns the same instance after that. It is given the
     * application context, so this static field does not keep the caller's context, such as an
     * Activity, reachable.
     */
    private static MediaSessionCompat getMediaSession(Context context) {
        if (mediaSession == null) {
            mediaSession = new MediaSessionCompat(context.getApplicationContext(), "tag");
        }
        return mediaSession;
    }


    /**
     * Rebuilds and reposts the notification; posting again under the same id replaces the earlier
     * one, and setOnlyAlertOnce keeps these updates silent. currentpos is passed as the Play
     * action's icon, so it must be a drawable resource id. playIcon, login and fav are unboxed, so
     * passing null for any of them throws a NullPointerException.
     */
    public static void createNotification(Context context, Track track, int currentpos, int arrowleft, int arrowright, Boolean playIcon, String radioLogo,Boolean login,Boolean fav) {

        // The radio logo is downloaded synchronously on the calling thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        // permitAll turns off the StrictMode checks for the calling thread, so the network read in
        // getBitmapFromURL is not rejected with NetworkOnMainThreadException; the policy stays in
        // force on that thread after this method returns.
        StrictMode.setThreadPolicy(policy);


        // Only this branch reflects login and fav in the first action; the branch below always
        // sends ACTION_FAV with one fixed icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int icon ;
            notificationManagerCompat = NotificationManagerCompat.from(context);
            // One session is reused across calls. Only its token is handed to MediaStyle.
            MediaSessionCompat mediaSessionCompat = getMediaSession(context);
            // This blocks until the download finishes or times out. It returns null on failure,
            // and the notification then has no large icon.
            Bitmap bitmap = getBitmapFromURL(radioLogo);
            // FLAG_UPDATE_CURRENT reuses a matching PendingIntent and refreshes its extras instead
            // of adding a new one. Intent matching compares the action, so ACTION_PREVIUOS,
            // ACTION_PLAY, ACTION_NEXT and the others each get their own PendingIntent despite the
            // shared request code 0.
            PendingIntent pendingIntentPrevious = PendingIntent.getBroadcast(context, 0, new Intent(context, NotificationActionService.class).setAction(ACTION_PREVIUOS), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // This and pendingIntentPlay both carry ACTION_PLAY, but one targets an activity and
            // the other a broadcast receiver, so they remain separate PendingIntents.
            PendingIntent pendingIntentToApp = PendingIntent.getActivity(context, 0, new Intent(context, NewMainActivity.class).setAction(ACTION_PLAY), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PendingIntent pendingIntentPlay = PendingIntent.getBroadcast(context, 0, new Intent(context, NotificationActionService.class).setAction(ACTION_PLAY), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PendingIntent pendingIntentPlayLogin;
            // A logged-in user gets the favourite toggle; otherwise the same "Fav" slot sends
            // ACTION_LOGIN instead.
            if(login){
                pendingIntentPlayLogin = PendingIntent.getBroadcast(context, 0, new Intent(context, NotificationActionService.class).setAction(ACTION_FAV), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }
            else{
                pendingIntentPlayLogin = PendingIntent.getBroadcast(context, 0, new Intent(context, NotificationActionService.class).setAction(ACTION_LOGIN), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }
            PendingIntent pendingIntentNext = PendingIntent.getBroadcast(context, 0, new Intent(context, NotificationActionService.class).setAction(ACTION_NEXT), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PendingIntent pendingIntentClose = PendingIntent.getBroadcast(context, 0, new Intent(context, NotificationActionService.class).setAction(ACTION_CLOSE), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // Filled heart when the track is already a favourite, outline otherwise.
            if(fav){
                icon = R.drawable.ic_favorite_black_24dp;
            }
            else{
                icon = R.drawable.ic_favorite_border_black_24dp;
            }

            // The two builders differ only by setProgress(0,0,false) on the logged-in side; with a
            // maximum of 0 and no indeterminate mode that shows no progress bar.
            if(!login){

                // Action order fixes the indices that setShowActionsInCompactView uses: Fav 0,
                // Previous 1, Play 2, Next 3, Close 4, so the collapsed view shows Previous, Play
                // and Next. While playIcon is true, setOngoing keeps the user from swiping the
                // notification away.
                notification = new androidx.core.app.NotificationCompat.Builder(context, CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_music_note)
                        .setContentTitle(track.getArtist())
                        .setContentText(track.getTitle())
                        .setLargeIcon(bitmap)
                        .setOnlyAlertOnce(true)
                        .setShowWhen(false)
                        .setOngoing(playIcon)
                        .setGroup("asdasd")
                        .setGroupSummary(false)
                        .setContentIntent(pendingIntentToApp)
                        .addAction(icon, "Fav", pendingIntentPlayLogin)
                        .addAction(R.drawable.ic_skip_previous_black_24dp, "Previous", pendingIntentPrevious)
                        .addAction(currentpos, "Play", pendingIntentPlay)
                        .addAction(R.drawable.ic_skip_next_black_24dp, "Next", pendingIntentNext)
                        .addAction(R.drawable.ic_baseline_close_24, "PlayRadio", pendingIntentClose)
                        .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                                .setShowActionsInCompactView(1, 2, 3)
                                .setMediaSession(mediaSessionCompat.getSessionToken()))
                        .setPriority(Notification.PRIORITY_HIGH)
                        .build();
                // Replaces any notification already posted under id 10; createNotificationDelete
                // cancels by this same number.
                notificationManagerCompat.notify(10, notification);

            }
            else{


                notification = new androidx.core.app.NotificationCompat.Builder(context, CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_music_note)
                        .setContentTitle(track.getArtist())
                        .setContentText(track.getTitle())
                        .setLargeIcon(bitmap)
                        .setOnlyAlertOnce(true)
                        .setShowWhen(false)
                        .setGroup("asdasd")
                        .setGroupSummary(false)
                        .setOngoing(playIcon)
                        .setContentIntent(pendingIntentToApp)
                        .addAction(icon, "Fav", pendingIntentPlayLogin)
                        .addAction(R.drawable.ic_skip_previous_black_24dp, "Previous", pendingIntentPrevious)
                        .addAction(currentpos, "Play", pendingIntentPlay)
                        .addAction(R.drawable.ic_skip_next_black_24dp, "Next", pendingIntentNext)
                        .addAction(R.drawable.ic_baseline_close_24, "PlayRadio", pendingIntentClose)
                        .setProgress(0,0,false)
                        .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                                .setShowActionsInCompactView(1, 2, 3)
                                .setMediaSession(mediaSessionCompat.getSessionToken()))
                        .setPriority(Notification.PRIORITY_HIGH)
                        .build();

                notificationManagerCompat.notify(10, notification);

            }
        }
        else {

            // Below API 26 the large icon comes from the drawable resource id that
            // track.getImage() returns, so this path does no network work.
            notificationManagerCompat = NotificationManagerCompat.from(context);
            MediaSessionCompat mediaSessionCompat = getMediaSession(context);
            // decodeResource returns null when the resource cannot be decoded, and the
            // notification is then shown without a large icon.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), track.getImage());

            PendingIntent pendingIntentPrevious = PendingIntent.getBroadcast(context, 0, new Intent(context, NotificationActionService.class).setAction(ACTION_PREVIUOS), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PendingIntent pendingIntentToApp = PendingIntent.getActivity(context, 0, new Intent(context, NewMainActivity.class).setAction(ACTION_PLAY), PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntentPlay = PendingIntent.getBroadcast(context, 0, new Intent(context, NotificationActionService.class).setAction(ACTION_PLAY), PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntentLogin = PendingIntent.getBroadcast(context, 0, new Intent(context, NotificationActionService.class).setAction(ACTION_FAV), PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntentNext = PendingIntent.getBroadcast(context, 0, new Intent(context, NotificationActionService.class).setAction(ACTION_NEXT), PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntentClose = PendingIntent.getBroadcast(context, 0, new Intent(context, NotificationActionService.class).setAction(ACTION_CLOSE), PendingIntent.FLAG_UPDATE_CURRENT);



            // Here login does not change the actions; the two builders differ in that the
            // logged-out one keeps Previous, Play and Next (indices 1 to 3) in the compact view,
            // while the logged-in one sets no compact actions at all.
            if(!login){
                notification = new androidx.core.app.NotificationCompat.Builder(context, CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_music_note)
                        .setContentTitle(track.getArtist())
                        .setContentText(track.getTitle())
                        .setLargeIcon(bitmap)
                        .setOnlyAlertOnce(true)
                        .setShowWhen(false)
                        .setContentIntent(pendingIntentToApp)
                        .setOngoing(playIcon)
                        .setGroup("asdasd")
                        .setGroupSummary(false)
                        .addAction(R.drawable.ic_baseline_favorite_24_kirmizi, "Fav", pendingIntentLogin)
                        .addAction(R.drawable.ic_skip_previous_black_24dp, "Previous", pendingIntentPrevious)
                        .addAction(currentpos, "Play", pendingIntentPlay)
                        .addAction(R.drawable.ic_skip_next_black_24dp, "Next", pendingIntentNext)
                        .addAction(R.drawable.ic_baseline_close_24, "PlayRadio", pendingIntentClose)
                        .setProgress(0,0,false)
                        .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                        .setShowActionsInCompactView(1, 2, 3)
                        .setMediaSession(mediaSessionCompat.getSessionToken()))
                        .setPriority(Notification.PRIORITY_HIGH)
                        .build();

                // This range uses id 30, distinct from 10 above; createNotificationDelete cancels
                // both, so callers need not know which path posted.
                notificationManagerCompat.notify(30, notification);

            }

            else {

                notification = new androidx.core.app.NotificationCompat.Builder(context, CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_music_note)
                        .setContentTitle(track.getArtist())
                        .setContentText(track.getTitle())
                        .setLargeIcon(bitmap)
                        .setGroup("asdasd")
                        .setGroupSummary(false)
                        .setOnlyAlertOnce(true)
                        .setShowWhen(false)
                        .setOngoing(playIcon)
                        .setProgress(0,0,false)
                        .setContentIntent(pendingIntentToApp)
                        .addAction(R.drawable.ic_baseline_favorite_24_kirmizi, "Fav", pendingIntentLogin)
                        .addAction(R.drawable.ic_skip_previous_black_24dp, "Previous", pendingIntentPrevious)
                        .addAction(currentpos, "Play", pendingIntentPlay)
                        .addAction(R.drawable.ic_skip_next_black_24dp, "Next", pendingIntentNext)
                        .addAction(R.drawable.ic_baseline_close_24, "PlayRadio", pendingIntentClose)
                        .setStyle(new androidx.media.app.NotificationCompat.MediaStyle().setMediaSession(mediaSessionCompat.getSessionToken()))
                        .setPriority(Notification.PRIORITY_HIGH)
                        .build();

                notificationManagerCompat.notify(30, notification);

            }
        }
    }

    /**
     * Returns null when the URL is malformed or the connection or read fails or times out, since
     * each of these surfaces as an IOException caught below. decodeStream also yields null when
     * the body is not a decodable image. Either null reaches the builder as "no large icon".
     */
    public static Bitmap getBitmapFromURL(String strURL) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(strURL);
            connection = (HttpURLConnection) url.openConnection();
            // Bounded, because this runs on the calling (UI) thread.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoInput(true);
            connection.connect();
            // try-with-resources closes the stream first, then finally disconnects the connection;
            // both run on success and on failure.
            try (InputStream input = connection.getInputStream()) {
                Bitmap myBitmap = BitmapFactory.decodeStream(input);
                return myBitmap;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Removes whichever notification is showing by cancelling both ids, then drops the shared
     * media session.
     */
    public static void createNotificationDelete() {

        try{

            // notificationManagerCompat is assigned only in createNotification; if that has not
            // run yet, this call throws, the catch prints the trace, and the session release below
            // still runs.
            notificationManagerCompat.cancel(10);
            notificationManagerCompat.cancel(30);
        }catch(Exception e){
            e.printStackTrace();
        }

        if (mediaSession != null) {
            // Releasing and nulling the field makes getMediaSession build a new session on the
            // next createNotification call.
            mediaSession.release();
            mediaSession = null;
        }



    }

}
