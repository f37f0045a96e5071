package com.welroza.akramedia;

import android.app.Dialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.welroza.akramedia.Model.Playable;
import com.welroza.akramedia.Model.objProgramBilgi;
import com.welroza.akramedia.Utility.ConnectionHelper;
import com.welroza.akramedia.Utility.GPSTracker;
import com.welroza.akramedia.Utility.JSONParseManager;
import com.welroza.akramedia.Utility.PermissionHelper;
import com.welroza.akramedia.Utility.Utilities;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.whinc.widget.fontview.FontTextView;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewMainActivity extends AppCompatActivity implements View.OnClickListener, ConnectionHelper.ConnectivityReceiverListener, ActivityCompat.OnRequestPermissionsResultCallback, MediaPlayer.OnPreparedListener, AudioManager.OnAudioFocusChangeListener, Playable {
    String UserID;

    String Token;

    ImageButton btnAddFav;
    boolean isPlaying = false;
    ImageButton btnAddPlayList;
    ImageButton btnNext;
    ImageButton btnPrevFirst;
    ImageButton btnFastForward;
    ImageButton btnFastRewind;
    public static FontTextView txtStartTime;
    public static FontTextView txtFinishTime;
    public static LinearLayout topFit;
    public static LVCircularRing mLVCircularRing;
    public static MediaPlayer mPlayer;
    public static SeekBar seekLenght;
    // also resets the lock flag when the class is initialised
    public static Boolean isRealPause = isLock = false;


    /**
     * Only success or failure of the profile call matters; the response body is never read. On
     * success, favourite and playlist buttons are shown only when no radio is playing and the
     * token is non-empty. On error they are hidden.
     */
    private void AFCallProfile(String userID, final String token) {
        try {

            mLVCircularRing.setVisibility(View.VISIBLE);
            mLVCircularRing.startAnim();
            AndroidNetworking.post(Utilities.GETPROFILE)
                    .addHeaders("X-API-KEY", token)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {

                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                mLVCircularRing.setVisibility(View.GONE);
                                mLVCircularRing.stopAnim();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (isRadioPlaying) {
                                                btnAddFav.setVisibility(View.GONE);
                                                btnAddPlayList.setVisibility(View.GONE);
                                            } else if (token.length() != 0) {
                                                btnAddFav.setVisibility(View.VISIBLE);
                                                btnAddPlayList.setVisibility(View.VISIBLE);
                                            }
                                            // Tells other screens to refresh their login button
                                            // once the profile check succeeds.
                                            LocalBroadcastManager.getInstance(NewMainActivity.this).sendBroadcast(new Intent("reloadLoginButton"));
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            Log.e("asd", "asd");
                            mLVCircularRing.setVisibility(View.GONE);
                            mLVCircularRing.stopAnim();
                            btnAddFav.setVisibility(View.GONE);
                            btnAddPlayList.setVisibility(View.GONE);
                        }
                    });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Any successful response, including an empty array, marks the item as a favourite. An error
     * marks it as not a favourite.
     */
    private void AFIsFavourite(String token, String ProgramID, String Type) {
        try {
            JSONObject jObject = new JSONObject();
            try {
                jObject.put("programid", ProgramID);
                jObject.put("tip", Type);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            mLVCircularRing.setVisibility(View.VISIBLE);
            mLVCircularRing.startAnim();
            AndroidNetworking.post(Utilities.GETISFAVOURITE)
                    .addJSONObjectBody(jObject)
                    .addHeaders("X-API-KEY", token)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(JSONArray response) {
                            try {
                                mLVCircularRing.setVisibility(View.GONE);
                                mLVCircularRing.stopAnim();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            btnAddFav.setImageResource(R.drawable.ic_favorite_black_24dp);
                                            // The drawable id is also stored as the view tag, so
                                            // the current favourite state can be read back from
                                            // the button.
                                            btnAddFav.setTag(R.drawable.ic_favorite_black_24dp);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            Log.e("asd", "asd");
                            btnAddFav.setImageResource(R.drawable.ic_favorite_border_black_24dp);
                            btnAddFav.setTag(R.drawable.ic_favorite_border_black_24dp);
                        }
                    });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Starts true, so after the profile call the favourite and playlist buttons stay hidden until
     * something sets this to false.
     */
    static boolean isRadioPlaying = true;
    /**
     * Playback starts whatever the favourite lookup returns; only isfavouriteOk differs. On
     * success, onTrackPlay runs only if the player is not already playing. On error it always
     * runs.
     */
    private void AFIsFavouriteCustom(String token, String ProgramID, String Type) {
        try {
            JSONObject jObject = new JSONObject();
            try {
                jObject.put("programid", ProgramID);
                jObject.put("tip", Type);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            mLVCircularRing.setVisibility(View.VISIBLE);
            mLVCircularRing.startAnim();
            AndroidNetworking.post(Utilities.GETISFAVOURITE)
                    .addJSONObjectBody(jObject)
                    .addHeaders("X-API-KEY", token)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(JSONArray response) {
                            try {
                                mLVCircularRing.setVisibility(View.GONE);
                                mLVCircularRing.stopAnim();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            isfavouriteOk = true;
                                            if (!mPlayer.isPlaying()) {
                                                onTrackPlay(false);
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            Log.e("asd", "asd");
                            isfavouriteOk = false;
                            onTrackPlay(false);
                        }
                    });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    static ImageButton btnFabChatBot;
    boolean isfavouriteOk = false;

    /**
     * Normalises a coordinate string to about two decimals. Four characters get a dot after the
     * second ("4100" becomes "41.00"). Five characters are kept when the third is already a dot
     * ("41.01"), otherwise the dot is inserted ("41012" becomes "41.012"). Longer input keeps its
     * first five characters ("28.9784" becomes "28.97"). Anything shorter than four characters
     * returns an empty string.
     */
    private String convertDoubleValue(String gelen) {
        String sonuc = "";
        gelen = gelen.trim();
        if (gelen.length() == 4) {
            sonuc = new Character(gelen.charAt(0)).toString() +
                    new Character(gelen.charAt(1)).toString() + "." +
                    new Character(gelen.charAt(2)).toString() + new Character(gelen.charAt(3)).toString();
        } else if (gelen.length() == 5) {
            if (new Character(gelen.charAt(2)).toString().equals(".")) {
                sonuc = gelen;
            } else {
                sonuc = new Character(gelen.charAt(0)).toString() +
                        new Character(gelen.charAt(1)).toString() + "." +
                        new Character(gelen.charAt(2)).toString() + new Character(gelen.charAt(3)).toString() + new Character(gelen.charAt(4)).toString();
            }
        } else if (gelen.length() > 5) {
            sonuc = new Character(gelen.charAt(0)).toString() +
                    new Character(gelen.charAt(1)).toString() +
                    new Character(gelen.charAt(2)).toString() + new Character(gelen.charAt(3)).toString() + new Character(gelen.charAt(4)).toString();
        }

        return sonuc;
    }

    public static int audioLenght = 0;

    /**
     * Starts AlarmSetupService as the activity goes away. It then unregisters each
     * LocalBroadcastManager receiver so the manager keeps no reference to the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        startService(new Intent(NewMainActivity.this, AlarmSetupService.class));
        LocalBroadcastManager.getInstance(NewMainActivity.this).unregisterReceiver(this.playezan);
        LocalBroadcastManager.getInstance(NewMainActivity.this).unregisterReceiver(this.showToast);
        LocalBroadcastManager.getInstance(NewMainActivity.this).unregisterReceiver(this.showToastDetay);
        LocalBroadcastManager.getInstance(NewMainActivity.this).unregisterReceiver(this.callNamaz);
        LocalBroadcastManager.getInstance(NewMainActivity.this).unregisterReceiver(this.reloadUi);
        LocalBroadcastManager.getInstance(NewMainActivity.this).unregisterReceiver(this.gpsReceiver);
    }

    public Notification getNotification(Context context, String content, int delayBySecond) {
        // Ton ring setting

        Handler handler = new Handler();
        // postDelayed counts in milliseconds, so delayBySecond is used as a millisecond count. The
        // Runnable runs on the looper of the thread that created this Handler. It fires whether or
        // not the returned notification is ever posted.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPlayer.pause();
                // The paused player is only dropped, not released. From here mPlayer refers to the
                // alert-sound player.
                mPlayer = MediaPlayer.create(NewMainActivity.this, R.raw.alert);
                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // When the alert sound finishes, playback moves on to the live stream.
                        playOtherSound(NewMainActivity.this, "http://cdn.stream.example/live/_definst_/live.stream_aac/chunklist_w1619024252_DVR.m3u8", true, false, "", "");
                    }
                });
                mPlayer.start();
            }
        }, delayBySecond);

        Intent notificationIntent = new Intent(this, ActivityNamazVakti.class);
        Notification.Builder builder = new Notification.Builder(this);
        builder.setContentTitle("Namaz Vakti");
        builder.setContentText(content);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification built here share one
        // PendingIntent to ActivityNamazVakti.
        builder.setContentIntent(PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        builder.setSmallIcon(R.mipmap.logo);
        return builder.build();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("asd", "test");
        Uri uri = intent.getData();
        if (uri != null) {
            if (uri.toString().contains("MedyaDetay")) {
                String[] parcala = uri.toString().split("/");
                // Resets the stored length before a new media item loads.
                audioLenght = 0;
                AFCallSingleProgramBilgi(parcala[parcala.length - 1]);
            } else if (uri.toString().contains("HaberDetay")) {
                topFit.setVisibility(View.GONE);
                String[] parcala = uri.toString().split("/");
                Fragment fragment = ActivityNewsDetail.newInstance();
                Bundle oBundle = new Bundle();
                // When the split URI has more than six pieces, the GUID is taken from the
                // second-to-last piece; otherwise from the last.
                if (parcala.length > 6) {
                    oBundle.putString("strGuid", parcala[parcala.length - 2]);
                } else {
                    oBundle.putString("strGuid", parcala[parcala.length - 1]);
                }
                oBundle.putString("strType", "Banner");
                // Records the current screen in whichPage for other code to read.
                whichPage = "newsDetail";

                fragment.setArguments(oBundle);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_layout, fragment);
                transaction.commit();
            } else if (uri.toString().contains("ProgramDetay")) {
                String[] parcala = uri.toString().split("/");

                topFit.setVisibility(View.GONE);
                // The program id and notification flag go through static fields of
                // ActivityCategoryDetail rather than a Bundle, so they are set before the fragment
                // is created.
                ActivityCategoryDetail.ProgramID = parcala[parcala.length - 1];
                ActivityCategoryDetail.isNotif = true;
                ActivityCategoryDetail fragment = ActivityCategoryDetail.newInstance();
                whichPage = "ProgramDetail";

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                transaction.replace(R.id.frame_layout, fragment);
                // Added to the back stack, so Back returns to the previous fragment. The news
                // branch does not do this.
                transaction.addToBackStack(null);
                transaction.commit();
            }
        }
    }

    private void showPrivacy(String Html) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.metinokuma_layout);

        WebView webView = (WebView) dialog.findViewById(R.id.privacyweb);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings();
        webView.setBackgroundColor(Color.TRANSPARENT);

        String sFormattedText = "<font color='black'>" + Html.trim() + "</font>";
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/RobotoCondensed-Regular.ttf");
        webView.getSettings().setFantasyFontFamily(String.valueOf(font));

        String sForStylingBody = "<head><style>body {font-size:26px;}</style><meta name='viewport' content='target-densityDpi=device-dpi'/></head>";
        sFormattedText = sForStylingBody + sFormattedText;
        sFormattedText = "<style>img{display: inline;height: auto;max-width: 100%;}</style>" + sFormattedText;
        // With a null base URL, relative links and image paths in the HTML do not resolve.
        webView.loadDataWithBaseURL(null, sFormattedText, "text/html", "UTF-8", null);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        ImageButton btnHayir = (ImageButton) dialog.findViewById(R.id.btnHayir);
        btnHayir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ImageButton btnEvet = (ImageButton) dialog.findViewById(R.id.btnEvet);
        btnEvet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Not cancelable, so Back and outside taps do nothing; only the two buttons close the
        // dialog.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static objProgramBilgi PROGRAMBILGI;

    /**
     * Sends no X-API-KEY header, unlike the other calls here. The handler expects at least one
     * parsed item and uses only the first. That item is stored in Utilities.PROGRAMBILGI, not in
     * this class's PROGRAMBILGI field.
     */
    public void AFCallSingleProgramBilgi(String Guid) {
        try {
            JSONObject jObject = new JSONObject();
            try {
                jObject.put("guid", Guid);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            AndroidNetworking.post(Utilities.GETMEDIADETAILNEW)
                    .addJSONObjectBody(jObject)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(JSONArray response) {
                            Log.e("response.toString()", response.toString());
                            ArrayList<objProgramBilgi> list = new ArrayList<objProgramBilgi>();
                            list = JSONParseManager.v2returnSingleObjProgramDetay(response);
                            Utilities.PROGRAMBILGI = list.get(0);
                            playOtherSound(NewMainActivity.this, Utilities.PROGRAMBILGI.getWowzaUrl(), false, false, Utilities.PROGRAMBILGI.getTitle(), Utilities.PROGRAMBILGI.getPkMedia());
                            // Broadcast after playback is requested, so listeners of "reloadUi"
                            // can read the new Utilities.PROGRAMBILGI.
                            Intent intent = new Intent("reloadUi");
                            LocalBroadcastManager.getInstance(NewMainActivity.this).sendBroadcast(intent);
                            mLVCircularRing.setVisibility(View.GONE);
                            mLVCircularRing.stopAnim();
                        }

                        @Override
                        public void onError(ANError error) {
                            Log.e("adasd", "asd");
                        }
                    });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * true hides the seek bar, transport buttons, times, favourite and playlist buttons. false
     * shows them again, with favourite and playlist shown only when UserID is non-empty. This
     * check uses UserID, while AFCallProfile uses the token.
     */
    void visiblebutton(Boolean enable) {
        if (enable) {
            seekLenght.setVisibility(View.GONE);
            btnPrevFirst.setVisibility(View.GONE);
            btnNext.setVisibility(View.GONE);
            btnFastForward.setVisibility(View.GONE);
            btnFastRewind.setVisibility(View.GONE);
            txtFinishTime.setVisibility(View.GONE);
            txtStartTime.setVisibility(View.GONE);
            btnAddFav.setVisibility(View.GONE);
            btnAddPlayList.setVisibility(View.GONE);
        } else {
            seekLenght.setVisibility(View.VISIBLE);
            btnPrevFirst.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.VISIBLE);
            btnFastForward.setVisibility(View.VISIBLE);
            btnFastRewind.setVisibility(View.VISIBLE);
            txtFinishTime.setVisibility(View.VISIBLE);
            txtStartTime.setVisibility(View.VISIBLE);
            if (UserID.length() != 0) {
                btnAddFav.setVisibility(View.VISIBLE);
                btnAddPlayList.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent _intent = getIntent();
        _intent.getAction();
        Uri uri = _intent.getData();
        if (uri != null) {
            // Exact string match, not contains. The broadcast is sent one second later, from the
            // main looper.
            if (uri.toString().equals("https://app.example/Araclar/KibleMobil/KibleCompass")) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LocalBroadcastManager.getInstance(NewMainActivity.this).sendBroadcast(new Intent("gotosectionKibleNew"));
                    }
                }, 1000);
            } else if (uri.toString().contains("MedyaDetay")) {
                String[] parcala = uri.toString().split("/");
                audioLenght = 0;
                String lastData = parcala[parcala.length - 1];
                // Drops the share marker so only the GUID is sent to the media request.
                if (lastData.contains("?share=m")) {
                    lastData = lastData.replace("?share=m", "");
                }
                AFCallSingleProgramBilgi(lastData);
            } else if (uri.toString().contains("HaberDetay")) {
                String[] parcala = uri.toString().split("/");
                Fragment fragment = ActivityNewsDetail.newInstance();
                Bundle oBundle = new Bundle();
                if (parcala.length > 6) {
                    oBundle.putString("strGuid", parcala[parcala.length - 2]);
                } else {
                    oBundle.putString("strGuid", parcala[parcala.length - 1]);
                }
                oBundle.putString("strType", "Banner");
                whichPage = "newsDetail";

                fragment.setArguments(oBundle);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_layout, fragment);
                transaction.commit();
            } else if (uri.toString().contains("ProgramDetay")) {
                String[] parcala = uri.toString().split("/");

                topFit.setVisibility(View.GONE);
                ActivityCategoryDetail.ProgramID = parcala[parcala.length - 1];
                ActivityCategoryDetail.isNotif = true;
                ActivityCategoryDetail fragment = ActivityCategoryDetail.newInstance();
                whichPage = "ProgramDetail";

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                transaction.replace(R.id.frame_layout, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }

            // Clears the launch intent after its deep link is handled. Otherwise every later
            // onResume would see the same URI and open the screen again. onNewIntent never calls
            // setIntent, so getIntent() here still returns the original launch intent.
            getIntent().replaceExtras(new Bundle());
            getIntent().setAction("");
            getIntent().setData(null);
            getIntent().setFlags(0);
        }
        // With no stored token, prayer times are fetched by location. With a token, the
        // saved-cities call runs instead.
        try {
            btnFabChatBot.setVisibility(View.VISIBLE);
            Token = Utilities.readExecute(this, Utilities.APPTOKEN);
            UserID = Utilities.readExecute(this, Utilities.APPUSERID);
            if (Token.length() == 0) {
                enableLocation();
            } else {
                AFCallSehirleriGetir(UserID, Token);
            }

        } catch (Exception ex) {
            // Any failure here clears the stored token and user id, then falls back to the
            // location path, as for a signed-out user.
            Utilities.setExecute(this, Utilities.APPTOKEN, "");
            Utilities.setExecute(this, Utilities.APPUSERID, "");
            enableLocation();
            ex.printStackTrace();
        }
    }

    /**
     * Picks coordinates for AFCallNamaz in this order: the fixed default pair when permission is
     * not granted, the live GPS fix, then the last saved coordinates. The fixed default pair is
     * used again whenever the chosen source is empty.
     */
    private void enableLocation() {
        PermissionHelper permissionHelper = new PermissionHelper(this);
        if (!permissionHelper.checkPermissionMessage()) {
            AFCallNamaz("41.00", "28.97", UserID, Utilities.GETNAMAZ, Utilities.readExecute(this, Utilities.NAMAZTEMKIN));
        } else {
            // create class object
            GPSTracker gps = new GPSTracker(this);

            // check if GPS enabled
            if (gps.canGetLocation()) {
                gps.getLocation();
                if (gps.getLocation() == null) {
                    AFCallNamaz("41.00", "28.97", UserID, Utilities.GETNAMAZ, Utilities.readExecute(this, Utilities.NAMAZTEMKIN));
                } else {
                    AFCallNamaz(convertDoubleValue(String.valueOf(gps.getLocation().getLatitude())), convertDoubleValue(String.valueOf(gps.getLocation().getLongitude())), UserID, Utilities.GETNAMAZ, Utilities.readExecute(this, Utilities.NAMAZTEMKIN));
                }
            } else {
                // can't get location
                // fall back to the last saved coordinates

                String enlem = Utilities.readExecute(NewMainActivity.this, Utilities.ENLEM);
                String boylam = Utilities.readExecute(NewMainActivity.this, Utilities.BOYLAM);
                if (enlem == null || enlem.isEmpty()) {
                    AFCallNamaz("41.00", "28.97", UserID, Utilities.GETNAMAZ, Utilities.readExecute(this, Utilities.NAMAZTEMKIN));
                } else {
                    // Saved values pass through convertDoubleValue, so a stored value shorter than
                    // four characters is sent as an empty string.
                    AFCallNamaz(convertDoubleValue(String.valueOf(enlem.trim())), convertDoubleValue(String.valueOf(boylam.trim())), UserID, Utilities.GETNAMAZ, Utilities.readExecute(this, Utilities.NAMAZTEMKIN));
                }
            }
        }
    }

    /**
     * Every path returns a new MediaPlayer and also stores it in mPlayer. The earlier instance is
     * stopped only when it is playing and isRealPause is false. When it is playing and isRealPause
     * is true, it is left as it was and only the reference is replaced.
     */
    public static MediaPlayer getInstanceMedia() {
        Log.e("asd", "asd");
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                if (!isRealPause) {
                    mPlayer.stop();
                    mPlayer = new MediaPlayer();
                    return mPlayer;
                }
            } else {
                mPlayer = null;
            }
        }
        mPlayer = new MediaPlayer();
        mPlayer.stop();
        // reset() leaves the fresh player in the Idle state, so callers can go straight to
        // setDataSource.
        mPlayer.reset();
        return mPlayer;
    }
    public static String whichPage;
}
