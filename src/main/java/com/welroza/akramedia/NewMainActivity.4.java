package com.welroza.akramedia;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.facebook.FacebookSdk;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.welroza.akramedia.Model.ObjEzanVakitleri;
import com.welroza.akramedia.Model.ObjLiveUrl;
import com.welroza.akramedia.Model.ObjSehirler;
import com.welroza.akramedia.Model.Playable;
import com.welroza.akramedia.Model.objProgramBilgi;
import com.welroza.akramedia.Services.OnClearFromRecentService;
import com.welroza.akramedia.Slideup.SlideUp;
import com.welroza.akramedia.Slideup.SlideUpBuilder;
import com.welroza.akramedia.Utility.AlarmHelper;
import com.welroza.akramedia.Utility.ConnectionHelper;
import com.welroza.akramedia.Utility.MyCustomDialog;
import com.welroza.akramedia.Utility.ShareManager;
import com.welroza.akramedia.Utility.Utilities;
import com.welroza.akramedia.UtilsClass.DataBaseHandler;
import com.welroza.akramedia.UtilsClass.HijriDataBaseHandler;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.splunk.mint.Mint;
import com.whinc.widget.fontview.FontTextView;

import java.io.IOException;
import java.util.ArrayList;

import pl.tajchert.nammu.Nammu;

/**
 * Main screen of the app. It hosts the fragment area, the bottom menu, the slide-up player panel
 * and the slide-down top panel, and keeps the shared player state in static fields that other
 * screens read.
 */
public class NewMainActivity extends AppCompatActivity implements View.OnClickListener, ConnectionHelper.ConnectivityReceiverListener,
        ActivityCompat.OnRequestPermissionsResultCallback, MediaPlayer.OnPreparedListener, AudioManager.OnAudioFocusChangeListener, Playable {

    public static SlideUp slideDown;
    public static View slideViewDown;
    //media player information
    public static LVCircularRing mLVCircularRing;
    public static ImageView btnCanliSerit;
    static ImageButton btnParcaDetay;
    static ImageButton btnplayMusic;
    static ImageButton btnplayMusicModal;
    public static ProgressBar pBarView;
    public static LinearLayout pBarLinear;
    public static LinearLayout slideViewUpLinear;
    static Boolean isPlay;
    public static Boolean thisisradio;
    public static MediaPlayer mPlayer;
    /**
     * Empty until a list or media is chosen. While pkMedia is empty, the previous and next buttons
     * do nothing.
     */
    public static String isListorMedya = "";
    public static String cListValue = "";
    public static String pkMedia = "";
    public static FontTextView txtStartTime;
    public static FontTextView txtFinishTime;
    public static SeekBar seekLenght;
    public static int isMainPage;
    public static objProgramBilgi PROGRAMBILGI;
    public static FontTextView txtnowTitles;
    static ImageView imgResimKapak;
    FontTextView btnKategoriName;
    FontTextView btnKategoriNamePopUp;
    FontTextView txtTitleDescPopup;
    FontTextView lblTitlePopup;
    FontTextView txtSecondYatsi;
    FontTextView txtSecondAksam;
    FontTextView txtSecondIkindi;
    FontTextView txtSecondOgle;
    FontTextView txtSecondIsrak;
    FontTextView txtSecondGunes;
    FontTextView txtSecondImsak;
    FontTextView txtSehirIsmi;
    FontTextView txtMainVakitTextTwo;
    FontTextView txtMainVakitTextOne;
    FontTextView txtMainVakitTimeOne;
    FontTextView txtMainVakitTimeTwo;
    public static FontTextView btnHicriTakvim;
    FontTextView mainMiladiGun;
    FontTextView mainMiladiAy;
    FontTextView mainMiladiYil;
    /**
     * Filled once in onCreate from the screen size helper.
     */
    public static String[] screenDim;
    public static RelativeLayout allItemsLayout;
    public static FrameLayout fmLayout;
    public static RelativeLayout kabeiSerifLayout;
    public static FrameLayout frNotificationPopup;
    public static String whichPage;
    static ImageButton btnFabChatBot;
    public static LinearLayout fabChatButton;
    public static LinearLayout bottomMenuLayout;
    public static LinearLayout tMenuList;
    public static LinearLayout topFit;
    String updateLocation = "";
    DataBaseHandler dbHandler;
    ArrayList<ObjEzanVakitleri> arrEzanVakitleri;
    public static Boolean isRealPause = isLock = false;
    public static LinearLayout miniPlayerLayout;
    ArrayList<ObjSehirler> arrItems;
    public Boolean isLoginOk = false;
    boolean isfavouriteOk = false;
    ArrayList<ObjLiveUrl> arrCanliyayinlar;
    String Token;
    String UserID;
    View viewImsak, viewGunes, viewIsrak, viewOgle, viewIkindi, viewAksam, viewYatsi;
    HijriDataBaseHandler hijriDatabase;
    boolean isMiladi;
    FontTextView havagun1, havagun2, havagun3, havagun4, havagun5;
    FontTextView havaderece1, havaderece2, havaderece3, havaderece4, havaderece5;
    ImageView havaimage1, havaimage2, havaimage3, havaimage4, havaimage5;
    ImageView downbutton, btnTopAyarlar, btnfacebook, btntwitter, btnwhatsapp, btnRead;
    FontTextView btnAkraText, btnHaberText, btnMedyaText, btnMesajText, btnMeText;
    ImageView imgKible, imgDoviz, imgPlayer;
    ImageButton btnAnasayfa, btnHaberler, btnMedya, btnMesajlar, btnMe;
    ImageButton btnPlayer, btnFastForward, btnFastRewind, btnNext, btnPrevFirst, btnAddPlayList, btnAddFav;
    SlideUp slideUp;
    LinearLayout layoutTarihGroup, lnrRss;
    LinearLayout linearNamaz, linearHava;

    // hides the favourite and playlist buttons of the media detail
    BroadcastReceiver reloadMediaDetailHide = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            btnAddFav.setVisibility(View.GONE);
            btnAddPlayList.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // first start shows the intro screen
        try {
            // A null or empty APPFIRST value means the intro has not been completed, so the intro
            // screen is started on top. This activity still goes on building its UI underneath.
            String isTheFirst = Utilities.readExecute(this, Utilities.APPFIRST);
            Utilities.readExecute(this, Utilities.APPNOTLOGIN);
            isTheFirst = (isTheFirst == null) ? "" : isTheFirst;
            if (Utilities.convertSingleString(isTheFirst).length() == 0 ) {
                Intent activityIntent = new Intent(NewMainActivity.this, IntroActivity.class);
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(activityIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();

            Utilities.setExecute(this, Utilities.APPFIRST, "0");
            Intent activityIntent = new Intent(NewMainActivity.this, IntroActivity.class);
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(activityIntent);
Log.e("Crash","Crassh Intro");
        }
        try {
            String isTemkin = "";
            isTemkin = Utilities.readExecute(this, Utilities.NAMAZTEMKIN);
        } catch (Exception e) {
            // If the prayer margin setting cannot be read, it is initialised to "0" so later reads
            // find a value.
            Utilities.setExecute(this, Utilities.NAMAZTEMKIN, "0");
            e.printStackTrace();
        }
        // Registered before the layout is set, so its receiver must not depend on views being
        // looked up yet.
        LocalBroadcastManager.getInstance(NewMainActivity.this).registerReceiver((bbNewGotoQibla),
                new IntentFilter("bbNewGotoQibla"));
        try {
            String Token = "";
            String UserID = "";
            Token = Utilities.readExecute(this, Utilities.APPTOKEN);
            UserID = Utilities.readExecute(this, Utilities.APPUSERID);
            // A missing token or user id counts as logged out. If a read comes back null, length()
            // throws and the outer catch leaves isLoginOk at its initial false.
            if (Token.length() == 0 || UserID.length() == 0)
                isLoginOk = false;
            else
                isLoginOk = true;
            try {
                String isTemkin = "";
                isTemkin = Utilities.readExecute(this, Utilities.NAMAZTEMKIN);
                Boolean.valueOf(isTemkin);
            } catch (Exception e) {
                Utilities.setExecute(this, Utilities.NAMAZTEMKIN, "0");
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must run before any findViewById below, since all of those look up views in this layout.
        setContentView(R.layout.newmainactivity_layout);
        miniPlayerLayout = (LinearLayout) findViewById(R.id.layoutMiniPlayer);
        bottomMenuLayout = (LinearLayout) findViewById(R.id.TabMenuList);
        fabChatButton = (LinearLayout) findViewById(R.id.ll_fabChatButton_layout);
        kabeiSerifLayout = (RelativeLayout) findViewById(R.id.rl_btnKabiserif_layout);
        allItemsLayout = (RelativeLayout) findViewById(R.id.rl_newMain_all);
        lnrRss = (LinearLayout) findViewById(R.id.lnrrss);
        ImageButton btnKabeiSerifi = findViewById(R.id.btnKabeiSerif);
        btnKabeiSerifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the content without a back stack entry, like the chat button further
                // down, so back does not return to the previous page.
                FragmentTools fragment3 = FragmentTools.newInstance();
                androidx.fragment.app.FragmentTransaction transaction3 = getSupportFragmentManager().beginTransaction();
                transaction3.replace(R.id.frame_layout, fragment3);
                transaction3.commit();
            }
        });

        btnHicriTakvim = (FontTextView) findViewById(R.id.btnHicriTakvim);

        btnKategoriNamePopUp = (FontTextView) findViewById(R.id.btnKategoriNamePopUp);

        txtMainVakitTimeOne = (FontTextView) findViewById(R.id.txtMainVakitTimeOne);
        txtMainVakitTimeTwo = (FontTextView) findViewById(R.id.txtMainVakitTimeTwo);
        txtMainVakitTextOne = (FontTextView) findViewById(R.id.txtMainVakitTextOne);
        txtMainVakitTextTwo = (FontTextView) findViewById(R.id.txtMainVakitTextTwo);
        txtSecondImsak = (FontTextView) findViewById(R.id.txtSecondImsak);
        txtSecondGunes = (FontTextView) findViewById(R.id.txtSecondGunes);
        txtSecondIsrak = (FontTextView) findViewById(R.id.txtSecondIsrak);
        txtSecondOgle = (FontTextView) findViewById(R.id.txtSecondOgle);
        txtSecondIkindi = (FontTextView) findViewById(R.id.txtSecondIkindi);
        txtSecondAksam = (FontTextView) findViewById(R.id.txtSecondAksam);
        txtSecondYatsi = (FontTextView) findViewById(R.id.txtSecondYatsi);
        txtSehirIsmi = (FontTextView) findViewById(R.id.txtSehirIsmi3);

        ImageView imgPaylas = findViewById(R.id.whiteShare);
        imgPaylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareManager.showShareDialog(NewMainActivity.this,
                        "https://radyo.example/");
            }
        });
        ImageView imgDestek = findViewById(R.id.imgAkradas);
        imgDestek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent myIntent1 = new Intent(NewMainActivity.this, AssistingActivity.class);
                NewMainActivity.this.startActivity(myIntent1);

            }
        });
        try {
            startService(new Intent(getBaseContext(), OnClearFromRecentService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        createChannel();

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // Both SDK branches do the same thing. The global TRACKS_TRACKS receiver and the
                // service are set up only while no program info is loaded yet.
                if (Utilities.PROGRAMBILGI == null) {
                    try {
                        registerReceiver(broadcastReceiver, new IntentFilter("TRACKS_TRACKS"));
                        startService(new Intent(getBaseContext(), OnClearFromRecentService.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                if (Utilities.PROGRAMBILGI == null) {
                    registerReceiver(broadcastReceiver, new IntentFilter("TRACKS_TRACKS"));
                    startService(new Intent(getBaseContext(), OnClearFromRecentService.class));

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            String isUpdate = "";
            isUpdate = Utilities.readExecute(this, Utilities.UPDATECHECKER);

            // The version check runs only when UPDATECHECKER is exactly "0". A null value makes
            // equals throw, which takes the catch path. That path stores "0" and runs the check
            // anyway.
            if (isUpdate.equals("0")) {
                new NewMainActivity.GetVersionCode().execute();
            }
        } catch (Exception e) {
            Utilities.setExecute(this, Utilities.UPDATECHECKER, "0");
            new NewMainActivity.GetVersionCode().execute();
            e.printStackTrace();
        }

        btnCanliSerit = (ImageView) findViewById(R.id.btnCanliSerit);
        imgPlayer = (ImageView) findViewById(R.id.imgPlayer);

        FacebookSdk.sdkInitialize(this);
        btnTopAyarlar = (ImageView) findViewById(R.id.btnTopAyarlar);
        btnTopAyarlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings is pushed on the back stack so back returns to the previous page. The
                // top bar is made visible, since some pages hide it.
                FragmentSettings fragmentHome = FragmentSettings.newInstance();
                androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                transaction.replace(R.id.frame_layout, fragmentHome);
                transaction.addToBackStack(null);
                transaction.commit();
                topFit.setVisibility(View.VISIBLE);
                topFit.animate().alpha((1.0f));
                btnHicriTakvim.setAlpha(1.0f);
            }
        });


        try {
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                @Override
                public void onComplete(Task<InstanceIdResult> task) {
                    Log.e("asd", "bitti");
                }
            }).addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                @Override
                public void onSuccess(InstanceIdResult instanceIdResult) {
                    Log.e("asd", "token received");
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    e.printStackTrace();

                }
            });

            FirebaseInstanceId.getInstance().getToken();
            FirebaseMessaging.getInstance().isAutoInitEnabled();
            // Every install subscribes to the "all" topic. The task result is not acted on.
            FirebaseMessaging.getInstance().subscribeToTopic("all")
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            task.isSuccessful();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

        downbutton = (ImageView) findViewById(R.id.downbutton);
        downbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideUp.hide();
            }
        });

        btnAddFav = (ImageButton) findViewById(R.id.btnAddFav);
        btnfacebook = (ImageView) findViewById(R.id.btnfacebook);
        btntwitter = (ImageView) findViewById(R.id.btntwitter);
        btnwhatsapp = (ImageView) findViewById(R.id.btnwhatsapp);
        btnRead = (ImageView) findViewById(R.id.btnRead);
        btnRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A description equal to the literal string "null" is treated like a real
                    // null. Any exception, such as no current program info, shows the same toast.
                    if (Utilities.PROGRAMBILGI.getDescription() != null) {
                        if (!Utilities.PROGRAMBILGI.getDescription().equals("null")) {
                            Log.e("asd", "asd");
                            showPrivacy(Utilities.PROGRAMBILGI.getDescription());
                        } else
                            Toast.makeText(NewMainActivity.this, "Seçili medyaya ait medya okuma bulunamadı", Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(NewMainActivity.this, "Seçili medyaya ait medya okuma bulunamadı", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(NewMainActivity.this, "Seçili medyaya ait medya okuma bulunamadı", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnfacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "";
                if (thisisradio == true) {
                    url = "Radyo.Example da şu an " + Utilities.PROGRAMBILGI.getTitle() + "dinliyorum - https://radyo.example/";
                } else {
                    url = "/?share=m" + Utilities.PROGRAMBILGI.getPkMedia();
                    String urlString = Utilities.PROGRAMBILGI.getProgramName() + " - " + Utilities.PROGRAMBILGI.getTitle() + " - " + "https://radyo.example/Medya/MedyaDetay/" + Utilities.PROGRAMBILGI.getPkMedia() + url;
                    url = urlString;
                }
                ShareManager.showShareDialog(NewMainActivity.this,
                        url);
            }
        });
        btntwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "";
                if (thisisradio == true) {
                    url = "Radyo.Example da şu an " + Utilities.PROGRAMBILGI.getTitle() + "dinliyorum - https://radyo.example/";
                } else {
                    url = "/?share=m" + Utilities.PROGRAMBILGI.getPkMedia();
                    String urlString = Utilities.PROGRAMBILGI.getProgramName() + " - " + Utilities.PROGRAMBILGI.getTitle() + " - " + "https://radyo.example/Medya/MedyaDetay/" + Utilities.PROGRAMBILGI.getPkMedia() + url;
                    url = urlString;
                }
                ShareManager.showShareDialog(NewMainActivity.this,
                        url);
            }
        });
        btnwhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "";
                if (thisisradio == true) {
                    // Unlike the Facebook and Twitter buttons, the radio text here carries the
                    // share=r marker on the link.
                    url = "Radyo.Example da şu an " + Utilities.PROGRAMBILGI.getTitle() + " dinliyorum - https://radyo.example//?share=r";
                } else {
                    url = "/?share=m" + Utilities.PROGRAMBILGI.getPkMedia();
                    String urlString = Utilities.PROGRAMBILGI.getProgramName() + " - " + Utilities.PROGRAMBILGI.getTitle() + " - " + "https://radyo.example/Medya/MedyaDetay/" + Utilities.PROGRAMBILGI.getPkMedia() + url;
                    url = urlString;
                }
                ShareManager.showShareDialog(NewMainActivity.this,
                        url);
            }
        });
        ImageView imgSearch;
        imgSearch = (ImageView) findViewById(R.id.searchbutton);
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentSearch fragmentHome = FragmentSearch.newInstance();
                // The last stored search text is handed to the fragment through a static field
                // before the transaction is committed.
                FragmentSearch.searchText = Utilities.readExecute(NewMainActivity.this, "searchText");
                androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_layout, fragmentHome);
                transaction.commit();
                // whichPage and ISMAINPAGE are read by the player panel's visibility listener to
                // decide how the top bar and margins are laid out.
                whichPage = "btnHome";
                Utilities.ISMAINPAGE = "mainpage";
            }
        });

        ImageView imglogo = (ImageView) findViewById(R.id.imgLogoPress);
        imglogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetColorMenu();
                btnFabChatBot.setVisibility(View.VISIBLE);
                FragmentMainPage fragmentHome = FragmentMainPage.newInstance();
                androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_layout, fragmentHome);
                transaction.commit();
                whichPage = "btnHome";
                Utilities.ISMAINPAGE = "mainpage";
            }
        });
        btnAddFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The button's tag doubles as the favourite state. It holds the drawable id
                // currently shown, so the image and the tag are always set together. Comparing the
                // tag decides whether this click removes the media from favourites or adds it. The
                // unboxing cast needs a tag to have been set before the first click.
                if ((Integer) btnAddFav.getTag() == R.drawable.ic_favorite_black_24dp) {
                    Log.e("seçili", "asd");

                    btnAddFav.setImageResource(R.drawable.ic_favorite_border_black_24dp);
                    btnAddFav.setTag(R.drawable.ic_favorite_border_black_24dp);
                    isfavouriteOk = false;
                    AFCallBegendiklerimCikar(Utilities.PROGRAMBILGI.getPkMedia());
                } else {
                    isfavouriteOk = true;
                    AFFavEkle(Utilities.PROGRAMBILGI.getPkMedia());
                    btnAddFav.setImageResource(R.drawable.ic_favorite_black_24dp);
                    btnAddFav.setTag(R.drawable.ic_favorite_black_24dp);
                }
                // Sent on every toggle, in both directions. This activity registers its own
                // receiver for this action further down, so its player UI is refreshed as well as
                // any other listener's.
                Intent intent = new Intent("reloadMediaplayerUIChange");
                LocalBroadcastManager.getInstance(NewMainActivity.this).sendBroadcast(intent);


            }
        });
        btnAddPlayList = (ImageButton) findViewById(R.id.btnAddPlayList);
        btnAddPlayList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AFCallListeler();
            }
        });

        // Favourite and playlist start hidden. They are shown only once a logged-in user plays
        // seekable media.
        btnAddFav.setVisibility(View.GONE);
        btnAddPlayList.setVisibility(View.GONE);
        LocalBroadcastManager.getInstance(this).registerReceiver(gg,
                new IntentFilter("timer"));
        arrItems = new ArrayList<>();
        isMiladi = false;
        layoutTarihGroup = (LinearLayout) findViewById(R.id.layoutTarihGroup);
        havaderece1 = (FontTextView) findViewById(R.id.havaderece1);
        havaderece2 = (FontTextView) findViewById(R.id.havaderece2);
        havaderece3 = (FontTextView) findViewById(R.id.havaderece3);
        havaderece4 = (FontTextView) findViewById(R.id.havaderece4);
        havaderece5 = (FontTextView) findViewById(R.id.havaderece5);
        havagun1 = (FontTextView) findViewById(R.id.havagun1);
        havagun2 = (FontTextView) findViewById(R.id.havagun2);
        havagun3 = (FontTextView) findViewById(R.id.havagun3);
        havagun4 = (FontTextView) findViewById(R.id.havagun4);
        havagun5 = (FontTextView) findViewById(R.id.havagun5);
        havaimage1 = (ImageView) findViewById(R.id.havaimage1);
        havaimage2 = (ImageView) findViewById(R.id.havaimage2);
        havaimage3 = (ImageView) findViewById(R.id.havaimage3);
        havaimage4 = (ImageView) findViewById(R.id.havaimage4);
        havaimage5 = (ImageView) findViewById(R.id.havaimage5);
        Nammu.init(this);
        isMainPage = 1;
        // This replaces the process-wide default handler, so it applies to every thread that has
        // no handler of its own, not just the UI thread.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        // Both databases are copied from the assets before anything reads them; the prayer time
        // query further down depends on this copy. An IOException is only logged.
        try {
            dbHandler = new DataBaseHandler(this);
            dbHandler.CopyDataBaseFromAsset();
            hijriDatabase = new HijriDataBaseHandler(this);

            hijriDatabase.CopyDataBaseFromAsset();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // This is a system broadcast, sent when location providers are switched on or off, so
            // it goes through registerReceiver rather than the local manager.
            this.registerReceiver(this.gpsReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
        } catch (Exception e) {
            e.printStackTrace();
        }

        LocalBroadcastManager.getInstance(this).registerReceiver(bbHaberler,
                new IntentFilter("haberlereGit"));
        LocalBroadcastManager.getInstance(this).registerReceiver(gpsTrigger,
                new IntentFilter("gpsTrigger"));
        LocalBroadcastManager.getInstance(this).registerReceiver(hidden,
                new IntentFilter("hidden"));
        LocalBroadcastManager.getInstance(this).registerReceiver(nohidden,
                new IntentFilter("nohidden"));
        LocalBroadcastManager.getInstance(this).registerReceiver(showBatteryScreen,
                new IntentFilter("showBattery"));
        arrEzanVakitleri = new ArrayList<ObjEzanVakitleri>();

        Utilities.readExecute(this, Utilities.APPTOKEN);
        screenDim = Utilities.getScreenDimensionNewMain(this);

        whichPage = "btnHome";
        pBarView = (ProgressBar) findViewById(R.id.progressView);
        pBarLinear = (LinearLayout) findViewById(R.id.pBarLinear);
        new MyCustomDialog(this);
        btnPrevFirst = findViewById(R.id.btnPrevFirst);
        btnPrevFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    Integer iMedia = Integer.valueOf(0);
                    Integer iListorMedia = 1;
                    String cListorMedia = "";
                    // Maps the current list source to the numeric kind sent with the request:
                    // "List" → 1, "Gecmis" → 4, "Favorilerim" → 5, anything else (including the
                    // initial empty string) → 3. The next button uses the same mapping, so the two
                    // must be changed together.
                    if (isListorMedya.equals("List")) {
                        iListorMedia = 1;
                        cListorMedia = cListValue;
                    } else if (isListorMedya.equals("Gecmis")) {
                        iListorMedia = 4;
                        cListorMedia = cListValue;
                    } else if (isListorMedya.equals("Favorilerim")) {
                        iListorMedia = 5;
                        cListorMedia = cListValue;
                    } else {
                        iListorMedia = 3;
                        cListorMedia = cListValue;
                    }
                    String Token = "";
                    Token = Utilities.readExecute(NewMainActivity.this, Utilities.APPTOKEN);
                    if (Token.length() == 0)
                        Token = "";
                    // The last argument picks the direction: 1 here and -1 on the next button.
                    // While pkMedia is still its initial empty string, parseInt throws, and the
                    // catch turns the click into a no-op.
                    AFCallListPrevOrNext(Token, cListorMedia, iListorMedia, Integer.parseInt(pkMedia), 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btnNext = findViewById(R.id.btnNext);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Integer iMedia = Integer.valueOf(0);
                    Integer iListorMedia = 1;
                    String cListorMedia = "";
                    if (isListorMedya.equals("List") ) {
                        iListorMedia = 1;
                        cListorMedia = cListValue;
                    } else if (isListorMedya.equals("Gecmis")) {
                        iListorMedia = 4;
                        cListorMedia = cListValue;
                    } else if (isListorMedya.equals("Favorilerim")){
                        iListorMedia = 5;
                        cListorMedia = cListValue;
                    }else {
                        iListorMedia = 3;
                        cListorMedia = cListValue;
                    }
                    String Token = "";
                    Token = Utilities.readExecute(NewMainActivity.this, Utilities.APPTOKEN);
                    if (Token.length() == 0)
                        Token = "";

                    // Same request as the previous button with direction -1. An empty or
                    // non-numeric pkMedia throws here and is swallowed by the catch.
                    AFCallListPrevOrNext(Token, cListorMedia, iListorMedia, Integer.parseInt(pkMedia), -1);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btnFastForward = findViewById(R.id.btnFastForward);
        btnFastForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips by 10000 ms, that is 10 seconds. Near the start, rewinding asks for a
                // negative position: at 4000 ms it requests -6000.
                int l = 10000;
                mPlayer.seekTo(mPlayer.getCurrentPosition() + l);
            }
        });
        btnFastRewind = findViewById(R.id.btnFastRewind);
        btnFastRewind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same 10 second step as fast-forward, in the other direction.
                int l = 10000;
                mPlayer.seekTo(mPlayer.getCurrentPosition() - l);
            }
        });
        viewImsak = findViewById(R.id.viewImsak);
        viewGunes = findViewById(R.id.viewGunes);
        viewIsrak = findViewById(R.id.viewIsrak);
        viewOgle = findViewById(R.id.viewOgle);
        viewIkindi = findViewById(R.id.viewIkindi);
        viewAksam = findViewById(R.id.viewAksam);
        viewYatsi = findViewById(R.id.viewYatsi);

        mainMiladiGun = (FontTextView) findViewById(R.id.mainMiladi);
        mainMiladiAy = (FontTextView) findViewById(R.id.mainMiladiAy);
        mainMiladiYil = (FontTextView) findViewById(R.id.mainMiladiYil);

        seekLenght = (SeekBar) findViewById(R.id.seekLenght);
        txtTitleDescPopup = (FontTextView) findViewById(R.id.txtTitleDescPopup);
        lblTitlePopup = (FontTextView) findViewById(R.id.lblTitlePopups);
        btnKategoriName = (FontTextView) findViewById(R.id.btnKategoriName);
        txtStartTime = (FontTextView) findViewById(R.id.txtStartTime);
        txtFinishTime = (FontTextView) findViewById(R.id.txtfinishTime);
        mLVCircularRing = (LVCircularRing) findViewById(R.id.lv_circularring);
        // White at alpha 100 out of 255, about 39% opacity, for the ring's base, with the bar
        // fully white on top.
        mLVCircularRing.setViewColor(Color.argb(100, 255, 255, 255));
        mLVCircularRing.setBarColor(Color.WHITE);
        mLVCircularRing.startAnim();

        Mint.initAndStartSession(this.getApplication(), "YOUR_MINT_API_KEY");

        fmLayout = (FrameLayout) findViewById(R.id.frame_layout);
        frNotificationPopup = (FrameLayout) findViewById(R.id.fr_notificationPopup);
        // isPlay is a boxed Boolean that the click handlers unbox, so it must be assigned here
        // before any of them can run.
        isPlay = false;
        arrCanliyayinlar = new ArrayList<ObjLiveUrl>();
        mPlayer = getInstanceMedia();
        btnplayMusicModal = (ImageButton) findViewById(R.id.btnplayMusicModal);
        btnplayMusic = (ImageButton) findViewById(R.id.btnplayMusic);
        btnParcaDetay = findViewById(R.id.btnParcaDetay);
        btnParcaDetay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The player panel is closed before the detail screen opens. If that fails,
                    // this activity's own showToastDetay receiver, registered further down,
                    // reports it.
                    slideUp.hideImmediately();
                    Intent myIntent = new Intent(NewMainActivity.this, ActivityMediaDetail.class);
                    NewMainActivity.this.startActivity(myIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Intent intent = new Intent("showToastDetay");
                    LocalBroadcastManager.getInstance(NewMainActivity.this)
                            .sendBroadcast(intent);
                }
            }
        });
        imgResimKapak = (ImageView) findViewById(R.id.imgResimKapak);
        txtnowTitles = (FontTextView) findViewById(R.id.txtNowTitleMain);
        // A marquee only scrolls on a single line and while the view is selected, so all three
        // settings are needed.
        txtnowTitles.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        txtnowTitles.setSingleLine(true);
        txtnowTitles.setSelected(true);
        btnAkraText = (FontTextView) findViewById(R.id.btnHomeText);
        btnAkraText.setOnClickListener(this);
        btnHaberText = (FontTextView) findViewById(R.id.btnNewsText);
        btnHaberText.setOnClickListener(this);
        btnMedyaText = (FontTextView) findViewById(R.id.btnMediaText);
        btnMedyaText.setOnClickListener(this);
        btnMesajText = (FontTextView) findViewById(R.id.btnMessageText);
        btnMesajText.setOnClickListener(this);
        btnMeText = (FontTextView) findViewById(R.id.btnMeText);
        btnMeText.setOnClickListener(this);
        // This is the same view as miniPlayerLayout, so every "menu height" used for the fragment
        // margins is really the mini player's declared height.
        tMenuList = (LinearLayout) findViewById(R.id.layoutMiniPlayer);
        topFit = (LinearLayout) findViewById(R.id.topfit);
        View slideViewUp = findViewById(R.id.slideViewUp);
        // Same view as slideViewUp above; one reference feeds the SlideUp builder and the other
        // feeds the margin changes.
        slideViewUpLinear = (LinearLayout) findViewById(R.id.slideViewUp);
        btnFabChatBot = (ImageButton) findViewById(R.id.btnFabChatBot);
        btnFabChatBot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTools fragment3 = FragmentTools.newInstance();
                androidx.fragment.app.FragmentTransaction transaction3 = getSupportFragmentManager().beginTransaction();
                transaction3.replace(R.id.frame_layout, fragment3);
                transaction3.commit();
            }
        });

        ImageButton seslifabChat = (ImageButton) findViewById(R.id.btnSeslendirme);
        seslifabChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        btnPlayer = (ImageButton) findViewById(R.id.btnPlayer);

        // The player panel starts hidden at the bottom with gestures on and a touchable area of
        // 1000 dp.
        slideUp = new SlideUpBuilder(slideViewUp)
                .withStartState(SlideUp.State.HIDDEN)
                .withStartGravity(Gravity.BOTTOM)
                .withGesturesEnabled(true)
                .withTouchableAreaDp(1000)
                .withListeners(new SlideUp.Listener.Events() {
                    @Override
                    public void onSlide(float percent) {
                    }

                    @Override
                    public void onVisibilityChanged(int visibility) {

                        // the panel was closed: lay out the top bar and the fragment area again
                        if (visibility == View.GONE) {
                            if (Utilities.ISMAINPAGE.equals("mainpage")) {
                                if (whichPage.equals("settingsBegendiklerim") || whichPage.equals("gecmispage")
                                        || whichPage.equals("settingslistelerim") || whichPage.equals("listelerimdetay")) {

                                    topFit.setVisibility(View.GONE);
                                    topFit.animate().alpha(0.0f);
                                    btnHicriTakvim.setAlpha(0.0f);
                                    RelativeLayout.LayoutParams topRl = (RelativeLayout.LayoutParams) topFit.getLayoutParams();
                                    RelativeLayout.LayoutParams fmLayoutRl = (RelativeLayout.LayoutParams) fmLayout.getLayoutParams();

                                    RelativeLayout.LayoutParams tMenuListRl = (RelativeLayout.LayoutParams) tMenuList.getLayoutParams();
                                    // Margins are taken from the declared layout heights. If a
                                    // layout used wrap_content, height would be -2, and the bottom
                                    // margin would become 18 rather than a real height. Fixed
                                    // sizes in the layout are what make these values meaningful.
                                    fmLayoutRl.setMargins(0, topRl.height, 0, tMenuListRl.height);
                                    fmLayout.setLayoutParams(fmLayoutRl);
                                    RelativeLayout.LayoutParams varTop = (RelativeLayout.LayoutParams) slideViewUpLinear.getLayoutParams();
                                    int height = tMenuListRl.height;
                                    // The panel's bottom margin is set to its own declared height,
                                    // in all three branches alike.
                                    varTop.setMargins(0, 0, 0, varTop.height);
                                    slideViewUpLinear.setLayoutParams(varTop);

                                } else {
                                    topFit.setVisibility(View.VISIBLE);
                                    topFit.animate().alpha((1.0f));
                                    btnHicriTakvim.setAlpha(1.0f);

                                    RelativeLayout.LayoutParams topRl = (RelativeLayout.LayoutParams) topFit.getLayoutParams();
                                    RelativeLayout.LayoutParams fmLayoutRl = (RelativeLayout.LayoutParams) fmLayout.getLayoutParams();

                                    RelativeLayout.LayoutParams tMenuListRl = (RelativeLayout.LayoutParams) tMenuList.getLayoutParams();
                                    fmLayoutRl.setMargins(0, topRl.height, 0, tMenuListRl.height + 20);
                                    fmLayout.setLayoutParams(fmLayoutRl);


                                    RelativeLayout.LayoutParams varTop = (RelativeLayout.LayoutParams) slideViewUpLinear.getLayoutParams();
                                    int height = tMenuListRl.height;
                                    varTop.setMargins(0, 0, 0, varTop.height);
                                    slideViewUpLinear.setLayoutParams(varTop);

                                }
                            } else {
                                topFit.setVisibility(View.GONE);
                                topFit.animate().alpha(0.0f);
                                btnHicriTakvim.setAlpha(0.0f);

                                RelativeLayout.LayoutParams topRl = (RelativeLayout.LayoutParams) topFit.getLayoutParams();
                                RelativeLayout.LayoutParams fmLayoutRl = (RelativeLayout.LayoutParams) fmLayout.getLayoutParams();

                                RelativeLayout.LayoutParams tMenuListRl = (RelativeLayout.LayoutParams) tMenuList.getLayoutParams();
                                fmLayoutRl.setMargins(0, topRl.height, 0, tMenuListRl.height+20);
                                fmLayout.setLayoutParams(fmLayoutRl);


                                RelativeLayout.LayoutParams varTop = (RelativeLayout.LayoutParams) slideViewUpLinear.getLayoutParams();
                                int height = tMenuListRl.height;
                                varTop.setMargins(0, 0, 0, varTop.height);
                                slideViewUpLinear.setLayoutParams(varTop);

                            }

                        }
                    }


                }).build();


        slideViewDown = findViewById(R.id.slideView);
        // The top panel mirrors the player panel: it starts hidden from the top edge with a
        // touchable area of 1600 dp.
        slideDown = new SlideUpBuilder(slideViewDown)
                .withStartState(SlideUp.State.HIDDEN)
                .withStartGravity(Gravity.TOP)
                .withGesturesEnabled(true)
                .withTouchableAreaDp(1600)
                .withListeners(new SlideUp.Listener.Events() {
                    @Override
                    public void onSlide(float percent) {

                    }

                    @Override
                    public void onVisibilityChanged(int visibility) {
                    }


                }).build();

        LinearLayout topBottom = (LinearLayout) findViewById(R.id.topfitUp);
        topBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideDown.hide();
            }
        });
        linearNamaz = (LinearLayout) findViewById(R.id.linearNamaz);
        linearNamaz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(NewMainActivity.this, ActivityNamazVakti.class);
                NewMainActivity.this.startActivity(myIntent);
            }
        });
        linearHava = (LinearLayout) findViewById(R.id.linearHava);
        linearHava.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(NewMainActivity.this, ActivityWeather.class);
                NewMainActivity.this.startActivity(myIntent);


            }
        });
        ImageView imgDovizButton = (ImageView) findViewById(R.id.imgDoviz);
        imgDovizButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(NewMainActivity.this, ActivityDoviz.class);
                NewMainActivity.this.startActivity(myIntent);


            }
        });
        ImageView imgKibleButton = (ImageView) findViewById(R.id.imgKible);
        imgKibleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalBroadcastManager.getInstance(NewMainActivity.this)
                        .sendBroadcast(new Intent("gotosectionKible"));
            }
        });


        ImageView imgKible2 = (ImageView) findViewById(R.id.imgHicriCeviri);
        imgKible2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(NewMainActivity.this, ActivityTakvim.class);
                NewMainActivity.this.startActivity(myIntent);
            }
        });


        ImageView imgKalpTwo = (ImageView) findViewById(R.id.btnkalpa);
        imgKalpTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent1 = new Intent(NewMainActivity.this, AssistingActivity.class);
                NewMainActivity.this.startActivity(myIntent1);
            }
        });
        FontTextView btnkabul = (FontTextView) findViewById(R.id.btnDestekolmak);
        btnkabul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent myIntent1 = new Intent(NewMainActivity.this, AssistingActivity.class);
                NewMainActivity.this.startActivity(myIntent1);

            }
        });
        //bottomSliderHelp

        ImageView imgBottomLogo = (ImageView) findViewById(R.id.btnTopAyarlar2);
        imgBottomLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideUp.hide();
                slideDown.hide();
                FragmentSettings fragmentHome = FragmentSettings.newInstance();
                androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                transaction.replace(R.id.frame_layout, fragmentHome);
                transaction.addToBackStack(null);
                transaction.commit();
                topFit.setVisibility(View.VISIBLE);
                topFit.animate().alpha((1.0f));
                btnHicriTakvim.setAlpha(1.0f);
            }
        });


        //help
        final ImageView imgKalpTwo2 = (ImageView) findViewById(R.id.btnkalpa2);
        imgKalpTwo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideUp.hide();
                slideDown.hide();
                Intent myIntent1 = new Intent(NewMainActivity.this, AssistingActivity.class);
                NewMainActivity.this.startActivity(myIntent1);

            }
        });
        FontTextView btnkabul2 = (FontTextView) findViewById(R.id.btnDestekolmak2);
        btnkabul2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideUp.hide();
                slideDown.hide();
                Intent myIntent1 = new Intent(NewMainActivity.this, AssistingActivity.class);
                NewMainActivity.this.startActivity(myIntent1);

            }
        });

        imgPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the player panel removes the fragment's top margin and keeps 20 px above
                // the menu height at the bottom, then slides the panel in.
                topFit.animate().alpha((1.0f));
                btnHicriTakvim.setAlpha(1.0f);
                RelativeLayout.LayoutParams fmLayoutRl = (RelativeLayout.LayoutParams) fmLayout.getLayoutParams();

                RelativeLayout.LayoutParams tMenuListRl = (RelativeLayout.LayoutParams) tMenuList.getLayoutParams();
                fmLayoutRl.setMargins(0, 0, 0, tMenuListRl.height + 20);
                fmLayout.setLayoutParams(fmLayoutRl);
                slideUp.show();
            }
        });
        btnPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // showPower is called before the live URL is requested, as on the other play
                    // paths.
                    showPower(NewMainActivity.this);
                    String sUrl = "";
                    String sPlaylist = "";
                    sUrl = Utilities.LIVE_URL;
                    sPlaylist = Utilities.returnQueryString(sUrl);
                    AFGetLive(sUrl, sPlaylist);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        lnrRss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    showPower(NewMainActivity.this);
                    String sUrl = "";
                    String sPlaylist = "";
                    sUrl = Utilities.LIVE_URL;
                    sPlaylist = Utilities.returnQueryString(sUrl);
                    AFGetLive(sUrl, sPlaylist);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        LinearLayout btnHAkraText = (LinearLayout) findViewById(R.id.lybtnHome);
        btnHAkraText.setOnClickListener(this);
        LinearLayout btnHHaberText = (LinearLayout) findViewById(R.id.lybtnNews);
        btnHHaberText.setOnClickListener(this);
        LinearLayout btnHMedyaText = (LinearLayout) findViewById(R.id.lybtnMedia);
        btnHMedyaText.setOnClickListener(this);
        LinearLayout btnHMesajText = (LinearLayout) findViewById(R.id.lybtnMessage);
        btnHMesajText.setOnClickListener(this);

        LinearLayout btnHMeText = (LinearLayout) findViewById(R.id.lybtnMe);
        btnHMeText.setOnClickListener(this);

        btnAnasayfa = (ImageButton) findViewById(R.id.btnHome);
        btnAnasayfa.setOnClickListener(this);
        btnHaberler = (ImageButton) findViewById(R.id.btnNews);
        btnHaberler.setOnClickListener(this);
        btnHaberler = (ImageButton) findViewById(R.id.btnNews);
        btnHaberler.setOnClickListener(this);
        btnMedya = (ImageButton) findViewById(R.id.btnMedia);
        btnMedya.setOnClickListener(this);
        btnMesajlar = (ImageButton) findViewById(R.id.btnMessage);
        btnMesajlar.setOnClickListener(this);
        btnMe = (ImageButton) findViewById(R.id.btnMe);
        btnMe.setOnClickListener(this);

        // Only this initial home fragment is added with a tag, so it can be found by
        // "FragmentMainPage". The later replacements carry no tag.
        try {
            FragmentMainPage fragment = FragmentMainPage.newInstance();
            androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_layout, fragment, "FragmentMainPage");
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AFCheckPopup();
        btnplayMusicModal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    showPower(NewMainActivity.this);
                    if (!isPlay) {
                        // Icons and isPlay switch before playback starts, so a second tap while
                        // the stream is loading goes to the pause branch.
                        btnplayMusicModal.setImageResource(R.mipmap.imgstop);
                        btnplayMusic.setImageResource(R.mipmap.imgstop);
                        isPlay = true;
                        String Token = "";
                        String UserID = "";
                        Token = Utilities.readExecute(NewMainActivity.this, Utilities.APPTOKEN);
                        UserID = Utilities.readExecute(NewMainActivity.this, Utilities.APPUSERID);
                        if (Token.length() == 0 || UserID.length() == 0)
                            isLoginOk = false;
                        else
                            isLoginOk = true;
                        onTrackPlay(true);
                        objProgramBilgi infoRunning = Utilities.PROGRAMBILGI;
                        Boolean isLiveInternal = false;
                        // A stream counts as live only when its URL contains "akracanli2". Live
                        // playback hides seeking, prev/next, the skip buttons, the time labels and
                        // the favourite/playlist buttons, because none of them apply to a stream
                        // without a position.
                        if (infoRunning.getWowzaUrl().contains("akracanli2")) {
                            isLiveInternal = true;
                            NewMainActivity.seekLenght.setVisibility(View.GONE);
                            NewMainActivity.this.btnPrevFirst.setVisibility(View.GONE);
                            NewMainActivity.this.btnNext.setVisibility(View.GONE);
                            NewMainActivity.this.btnFastForward.setVisibility(View.GONE);
                            NewMainActivity.this.btnFastRewind.setVisibility(View.GONE);

                            txtFinishTime.setVisibility(View.GONE);

                            txtStartTime.setVisibility(View.GONE);
                            btnAddFav.setVisibility(View.GONE);
                            btnAddPlayList.setVisibility(View.GONE);
                        } else {

                            NewMainActivity.seekLenght.setVisibility(View.VISIBLE);
                            NewMainActivity.this.btnPrevFirst.setVisibility(View.VISIBLE);
                            NewMainActivity.this.btnNext.setVisibility(View.VISIBLE);
                            NewMainActivity.this.btnFastForward.setVisibility(View.VISIBLE);

                            NewMainActivity.this.btnFastRewind.setVisibility(View.VISIBLE);

                            txtFinishTime.setVisibility(View.VISIBLE);

                            txtStartTime.setVisibility(View.VISIBLE);
                            // Favourite and playlist actions are offered only to a user with a
                            // stored user id. Otherwise they stay hidden even for seekable media.
                            if (UserID.length() != 0) {
                                btnAddFav.setVisibility(View.VISIBLE);
                                btnAddPlayList.setVisibility(View.VISIBLE);
                            }
                        }
                        if (!isPlay) {
                            showPower(NewMainActivity.this);
                        }
                        playOtherSound(NewMainActivity.this, infoRunning.getWowzaUrl().toString(), isLiveInternal, true, infoRunning.getTitle(), infoRunning.getPkMedia());
                    } else {
                        onTrackPause();
                        // #82A0B5 is the resting colour of the live strip while nothing plays. The
                        // pause branches and the end of onCreate use the same value.
                        lnrRss.setBackgroundColor(Color.parseColor("#82A0B5"));
                        btnplayMusic.setImageResource(R.mipmap.imgplay);
                        btnplayMusicModal.setImageResource(R.mipmap.imgplay);
                        // isRealPause marks a pause the user asked for, as opposed to one caused
                        // from elsewhere.
                        isRealPause = true;
                        mPlayer.pause();

                        isPlay = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });


        btnplayMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (!isPlay) {

                    // showPower runs only when playback is about to start, never on pause.
                    showPower(v.getContext());
                }
                try {


                    objProgramBilgi infoRunning = Utilities.PROGRAMBILGI;
                    if (!isPlay) {

                        onTrackPlay(true);
                        btnplayMusic.setImageResource(R.mipmap.imgstop);
                        btnplayMusicModal.setImageResource(R.mipmap.imgstop);
                        isPlay = true;
                        // Starting playback from this button clears any earlier user pause.
                        isRealPause = false;


                        Boolean isLiveInternal = false;
                        if (infoRunning.getWowzaUrl().contains("akracanli2")) {
                            isLiveInternal = true;
                            NewMainActivity.seekLenght.setVisibility(View.GONE);
                            NewMainActivity.this.btnPrevFirst.setVisibility(View.GONE);
                            NewMainActivity.this.btnNext.setVisibility(View.GONE);
                            NewMainActivity.this.btnFastForward.setVisibility(View.GONE);
                            NewMainActivity.this.btnFastRewind.setVisibility(View.GONE);

                            txtFinishTime.setVisibility(View.GONE);

                            txtStartTime.setVisibility(View.GONE);
                        } else {

                            NewMainActivity.seekLenght.setVisibility(View.VISIBLE);
                            NewMainActivity.this.btnPrevFirst.setVisibility(View.VISIBLE);
                            NewMainActivity.this.btnNext.setVisibility(View.VISIBLE);
                            NewMainActivity.this.btnFastForward.setVisibility(View.VISIBLE);

                            NewMainActivity.this.btnFastRewind.setVisibility(View.VISIBLE);

                            txtFinishTime.setVisibility(View.VISIBLE);

                            txtStartTime.setVisibility(View.VISIBLE);
                        }

                    } else {
                        onTrackPause();
                        lnrRss.setBackgroundColor(Color.parseColor("#82A0B5"));
                        btnplayMusic.setImageResource(R.mipmap.imgplay);
                        btnplayMusicModal.setImageResource(R.mipmap.imgplay);
                        isRealPause = true;
                        isPlay = false;
                        Boolean isLiveInternal = false;
                        if (infoRunning.getWowzaUrl().contains("akracanli2")) {
                            isLiveInternal = true;
                            NewMainActivity.seekLenght.setVisibility(View.GONE);
                            NewMainActivity.this.btnPrevFirst.setVisibility(View.GONE);
                            NewMainActivity.this.btnNext.setVisibility(View.GONE);
                            NewMainActivity.this.btnFastForward.setVisibility(View.GONE);
                            NewMainActivity.this.btnFastRewind.setVisibility(View.GONE);

                            txtFinishTime.setVisibility(View.GONE);

                            txtStartTime.setVisibility(View.GONE);
                            btnAddFav.setVisibility(View.GONE);
                            btnAddPlayList.setVisibility(View.GONE);
                        } else {

                            NewMainActivity.seekLenght.setVisibility(View.VISIBLE);
                            NewMainActivity.this.btnPrevFirst.setVisibility(View.VISIBLE);
                            NewMainActivity.this.btnNext.setVisibility(View.VISIBLE);
                            NewMainActivity.this.btnFastForward.setVisibility(View.VISIBLE);

                            NewMainActivity.this.btnFastRewind.setVisibility(View.VISIBLE);

                            txtFinishTime.setVisibility(View.VISIBLE);

                            txtStartTime.setVisibility(View.VISIBLE);
                            // This reads the user id field loaded at the end of onCreate, not a
                            // fresh value from storage, so the field must be assigned before this
                            // handler can be clicked.
                            if (UserID.length() != 0) {
                                btnAddFav.setVisibility(View.VISIBLE);
                                btnAddPlayList.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the toggle above lands here, including the case where no
                    // current program info is set. Playback then falls back to Utilities.MEDIAID,
                    // played as live with an empty title and media id.
                    try {

                        if (!isPlay) {

                            showPower(NewMainActivity.this);
                        }
                        playOtherSound(NewMainActivity.this, Utilities.MEDIAID, true, true, "", "");
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                }
            }
        });

        if (isPlay) {

            btnplayMusicModal.setImageResource(R.mipmap.imgstop);
            btnplayMusic.setImageResource(R.mipmap.imgstop);
        } else {

            btnplayMusicModal.setImageResource(R.mipmap.imgplay);
            btnplayMusic.setImageResource(R.mipmap.imgplay);
        }


        // All these receivers are registered only after the views they touch have been looked up.
        // The hide receiver, for example, dereferences btnAddFav and btnAddPlayList, so moving the
        // registrations earlier would let a broadcast reach null views.
        LocalBroadcastManager.getInstance(this).registerReceiver(reloadLoginButton,
                new IntentFilter("reloadLoginButton"));
        LocalBroadcastManager.getInstance(this).registerReceiver(stopTrack,
                new IntentFilter("stopPlayer"));
        LocalBroadcastManager.getInstance(this).registerReceiver(reloadMediaDetailHide,
                new IntentFilter("reloadDetailHide"));
        LocalBroadcastManager.getInstance(this).registerReceiver(reloadMediaDetailShow,
                new IntentFilter("reloadDetailShow"));
        LocalBroadcastManager.getInstance(this).registerReceiver(playezan,
                new IntentFilter("playEzan"));
        LocalBroadcastManager.getInstance(this).registerReceiver(reloadUi,
                new IntentFilter("reloadUi"));
        LocalBroadcastManager.getInstance(this).registerReceiver(reloadMediaplayerUI,
                new IntentFilter("reloadMediaplayerUI"));
        LocalBroadcastManager.getInstance(this).registerReceiver(reloadMediaplayerUIChange,
                new IntentFilter("reloadMediaplayerUIChange"));
        LocalBroadcastManager.getInstance(this).registerReceiver(playTrack,
                new IntentFilter("playTrack"));
        LocalBroadcastManager.getInstance(this).registerReceiver(showToast,
                new IntentFilter("showToast"));
        LocalBroadcastManager.getInstance(this).registerReceiver(showToastDetay,
                new IntentFilter("showToastDetay"));
        LocalBroadcastManager.getInstance(this).registerReceiver(callNamaz,
                new IntentFilter("CallNamazBroadcast"));
        LocalBroadcastManager.getInstance(this).registerReceiver(bbReloadKalanSure,
                new IntentFilter("reloadKalanSure"));
        LocalBroadcastManager.getInstance(this).registerReceiver(bbChangeIcons,
                new IntentFilter("changeIcons"));

        try {

            topFit.animate().alpha((1.0f));
            RelativeLayout.LayoutParams fmLayoutRl = (RelativeLayout.LayoutParams) fmLayout.getLayoutParams();
            RelativeLayout.LayoutParams tMenuListRl = (RelativeLayout.LayoutParams) tMenuList.getLayoutParams();
            fmLayoutRl.setMargins(0, 0, 0, tMenuListRl.height + 20);
            fmLayout.setLayoutParams(fmLayoutRl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String sUrl = "";
        String sPlaylist = "";


        sUrl = Utilities.LIVE_URL;
        sPlaylist = Utilities.returnQueryString(sUrl);
        // The radio list is requested from the same live URL and query string as the play buttons
        // use.
        AFGetRadios(sUrl, sPlaylist);
        topFit.setVisibility(View.GONE);
        try {
            updateLocation = Utilities.readExecute(this, Utilities.UPDATELOCATION);
            // A null stored value is treated as "0". A read failure also stores "0" so later reads
            // succeed.
            if (updateLocation == null) updateLocation = "0";

        } catch (Exception e) {
            try {
                updateLocation = "0";
                Utilities.setExecute(this, Utilities.UPDATELOCATION, "0");

            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }


        // Started on every creation of this screen, before the alarms are set from the prayer
        // times below.
        startService(new Intent(NewMainActivity.this, AlarmSetupService.class));

        // Prayer times are read from the database copied out of the assets earlier in onCreate.
        // Alarms are set only when at least one row exists, and the database is closed again right
        // after.
        dbHandler.openDataBase();
        arrEzanVakitleri = dbHandler.getAllEzanValues("select * from namazvakitleri");

        if (arrEzanVakitleri.size() != 0) {
            AlarmHelper ah = new AlarmHelper(this);
            ah.CallAlarmSet(arrEzanVakitleri);
        }
        dbHandler.close();


        try {
            Token = Utilities.readExecute(this, Utilities.APPTOKEN);
            UserID = Utilities.readExecute(this, Utilities.APPUSERID);
            // Token and UserID here are the fields, not the locals read at the top of onCreate.
            // With no token, this activity sends itself reloadDetailHide to hide favourite and
            // playlist. Its receiver is registered above, so this must stay after the
            // registrations or the broadcast is lost. With a token, the profile is loaded instead.
            if (Token.length() == 0)
                LocalBroadcastManager.getInstance(this)
                        .sendBroadcast(new Intent("reloadDetailHide"));
            else
                AFCallProfile(UserID, Token);
        } catch (Exception e) {
            e.printStackTrace();
        }


        topFit.setVisibility(View.VISIBLE);   topFit.animate().alpha((1.0f));
        // The last layout step shows the top bar and gives the live strip its resting colour.
        lnrRss.setBackgroundColor(Color.parseColor("#82A0B5"));
    }


}
