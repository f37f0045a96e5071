package com.welroza.akramedia;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.welroza.akramedia.Model.Playable;
import com.welroza.akramedia.Model.objProgramBilgi;
import com.welroza.akramedia.Utility.ConnectionHelper;
import com.welroza.akramedia.Utility.Utilities;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.luseen.datelibrary.DateHelper;
import com.whinc.widget.fontview.FontTextView;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import org.jsoup.Jsoup;

@SuppressWarnings("NonConstantFieldWithUpperCaseName")
public class NewMainActivity extends AppCompatActivity
        implements View.OnClickListener,
        ConnectionHelper.ConnectivityReceiverListener, ActivityCompat.OnRequestPermissionsResultCallback
        , MediaPlayer.OnPreparedListener, AudioManager.OnAudioFocusChangeListener, Playable {
    public static SeekBar seekLenght;
    public static RelativeLayout allItemsLayout;
    public static RelativeLayout kabeiSerifLayout;
    public static LinearLayout pBarLinear;
    public static FontTextView txtStartTime;
    public static FontTextView txtFinishTime;
    public static ProgressBar pBarView;
    public static LVCircularRing mLVCircularRing;
    public static objProgramBilgi PROGRAMBILGI;
    private static Timer playerListenTimer;
    static boolean isRadioPlaying = true;
    static ImageButton btnplayMusic, btnplayMusicModal;
    public static LinearLayout miniPlayerLayout = null;
    public static LinearLayout bottomMenuLayout = null;
    public static LinearLayout fabChatButton = null;
    public static LinearLayout topFit = null;
    public static Boolean thisisradio;
    public static int audioLenght = 0;
    public static MediaPlayer mPlayer;
    static Boolean isPlay;
    public static Boolean isLock;
    public static String pkMedia = "";
    private static long listenTime = 0;
    TextView title;
    boolean isPlaying = false;

    /**
     * Both '|' and ',' act as separators, so "a|b,c" gives ["a", "b", "c"]. String.split drops
     * trailing empty entries.
     */
    private String[] splitArray(String item) {
        String replacedString = item.replace("|",",");
        String[] array = replacedString.split(",");
        return array;
    }

    /**
     * Expects "dd-MM-yyyy" text. Returns null when parsing fails, so callers must check for null.
     */
    private DateHelper returnDateHelper(String date) {
        Date date1 = null;
        DateHelper dateHelper = null;
        // You must specify the format of date string
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        try {
            date1 = dateFormat.parse(date);
            // Create DateHelper object from Date object
            dateHelper = new DateHelper(date1);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return dateHelper;
    }

    /**
     * The offset is added to the day-of-month number only; month and year are left as they are. No
     * field is zero-padded.
     */
    private String returnDateValue(int day) {
        DateHelper dateHelper = new DateHelper(new Date());
        int dailyOfMonth = dateHelper.getIntDay() + day;
        int monthOfYear = dateHelper.getIntMonth();
        int yearOfDate = dateHelper.getIntYear();
        return String.valueOf(dailyOfMonth) + "-" + String.valueOf(monthOfYear) + "-" + String.valueOf(yearOfDate + "");
    }

    @Override
    public ComponentName startService(Intent service) {
        Log.e("asd", "asd");

        return super.startService(service);

    }


    /**
     * Runs only when both miniPlayerLayout and bottomMenuLayout exist, but it toggles five other
     * views and not bottomMenuLayout itself.
     */
    public static void showMenuAndPlayer() {
        if (miniPlayerLayout != null && bottomMenuLayout != null) {
            miniPlayerLayout.setVisibility(View.VISIBLE);
            fabChatButton.setVisibility(View.VISIBLE);
            kabeiSerifLayout.setVisibility(View.VISIBLE);
            allItemsLayout.setVisibility(View.VISIBLE);
            topFit.setVisibility(View.VISIBLE);
        }
    }

    public static void hideMenuAndPlayer() {
        if (miniPlayerLayout != null && bottomMenuLayout != null) {
            miniPlayerLayout.setVisibility(View.GONE);
            fabChatButton.setVisibility(View.GONE);
            kabeiSerifLayout.setVisibility(View.GONE);
            allItemsLayout.setVisibility(View.GONE);
            topFit.setVisibility(View.GONE);
        }
    }


    /**
     * Builds a fresh player for one address, wires the seek bar and time labels to it, and starts
     * preparation off the UI thread.
     */
    static class newaSyncPlayer extends AsyncTask<String, Void, Boolean> {

        Context ctnxx;
        Uri myUri;
        String addresss, pkMedia, title;
        Boolean isRadio;

        public newaSyncPlayer(Context context, String address, Boolean isRadio, String title, String pkMedia) {
            // The current player is stopped and reset before the static reference is replaced, so
            // it stops sounding before the new one is set up.
            if (mPlayer != null) {
                mPlayer.stop();
                mPlayer.reset();
            }
            addresss = address;
            ctnxx = context;
            this.isRadio = isRadio;
            this.title = title;
            this.pkMedia = pkMedia;

            mPlayer = null;
            mPlayer = getInstanceMedia();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            try {
                mPlayer.stop();
                mPlayer.reset();
                if (this.isRadio) {
                    // Only spaces are encoded before parsing; other characters pass through
                    // unchanged.
                    addresss = addresss.replace(" ", "%20");
                    myUri = Uri.parse(addresss); // initialize Uri here
                    LocalBroadcastManager.getInstance(ctnxx).sendBroadcast(new Intent("hidden"));
                } else {
                    // For on-demand media the address becomes one path segment of an HLS playlist
                    // URL, so "abc" ends in "/abc/playlist.m3u8".
                    addresss = "http://cdn.media-host.example/vods3/_definst_/" + addresss + "/playlist.m3u8";
                    addresss = addresss.replace(" ", "%20");
                    myUri = Uri.parse(addresss); // initialize Uri here
                    LocalBroadcastManager.getInstance(ctnxx).sendBroadcast(new Intent("nohidden"));
                }

                if (mPlayer != null && mPlayer.isPlaying()) {
                    mPlayer.stop();
                    mPlayer.release();
                }

                // The static flags are set before the "changeIcons" broadcast so that receivers
                // read the new mode.
                if (isRadio) {
                    thisisradio = true;
                    isRadioPlaying = true;
                } else {
                    thisisradio = false;
                    isRadioPlaying = false;
                }

                Intent intent = new Intent("changeIcons");
                LocalBroadcastManager.getInstance(ctnxx).sendBroadcast(intent);
                AFCallGecmisAdd(Utilities.readExecute(ctnxx, Utilities.APPTOKEN), Utilities.PROGRAMBILGI.getPkMedia());

                mPlayer.setDataSource(ctnxx, myUri);

                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        pBarView.setVisibility(View.GONE);
                        pBarView.animate().alpha(0);
                        pBarLinear.animate().alpha(1);
                        isLock = false;
                        btnplayMusicModal.setImageResource(R.mipmap.imgstop);
                        btnplayMusic.setImageResource(R.mipmap.imgstop);
                        isPlay = true;
                        mPlayer.start();
                        // Playback starts first and then seeks to audioLenght, the last position
                        // stored by the seek bar listener. It is 0 when nothing has moved the bar
                        // yet.
                        mPlayer.seekTo(audioLenght);
                        seekLenght.setProgress(mp.getCurrentPosition());
                        // The seek bar range is the duration in milliseconds, so progress values
                        // are positions in milliseconds.
                        seekLenght.setMax(mp.getDuration());
                        if (!isRadio) {
                            // Any earlier listen timer is cancelled before a new one is scheduled,
                            // so only one timer counts at a time.
                            if (playerListenTimer != null) {
                                playerListenTimer.cancel();
                            }
                            schedulePlayerTimer(title, pkMedia);
                        }
                    }
                });

                seekLenght.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        audioLenght = mPlayer.getCurrentPosition();
                        Log.e("NewMainActivity", String.valueOf(audioLenght));
                        // Splits the duration in milliseconds into fields. For example, 3,725,000
                        // ms gives 1 h 2 min 5 s, shown as "01:02:05". Under an hour it shows only
                        // "mm:ss".
                        long secondsLeft = ((mPlayer.getDuration() / 1000) % 60);
                        long minutesLeft = ((mPlayer.getDuration() / (1000 * 60)) % 60);
                        long hoursLeft = ((mPlayer.getDuration() / (1000 * 60 * 60)));

                        long secondss = ((mPlayer.getCurrentPosition() / 1000) % 60);
                        long minutes = ((mPlayer.getCurrentPosition() / (1000 * 60)) % 60);
                        long hours = ((mPlayer.getCurrentPosition() / (1000 * 60 * 60)));

                        if (hours != 0) {
                            txtStartTime.setText(convertSingleNumber(String.valueOf(hours)) + ":" + convertSingleNumber(String.valueOf(minutes)) + ":" + convertSingleNumber(String.valueOf(secondss)));
                        } else {
                            txtStartTime.setText(convertSingleNumber(String.valueOf(minutes)) + ":" + convertSingleNumber(String.valueOf(secondss)));
                        }
                        if (hoursLeft != 0) {
                            txtFinishTime.setText(convertSingleNumber(String.valueOf(hoursLeft)) + ":" + convertSingleNumber(String.valueOf(minutesLeft)) + ":" + convertSingleNumber(String.valueOf(secondsLeft)));
                        } else {
                            txtFinishTime.setText(convertSingleNumber(String.valueOf(minutesLeft)) + ":" + convertSingleNumber(String.valueOf(secondsLeft)));
                        }


                        // Radio streams always show "00:00" on both labels, overriding the times
                        // computed above.
                        if (isRadio) {
                            txtStartTime.setText("00:00");
                            txtFinishTime.setText("00:00");
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        Log.e("asdadasdasd", "geldim");
                        mLVCircularRing.setVisibility(View.VISIBLE);
                        mLVCircularRing.startAnim();
                        // The timer is stopped while the user drags, so dragging time is not
                        // counted as listening.
                        if (playerListenTimer != null) {
                            playerListenTimer.cancel();
                        }

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        mPlayer.seekTo(seekBar.getProgress());
                        mLVCircularRing.setVisibility(View.GONE);
                        mLVCircularRing.stopAnim();
                        // A timer is rescheduled only if one was created before, which happens
                        // only on the non-radio path in onPrepared.
                        if (playerListenTimer != null) {
                            schedulePlayerTimer(title, pkMedia);
                        }

                        Log.e("asd", String.valueOf(seekBar.getProgress()));
                    }
                });


                mPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        try {
                            long secondsLeft = ((mPlayer.getDuration() / 1000) % 60);
                            long minutesLeft = ((mPlayer.getDuration() / (1000 * 60)) % 60);
                            long hoursLeft = ((mPlayer.getDuration() / (1000 * 60 * 60)));

                            long secondss = ((mPlayer.getCurrentPosition() / 1000) % 60);
                            long minutes = ((mPlayer.getCurrentPosition() / (1000 * 60)) % 60);
                            long hours = ((mPlayer.getCurrentPosition() / (1000 * 60 * 60)));

                            if (hours != 0) {
                                txtStartTime.setText(convertSingleNumber(String.valueOf(hours)) + ":" + convertSingleNumber(String.valueOf(minutes)) + ":" + convertSingleNumber(String.valueOf(secondss)));
                            } else {
                                txtStartTime.setText(convertSingleNumber(String.valueOf(minutes)) + ":" + convertSingleNumber(String.valueOf(secondss)));
                            }
                            if (hoursLeft != 0) {
                                txtFinishTime.setText(convertSingleNumber(String.valueOf(hoursLeft)) + ":" + convertSingleNumber(String.valueOf(minutesLeft)) + ":" + convertSingleNumber(String.valueOf(secondsLeft)));
                            } else {
                                txtFinishTime.setText(convertSingleNumber(String.valueOf(minutesLeft)) + ":" + convertSingleNumber(String.valueOf(secondsLeft)));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // This call returns at once. Playback begins later in onPrepared, after
                // doInBackground has already returned.
                mPlayer.prepareAsync();


            } catch (Exception e) {

                // The lock flag is released on failure too, so the controls do not stay locked
                // after an error.
                isLock = false;
                e.printStackTrace();
            }
            // The result is always true, so onPostExecute sends "timer" whether setup succeeded or
            // not.
            return true;

        }

        // Counts playing ticks and reports one listen once 60% of the duration is reached.
        private void schedulePlayerTimer(String title, String pkMedia) {

            playerListenTimer = new Timer();

            TimerTask timerPlayerTask = new TimerTask() {

                @Override
                public void run() {
                    if (mPlayer != null && mPlayer.isPlaying()) {
                        // Ticks are counted only while the player is playing, so paused time does
                        // not advance the count.
                        listenTime = listenTime + 1;
                        int mediaDuration = mPlayer.getDuration();
                        // The threshold is 60% of the duration in milliseconds, computed in long
                        // to avoid int overflow. A 200,000 ms track gives 120,000 ticks. The timer
                        // ticks every millisecond, so that is roughly 120 s of playback.
                        long percentage = (mediaDuration * 60L) / 100L;

                        // The check is for equality, so the report fires only on the tick where
                        // the count hits the threshold exactly.
                        if (percentage == listenTime) {
                            // The timer is cancelled before reporting, so one schedule reports at
                            // most once.
                            playerListenTimer.cancel();
                            // Nothing is reported when the title or pkMedia is empty.
                            if (!title.isEmpty() && !pkMedia.isEmpty())
                                AFCallAddListenCount(title, pkMedia);

                        }

                    }

                }
            };
            /** Schedule TimerTask to run every millisecond with a delay of zero. */
            playerListenTimer.scheduleAtFixedRate(timerPlayerTask, 0, 1);
        }


        /**
         * Adds a leading zero to values below 10, so "5" becomes "05" and "12" stays "12". The
         * input must be integer text, or parseInt throws NumberFormatException.
         */
        public String convertSingleNumber(String number) {

            if (Integer.parseInt(number) < 10) {
                number = "0" + number.toString();
                return number;
            } else {
                return number;
            }

        }

        @Override
        protected void onPostExecute(Boolean result) {
            Log.e("ccvcvcvcv", "asd");

            LocalBroadcastManager.getInstance(ctnxx).sendBroadcast(new Intent("timer"));
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onCancelled(Boolean aBoolean) {
            super.onCancelled(aBoolean);
        }

        @Override
        protected void onPreExecute() {
        }
    }


    /**
     * Reads the published version from the store page as the own text of the eighth element
     * matching the selector. Returns null on any failure, including the 30 s timeout.
     */
    private class GetVersionCode extends AsyncTask<Void, String, String> {

        @Override
        protected String doInBackground(Void... voids) {

            String newVersion = null;
            try {
                newVersion = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=tr")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get()
                        .select(".hAyfc .htlgb")
                        .get(7)
                        .ownText();
                return newVersion;
            } catch (Exception e) {
                return newVersion;
            }
        }

        @Override
        protected void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);
            Log.d("update", "Current version 2.16playstore version " + onlineVersion);
            if (onlineVersion != null && !onlineVersion.isEmpty()) {
                // The online version is compared part by part against the fixed "2.16". The dialog
                // appears if any online part is greater. For example, "2.17" and "3.0" trigger it,
                // but "2.5" does not, because 5 < 16.
                String currentVersions[] = "2.16".split("\\.");
                String newVersion[] = onlineVersion.split("\\.");
                boolean willUpdated = false;
                if (!newVersion.equals("")) {
                    for (int i = 0; i < currentVersions.length; i++) {
                        if (Integer.parseInt(newVersion[i]) > Integer.parseInt(currentVersions[i])) {
                            willUpdated = true;
                        }
                    }
                }

                if (willUpdated) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(NewMainActivity.this);
                    builder.setTitle("Güncelleme Mevcut");
                    builder.setMessage("Akramedia'nın yeni sürümü mevcut, güncellemek ister misiniz?")
                            .setCancelable(false)
                            .setPositiveButton("Evet", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent viewIntent =
                                            new Intent("android.intent.action.VIEW",
                                                    Uri.parse("https://play.google.com/store/apps/details?id=com.welroza.akramedia"));
                                    startActivity(viewIntent);
                                    // After the store page opens, the task goes to the background,
                                    // this activity finishes, and "quit" is broadcast to other
                                    // receivers.
                                    NewMainActivity.this.moveTaskToBack(true);
                                    NewMainActivity.this.finish();
                                    LocalBroadcastManager.getInstance(NewMainActivity.this).sendBroadcast(new Intent("quit"));
                                }
                            })
                            .setNegativeButton("Hayır", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    dialog.cancel();
                                }
                            })
                            .setNeutralButton("Bir daha gösterme", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    // "Don't show again" stores "1" under UPDATECHECKER. That
                                    // value is not read anywhere in this class.
                                    Utilities.setExecute(NewMainActivity.this, Utilities.UPDATECHECKER, "1");
                                    dialog.cancel();
                                }
                            });

                    androidx.appcompat.app.AlertDialog alert11 = builder.create();
                    alert11.show();

                    // Dialog buttons exist only after show(), so their colors are set afterwards.
                    Button nbutton = alert11.getButton(DialogInterface.BUTTON_NEGATIVE);
                    Button pbutton = alert11.getButton(DialogInterface.BUTTON_POSITIVE);
                    Button nuteral = alert11.getButton(DialogInterface.BUTTON_NEUTRAL);
                    nbutton.setTextColor(Color.BLACK);
                    pbutton.setTextColor(Color.BLACK);
                    nuteral.setTextColor(Color.BLACK);
                }
            }
        }
    }


}
