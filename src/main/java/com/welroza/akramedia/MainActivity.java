/*
 * Runs the app's main screen: a navigation drawer swaps fragments into frame_layout, while the
 * toolbar title and the static activeFragment follow the page shown. One static MediaPlayer is
 * shared by the whole app. The play button drives it through playMusic, and onResume matches the
 * button icon to the player's real state. onCreate must run first: it copies and opens the
 * database, creates the player if there is none, puts the home fragment in place and wires the
 * click listeners that the later callbacks rely on.
 */
package com.welroza.akramedia;

import android.app.Dialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.navigation.NavigationView;
import com.welroza.akramedia.UtilsClass.DataBaseHandler;

import java.io.IOException;

public class MainActivity extends AppCompatActivity  implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Static, so it outlives the activity and any class can reach it as MainActivity.mPlayer;
     * playMusic and onResume call it without a null check, relying on onCreate having created it.
     */
    public static MediaPlayer mPlayer;

   public static Toolbar toolbar;
    /**
     * onNavigationItemSelected sets this to 0 and then increments it, so after any drawer
     * selection it holds 1.
     */
    public static int BACK_PAGE_COUNT;
    /**
     * Holds "mainpage", "haberler", "arama", "araclar" or "kitaplik"; the settings and
     * notification drawer items leave the previous value in place.
     */
    public static String activeFragment; /*
                                          * Gezerken Ã¼zerinde bulundugum
                                          * sayfayi gostermek icindir
                                          */
    ImageButton imgButtonPlay;
    TextView txtTitle;
    /**
     * True while the play button shows the pause icon. The button's clicks flip it, and onResume
     * recomputes it from mPlayer.isPlaying().
     */
    Boolean isOpen = false;

    ImageView weatherIcon;
    TextView txtSicaklik;
    ImageView questions;
   public static DrawerLayout mDrawerLayout; //slayt yapan menÃ¼
    DataBaseHandler dbHandler;

    int deneme = 1;
    /**
     * Listens for local broadcasts with the action "reloadMyList" between onCreate and onDestroy;
     * onReceive does nothing with the intent.
     */
    private BroadcastReceiver reloadMyList = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    /**
     * Starts mainfragment as an activity through an explicit intent.
     */
    public void gotoSection() {
        startActivity(new Intent(this, mainfragment.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        setTitle(getResources().getString(R.string.title_home));


        dbHandler = new DataBaseHandler(this);
        // The copy runs before the open, and the handle is closed right away. An IOException from
        // either call is only printed, and startup goes on.
        try {
         dbHandler.CopyDataBaseFromAsset(); //Database nesnesinin yaratilmis
         dbHandler.openDataBase(); //Database nesnesinin acilmis
          dbHandler.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // mPlayer is static, so a recreated activity keeps the player (and the playback) that it
        // already has; a new player is made only when there is none.
        if (mPlayer == null) {
            mPlayer = getInstanceMedia(); //player baslatiliyor
        }

        weatherIcon=(ImageView) findViewById(R.id.weatherIcon);
        questions=(ImageView) findViewById(R.id.questions);
        questions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

       // Paired with the unregister in onDestroy so the receiver does not outlive this activity.
       LocalBroadcastManager.getInstance(this).registerReceiver(reloadMyList, new IntentFilter("reloadMyList"));

        txtSicaklik = (TextView) findViewById(R.id.txtSicaklik);
        txtTitle = (TextView) findViewById(R.id.txtTitle);


        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        try {
            FragmentMainPage fm = FragmentMainPage.newInstance(); //FragmentMainPage nesnesi yaratiliyor
            FragmentManager manager = getSupportFragmentManager();
            // The transaction uses replace and is not added to the back stack, so Back cannot
            // return to an empty container. On recreation, any restored fragment is replaced by a
            // fresh main page.
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.frame_layout, fm); //ekran boÅŸsa bir fragment iÃ§in yer aÃ§Ä±lÄ±yor
            // Set before commit, because commit only schedules the transaction and the fragment is
            // attached later.
            activeFragment = "mainpage";
            transaction.commit(); //aktif veya aÄŸÄ±r basan fragment sÃ¼rekli bu metot Ã§aÄŸÄ±rÄ±ldÄ±kÃ§a deÄŸiÅŸecektir fragmentlar oyunu gibi

        } catch (Exception e) {
            e.printStackTrace();
        }

        final ImageButton btnFullPlayer = (ImageButton) findViewById(R.id.btnFullPlayer);
        btnFullPlayer.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent open = new Intent(MainActivity.this, ActivityMediaPlayer.class);
                startActivity(open);

            }
        });

        imgButtonPlay = (ImageButton) findViewById(R.id.btnPlayAndStop);
        imgButtonPlay.setOnClickListener(new View.OnClickListener() { //ses oynatici button
            @Override
            public void onClick(View v) {
                // The flag and icon switch first. If playMusic throws IOException, both roll back
                // and the player is reset to idle so that a later setDataSource is allowed.
                if (isOpen == false) { //oynamÄ±yorsa
                    isOpen = true;      // oynatmaya basilinca button degisiyor
                    imgButtonPlay.setImageResource(R.mipmap.pausebtn);

                    try {
                        playMusic(MainActivity.this, "", true);
                    } catch (IOException e) {
                        e.printStackTrace();
                        isOpen = false;
                        imgButtonPlay.setImageResource(R.mipmap.playbtn);
                        mPlayer.reset();
                    }
                } else {                                       //Ã‡alÄ±yorsa
                    imgButtonPlay.setImageResource(R.mipmap.playbtn);
                    isOpen = false;                   // durdurunca button degisiyor
                    // reset() after pause() returns the player to the idle state. That is
                    // required, because setDataSource in the next playMusic call throws
                    // IllegalStateException on a player that already has a source.
                    mPlayer.pause();
                    mPlayer.reset();

                }
            }
        });


                NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view); //burasÄ± soldan aÃ§Ä±lan menÃ¼nÃ¼n numparasÄ±na eriÅŸmek iÃ§in
                // Sends drawer item clicks to onNavigationItemSelected below.
                navigationView.setNavigationItemSelectedListener(this);

                final ImageButton showMenu = (ImageButton) findViewById(R.id.showMenu);
                showMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.openDrawer(GravityCompat.START); //solan sola aÃ§Ä±lÄ±yor
            }
        });
        // Opens an alarm dialog with a minutes field. Non-numeric text only prints a
        // NumberFormatException, the parsed number is not stored, and the dialog closes either
        // way.
        weatherIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    final Dialog dialog = new Dialog(MainActivity.this);
                    dialog.setContentView(R.layout.custom_weather_layout);
                    dialog.setTitle("Alarm");
                    final EditText edtTextDakika=(EditText) dialog.findViewById(R.id.txtDakika);
                    Button btnDismis = (Button) dialog.findViewById(R.id.btnGirisButton);
                    btnDismis.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Integer.parseInt(edtTextDakika.getText().toString());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * The sound URI is built from the package name and the numeric id of raw/ezan. A tap opens
     * ActivityNamazVakti. Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one
     * PendingIntent, and FLAG_IMMUTABLE is required when targeting Android 12 and later.
     */
    public Notification getNotification(String content) { //notification mesaji
       Uri path = Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.ezan);
        Intent intent = new Intent(this, ActivityNamazVakti.class);
        Notification.Builder builder = new Notification.Builder(this).setContentTitle("Namaz Vakti").setContentText(content);
        builder.setSound(path);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(contentIntent);
        builder.setSmallIcon(R.mipmap.logo);
        return builder.build(); //bu metota da bildirimin gonderilecegi content, yazi ve resimlerini belirtip donduruyoruz
    }

    /**
     * Both assigns the new player to the static field and returns it, so callers and mPlayer hold
     * the same instance.
     */
    public static MediaPlayer getInstanceMedia() {
        return mPlayer = new MediaPlayer();
    }


    @Override
    public void onBackPressed() {
        try{
            // Hides the soft keyboard before the fragment stack is popped.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); //klavyenin durumunu gizle
        }catch(Exception e){
            e.printStackTrace();
        }
        // super.onBackPressed() is not called, so Back only pops fragments and never finishes the
        // activity by itself.
        backSettings();
    }

    /**
     * The player must be idle, because setDataSource would otherwise throw IllegalStateException.
     * With start true it prepares synchronously and starts, and an IOException propagates to the
     * caller. With start false, a player that is already playing just gets start() again.
     * Otherwise prepare's IOException is logged and swallowed before start.
     */
    public static void playMusic(Context mContext, String songUrl, Boolean start) throws IOException { //oynatici
        Uri myUri;
        myUri = Uri.parse(songUrl);
        mPlayer.setDataSource(mContext, myUri);
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC); //kanal belirleniyorÃ§alÄ±n dosyanÄ±n
        // prepare() is synchronous, so this listener only logs and does not start playback itself.
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                Log.e("asda","adsasd");
            }
        });
        if (start) {
            mPlayer.prepare(); //metot hazÄ±rlamaya yarÄ±yor
            mPlayer.start();
        } else {
            if (mPlayer.isPlaying()) {    //eÄŸer oynuyosa
                Log.e("asd","calisyor"); //logcat kÄ±smÄ±na yazma
                mPlayer.start();  //oynapmaya devam
            } else {
                Log.e("asd","calmiyor");
                try {
                    mPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.d("uri", "IOException");
                }
                mPlayer.start();
            }
        }

        // getDuration is in milliseconds, so integer division gives whole seconds; for example,
        // 185400 ms becomes 185.
        int duration = mPlayer.getDuration()/1000;
        Log.e("adasd",String.valueOf(duration) + " saniye");

    }


    @Override
    protected void onDestroy() {
        // Balances the registration in onCreate; without it the LocalBroadcastManager would keep a
        // reference to this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(reloadMyList);
        super.onDestroy();
    }

    @Override
    protected void onResume() { //oynatici durumuna gore button guncelleniyor
        super.onResume();
        // This resync matters when another screen, such as ActivityMediaPlayer, has started or
        // stopped the shared player while this activity was paused. For example, playback stopped
        // elsewhere gives isOpen false and the play icon.
        if(mPlayer.isPlaying()) {
            isOpen=true;
            imgButtonPlay.setImageResource(R.mipmap.pausebtn);
        } else {
            isOpen = false;
            imgButtonPlay.setImageResource(R.mipmap.playbtn);
        }
    }

   public void backSettings() {
        FragmentManager fm = getSupportFragmentManager();
        // popBackStack is asynchronous and does nothing on an empty back stack, in which case the
        // activity stays as it is.
        fm.popBackStack();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks
        int id = item.getItemId();

        // The settings item is consumed here with no further action.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Reset then incremented, so the count is always 1 after a selection and never
        // accumulates.
        BACK_PAGE_COUNT=0;
        BACK_PAGE_COUNT++;
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each branch sets the fragment, and most also set the title and activeFragment. The
        // settings and notification items both show FragmentLibrary under the library title.
        Fragment fragment=null;
        if (id == R.id.nav_home) {
            activeFragment = "mainpage";
            fragment = FragmentMainPage.newInstance();
             txtTitle.setText(getResources().getString(R.string.title_home));
       } else if (id == R.id.nav_news)  {
              fragment = FragmentNewspage.newInstance();
               activeFragment = "haberler";
            txtTitle.setText(getResources().getString(R.string.title_news));
        } else if (id == R.id.nav_search) {
               fragment = FragmentSearch.newInstance();
               activeFragment = "arama";
              txtTitle.setText(getResources().getString(R.string.title_search));

         } else if (id == R.id.nav_utility) {

               fragment = FragmentUtilities.newInstance();
               txtTitle.setText(getResources().getString(R.string.title_utilities));
               activeFragment = "araclar";
        } else if (id == R.id.nav_library) {
               fragment = FragmentLibrary.newInstance();
               activeFragment = "kitaplik";
               txtTitle.setText(getResources().getString(R.string.title_library));
        } else if (id == R.id.nav_library) {
              fragment = FragmentLibrary.newInstance();

               txtTitle.setText(getResources().getString(R.string.title_library));
          } else if (id == R.id.nav_settings) {
               fragment = FragmentLibrary.newInstance();

               txtTitle.setText(getResources().getString(R.string.title_library));
          } else if (id == R.id.nav_notification) {
               fragment = FragmentLibrary.newInstance();

               txtTitle.setText(getResources().getString(R.string.title_library));
          }
          FragmentManager fragmentManager = getSupportFragmentManager();
          FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
          // Like the first page, this is a replace without addToBackStack, so backSettings cannot
          // go back to the previous page.
          fragmentTransaction.replace(R.id.frame_layout, fragment);
          fragmentTransaction.commit();

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
          drawer.closeDrawer(GravityCompat.START);
        // Returning true lets NavigationView show the tapped item as selected, after the drawer
        // has been closed.
        return true;
    }

}
