package com.welroza.akramedia;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;
import com.welroza.akramedia.Model.ObjEzanVakitleri;
import com.welroza.akramedia.Model.ObjRadyolar;
import com.welroza.akramedia.Model.Playable;
import com.welroza.akramedia.Model.objProgramBilgi;
import com.welroza.akramedia.Slideup.SlideUp;
import com.welroza.akramedia.Utility.AlarmHelper;
import com.welroza.akramedia.Utility.AlertdialogClickListener;
import com.welroza.akramedia.Utility.ConnectionHelper;
import com.welroza.akramedia.Utility.JSONParseManager;
import com.welroza.akramedia.Utility.Utilities;
import com.welroza.akramedia.UtilsClass.DataBaseHandler;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.luseen.datelibrary.DateHelper;
import com.whinc.widget.fontview.FontTextView;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewMainActivity extends AppCompatActivity implements View.OnClickListener, ConnectionHelper.ConnectivityReceiverListener, ActivityCompat.OnRequestPermissionsResultCallback, MediaPlayer.OnPreparedListener, AudioManager.OnAudioFocusChangeListener, Playable {
    public static MediaPlayer mPlayer;
    public static SeekBar seekLenght;
    public static ProgressBar pBarView;
    public static LinearLayout pBarLinear;
    static ImageButton btnplayMusicModal;
    static ImageButton btnplayMusic;
    public static FrameLayout fmLayout;
    public static SlideUp slideDown;
    public static LVCircularRing mLVCircularRing;
    public static Boolean thisisradio;
    public static Boolean isLock;
    public static String bennerdeyim = "anasayfa";
    public static objProgramBilgi PROGRAMBILGI;
    public static LinearLayout topFit;
    public static LinearLayout tMenuList;
    public static String whichPage;
    static ImageButton btnFabChatBot;
    static Boolean isPlay;
    private static long listenTime = 0L;
    ImageButton btnAnasayfa;
    ImageButton btnMedya;
    ImageButton btnHaberler;
    ImageButton btnMesajlar;
    ImageButton btnMe;
    FontTextView btnAkraText;
    FontTextView btnHaberText;
    FontTextView btnMedyaText;
    FontTextView btnMesajText;
    FontTextView btnMeText;
    boolean isPlaying = false;
    DataBaseHandler dbHandler;
    ArrayList<ObjEzanVakitleri> arrEzanVakitleri;
    ArrayList<ObjEzanVakitleri> arrMainFunc;

    public void showPower(final Context context) {
        final Intent intent = new Intent();
        final String packageName = context.getPackageName();
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The dialog appears only when the app is not already exempt from battery optimization.
        // Request code 120 must match the check in onActivityResult.
        if (!pm.isIgnoringBatteryOptimizations(packageName)) {
            Utilities.showAlertMessage(context, context.getString(R.string.optimization_message), context.getString(R.string.optimization_title), new AlertdialogClickListener() {
                @Override
                public void setPositiveButtonListener() {
                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + packageName));
                    startActivityForResult(intent, 120);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 120) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // The exemption state is read again here instead of relying on resultCode.
            if (pm.isIgnoringBatteryOptimizations(getPackageName())) {
                Toast.makeText(this, "Teşekkürler, medyalar arka planda kesintisiz oynatılacak, namaz vakti bildirimleri sağlıklı bir şekilde gelecektir.", Toast.LENGTH_LONG).show();
            } else {
                Log.e("123", "we");
            }
        }
    }

    public static void playOtherSound(Context context, String url, Boolean isLiveStream, Boolean isPlayImmediately, String title, String pk) {
        isLock = true;
        // The play controls fade out and the progress bar shows while the player task prepares the
        // stream.
        pBarLinear.animate().alpha(0f);
        pBarView.animate().alpha(1f);
        pBarView.setVisibility(View.VISIBLE);
        if (!isPlayImmediately) {
            // The listen time is reset only for a fresh start, and kept when isPlayImmediately is
            // true.
            listenTime = 0L;
        }
        new NewMainActivity.newaSyncPlayer(context, url, isLiveStream, title, pk).execute();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // This starts the shared static player, not the mp argument, so mPlayer must be the
        // instance that was prepared.
        mPlayer.start();
    }

    /**
     * The request body carries Title and pkMedia. The response is only logged, and failures are
     * only logged or printed, so the caller never learns the outcome.
     */
    private static void AFCallAddListenCount(String title, String pkMedia) {
        try {

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("Title", title);
                jsonObject.put("pkMedia", pkMedia);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            AndroidNetworking.post(Utilities.ADDLISTENCOUNT)
                    .addJSONObjectBody(jsonObject)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                Log.e("AFCallAddListenCount", "AFCallAddListenCount");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            Log.e("asd", "asd");
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public void timerFunc() {
        // Each call creates a separate Timer with its own thread, firing at once and then every
        // 1000 ms. Nothing in this method cancels it.
        Timer timer = new Timer();//at this line a new Thread will be created
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Timer callbacks run on the timer's own thread, so view updates are posted to the
                // UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (mPlayer != null) {
                                // The seek bar and the stop icons are refreshed only while
                                // playing. A paused player leaves them as they were.
                                if (mPlayer.isPlaying()) {
                                    btnplayMusicModal.setImageResource(R.mipmap.imgstop);
                                    btnplayMusic.setImageResource(R.mipmap.imgstop);
                                    seekLenght.setProgress(mPlayer.getCurrentPosition());
                                }
                            }
                        } catch (Exception err) {
                            // Any failure while updating the views also stops playback.
                            if (mPlayer != null) {
                                mPlayer.stop();
                            }
                            err.printStackTrace();
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    public void ChangeColor(int timeLenght) {
        final ValueAnimator colorAnimation = new ValueAnimator();
        // The top bar fades from #003250 to #661D2F over the computed duration.
        colorAnimation.setIntValues(Color.parseColor("#003250"), Color.parseColor("#661D2F"));
        colorAnimation.setEvaluator(new ArgbEvaluator());
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                topFit.setBackgroundColor((Integer) animator.getAnimatedValue());
            }
        });
        // Integer division drops the remainder before scaling, so 95 gives 9000 ms and any value
        // below 10 gives 0 ms, which jumps straight to the end colour.
        colorAnimation.setDuration((timeLenght / 10) * 1000);
        colorAnimation.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * true shows the chat bot button at its resting place and enables it. false fades it out,
     * slides it 400 px to the right and disables it so it cannot be tapped while hidden.
     */
    void closeAllOpenAnimation(Boolean anim) {
        if (anim) {
            NewMainActivity.btnFabChatBot.animate().alpha(1f);
            NewMainActivity.btnFabChatBot.animate().translationX(0);
            NewMainActivity.btnFabChatBot.setEnabled(true);
        } else {
            NewMainActivity.btnFabChatBot.animate().alpha(0f);
            NewMainActivity.btnFabChatBot.animate().translationX(400f);
            NewMainActivity.btnFabChatBot.setEnabled(false);
        }
    }

    public void resetColorMenu() {
        btnAnasayfa.setColorFilter(Color.parseColor("#8099A8"));
        btnHaberler.setColorFilter(Color.parseColor("#8099A8"));
        btnMedya.setColorFilter(Color.parseColor("#8099A8"));
        btnMesajlar.setColorFilter(Color.parseColor("#8099A8"));
        btnMe.setColorFilter(Color.parseColor("#8099A8"));
        btnAkraText.setTextColor(Color.parseColor("#8099A8"));
        btnHaberText.setTextColor(Color.parseColor("#8099A8"));
        btnMedyaText.setTextColor(Color.parseColor("#8099A8"));
        btnMesajText.setTextColor(Color.parseColor("#8099A8"));
        btnMeText.setTextColor(Color.parseColor("#8099A8"));
    }

    @Override
    public void onClick(View view) {
        try {
            if (slideDown.isVisible()) {
                slideDown.hide();
            }
            topFit.setVisibility(View.VISIBLE);
            topFit.animate().alpha(1f);
            RelativeLayout.LayoutParams based = (RelativeLayout.LayoutParams) topFit.getLayoutParams();
            RelativeLayout.LayoutParams newHeight = (RelativeLayout.LayoutParams) fmLayout.getLayoutParams();
            RelativeLayout.LayoutParams bottomMenu = (RelativeLayout.LayoutParams) tMenuList.getLayoutParams();
            // The fragment container is placed between the top bar and the bottom menu. The top
            // margin equals the top bar height, and the bottom margin is the menu height plus 20
            // px.
            newHeight.setMargins(0, based.height, 0, bottomMenu.height + 20);
            fmLayout.setLayoutParams(newHeight);
            // Every tab is greyed first, so only the case below turns its own icon and text white.
            resetColorMenu();
            Fragment newFF = null;
            switch (view.getId()) {
                case R.id.btnHome:
                case R.id.lybtnHome:
                    btnAnasayfa.setColorFilter(Color.parseColor("#FFFFFF"));
                    btnAkraText.setTextColor(Color.parseColor("#FFFFFF"));
                    whichPage = "btnHome";
                    newFF = FragmentTools.newInstance();
                    bennerdeyim = "anasayfa";
                    whichPage = "btncikis";
                    closeAllOpenAnimation(true);
                    break;
                case R.id.btnNews:
                case R.id.lybtnNews:
                    whichPage = "btnNews";
                    closeAllOpenAnimation(true);
                    newFF = FragmentNewspage.newInstance();
                    // The news page index is reset after the new fragment is created.
                    FragmentNewspage.currentItem = 0;
                    btnHaberler.setColorFilter(Color.parseColor("#FFFFFF"));
                    btnHaberText.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case R.id.btnMedia:
                case R.id.lybtnMedia:
                    whichPage = "btnHome";
                    closeAllOpenAnimation(true);
                    newFF = FragmentMedia.newInstance();
                    btnMedya.setColorFilter(Color.parseColor("#FFFFFF"));
                    btnMedyaText.setTextColor(Color.parseColor("#FFFFFF"));
                    bennerdeyim = "medya";
                    whichPage = "btncikis";
                    break;
                case R.id.btnMessage:
                case R.id.lybtnMessage:
                    whichPage = "btnHome";
                    try {
                        // Opening the message link leaves newFF null, so the visible fragment is
                        // kept. The catch covers devices with no app to handle the link.
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(String.format("https://api.whatsapp.com/send?phone=%s&text=%s", "+900000000000", ""))));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                case R.id.btnMe:
                case R.id.lybtnMe:
                    closeAllOpenAnimation(true);
                    newFF = FragmentSettings.newInstance();
                    btnMe.setColorFilter(Color.parseColor("#FFFFFF"));
                    btnMeText.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case R.id.btnHomeText:
                    newFF = FragmentTools.newInstance();
                    closeAllOpenAnimation(true);
                    btnAnasayfa.setColorFilter(Color.parseColor("#FFFFFF"));
                    btnAkraText.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case R.id.btnNewsText:
                    newFF = FragmentNewspage.newInstance();
                    closeAllOpenAnimation(true);
                    btnHaberler.setColorFilter(Color.parseColor("#FFFFFF"));
                    btnHaberText.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case R.id.btnMediaText:
                    newFF = FragmentMedia.newInstance();
                    closeAllOpenAnimation(true);
                    btnMedya.setColorFilter(Color.parseColor("#FFFFFF"));
                    btnMedyaText.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case R.id.btnMessageText:
                    closeAllOpenAnimation(true);
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(String.format("https://api.whatsapp.com/send?phone=%s&text=%s", "+900000000000", ""))));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    btnMe.setColorFilter(Color.parseColor("#FFFFFF"));
                    btnMeText.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case R.id.btnMeText:
                    newFF = FragmentSettings.newInstance();
                    btnMe.setColorFilter(Color.parseColor("#FFFFFF"));
                    btnMeText.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case R.id.btnFabChatBot:

                    break;
            }
            // Insert the fragment by replacing any existing fragment
            if (newFF != null) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_layout, newFF);
                fragmentTransaction.commit();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            btnAkraText.setTextColor(Color.parseColor("#FFFFFF"));
            whichPage = "btncikis";
            Fragment newFF = FragmentMainPage.newInstance();
            closeAllOpenAnimation(true);
            // Insert the fragment by replacing any existing fragment
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame_layout, newFF);
            fragmentTransaction.commit();
        }

    }

    /**
     * Only lt, lg and temkin go into the request body.
     */
    private void AFCallNamaz(String lt, String lg, String lSifil, String mSifil, String temkin) {
        try {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("lt", lt);
                jsonObject.put("lg", lg);
                jsonObject.put("temkin", temkin);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            AndroidNetworking.post(Utilities.GETNAMAZ)
                    .addJSONObjectBody(jsonObject)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(final JSONArray response) {

                            Log.e("response.toString()", response.toString());
                            arrMainFunc = JSONParseManager.v2returnMainFunc(response);
                            // All stored rows are deleted before the new ones are inserted, so the
                            // table only ever holds the latest response.
                            dbHandler.deleteFromAll();

                            for (int ix = 0; ix < arrMainFunc.size(); ix++) {
                                dbHandler.addNamazVakitleri(arrMainFunc.get(ix));
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hangiVakit(arrMainFunc);
                                    fillPlaces(arrMainFunc);
                                    // Alarms are scheduled only when at least one entry exists, so
                                    // an empty result keeps the alarms set earlier.
                                    if(arrEzanVakitleri.size() != 0) {
                                        AlarmHelper alarm = new AlarmHelper(NewMainActivity.this);
                                        alarm.CallAlarmSet(arrEzanVakitleri);
                                    }
                                    Date dates = new Date();
                                    DateHelper dateHelper = new DateHelper(dates);
                                    // The date string is built in month.day.year order.
                                    String wrkTime = dateHelper.getMonth() + "." + dateHelper.getDay() + "." + dateHelper.getYear();
                                if(arrEzanVakitleri.size() != 0) {
                                    // Aksam must be in "HH:mm" form, for example "18:45" splits
                                    // into "18" and "45". A value without a colon makes sTime[1]
                                    // throw inside this runnable.
                                    String[] sTime = arrEzanVakitleri.get(0).getAksam().toString().split(":");
                                    AFCallCevirici(wrkTime, sTime[0], sTime[1], dateHelper);
                                }
                                }
                            });
                            // The spinner is stopped right after the runnable is posted, so it can
                            // disappear before the UI work above has run.
                            mLVCircularRing.setVisibility(View.GONE);
                            mLVCircularRing.stopAnim();
                        }

                        @Override
                        public void onError(ANError error) {
                            // handle error
                            Log.e("asd", "asd");
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void AFGetRadios(String title, String jsonAddress) {
        try {
            AndroidNetworking.post(jsonAddress)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(JSONArray response) {
                            Log.e("asd", "asd");
                            ArrayList<ObjRadyolar> arrRadyolar = JSONParseManager.v2returnRadyolar(response);
                            try {
                                // Only the first entry of the response is used. An empty list
                                // throws here, and the catch leaves MEDIAID, PROGRAMBILGI and the
                                // UI as they were, while the spinner is still hidden.
                                Utilities.MEDIAID = arrRadyolar.get(0).getRadyoUrl().toString();
                                objProgramBilgi PROGRAMBILGI = new objProgramBilgi();
                                PROGRAMBILGI.setImageUrl(arrRadyolar.get(0).getRadyoImage().toString());
                                PROGRAMBILGI.setWowzaUrl(arrRadyolar.get(0).getRadyoUrl().toString());
                                PROGRAMBILGI.setTitle(arrRadyolar.get(0).getRadyoText().toString());
                                thisisradio = true;
                                // The local PROGRAMBILGI hides the static field of this class, so
                                // only Utilities.PROGRAMBILGI receives the new radio info and
                                // NewMainActivity.PROGRAMBILGI keeps its old value.
                                Utilities.PROGRAMBILGI = PROGRAMBILGI;
                                // Receivers must register for the "reloadUi" action to pick up the
                                // new PROGRAMBILGI.
                                Intent intent = new Intent("reloadUi");
                                LocalBroadcastManager.getInstance(NewMainActivity.this).sendBroadcast(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mLVCircularRing.setVisibility(View.GONE);
                            mLVCircularRing.stopAnim();
                        }

                        @Override
                        public void onError(ANError error) {
                            // handle error
                            Log.e("asd", "asd");
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void AFGetLive(String title, String jsonAddress) {
        try {
            AndroidNetworking.post(jsonAddress)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(JSONArray response) {
                            Log.e("asd", "asd");
                            ArrayList<ObjRadyolar> arrRadyolar = JSONParseManager.v2returnRadyolar(response);
                            try {
                                Utilities.MEDIAID = arrRadyolar.get(0).getRadyoUrl().toString();
                                objProgramBilgi PROGRAMBILGI = new objProgramBilgi();
                                PROGRAMBILGI.setImageUrl(arrRadyolar.get(0).getRadyoImage().toString());
                                PROGRAMBILGI.setWowzaUrl(arrRadyolar.get(0).getRadyoUrl().toString());
                                PROGRAMBILGI.setTitle(arrRadyolar.get(0).getRadyoText().toString());
                                Utilities.PROGRAMBILGI = PROGRAMBILGI;
                                Intent intent = new Intent("reloadUi");
                                LocalBroadcastManager.getInstance(NewMainActivity.this).sendBroadcast(intent);
                                btnplayMusicModal.setImageResource(R.mipmap.imgstop);
                                btnplayMusic.setImageResource(R.mipmap.imgstop);
                                objProgramBilgi playerInformation = Utilities.PROGRAMBILGI;
                                Boolean isLive = false;
                                // A stream counts as live only when its URL contains "akracanli2".
                                if (playerInformation.getWowzaUrl().contains("akracanli2")) {
                                    isLive = true;
                                }
                                // The track state is updated before the new stream is requested.
                                NewMainActivity.this.onTrackPlay(false);
                                // isPlay is a Boolean, so it must be set before this runs; if it
                                // is still null, unboxing throws and the catch below skips
                                // starting playback.
                                if (!isPlay) {
                                    showPower(NewMainActivity.this);
                                }
                                // isPlayImmediately is false, so playOtherSound resets the listen
                                // time for this stream.
                                NewMainActivity.playOtherSound(NewMainActivity.this, playerInformation.getWowzaUrl().toString(), isLive, false, playerInformation.getTitle(), playerInformation.getPkMedia());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mLVCircularRing.setVisibility(View.GONE);
                            mLVCircularRing.stopAnim();
                        }

                        @Override
                        public void onError(ANError error) {
                            // handle error
                            Log.e("asd", "asd");
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
