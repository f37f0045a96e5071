package com.welroza.akramedia;
import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.welroza.akramedia.Model.ObjEzanVakitleri;
import com.welroza.akramedia.Model.Playable;
import com.welroza.akramedia.Model.Track;
import com.welroza.akramedia.Model.objProgramBilgi;
import com.welroza.akramedia.Utility.ConnectionHelper;
import com.welroza.akramedia.Utility.Utilities;
import com.welroza.akramedia.UtilsClass.DataBaseHandler;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.whinc.widget.fontview.FontTextView;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main screen. It hosts fragments in frame_layout and listens for local broadcasts that refresh
 * the player UI, swap pages and show errors. It also implements the Playable callbacks that
 * rebuild the playback notification.
 */
@SuppressWarnings("deprecation")
public class NewMainActivity extends AppCompatActivity
        implements View.OnClickListener, ConnectionHelper.ConnectivityReceiverListener,ActivityCompat.OnRequestPermissionsResultCallback,
        MediaPlayer.OnPreparedListener, AudioManager.OnAudioFocusChangeListener, Playable
 {
     /**
      * These views are shared as statics so other components can reach them. They hold this
      * activity's views, so they only point at live views while this instance exists.
      */
     @SuppressLint("StaticFieldLeak")
     public static  LinearLayout tMenuList;
     @SuppressLint("StaticFieldLeak")
     public static ProgressBar pBarView;
     @SuppressLint("StaticFieldLeak")
     public static LinearLayout  pBarLinear;
     @SuppressLint("StaticFieldLeak")
     public static LinearLayout topFit;
     @SuppressLint("StaticFieldLeak")
     public static FrameLayout fmLayout;

    ImageButton btnAnasayfa;
    FontTextView btnAkraText;
    ImageButton btnHaberler;
    FontTextView btnHaberText;

    ImageButton btnAddFav;
    FontTextView btnKategoriNamePopUp;

    public static FontTextView txtnowTitles;

    FontTextView   btnKategoriName;
    NotificationManager notificationManager;

 @SuppressLint("StaticFieldLeak")
 public static LVCircularRing mLVCircularRing;
    static ImageView imgResimKapak;
    public static String whichPage;
    FontTextView lblTitlePopup;
    ImageView imgPlayer;
    public static objProgramBilgi PROGRAMBILGI;
    /**
     * Set back to true after every reloadUi pass, whether it succeeded or failed.
     */
    public static Boolean isLock;
    public Boolean isLoginOk= false;
    /**
     * Read by onTrackPrevious to pick the list type: "List", "Gecmis", "Favorilerim", or anything
     * else.
     */
    public static String isListorMedya = "";
    public static String cListValue = "";
    public static String pkMedia = "";
    String Token;
    String UserID;
    DataBaseHandler dbHandler;
    ArrayList<ObjEzanVakitleri> arrEzanVakitleri;
    /**
     * Passed to every playback notification. onTrackPrevious lowers it by one per call, so 20
     * becomes 19, then 18, with no lower bound here.
     */
    int position = 20;
    boolean isfavouriteOk = false;
    int CustomSize = 10;

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
      Log.e("deger",String.valueOf(isConnected));
    }


    /**
     * NotificationChannel exists only from API 26 (O), so older devices skip this. Creating a
     * channel with an id that already exists does not duplicate it, so calling this before each
     * notification is harmless.
     */
    private void createChannel()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel notificationChannel = new NotificationChannel("1121020", "AkraMedia", NotificationManager.IMPORTANCE_LOW);
            notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null)
            {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }


    /**
     * Refreshes the now-playing title, labels and artwork from Utilities.PROGRAMBILGI. The work is
     * posted to the UI thread because it touches views.
     */
    private BroadcastReceiver reloadUi = new BroadcastReceiver()
    {
        @Override
        public void onReceive(final Context context, Intent intent)
        {
            runOnUiThread(new Runnable()
            {
                @Override
                public void run() {
                    try {

                        // The null check must come before the length check below, or length()
                        // would throw on a null URL. Both a null and an empty URL fall back to
                        // getResim().
                        if (Utilities.PROGRAMBILGI.getImageUrl() == null) {
                            Utilities.PROGRAMBILGI.setImageUrl(Utilities.PROGRAMBILGI.getResim());
                        }
                        if (Utilities.PROGRAMBILGI.getImageUrl().length() == 0) {

                            Utilities.PROGRAMBILGI.setImageUrl(Utilities.PROGRAMBILGI.getResim());

                        }

                        // program ekliyoruz
                        if (Utilities.PROGRAMBILGI.getPkMedia() != null) {

                            String resimyol = Utilities.PROGRAMBILGI.getImageUrl().toString();
                            txtnowTitles.setText(Utilities.PROGRAMBILGI.getTitle().toString());

                            // The popup title view is looked up lazily on first use. Marquee
                            // scrolling needs setSelected(true) and single-line mode, or the long
                            // title is just cut off.
                            if (lblTitlePopup != null) {
                                lblTitlePopup.setText(Utilities.PROGRAMBILGI.getTitle().toString());
                                lblTitlePopup.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                lblTitlePopup.setSelected(true);
                                lblTitlePopup.setSingleLine(true);
                            } else {
                                lblTitlePopup = findViewById(R.id.lblTitlePopups);
                                lblTitlePopup.setText(Utilities.PROGRAMBILGI.getTitle().toString());
                                lblTitlePopup.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                lblTitlePopup.setSelected(true);
                                lblTitlePopup.setSingleLine(true);
                            }
                            btnKategoriNamePopUp.setText(Utilities.PROGRAMBILGI.getProgramName().toString());
                            btnKategoriName.setText(Utilities.PROGRAMBILGI.getProgramName().toString());
                            Glide.with(context).load(resimyol).centerCrop()
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .placeholder(R.mipmap.placeholderimg).into(imgResimKapak);
                            Glide.with(context).load(resimyol).centerCrop()
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .placeholder(R.mipmap.placeholderimg).into(imgPlayer);
                        } else {
                            String resimyol = Utilities.PROGRAMBILGI.getImageUrl().toString();
                            txtnowTitles.setText(Utilities.PROGRAMBILGI.getTitle().toString());

                            if (lblTitlePopup != null)
                            {
                                lblTitlePopup.setText(Utilities.PROGRAMBILGI.getTitle().toString());
                                lblTitlePopup.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                lblTitlePopup.setSelected(true);
                                lblTitlePopup.setSingleLine(true);
                            } else
                            {
                                lblTitlePopup = findViewById(R.id.lblTitlePopups);
                                lblTitlePopup.setText(Utilities.PROGRAMBILGI.getTitle().toString());
                                lblTitlePopup.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                lblTitlePopup.setSelected(true);
                                lblTitlePopup.setSingleLine(true);
                            }
                            btnKategoriNamePopUp.setText("Akra");
                            btnKategoriName.setText("Akra");
                            Glide.with(context).load(resimyol).centerCrop()
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .placeholder(R.mipmap.placeholderimg).into(imgResimKapak);
                            Glide.with(context).load(resimyol).centerCrop()
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .placeholder(R.mipmap.placeholderimg).into(imgPlayer);
                        }
                        isLock = true;
                        AFIsFavourite(Token,Utilities.PROGRAMBILGI.getPkMedia(), "3");
                        mLVCircularRing.setVisibility(View.GONE);
                        mLVCircularRing.stopAnim();
                    } catch (Exception e) {
                        e.printStackTrace();
                        isLock = true;
                        Intent brc = new Intent("showToast");
                        LocalBroadcastManager.getInstance(NewMainActivity.this).sendBroadcast(brc);
                        mLVCircularRing.setVisibility(View.GONE);
                        mLVCircularRing.stopAnim();
                    }



                }
            });
        }
    };

    /**
     * Restores the loading area and hides the progress bar. Then it tells the user the selected
     * track cannot be played right now.
     */
    private BroadcastReceiver showToast = new BroadcastReceiver()
    {
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @SuppressLint("ResourceAsColor")
        @Override
        public void onReceive(final Context context, Intent intent) {
            runOnUiThread(new Runnable() {
                 @Override
                 public void run() {
                     try
                     {
                         pBarLinear.animate().alpha(1.0f);
                         pBarView.animate().alpha(0.0f);
                         pBarView.setVisibility(View.GONE);
                    Toast.makeText( NewMainActivity.this, "Seçili parça şu anda çalınamıyor. Lütfen daha sonra tekrar deneyiniz.", Toast.LENGTH_LONG).show();

                     }
                     catch (Exception e)
                     {
                         e.printStackTrace();

                     }



                 }
             });
        }
    };

    /**
     * Same cleanup as showToast, but the message says the track details cannot be reached.
     */
    private BroadcastReceiver showToastDetay = new BroadcastReceiver() {
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @SuppressLint("ResourceAsColor")
        @Override
        public void onReceive(final Context context, Intent intent) {
            runOnUiThread(new Runnable() {
                 @Override
                 public void run() {
                     try
                     {
                         pBarLinear.animate().alpha(1.0f);
                         pBarView.animate().alpha(0.0f);
                         pBarView.setVisibility(View.GONE);
                    Toast.makeText( NewMainActivity.this, "Seçili parça detayına erişilemiyor. Lütfen daha sonra tekrar deneyiniz.", Toast.LENGTH_LONG).show();
                     }
                     catch (Exception e)
                     {
                         e.printStackTrace();
                     }

                 }
             });
        }
    };









    /**
     * Removes the current program from the user's favourites on the server. The body is
     * {"tip":"3","programid":olusturulan}, sent with the stored app token as X-API-KEY.
     */
    private void AFCallBegendiklerimCikar(String olusturulan) {
        try {
                  // The spinner is started before the request and stopped in both onResponse and
                  // onError, so it never stays up after a reply.
                  mLVCircularRing.startAnim();
            mLVCircularRing.setVisibility(View.VISIBLE);
           JSONObject obj = new JSONObject();
            try {
                obj.put("tip", "3");
                obj.put("programid", olusturulan);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AndroidNetworking.post(Utilities.GETFAVSSIL).addHeaders("X-API-KEY", Utilities.readExecute(NewMainActivity.this, Utilities.APPTOKEN)).addJSONObjectBody(obj).setTag("test").setPriority(Priority.MEDIUM).build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    try {

                        Log.e("asd", "asd");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mLVCircularRing.stopAnim();
                    mLVCircularRing.setVisibility(View.GONE);
                }

                @Override
                public void onError(ANError anError) {
                    mLVCircularRing.stopAnim();
                    mLVCircularRing.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
          e.printStackTrace();
        }
    }

    BroadcastReceiver bbNewGotoQibla = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            try {

                Intent i = new Intent(NewMainActivity.this, mainfragment.class);
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    BroadcastReceiver bbHaberler = new BroadcastReceiver() {

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public void onReceive(Context context, Intent intent) {
            try
            {
                // Shows the top bar, then fits the fragment container between it and the bottom
                // menu. This relies on both bars having fixed pixel heights. With a top bar height
                // of 56 and a menu height of 60, the margins become top 56 and bottom 80.
                topFit.setVisibility(View.VISIBLE);
                topFit.animate().alpha(1.0f);
                RelativeLayout.LayoutParams layoutParamsRelOrj = (RelativeLayout.LayoutParams) topFit.getLayoutParams();
                RelativeLayout.LayoutParams fmLayoutOrj = (RelativeLayout.LayoutParams) fmLayout.getLayoutParams();
                RelativeLayout.LayoutParams tMenuListOrj = (RelativeLayout.LayoutParams) tMenuList.getLayoutParams();

                fmLayoutOrj.setMargins(0, (layoutParamsRelOrj.height ),0, tMenuListOrj.height  + 20);
                fmLayout.setLayoutParams(fmLayoutOrj);
                // Home tab goes to inactive grey and the news tab to white, so exactly one tab
                // looks selected.
                btnAkraText.setTextColor(Color.parseColor("#8099A8"));
                btnAnasayfa.setColorFilter(Color.parseColor("#8099A8"));
                whichPage = "btnNews";
                closeAllOpenAnimation(true);
                FragmentNewspage fragment =  FragmentNewspage.newInstance();
                // The news pager is reset to its first item before the fragment is committed.
                FragmentNewspage.currentItem = 0;
                btnHaberler.setColorFilter(Color.parseColor("#FFFFFF"));
                btnHaberText.setTextColor(Color.parseColor("#FFFFFF"));
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace( R.id.frame_layout, fragment);
                transaction.commit();
              }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }

    };

    /**
     * Reloads prayer times from the local namazvakitleri table. The server is asked for them only
     * when the table is empty or reading it fails.
     */
    private BroadcastReceiver callNamaz = new BroadcastReceiver() {

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public void onReceive(Context context, Intent intent) {
            runOnUiThread(new Runnable(){
                @Override
                public void run() {
                    try {
                        arrEzanVakitleri.clear();
                        dbHandler.openDataBase();
                        arrEzanVakitleri = dbHandler.getAllEzanValues("select * from namazvakitleri");
                        Log.e("asdasd","asdad");
                        if(arrEzanVakitleri.size()==0)
                        {
                            // The literal coordinate pair is sent as-is, together with the stored
                            // NAMAZTEMKIN value.
                            AFCallNamaz( "41.0149183", "29.0336935",UserID,Utilities.GETNAMAZ,Utilities.readExecute(NewMainActivity.this,Utilities.NAMAZTEMKIN));

                        }

                    } catch (Exception e)
                    {

                        AFCallNamaz( "41.0149183", "29.0336935",UserID,Utilities.GETNAMAZ,Utilities.readExecute(NewMainActivity.this,Utilities.NAMAZTEMKIN));
                        e.printStackTrace();
                    }
                }
            });
        }
    };

     /**
      * Rebuilds the playback notification for the current program with the pause icon, meaning it
      * is playing.
      */
     public void funsss(){
         if (Utilities.PROGRAMBILGI.getTitle().length() != 0 || Utilities.PROGRAMBILGI.getTitle() != null) {

             Track track = new Track(Utilities.PROGRAMBILGI.getTitle(), Utilities.PROGRAMBILGI.getProgramName(), R.drawable.transparent);
             CreateNotification.createNotification(this, track, R.drawable.ic_pause_black_24dp, position, CustomSize, true, Utilities.PROGRAMBILGI.getImageUrl(), true, false);}

     }

     @Override
     public void onCloseNotification() {
         // Playback is paused before the notification is removed, so audio does not keep running
         // without a control.
         onTrackPause();

         CreateNotification.createNotificationDelete();
     }

     /**
      * Toggles the favourite state from the notification. When logged in and already a favourite,
      * it removes the item. Otherwise it adds it. The last createNotification argument is the
      * state after the toggle.
      */
     @Override
     public void onTrackFavPlay() {

         createChannel();

         if (Utilities.PROGRAMBILGI.getTitle().length() != 0 || Utilities.PROGRAMBILGI.getTitle() != null) {

             Track track = new Track(Utilities.PROGRAMBILGI.getTitle(), Utilities.PROGRAMBILGI.getProgramName(), R.drawable.transparent);
             if (isLoginOk) {
                 if (isfavouriteOk == true) {

                     CreateNotification.createNotification(this, track, R.drawable.ic_pause_black_24dp, position, CustomSize, true, Utilities.PROGRAMBILGI.getImageUrl(), isLoginOk, false);
                     AFCallBegendiklerimCikar(Utilities.PROGRAMBILGI.getPkMedia());
                     btnAddFav.setImageResource(R.drawable.ic_favorite_border_black_24dp);
                     // The tag mirrors the drawable id, so the favourite state can be read back
                     // from the button without comparing images.
                     btnAddFav.setTag(R.drawable.ic_favorite_border_black_24dp);
                 } else {
                     CreateNotification.createNotification(this, track, R.drawable.ic_pause_black_24dp, position, CustomSize, true, Utilities.PROGRAMBILGI.getImageUrl(), isLoginOk, true);
                     AFFavEkle(Utilities.PROGRAMBILGI.getPkMedia());
                     btnAddFav.setImageResource(R.drawable.ic_favorite_black_24dp);
                     btnAddFav.setTag(R.drawable.ic_favorite_black_24dp);

                 }
             } else {
                 // Without a login no server call is made, and the notification always shows the
                 // item as not a favourite.
                 CreateNotification.createNotification(this, track, R.drawable.ic_pause_black_24dp, position, CustomSize, true, Utilities.PROGRAMBILGI.getImageUrl(), isLoginOk, false);
             }
         }





     }


     /**
      * Rebuilds the notification with the play icon, meaning paused, and keeps the favourite flag
      * in line with isfavouriteOk.
      */
     @Override
     public void onTrackFavStop() {

         createChannel();

         if (Utilities.PROGRAMBILGI.getTitle().length() != 0 || Utilities.PROGRAMBILGI.getTitle() != null) {

             Track track = new Track(Utilities.PROGRAMBILGI.getTitle(), Utilities.PROGRAMBILGI.getProgramName(), R.drawable.transparent);
             if (isLoginOk) {
                 if (isfavouriteOk == true) {

                     CreateNotification.createNotification(this, track, R.drawable.ic_play_arrow_black_24dp, position, CustomSize, true, Utilities.PROGRAMBILGI.getImageUrl(), isLoginOk, true);
                     AFFavEkle(Utilities.PROGRAMBILGI.getPkMedia());
                 } else {
                     CreateNotification.createNotification(this, track, R.drawable.ic_play_arrow_black_24dp, position, CustomSize, true, Utilities.PROGRAMBILGI.getImageUrl(), isLoginOk, false);
                 }
             } else {
                 CreateNotification.createNotification(this, track, R.drawable.ic_play_arrow_black_24dp, position, CustomSize, true, Utilities.PROGRAMBILGI.getImageUrl(), isLoginOk, false);
             }
         }
     }

     /**
      * Asks the server for the previous item in the current list, then rebuilds the notification
      * with the pause icon.
      */
     @Override
     public void onTrackPrevious() {
         try {

             // list type sent to the server: 1 list, 4 history, 5 favourites, 3 otherwise
             Integer nId= 0;
             String valueId = "";
             if(isListorMedya.equals("List")){

                 nId = 1;
                 valueId = NewMainActivity.cListValue;
             }
             else if(isListorMedya.equals("Gecmis")){

                 nId = 4;
                 valueId = NewMainActivity.cListValue;
             }
             else if(isListorMedya.equals("Favorilerim")){

                 nId = 5;
                 valueId = NewMainActivity.cListValue;
             }
             else {
                 nId = 3;
                 valueId = NewMainActivity.cListValue;

             }

             // An empty stored token is sent as an empty string.
             String Token = Utilities.readExecute(this, Utilities.APPTOKEN);
             String token="";
             if(Token.length()==0){

              token="";
             }
             else{

                 token=Token;
             }

             // pkMedia must hold an integer. If it is empty or not numeric, parseInt throws, the
             // request is skipped, and the notification below is still rebuilt.
             AFCallListPrevOrNext(token,valueId,nId,
                     Integer.parseInt(pkMedia),1);

         } catch (Exception e) {
             e.printStackTrace();
         }


         createChannel();

         if (Utilities.PROGRAMBILGI.getTitle().length() != 0 || Utilities.PROGRAMBILGI.getTitle() != null) {

             Track track = new Track(Utilities.PROGRAMBILGI.getTitle(), Utilities.PROGRAMBILGI.getProgramName(), R.drawable.transparent);
             // The counter moves back before the notification is built, so the new value is the
             // one shown.
             position = position - 1;
             if (isLoginOk) {
                 if (isfavouriteOk == true) {

                     CreateNotification.createNotification(this, track, R.drawable.ic_pause_black_24dp, position, CustomSize, true, Utilities.PROGRAMBILGI.getImageUrl(), isLoginOk, true);
                 } else {
                     CreateNotification.createNotification(this, track, R.drawable.ic_pause_black_24dp, position, CustomSize, true, Utilities.PROGRAMBILGI.getImageUrl(), isLoginOk, false);
                 }
             } else {
                 CreateNotification.createNotification(this, track, R.drawable.ic_pause_black_24dp, position, CustomSize, true, Utilities.PROGRAMBILGI.getImageUrl(), isLoginOk, false);
             }
         }

     }

 }
