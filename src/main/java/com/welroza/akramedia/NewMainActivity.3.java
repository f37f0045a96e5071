package com.welroza.akramedia;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.welroza.akramedia.Model.Playable;
import com.welroza.akramedia.Model.Track;
import com.welroza.akramedia.Model.objProgramBilgi;
import com.welroza.akramedia.Utility.ConnectionHelper;
import com.welroza.akramedia.Utility.CustomTypefaceSpan;
import com.welroza.akramedia.Utility.Utilities;
import org.json.JSONException;
import org.json.JSONObject;

public class NewMainActivity extends AppCompatActivity implements View.OnClickListener,ConnectionHelper.ConnectivityReceiverListener, ActivityCompat.OnRequestPermissionsResultCallback, MediaPlayer.OnPreparedListener, AudioManager.OnAudioFocusChangeListener, Playable {
    /**
     * Static, so the player and buttons are shared by every instance of this activity. The play
     * and pause paths use them without null checks, so they must be set first.
     */
    public static MediaPlayer mPlayer;
    public static objProgramBilgi PROGRAMBILGI;
    static Boolean isPlay;
    static ImageButton btnplayMusic;
    static ImageButton btnplayMusicModal;
    public static Boolean isRealPause = isLock = false;
    public static String isListorMedya = "";
    public static String cListValue = "";
    public static String pkMedia = "";
    String Token;
    String UserID;
    public Boolean isLoginOk = false;
    int position = 20;
    boolean isPlaying = false;
    boolean isfavouriteOk = false;
    int CustomSize = 10;

    @Override
    public void onTrackPlay(Boolean isFirstPlay) {
        Token = Utilities.readExecute(this, Utilities.APPTOKEN);
        UserID = Utilities.readExecute(this, Utilities.APPUSERID);


        // Counts as logged in only when both the stored token and user id are non-empty. The last
        // two notification flags are this login state and then the favourite state, and the
        // favourite flag is only true when logged in.
        if (Token.length() == 0 || UserID.length() == 0) {
            isLoginOk = false;
        } else {
            isLoginOk = true;
        }

        Boolean isFirstPlayNew = isFirstPlay;


        createChannel();
        Log.e("ads","asd");
        if (Utilities.PROGRAMBILGI.getTitle().length() != 0 || Utilities.PROGRAMBILGI.getTitle() != null)
        {
                Track track = new Track(Utilities.PROGRAMBILGI.getTitle(), Utilities.PROGRAMBILGI.getProgramName(), R.drawable.transparent);

                if (isLoginOk) {
                    if (isfavouriteOk) {
                        CreateNotification.createNotification(NewMainActivity.this, track, R.drawable.ic_pause_black_24dp, position, CustomSize, true, Utilities.PROGRAMBILGI.getImageUrl(), true, true);

                    } else {
                        CreateNotification.createNotification(NewMainActivity.this, track, R.drawable.ic_pause_black_24dp, position, CustomSize, true, Utilities.PROGRAMBILGI.getImageUrl(), true, false);

                    }
                } else {
                    CreateNotification.createNotification(NewMainActivity.this, track, R.drawable.ic_pause_black_24dp, position, CustomSize, true, Utilities.PROGRAMBILGI.getImageUrl(), false, false);
                }

                isPlaying = true;
                btnplayMusic.setImageResource(R.mipmap.imgstop);
                btnplayMusicModal.setImageResource(R.mipmap.imgstop);
                isPlay = true;
                isRealPause = false;
                String text = Utilities.PROGRAMBILGI.getWowzaUrl().toString();

                objProgramBilgi p = Utilities.PROGRAMBILGI;

                // The third argument is true only when the program has no media key.
                if (p.getPkMedia() == null) {
                    playOtherSound(NewMainActivity.this, text, true, isFirstPlayNew, p.getTitle(), p.getPkMedia());
                }else {
                    playOtherSound(NewMainActivity.this, text, false, isFirstPlayNew, p.getTitle(), p.getPkMedia());
                }
        }

    }

    /**
     * Rebuilds the playing notification with the favourite flag taken from isChange. The
     * isfavouriteOk field is left unchanged, so the next play or pause rebuild uses the stored
     * flag.
     */
    public void changeFavIcon(Boolean isChange)
    {
        String aToken = Utilities.readExecute(this, Utilities.APPTOKEN);
        String aUserID = Utilities.readExecute(this, Utilities.APPUSERID);


        if (aToken.length() == 0 || aUserID.length() == 0) {
            isLoginOk = false;
        } else {
            isLoginOk = true;
        }



        createChannel();
        Log.e("ads","asd");
        if (Utilities.PROGRAMBILGI.getTitle().length() != 0 || Utilities.PROGRAMBILGI.getTitle() != null)
        {
            Track track = new Track(Utilities.PROGRAMBILGI.getTitle(), Utilities.PROGRAMBILGI.getProgramName(), R.drawable.transparent);

            if (isLoginOk)
            {
                if (isChange){
                    CreateNotification.createNotification(NewMainActivity.this,track,R.drawable.ic_pause_black_24dp, position, CustomSize, true,Utilities.PROGRAMBILGI.getImageUrl(),true,true);

                }else
                {
                    CreateNotification.createNotification(NewMainActivity.this,track,R.drawable.ic_pause_black_24dp, position, CustomSize, true,Utilities.PROGRAMBILGI.getImageUrl(),true,false);
                }
            }else {
                CreateNotification.createNotification(NewMainActivity.this,track,R.drawable.ic_pause_black_24dp, position, CustomSize, true,Utilities.PROGRAMBILGI.getImageUrl(),false,false);
            }


        }

    }

    @Override
    public void onTrackPause() {
        createChannel();
        if (Utilities.PROGRAMBILGI.getTitle().length() != 0 || Utilities.PROGRAMBILGI.getTitle() != null)
        {
                Track track = new Track(Utilities.PROGRAMBILGI.getTitle(), Utilities.PROGRAMBILGI.getProgramName(), R.drawable.transparent);

                if (isLoginOk) {
                    if (isfavouriteOk) {
                        CreateNotification.createNotification(NewMainActivity.this, track, R.drawable.ic_play_arrow_black_24dp, position, CustomSize, false, Utilities.PROGRAMBILGI.getImageUrl(), true, true);

                    } else {
                        CreateNotification.createNotification(NewMainActivity.this, track, R.drawable.ic_play_arrow_black_24dp, position, CustomSize, false, Utilities.PROGRAMBILGI.getImageUrl(), true, false);

                    }
                } else {
                    CreateNotification.createNotification(NewMainActivity.this, track, R.drawable.ic_play_arrow_black_24dp, position, CustomSize, false, Utilities.PROGRAMBILGI.getImageUrl(), false, false);
                }

                isPlaying = false;
                btnplayMusic.setImageResource(R.mipmap.imgplay);
                btnplayMusicModal.setImageResource(R.mipmap.imgplay);
                isRealPause = true;

                // reset() returns the player to its idle state, so playback cannot simply resume
                // with start(); a new data source must be set and prepared. The custom pause below
                // only pauses, so the same stream can be resumed.
                mPlayer.pause();
                mPlayer.reset();
                isPlay = false;
        }

    }


    public void onTrackPauseCustom() {
        createChannel();
        if (Utilities.PROGRAMBILGI.getTitle().length() != 0 || Utilities.PROGRAMBILGI.getTitle() != null)
        {
            // Removes the notification instead of rebuilding it with a play icon, unlike
            // onTrackPause.
            CreateNotification.createNotificationDelete();
            isPlaying = false;
            btnplayMusic.setImageResource(R.mipmap.imgplay);
            btnplayMusicModal.setImageResource(R.mipmap.imgplay);
            isRealPause = true;

            mPlayer.pause();
            isPlay = false;
        }

    }

    @Override
    public void onTrackNext() {

        try
         {
                Integer listorMediaID=0;
                String favID="";
                 // Maps the source of the current item to a list type: "List" is 1, "Gecmis" is 4,
                 // "Favorilerim" is 5, and anything else is 3. The id sent is cListValue in every
                 // case.
                 if(isListorMedya.equals("List")){
                     listorMediaID=1;
                     favID=cListValue;
                 }else  if(isListorMedya.equals("Gecmis")){
                     listorMediaID=4;
                     favID=cListValue;
                 }else  if(isListorMedya.equals("Favorilerim")){
                     listorMediaID=5;
                     favID=cListValue;
                 }else{
                     listorMediaID=3;
                     favID=cListValue;
                 }

                  String aToken=Utilities.readExecute(NewMainActivity.this,Utilities.APPTOKEN);
                  if(aToken.length()==0){
                       aToken="";
                  }

                 // pkMedia defaults to "", so parseInt throws NumberFormatException before any
                 // request is sent. The catch swallows it, and the notification below is still
                 // rebuilt.
                 AFCallListPrevOrNext(aToken,favID,listorMediaID,Integer.parseInt(pkMedia),-1);

         }catch (Exception ec) { ec.printStackTrace();  }



        createChannel();
        if (Utilities.PROGRAMBILGI.getTitle().length() != 0 || Utilities.PROGRAMBILGI.getTitle() != null)
        {

                Track track = new Track(Utilities.PROGRAMBILGI.getTitle(), Utilities.PROGRAMBILGI.getProgramName(), R.drawable.transparent);
                // position starts at 20 and grows by one per skip, e.g. 20 becomes 21 on the first
                // call. It is passed on to every notification built afterwards.
                position++;
                if (isLoginOk) {
                    CreateNotification.createNotification(NewMainActivity.this, track, R.drawable.ic_pause_black_24dp, position, CustomSize, true, Utilities.PROGRAMBILGI.getImageUrl(), true, true);

                } else {
                    CreateNotification.createNotification(NewMainActivity.this, track, R.drawable.ic_pause_black_24dp, position, CustomSize, true, Utilities.PROGRAMBILGI.getImageUrl(), false, false);
                }

        }

    }

    private void AFFavEkle(String fID) {
        try {
            JSONObject j = new JSONObject();
                    // A JSONException here is only printed, and the request is still sent with
                    // whatever fields were set.
                    try {
                        j.put("tip", "3");
                        j.put("programid", fID);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The stored token is sent as the X-API-KEY header.
                    AndroidNetworking.post(Utilities.GETFAVEKLE).addHeaders("X-API-KEY", Utilities.readExecute(this, Utilities.APPTOKEN)).setPriority(Priority.MEDIUM).addJSONObjectBody(j).setTag("test").build().getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {

                            try {
                                // The favourite flag and toast are applied on the UI thread; later
                                // play and pause notifications read this flag.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        isfavouriteOk = true;
                                        Toast.makeText(NewMainActivity.this,"Seçili parça beğendiklerinize eklenmiştir.", Toast.LENGTH_LONG).show();

                                        }

                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }

                        @Override
                        public void onError(ANError e) {
                            Log.e("asd", "asd");
                            Toast.makeText(NewMainActivity.this,"Seçili parça eklenemedi.Lütfen daha sonra tekrar deneyiniz.", Toast.LENGTH_SHORT).show();
                        }
                    });

        } catch (Exception ec) {
            ec.printStackTrace();
        }

    }





    @Override
    public void onAudioFocusChange(int focusState) {
        switch (focusState) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // Resume playback
                if (mPlayer != null) {
                    if (!mPlayer.isPlaying()) {
                        mPlayer.start();
                    }
                    // Restores full volume after a duck to 0.1 in the CAN_DUCK case below.
                    mPlayer.setVolume(1.0f, 1.0f);
                }
                break;
            // On failure each loss case falls through to the next, milder one
            case AudioManager.AUDIOFOCUS_LOSS:
                try {
                    if(mPlayer.isPlaying()) {
                        mPlayer.stop();
                    }
                    // Once released and nulled here, a later AUDIOFOCUS_GAIN finds mPlayer null
                    // and does nothing, so playback only comes back when the player is created
                    // again.
                    mPlayer.release();
                    mPlayer = null;
                    break;
                }catch (Exception ec){ec.printStackTrace();}
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                try {
                    if(mPlayer.isPlaying()) {
                        mPlayer.pause();
                    }
                    break;
                }catch (Exception ec){}
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                try {
                    if(mPlayer.isPlaying())
                    {
                        mPlayer.setVolume(0.1f, 0.1f);
                    }

                }catch (Exception ec){
                    ec.printStackTrace();
                }

                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * colour goes through Color.parseColor, which accepts forms like "#RRGGBB" or "#AARRGGBB" and
     * throws IllegalArgumentException on anything it cannot parse.
     */
    public static SpannableString applyFont(String text, Typeface font, String colour) {
        SpannableString spannableString = new SpannableString(text);
        // The typeface span is inclusive at both ends, so text inserted at either edge takes the
        // font. The colour span below is exclusive, so such text does not take the colour.
        spannableString.setSpan(
                new CustomTypefaceSpan("", font), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE
        );
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(colour)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

}
