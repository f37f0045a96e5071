/*
 * Drives the main screen: seven time slots with a city and converted-date line at the top, and a
 * list of content sections below. Times come from AFCallNamaz, which posts coordinates and a
 * stored temkin value, rewrites the local table, lets fillPlaces rotate labels and times, requests
 * the converted date and sets alarms. Coordinates come from GPS, stored ENLEM/BOYLAM, the first
 * city from AFCallSehirleriGetir or constant fallbacks, on resume and on local broadcasts. Content
 * sections arrive through a chain of requests that each start the next, all appending to
 * allSampleData and sharing queryCount.
 */
package com.welroza.akramedia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.welroza.akramedia.Adapters.RecyclerViewDataAdapter;
import com.welroza.akramedia.Model.GalleryItemListObject;
import com.welroza.akramedia.Model.ObjBanner;
import com.welroza.akramedia.Model.ObjEditorSelect;
import com.welroza.akramedia.Model.ObjEzanVakitleri;
import com.welroza.akramedia.Model.ObjHaberler;
import com.welroza.akramedia.Model.ObjIntervalVakit;
import com.welroza.akramedia.Model.ObjMainFunctionModel;
import com.welroza.akramedia.Model.ObjMainPagePrograms;
import com.welroza.akramedia.Model.ObjMyLocation;
import com.welroza.akramedia.Model.ObjNewBanner;
import com.welroza.akramedia.Model.ObjNewCategories;
import com.welroza.akramedia.Model.ObjSehirler;
import com.welroza.akramedia.Model.ObjVideolar;
import com.welroza.akramedia.Model.ObjoGundem;
import com.welroza.akramedia.Model.SectionDataModel;
import com.welroza.akramedia.Model.SingleItemModel;
import com.welroza.akramedia.Model.SocialProject;
import com.welroza.akramedia.Utility.AlarmHelper;
import com.welroza.akramedia.Utility.ConnectionHelper;
import com.welroza.akramedia.Utility.CustomAlertDialog;
import com.welroza.akramedia.Utility.CustomDateHelper;
import com.welroza.akramedia.Utility.CustomTypefaceSpan;
import com.welroza.akramedia.Utility.GPSTracker;
import com.welroza.akramedia.Utility.JSONParseManager;
import com.welroza.akramedia.Utility.MessageHelper;
import com.welroza.akramedia.Utility.PermissionHelper;
import com.welroza.akramedia.Utility.Utilities;
import com.welroza.akramedia.UtilsClass.DataBaseHandler;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.luseen.datelibrary.DateHelper;
import com.whinc.widget.fontview.FontTextView;
import com.yanzhenjie.permission.AndPermission;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.tajchert.nammu.Nammu;

/**
 * Implements slider, page-change, scroll and animation listener interfaces, but among those
 * callbacks only onPageSelected has a body, and it only logs. The work happens in the lifecycle
 * methods, the broadcast receivers and the AFCall request methods. Many methods wrap their bodies
 * in try/catch and only print the stack trace, so a failing step leaves the views as they were
 * instead of propagating the error to the caller.
 */
public class FragmentMainPage extends Fragment implements
        BaseSliderView.OnSliderClickListener,
        ViewPagerEx.OnPageChangeListener,
        ObservableScrollViewCallbacks,
        Animation.AnimationListener

{


    /**
     * Screen dimensions from Utilities.getScreenDimension, filled in onCreateView by one chained
     * assignment that also stores them in the static NewMainActivity.screenDim.
     */
    String[] dim;

    ImageButton btnPlay;
    ImageButton btnStop;

    /**
     * Section rows for mRec's adapter, in the order the content responses are handled. The content
     * callbacks append one SectionDataModel each, except AFCallOzelGundem, which appends nothing.
     * Each adapter rebuild wraps this same list, so sections added after a rebuild appear on the
     * next one; refreshList empties it.
     */
    ArrayList<SectionDataModel> allSampleData;
    /**
     * Rows read back from the local namazvakitleri table. The permission-dialog path refills it
     * from the database and passes it to fillPlaces; reloadNamazVaktiEvet only clears it.
     */
    ArrayList<ObjEzanVakitleri> arrEzanVakitleri;
    /**
     * Parsed result of the last AFCallNamaz response. It is assigned in the response callback and
     * then read by the UI runnable that callback posts, for fillPlaces, the evening time sent to
     * AFCallCevirici and the alarm schedule.
     */
    ArrayList<ObjEzanVakitleri> arrMainFunc;
    ArrayList<ObjMainPagePrograms> arrList;
    ObjMainFunctionModel allSampleDataMainFunc;
    /**
     * Loading ring started in onCreateView. Whichever of AFCallNamaz, AFCallCevirici or a content
     * rebuild finishes first hides it; later callbacks repeat stopAnim and GONE without harm to
     * the result.
     */
    LVCircularRing mLVCircularRing;

    /**
     * Copies of the APPUSERID and APPTOKEN preferences. They are read again in onResume and in
     * gpsReceiver right before each location decision, and an empty Token routes the decision to
     * enableLocation.
     */
    String UserID;
    String Token;
    Boolean isClose;

    RelativeLayout lytyeniIcerik;
    SwipeRefreshLayout refreshRec;

    FontTextView lblTitlePopup;
    ImageView imgView;

    FontTextView txtTitleDescPopup;

    FontTextView btnHicriTakvim;
    FontTextView mainMiladiAy,mainMiladiGun,mainMiladiYil;
    FontTextView popupMiladiAy,popupMiladiGun,popupMiladiYil;
    FontTextView txtSehirIsmi,txtSehirIsmi2;


    /**
     * Background views of the seven slots in screen order. fillPlaces hands them to
     * CustomDateHelper in exactly this order to reset all colors and then mark the active slot, so
     * the order must match the slot order.
     */
    View viewImsak,viewGunes,viewIsrak,viewOgle,viewIkindi,viewAksam,viewYatsi;


    /**
     * Time values of the seven slots. The names follow the default label order, but fillPlaces
     * fills them rotated, so txtSecondImsak holds whichever time is current at the moment, not
     * necessarily the İMSAK time.
     */
    FontTextView
            txtSecondImsak,txtSecondGunes,txtSecondIsrak,txtSecondOgle,txtSecondIkindi,txtSecondAksam,txtSecondYatsi;

    /**
     * City name and the seven slot labels. fillPlaces rewrites the labels in the same branch as
     * the txtSecond values, which keeps every label beside its own time after rotation.
     */
    FontTextView txtSehiir,txtimsak,txtgunes,txtisrak,txtogle,txtikindi,txtaksam,txtyatsi;
    LinearLayout linearNamaz,linearHava;

    /**
     * Created in onCreateView and filled from the packaged asset by CopyDataBaseFromAsset.
     * AFCallNamaz calls deleteFromAll and then adds each parsed row, and the permission-dialog
     * path reads the rows back.
     */
    DataBaseHandler dbHandler;

    /**
     * Factory with no arguments; the fragment needs no bundle because every input comes from
     * preferences, location services or the network.
     */
    public static FragmentMainPage  newInstance() {
        return new FragmentMainPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Writes this fragment's marker into the static NewMainActivity.whichPage each time the
     * fragment starts, so the field holds the marker of whichever fragment started most recently.
     */
    @Override
    public void onStart() {
        super.onStart();
        NewMainActivity.whichPage="btncikis";
    }

    /**
     * Hands the permission result to Nammu so its pending permission requests receive the answer.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Nammu.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }


    /**
     * Content list. Every rebuild gives it a new LinearLayoutManager and a new adapter over
     * allSampleData, so the list always shows the whole current section list after a rebuild.
     */
    ObservableRecyclerView mRec;

    /**
     * Counted content callbacks run since this instance was created: AFCallSlideBanner,
     * AFCallAllCategories, AFCallGuncelHaberler, AFCallMncHaberler, AFCallGuncelOzelGundem,
     * AFCallVideolar, AFCallGalleries and AFCallSocialProjects each add one, even when their
     * parsing fails. On the first view with every request succeeding they reach 1 to 8 in that
     * order; MncHaberler reaches 4 and makes the first counted rebuild. Neither onCreateView nor
     * refreshList resets it.
     */
    int queryCount = 0;
    /**
     * The first four counted callbacks run their adapter-and-loader block only when queryCount
     * equals this value. The later ones run it whenever queryCount has reached it.
     */
    int queryTotal = 4;

    /**
     * Result of the last PermissionHelper.CheckLocationPermission call. Its getOk() is used as
     * three states: null, true and false each lead to a different branch in the dialog path and in
     * reloadNamazVaktiEvet.
     */
    public ObjMyLocation oLocation;

    /**
     * Inflates the layout, starts the ring, registers local receivers, wires the time block's
     * click, prepares the database, binds views and starts the content chain. No time request is
     * issued here; onResume, which the lifecycle runs after this, starts it. Everything sits in
     * one try, so an exception skips the rest of the setup and returns the view as built so far,
     * or null if inflation failed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = null;
        try {
            v= inflater.inflate(R.layout.fragment_main_page, container, false);


            mLVCircularRing = (LVCircularRing)v.findViewById(R.id.lv_circularring);
            mLVCircularRing.setViewColor(Color.argb(100,255,255,255));
            mLVCircularRing.setBarColor(Color.WHITE);
            // The ring keeps turning until AFCallNamaz, AFCallCevirici or a content rebuild hides
            // it; if all of them fail, it never stops.
            mLVCircularRing.startAnim();


            // These receivers are removed in onDestroyView, so they live as long as the view. The
            // two actions differ: reloadNamazVakti refetches from stored coordinates, while
            // reloadNamazVaktiEvet may ask PermissionHelper for a current location first.
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(bNewBro, new IntentFilter("reloadNamazVakti"));
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(bNewBroEvet, new IntentFilter("reloadNamazVaktiEvet"));
            // LocalBroadcastManager keeps every filter added for the same receiver, so gpsReceiver
            // collects these two actions plus userLogin below, and a single unregisterReceiver
            // call removes all of them together.
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(gpsReceiver, new IntentFilter("reloadMainNamaz"));
            try {
                LocalBroadcastManager.getInstance(getContext()).registerReceiver(gpsReceiver, new IntentFilter("android.location.PROVIDERS_CHANGED"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            arrList = new ArrayList<>();

            // The same array ends up in the fragment's dim field and in the static
            // NewMainActivity.screenDim.
            NewMainActivity.screenDim = dim = Utilities.getScreenDimension(FragmentMainPage.this);


            Utilities.ISMAINPAGE="mainpage";


            linearNamaz = (LinearLayout)v.findViewById(R.id.linearNamaz);
            // Tapping the time block shows a custom dialog when PermissionHelper reports the
            // permission message check as failing. With the check passing but no usable location
            // source, it opens ActivityCustomCity. With the check passing and a location source
            // available, the tap does nothing.
            linearNamaz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if (!new PermissionHelper(getContext()).checkPermissionMessage()) {

                        // Only the accept button gets a listener here; the dialog's title and
                        // message text are set before it is shown.
                        final CustomAlertDialog cdd = new CustomAlertDialog(FragmentMainPage.this.getActivity());
                        Button btnExitAccept = (Button) cdd.findViewById(R.id.btnExitAccept);

                        TextView txtExitMessage = (TextView) cdd.findViewById(R.id.txtExitMessage);
                        TextView txtExitTitle = (TextView)cdd.findViewById(R.id.txtExitTitle);
                        txtExitTitle.setText("Konum İzni");
                        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Bold.ttf");
                        Typeface font2 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Medium.ttf");

                        // applyFont gives the whole message the medium typeface asset and the grey
                        // color string over its full length.
                        SpannableString fontPart  = applyFont("Konum izni vererek kıble yönü, namaz vakti ve hava durumunun bulunduğunuz konuma göre güncellenmesine izin verebilirsiniz", font2, "#656565");
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append(fontPart);
                        txtExitMessage.setText(builder);


                        btnExitAccept.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Log.e("izin","izin verildi");
                                cdd.dismiss();


                                // The system prompt appears only after the accept button, and the
                                // dialog is dismissed first. On grant the thanks toast is shown
                                // and CheckLocationPermission picks the next step: getOk true
                                // shows stored times, or fetches with constant coordinates when
                                // the table is empty; getOk false does nothing more; getOk null
                                // fetches with the shorter constant pair. A denial is only logged.
                                AndPermission.with(getContext())
                                        .runtime()
                                        .permission("android.permission.ACCESS_FINE_LOCATION")
                                        .onGranted(permissions -> {
                                            // Location permission granted
                                            showMessage();
                                            PermissionHelper permissionHelper = new PermissionHelper(getActivity());
                                            oLocation = permissionHelper.CheckLocationPermission();
                                            if (oLocation.getOk() != null) {

                                                if (oLocation.getOk()) {
                                                    try {
                                                        // The list is cleared before openDataBase, so if
                                                        // opening or reading throws, arrEzanVakitleri stays
                                                        // empty and fillPlaces is not called.
                                                        arrEzanVakitleri.clear();
                                                        dbHandler.openDataBase();
                                                        arrEzanVakitleri = dbHandler.getAllEzanValues("select * from namazvakitleri");
                                                        if (arrEzanVakitleri.size() == 0) {
                                                            // An empty table means no earlier response was
                                                            // stored. These constant coordinates go to
                                                            // AFCallNamaz as written, without
                                                            // convertDoubleValue, and with an empty UserID
                                                            // argument.
                                                            AFCallNamaz("41.0149183", "29.0336935", "", Utilities.GETNAMAZ,Utilities.readExecute(getContext(),Utilities.NAMAZTEMKIN));
                                                        } else {
                                                            fillPlaces(arrEzanVakitleri);
                                                        }

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }




                                                }

                                            } else {

                                                // Reached when getOk() is null; uses the same
                                                // shorter constant pair as enableLocation and
                                                // onResume.
                                                AFCallNamaz("41.00", "28.97", "", Utilities.GETNAMAZ,Utilities.readExecute(getContext(),Utilities.NAMAZTEMKIN));
                                            }

                                        })
                                        .onDenied(permissions -> {
                                            // Location permission denied
                                            Log.e("asd","ad");
                                        })
                                        .start();

                            }
                        });

                        cdd.show();
                    }else{
                        // Permission already passes the check here. When GPSTracker reports no
                        // usable source, ActivityCustomCity is opened instead of fetching any
                        // times.
                        GPSTracker gpsTracker = new GPSTracker(getContext());
                        if (!gpsTracker.canGetLocation()) {

                            Intent i = new Intent(getContext(), ActivityCustomCity.class);
                            startActivity(i);
                        }
                    }

                }
            });


            // Read once at creation for the initial state; onResume and gpsReceiver read both
            // values again before they use them.
            Token = Utilities.readExecute(getContext(),Utilities.APPTOKEN);
            UserID = Utilities.readExecute(getContext(),Utilities.APPUSERID);

            // The database file is copied from the asset on every view creation. An IOException is
            // only printed, and setup continues with dbHandler as it was left.
            try {
                arrEzanVakitleri = new ArrayList<>();
                dbHandler = new DataBaseHandler(getContext());
                dbHandler.CopyDataBaseFromAsset();
            } catch (IOException e) {
                e.printStackTrace();
            }

            viewImsak = (View)v.findViewById(R.id.viewImsak);
            viewGunes = (View)v.findViewById(R.id.viewGunes);
            viewIsrak = (View)v.findViewById(R.id.viewIsrak);
            viewOgle = (View)v.findViewById(R.id.viewOgle);
            viewIkindi = (View)v.findViewById(R.id.viewIkindi);
            viewAksam = (View)v.findViewById(R.id.viewAksam);
            viewYatsi = (View)v.findViewById(R.id.viewYatsi);


            txtSecondImsak = (FontTextView)v.findViewById(R.id.txtSecondImsak);
            txtSecondGunes = (FontTextView)v.findViewById(R.id.txtSecondGunes);
            txtSecondIsrak = (FontTextView)v.findViewById(R.id.txtSecondIsrak);
            txtSecondOgle = (FontTextView)v.findViewById(R.id.txtSecondOgle);
            txtSecondIkindi = (FontTextView)v.findViewById(R.id.txtSecondIkindi);
            txtSecondAksam = (FontTextView)v.findViewById(R.id.txtSecondAksam);
            txtSecondYatsi = (FontTextView)v.findViewById(R.id.txtSecondYatsi);

            txtSehiir = (FontTextView)v.findViewById(R.id.txtSehiir);
            txtimsak = (FontTextView)v.findViewById(R.id.txtimsak);
            txtgunes = (FontTextView)v.findViewById(R.id.txtgunes);
            txtisrak = (FontTextView)v.findViewById(R.id.txtisrak);
            txtogle = (FontTextView)v.findViewById(R.id.txtogle);
            txtikindi = (FontTextView)v.findViewById(R.id.txtikindi);
            txtaksam = (FontTextView)v.findViewById(R.id.txtaksam);
            txtyatsi = (FontTextView)v.findViewById(R.id.txtyatsi);
            // Target of the converted date text that AFCallCevirici writes when its response
            // arrives.
            txtTakvimText = (FontTextView)v.findViewById(R.id.txtTakvimText);


            lytyeniIcerik = (RelativeLayout)v.findViewById(R.id.lytyeniIcerik);


            // A fresh section list for this view; the content chain started below appends to it.
            allSampleData = new ArrayList<SectionDataModel>();
            isClose=false;


            mRec = (ObservableRecyclerView) v.findViewById(R.id.my_recycler_view);
            // Routes mRec scroll events to this fragment's ObservableScrollViewCallbacks methods,
            // whose bodies are empty.
            mRec.setScrollViewCallbacks(this);


            // Starts the content chain: SlideBanner, SeyhSamil, OzelGundem, MainPage,
            // AllCategories, GuncelHaberler, MncHaberler, GuncelOzelGundem, Videolar, Galleries
            // and SocialProjects, each AFCall method issued from the previous one's response
            // callback.
            AFCallSlideBanner();

            // ReloadNamazVakti with a capital R is a separate action from reloadNamazVakti above.
            // It goes to bbReloadNamazVakti, which needs both stored coordinates non-empty to use
            // them.
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(bbReloadNamazVakti, new IntentFilter("ReloadNamazVakti"));
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(gpsReceiver, new IntentFilter("userLogin"));


            // IntroActivity is launched when APPFIRST, passed through
            // Utilities.convertSingleString, comes back empty, including when the preference reads
            // as null. If reading or converting throws, APPFIRST is written as "0" and the intro
            // is launched anyway.
            try{
                String IntroyuGoruntuledi = Utilities.readExecute(getContext(),Utilities.APPFIRST);
                String AppUserNotLoggedIn = Utilities.readExecute(getContext(),Utilities.APPNOTLOGIN);

                if(IntroyuGoruntuledi == null){
                    IntroyuGoruntuledi = "";
                }
                String IntroGosterildiMi = Utilities.convertSingleString(IntroyuGoruntuledi);

                if(IntroGosterildiMi.length() == 0){
                    Intent i = new Intent(getContext(), IntroActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(i);
                }


            }catch (Exception e){
                e.printStackTrace();
                Utilities.setExecute(getContext(),Utilities.APPFIRST,"0");
                Intent i = new Intent(getContext(), IntroActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(i);
                Log.e("Crash","Crassh Intro");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        return v;
    }

    /**
     * Cities from the last AFCallSehirleriGetir response, in response order; only the first
     * entry's coordinates are ever used.
     */
    ArrayList<ObjSehirler> arrItems = new ArrayList<>();

    /**
     * Posts id and token in the JSON body, with the X-API-KEY header read again from the APPTOKEN
     * preference rather than taken from the Token parameter. The parsed city list replaces
     * arrItems, and times are then requested for its first city. Callers reach this when a token
     * exists but neither GPS nor a stored ENLEM value is available.
     */
    private void AFCallSehirleriGetir(final String UserID, final String Token){



        try {
            JSONObject jsonParams = new JSONObject();
            try {
                jsonParams.put("id",UserID);
                jsonParams.put("token",Token);



            } catch (JSONException e) {
                e.printStackTrace();
            }

            AndroidNetworking.post(Utilities.GETSEHIRLERIGETIR)
                    .addJSONObjectBody(jsonParams)
                    .addHeaders("X-API-KEY", Utilities.readExecute(getContext(),Utilities.APPTOKEN))
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(final JSONArray response) {


                            try {
                                // Parsing runs inside the posted runnable, so arrItems is only
                                // changed on the UI thread.
                                FragmentMainPage.this.getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {




                                        try {
                                            // Reading element 0 first makes an empty array throw
                                            // JSONException before arrItems is cleared, so an
                                            // empty response keeps the old list and requests no
                                            // times.
                                            JSONObject jsonObject = new JSONObject(response.get(0).toString());

                                            arrItems.clear();

                                            // Each entry needs all six string keys; a missing key
                                            // throws, ends the loop with arrItems partly filled,
                                            // and skips the time request.
                                            for (int i = 0; i < response.length(); i++) {
                                                JSONObject obj = response.getJSONObject(i);
                                                ObjSehirler obCat = new ObjSehirler();
                                                obCat.setSehir(obj.getString("sehir"));
                                                obCat.setUlke(obj.getString("ulke"));
                                                obCat.setSehirID(obj.getString("id"));
                                                obCat.setSehirLat(obj.getString("enlem"));
                                                obCat.setSehirLong(obj.getString("boylam"));
                                                obCat.setDefaultVal(obj.getString("varsayilan"));

                                                arrItems.add(obCat);


                                            }


                                            // The first city's enlem and boylam are shortened by
                                            // convertDoubleValue, for example "41.0149183" to
                                            // "41.01". The UserID field is passed, not the
                                            // parameter; AFCallNamaz itself sends only lt, lg and
                                            // temkin.
                                            AFCallNamaz(convertDoubleValue(arrItems.get(0).getSehirLat()), convertDoubleValue(arrItems.get(0).getSehirLong()), FragmentMainPage.this.UserID, Utilities.GETNAMAZ,Utilities.readExecute(getContext(),Utilities.NAMAZTEMKIN));


                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // A failed city request is only logged, so no times are fetched and the
                        // ring keeps turning unless another step hides it.
                        @Override
                        public void onError(ANError error) {
                            Log.e("asd","asd");
                        }
                    });



        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Handles the reloadNamazVakti action by refetching times from stored coordinates, or the
     * constant pair when latitude is absent.
     */
    BroadcastReceiver bNewBro = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            reloadNamazVakti();

        }
    };

    /**
     * Handles reloadNamazVaktiEvet; depending on the UPDATELOCATION preference, that path may
     * first ask PermissionHelper for a current location.
     */
    BroadcastReceiver bNewBroEvet = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            reloadNamazVaktiEvet();

        }
    };

    /**
     * Handles reloadMainNamaz, userLogin and the provider-change action. The work waits one second
     * on a Handler bound to the receiving thread's looper, then picks coordinates in this order:
     * no token goes to enableLocation; with a usable GPS source, its location or the constant
     * pair; otherwise stored ENLEM/BOYLAM, or AFCallSehirleriGetir when latitude is not stored.
     */
    private BroadcastReceiver gpsReceiver = new BroadcastReceiver(){

        @Override
        public void onReceive(Context context, Intent intent){
            Log.e("asd","asd");

            try {

                final android.os.Handler handler = new android.os.Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        try{


                            Token = Utilities.readExecute(getContext(),Utilities.APPTOKEN);
                            UserID = Utilities.readExecute(getContext(),Utilities.APPUSERID);

                            // A null token throws here and lands in the catch below, which clears
                            // both stored credentials and falls back to enableLocation.
                            if (Token.length() == 0) {
                                enableLocation();

                            } else {

                                GPSTracker gpsTracker = new GPSTracker(getContext());
                                if (gpsTracker.canGetLocation()) {

                                    gpsTracker.getLocation();

                                    // A null location falls back to the constant pair. Otherwise
                                    // each coordinate is turned into text and cut by
                                    // convertDoubleValue, so 41.0149183 becomes "41.01".
                                    if (gpsTracker.getLocation() == null) {
                                        //UserLocation is false

                                        AFCallNamaz("41.00", "28.97", UserID, Utilities.GETNAMAZ,Utilities.readExecute(getContext(),Utilities.NAMAZTEMKIN));


                                    } else {
                                        //UserLocation is true
                                        AFCallNamaz(convertDoubleValue(String.valueOf(gpsTracker.getLocation().getLatitude())), convertDoubleValue(String.valueOf(gpsTracker.getLocation().getLongitude())), UserID, Utilities.GETNAMAZ,Utilities.readExecute(getContext(),Utilities.NAMAZTEMKIN));

                                    }


                                } else {

                                    try {
                                        // Only latitude decides the branch; longitude is trimmed
                                        // and converted as found, and convertDoubleValue turns
                                        // anything shorter than four characters into an empty
                                        // string.
                                        String latitude = Utilities.readExecute(getContext(),Utilities.ENLEM);
                                        String longitude = Utilities.readExecute(getContext(),Utilities.BOYLAM);

                                        if (latitude == null || latitude.isEmpty()) {
                                            AFCallSehirleriGetir( UserID, Token);

                                        } else {

                                            AFCallNamaz(convertDoubleValue(String.valueOf(latitude.trim())), convertDoubleValue(String.valueOf(longitude.trim())), UserID, Utilities.GETNAMAZ,Utilities.readExecute(getContext(),Utilities.NAMAZTEMKIN));

                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                }
                            }

                        }catch (Exception e){
                            // Any failure in the delayed block clears APPTOKEN and APPUSERID
                            // before enableLocation, so later reads in onResume see an empty token
                            // and also go through enableLocation.
                            try {
                                Utilities.setExecute(getContext(),Utilities.APPTOKEN,"");
                                Utilities.setExecute(getContext(),Utilities.APPUSERID,"");
                                enableLocation();
                            }catch (Exception er){
                                er.printStackTrace();
                            }
                            e.printStackTrace();
                        }

                    }
                }, 1000);


            }catch (Exception e){
                // Reached only if scheduling the first delayed task throws. The retry waits four
                // seconds and skips GPS, going straight to AFCallSehirleriGetir when a token
                // exists.
                e.printStackTrace();

                final android.os.Handler handler = new android.os.Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        try{


                            Token = Utilities.readExecute(getContext(),Utilities.APPTOKEN);
                            UserID = Utilities.readExecute(getContext(),Utilities.APPUSERID);

                            // A null token throws here as well and takes the catch that clears the
                            // stored credentials.
                            if (Token.length() == 0) {
                                enableLocation();

                            } else {
                                    AFCallSehirleriGetir( UserID, Token);

                            }

                        }catch (Exception e){
                            Utilities.setExecute(getContext(),Utilities.APPTOKEN,"");
                            Utilities.setExecute(getContext(),Utilities.APPUSERID,"");
                            enableLocation();

                            e.printStackTrace();
                        }

                    }
                }, 4000);


            }

        }
    };

    /**
     * Chooses coordinates without needing a token. Failing the permission check gives the constant
     * pair; with a usable GPS source, its location or the constant pair; otherwise stored
     * ENLEM/BOYLAM or the constant pair. Unlike gpsReceiver and onResume it never calls
     * AFCallSehirleriGetir.
     */
    private void enableLocation(){

        if (!new PermissionHelper(getContext()).checkPermissionMessage()) {

            AFCallNamaz("41.00", "28.97", UserID, Utilities.GETNAMAZ,Utilities.readExecute(getContext(),Utilities.NAMAZTEMKIN));


        } else {

            GPSTracker gpsTracker = new GPSTracker(getContext());
            if (gpsTracker.canGetLocation()) {

                gpsTracker.getLocation();

                if (gpsTracker.getLocation() == null) {
                    //UserLocation is false

                    AFCallNamaz("41.00", "28.97", UserID, Utilities.GETNAMAZ,Utilities.readExecute(getContext(),Utilities.NAMAZTEMKIN));


                } else {
                    //UserLocation is true
                    AFCallNamaz(convertDoubleValue(String.valueOf(gpsTracker.getLocation().getLatitude())), convertDoubleValue(String.valueOf(gpsTracker.getLocation().getLongitude())), UserID, Utilities.GETNAMAZ,Utilities.readExecute(getContext(),Utilities.NAMAZTEMKIN));

                }


            } else {

                String latitude = Utilities.readExecute(getContext(),Utilities.ENLEM);
                String longitude = Utilities.readExecute(getContext(),Utilities.BOYLAM);

                if (latitude == null || latitude.isEmpty()) {
                    AFCallNamaz("41.00", "28.97", UserID, Utilities.GETNAMAZ,Utilities.readExecute(getContext(),Utilities.NAMAZTEMKIN));
                } else {

                    AFCallNamaz(convertDoubleValue(String.valueOf(latitude.trim())), convertDoubleValue(String.valueOf(longitude.trim())), UserID, Utilities.GETNAMAZ,Utilities.readExecute(getContext(),Utilities.NAMAZTEMKIN));

                }
            }



        }

    }


    /**
     * Posts the thanks toast through runOnUiThread, so it can be called from whichever thread runs
     * the permission grant callback; getActivity() must still return an activity at that point.
     */
    void showMessage(){
getActivity().runOnUiThread(new Runnable() {
    @Override
    public void run() {
        Toast.makeText(getContext(),"Teşekkürler, artık kıble yönü, namaz vakitleri ve hava durumu bulunduğunuz konumunuza göre gösterilecek.",Toast.LENGTH_LONG).show();
    }
});

    }




    /**
     * Refetches on the ReloadNamazVakti action. It uses stored coordinates only when both are
     * non-empty; a null latitude throws and is caught, so no request is made, whereas
     * reloadNamazVakti treats null as absent and sends the constant pair.
     */
    private BroadcastReceiver bbReloadNamazVakti = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                String latitude = Utilities.readExecute(getContext(),Utilities.ENLEM);
                String longitude = Utilities.readExecute(getContext(),Utilities.BOYLAM);

                if (latitude.length() != 0 && longitude.length() != 0) {
                    AFCallNamaz(convertDoubleValue(String.valueOf(latitude.trim())), convertDoubleValue(String.valueOf(longitude.trim())), UserID, Utilities.GETNAMAZ,Utilities.readExecute(getContext(),Utilities.NAMAZTEMKIN));
                } else {

                    AFCallNamaz("41.00", "28.97", UserID, Utilities.GETNAMAZ,Utilities.readExecute(getContext(),Utilities.NAMAZTEMKIN));

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };


    /**
     * Wraps the whole message in a typeface span and a color span. The typeface span is inclusive
     * at both ends and the color span exclusive, which only matters for text inserted later at the
     * edges. Color.parseColor needs a form such as "#656565" and throws IllegalArgumentException
     * otherwise.
     */
    private SpannableString applyFont(String message, Typeface typeface, String color) {
        SpannableString str = new SpannableString(message);
        str.setSpan(new CustomTypefaceSpan("", typeface), 0, str.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        str.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return str;
    }

    /**
     * Refetches from stored ENLEM/BOYLAM, or the constant pair when latitude is null or empty,
     * without consulting GPS or permissions. Exceptions, such as a null longitude next to a stored
     * latitude, are printed and no request is made.
     */
    private void reloadNamazVakti(){

        try {



            String latitude = Utilities.readExecute(getContext(),Utilities.ENLEM);
            String longitude = Utilities.readExecute(getContext(),Utilities.BOYLAM);

            if (latitude == null || latitude.isEmpty()) {
                AFCallNamaz("41.00", "28.97", UserID, Utilities.GETNAMAZ,Utilities.readExecute(getContext(),Utilities.NAMAZTEMKIN));
            } else {

                AFCallNamaz(convertDoubleValue(String.valueOf(latitude.trim())), convertDoubleValue(String.valueOf(longitude.trim())), UserID, Utilities.GETNAMAZ,Utilities.readExecute(getContext(),Utilities.NAMAZTEMKIN));

            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * When UPDATELOCATION reads 0 or null, asks PermissionHelper for a current location; any other
     * integer uses the stored coordinates. A read failure stores "0" and continues as 0. The
     * stored value must be an integer string for Integer.parseInt.
     */
    private void reloadNamazVaktiEvet(){

        String UpdateLocation = "0";

        try {
            UpdateLocation = Utilities.readExecute(getContext(),Utilities.UPDATELOCATION);
        }catch (Exception e){
            Utilities.setExecute(getContext(),Utilities.UPDATELOCATION,"0");
        }

        if (UpdateLocation == null)
            UpdateLocation = "0";

        if (Integer.parseInt(UpdateLocation) == 0) {


            PermissionHelper permissionHelper = new PermissionHelper(getActivity());
            oLocation = permissionHelper.CheckLocationPermission();
            // getOk() true sends the coordinates as their toString text without
            // convertDoubleValue, so they keep full precision; false requests nothing; null falls
            // back to stored or constant coordinates.
            if (oLocation.getOk() != null) {

                if (oLocation.getOk()) {
                    try {
                        arrEzanVakitleri.clear();

                        AFCallNamaz(oLocation.getLat().toString(), oLocation.getLtn().toString(), UserID, Utilities.GETNAMAZ,Utilities.readExecute(getContext(),Utilities.NAMAZTEMKIN));



                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

            } else {


                    String latitude = Utilities.readExecute(getContext(),Utilities.ENLEM);
                    String longitude = Utilities.readExecute(getContext(),Utilities.BOYLAM);

                    if (latitude == null || latitude.isEmpty()) {
                        AFCallNamaz("41.00", "28.97", UserID, Utilities.GETNAMAZ,Utilities.readExecute(getContext(),Utilities.NAMAZTEMKIN));
                    } else {

                        AFCallNamaz(convertDoubleValue(String.valueOf(latitude.trim())), convertDoubleValue(String.valueOf(longitude.trim())), UserID, Utilities.GETNAMAZ,Utilities.readExecute(getContext(),Utilities.NAMAZTEMKIN));

                    }



            }

        }else{
            try {

                String latitude = Utilities.readExecute(getContext(),Utilities.ENLEM);
                String longitude = Utilities.readExecute(getContext(),Utilities.BOYLAM);

                if (latitude == null || latitude.isEmpty()) {
                    AFCallNamaz("41.00", "28.97", UserID, Utilities.GETNAMAZ,Utilities.readExecute(getContext(),Utilities.NAMAZTEMKIN));
                } else {

                    AFCallNamaz(convertDoubleValue(String.valueOf(latitude.trim())), convertDoubleValue(String.valueOf(longitude.trim())), UserID, Utilities.GETNAMAZ,Utilities.readExecute(getContext(),Utilities.NAMAZTEMKIN));

                }


            }catch (Exception e){
                e.printStackTrace();

            }

        }

    }


    /**
     * Bound in onCreateView and written only by AFCallCevirici's response runnable.
     */
    FontTextView txtTakvimText;

    /**
     * Posts the parts of strMiladiTarih plus two hour/minute pairs to Utilities.GETHICRITARIH and
     * writes the returned day, month name and year into txtTakvimText. strMiladiTarih must be
     * month.day.year: parts 0, 1 and 2 go to ay, gun and yil. nSaat/nDakika are the first row's
     * Aksam time; ssaat/sdakika come from dDate. Fewer than three parts throws
     * ArrayIndexOutOfBoundsException, caught by the outer try, and nothing is sent.
     */
    private void AFCallCevirici(final String strMiladiTarih,final String nSaat, final String nDakika, final DateHelper dDate){
        try {
            String[] strarrMiladiTarih = strMiladiTarih.split("\\.");

            JSONObject jsonParams = new JSONObject();
            try {
                jsonParams.put("gun",strarrMiladiTarih[1]);
                jsonParams.put("ay",strarrMiladiTarih[0]);
                jsonParams.put("yil",strarrMiladiTarih[2]);
                jsonParams.put("ndakika",nDakika);
                jsonParams.put("nsaat",nSaat);
                jsonParams.put("ssaat",dDate.getHourOnly());
                jsonParams.put("sdakika",dDate.getMinuteOnly());


            } catch (JSONException e) {
                e.printStackTrace();
            }

            AndroidNetworking.post(Utilities.GETHICRITARIH)
                    .addJSONObjectBody(jsonParams)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(final JSONObject response) {

                            try {
                                Log.e("asd","asd");
                                FragmentMainPage.this.getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {




                                        try {


                                            // hicriay is 1-based and shifted to MiladiAy's 0-based
                                            // index: hicriay "9" becomes index 8, "Ramazan", so
                                            // the text reads day, "Ramazan" and year, separated by
                                            // spaces.
                                            String strkelime = response.getString("hicrigun") + " "+ MiladiAy(Integer.parseInt(response.getString("hicriay")) - 1) + " "+ response.getString("hicriyil");
                                            txtTakvimText.setText(strkelime);

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }


                                    }
                                });

                            // The ring is hidden once the conversion response arrives, right after
                            // the text update is posted.
                            mLVCircularRing.setVisibility(View.GONE);
                            mLVCircularRing.stopAnim();


                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            Log.e("asd","asd");
                        }
                    });


        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Maps a 0-based index to the twelve names in list order, 0 to "Muharrem" and 11 to
     * "Zilhicce"; any other index throws IndexOutOfBoundsException from list.get. The list is
     * rebuilt on every call.
     */
    private String MiladiAy(int nMiladiAy){
        ArrayList<String> list = new ArrayList<String>();

        list.add("Muharrem");
        list.add("Safer");
        list.add("Rebiülevvel");
        list.add("Rebiülahir");
        list.add("Cemaziyelevvel");
        list.add("Cemaziyelahir");
        list.add("Recep");
        list.add("Şaban");
        list.add("Ramazan");
        list.add("Şevval");
        list.add("Zilkade");
        list.add("Zilhicce");
        String strreturn = list.get(nMiladiAy);

        return strreturn;
    }

    /**
     * Needs at least two rows: element 0 supplies the first slots and element 1 the slots that
     * wrap past YATSI. CustomDateHelper.MainPageVakitler decides which label is current, and the
     * branches rotate labels and times together so that label comes first. Any exception,
     * including fewer than two rows, is printed before any view changes, so the views keep their
     * previous content.
     */
    public void fillPlaces(final ArrayList<ObjEzanVakitleri> arrVakitler){


        try {


            ObjEzanVakitleri ObjVakit = arrVakitler.get(0);
            ObjEzanVakitleri ObjVakitYr = arrVakitler.get(1);

        CustomDateHelper cdh = new CustomDateHelper(getContext());
            ArrayList<ObjIntervalVakit> arrIntervalles = cdh.MainPageVakitler(arrVakitler);

            ArrayList<View> arrViews = new ArrayList<>();
            arrViews.add(viewImsak);
            arrViews.add(viewGunes);
            arrViews.add(viewIsrak);
            arrViews.add(viewOgle);
            arrViews.add(viewIkindi);
            arrViews.add(viewAksam);
            arrViews.add(viewYatsi);

            // All seven colors are reset before the active one is marked, so an earlier highlight
            // does not linger after the current slot moves.
            cdh.resetPopupTimeBackgroundColor(arrViews);
            cdh.changeAktifColorFirst(arrViews,arrIntervalles);


            // Only the first interval's VakitText is compared. If it is "ÖĞLE", the slots read
            // ÖĞLE, İKİNDİ, AKŞAM and YATSI from element 0, then İMSAK, GÜNEŞ and İŞRAK from
            // element 1. A text matching none of the seven leaves labels and times unchanged.
            if(arrIntervalles.get(0).VakitText.equals("İMSAK")){


                txtSecondImsak.setText(ObjVakit.getImsak().toString());
                txtSecondGunes.setText(ObjVakit.getGunes().toString());
                txtSecondIsrak.setText(ObjVakit.getIsrak().toString());
                txtSecondOgle.setText(ObjVakit.getOgle().toString());
                txtSecondIkindi.setText(ObjVakit.getIkindi().toString());
                txtSecondAksam.setText(ObjVakit.getAksam().toString());
                txtSecondYatsi.setText(ObjVakit.getYatsi().toString());


            txtSehiir.setText(ObjVakit.getSehir().toString());

            txtimsak.setText("İMSAK");
            txtgunes.setText("GÜNEŞ");
            txtisrak.setText("İŞRAK");
            txtogle.setText("ÖĞLE");
            txtikindi.setText("İKİNDİ");
            txtaksam.setText("AKŞAM");
            txtyatsi.setText("YATSI");






        }else if(arrIntervalles.get(0).VakitText.equals("GÜNEŞ")){


                txtSecondImsak.setText(ObjVakit.getGunes().toString());
                txtSecondGunes.setText(ObjVakit.getIsrak().toString());
                txtSecondIsrak.setText(ObjVakit.getOgle().toString());
                txtSecondOgle.setText(ObjVakit.getIkindi().toString());
                txtSecondIkindi.setText(ObjVakit.getAksam().toString());
                txtSecondAksam.setText(ObjVakit.getYatsi().toString());
                txtSecondYatsi.setText(ObjVakitYr.getImsak().toString());




                txtimsak.setText("GÜNEŞ");
                txtgunes.setText("İŞRAK");
                txtisrak.setText("ÖĞLE");
                txtogle.setText("İKİNDİ");
                txtikindi.setText("AKŞAM");
                txtaksam.setText("YATSI");
                txtyatsi.setText("İMSAK");

        }else if(arrIntervalles.get(0).VakitText.equals("İŞRAK")){


                txtSecondImsak.setText(ObjVakit.getIsrak().toString());
                txtSecondGunes.setText(ObjVakit.getOgle().toString());
                txtSecondIsrak.setText(ObjVakit.getIkindi().toString());
                txtSecondOgle.setText(ObjVakit.getAksam().toString());
                txtSecondIkindi.setText(ObjVakit.getYatsi().toString());
                txtSecondAksam.setText(ObjVakitYr.getImsak().toString());
                txtSecondYatsi.setText(ObjVakitYr.getGunes().toString());


                txtimsak.setText("İŞRAK");
                txtgunes.setText("ÖĞLE");
                txtisrak.setText("İKİNDİ");
                txtogle.setText("AKŞAM");
                txtikindi.setText("YATSI");
                txtaksam.setText("İMSAK");
                txtyatsi.setText("GÜNEŞ");

        }else if(arrIntervalles.get(0).VakitText.equals("ÖĞLE")){



                txtSecondImsak.setText(ObjVakit.getOgle().toString());
                txtSecondGunes.setText(ObjVakit.getIkindi().toString());
                txtSecondIsrak.setText(ObjVakit.getAksam().toString());
                txtSecondOgle.setText(ObjVakit.getYatsi().toString());
                txtSecondIkindi.setText(ObjVakitYr.getImsak().toString());
                txtSecondAksam.setText(ObjVakitYr.getGunes().toString());
                txtSecondYatsi.setText(ObjVakitYr.getIsrak().toString());


                txtimsak.setText("ÖĞLE");
                txtgunes.setText("İKİNDİ");
                txtisrak.setText("AKŞAM");
                txtogle.setText("YATSI");
                txtikindi.setText("İMSAK");
                txtaksam.setText("GÜNEŞ");
                txtyatsi.setText("İŞRAK");

        }else if(arrIntervalles.get(0).VakitText.equals("İKİNDİ")){



                txtSecondImsak.setText(ObjVakit.getIkindi().toString());
                txtSecondGunes.setText(ObjVakit.getAksam().toString());
                txtSecondIsrak.setText(ObjVakit.getYatsi().toString());
                txtSecondOgle.setText(ObjVakitYr.getImsak().toString());
                txtSecondIkindi.setText(ObjVakitYr.getGunes().toString());
                txtSecondAksam.setText(ObjVakitYr.getIsrak().toString());
                txtSecondYatsi.setText(ObjVakitYr.getOgle().toString());




                txtimsak.setText("İKİNDİ");
                txtgunes.setText("AKŞAM");
                txtisrak.setText("YATSI");
                txtogle.setText("İMSAK");
                txtikindi.setText("GÜNEŞ");
                txtaksam.setText("İŞRAK");
                txtyatsi.setText("ÖĞLE");

        }else if(arrIntervalles.get(0).VakitText.equals("AKŞAM")){



                txtSecondImsak.setText(ObjVakit.getAksam().toString());
                txtSecondGunes.setText(ObjVakit.getYatsi().toString());
                txtSecondIsrak.setText(ObjVakitYr.getImsak().toString());
                txtSecondOgle.setText(ObjVakitYr.getGunes().toString());
                txtSecondIkindi.setText(ObjVakitYr.getIsrak().toString());
                txtSecondAksam.setText(ObjVakitYr.getOgle().toString());
                txtSecondYatsi.setText(ObjVakitYr.getIkindi().toString());




                txtimsak.setText("AKŞAM");
                txtgunes.setText("YATSI");
                txtisrak.setText("İMSAK");
                txtogle.setText("GÜNEŞ");
                txtikindi.setText("İŞRAK");
                txtaksam.setText("ÖĞLE");
                txtyatsi.setText("İKİNDİ");

        }else if(arrIntervalles.get(0).VakitText.equals("YATSI")){


                txtSecondImsak.setText(ObjVakit.getYatsi().toString());
                txtSecondGunes.setText(ObjVakitYr.getImsak().toString());
                txtSecondIsrak.setText(ObjVakitYr.getGunes().toString());
                txtSecondOgle.setText(ObjVakitYr.getIsrak().toString());
                txtSecondIkindi.setText(ObjVakitYr.getOgle().toString());
                txtSecondAksam.setText(ObjVakitYr.getIkindi().toString());
                txtSecondYatsi.setText(ObjVakitYr.getAksam().toString());




                txtimsak.setText("YATSI");
                txtgunes.setText("İMSAK");
                txtisrak.setText("GÜNEŞ");
                txtogle.setText("İŞRAK");
                txtikindi.setText("ÖĞLE");
                txtaksam.setText("İKİNDİ");
                txtyatsi.setText("AKŞAM");

        }

            // The city name comes from element 0 whichever branch ran, including when no branch
            // matched.
            txtSehiir.setText(ObjVakit.getSehir().toString());

        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns CustomDateHelper.TimeDifferentString for the current Date's hour from DateHelper.
     * With a single interval whose text is YATSI or İMSAK, an İMSAK interval built from element
     * 1's İmsak time and Tarih is appended first, so the difference is taken against that row. A
     * single interval passes true as the last argument, more intervals pass false. An exception
     * inside the try returns an empty string.
     */
    public String hangiVakit(ArrayList<ObjEzanVakitleri> arrVakitler){

        String myTime = "";

        //Kalan vakit getirir

        Date d = new Date();

        DateHelper dateHelper = new DateHelper(d);
        CustomDateHelper cdh = new CustomDateHelper(getActivity());
        ArrayList<ObjIntervalVakit> arrIntervalles = cdh.MainPageVakitler(arrVakitler);

        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });

            if(arrIntervalles.size() == 1){


                if(arrIntervalles.get(0).getVakitText().equals("YATSI")){

                    arrIntervalles.add(new ObjIntervalVakit("İMSAK",arrVakitler.get(1).getImsak().toString(),0L,arrVakitler.get(1).getTarih().toString()));
                    myTime = cdh.TimeDifferentString(arrIntervalles,dateHelper.getHour(),true);


                }else if(arrIntervalles.get(0).getVakitText().equals("İMSAK")){
                    arrIntervalles.add(new ObjIntervalVakit("İMSAK",arrVakitler.get(1).getImsak().toString(),0L,arrVakitler.get(1).getTarih().toString()));
                    myTime = cdh.TimeDifferentString(arrIntervalles,dateHelper.getHour(),true);
                }else{
                    myTime = cdh.TimeDifferentString(arrIntervalles,dateHelper.getHour(),true);
                }


            }else {

                myTime = cdh.TimeDifferentString(arrIntervalles,dateHelper.getHour(),false);



            }

        }catch (Exception e){
                e.printStackTrace();
                myTime = "";
            }
        return myTime;
    }


    /**
     * Posts lt, lg and temkin as a JSON body to Utilities.GETNAMAZ. On success the parsed rows are
     * stored, then the UI runnable redraws the slots, starts the date conversion with the first
     * row's Aksam time and schedules alarms. An error response is only logged, leaving stored rows
     * and views as they were.
     */
    private void AFCallNamaz(final String latitude, final String longitude, final String UserID, final String strUrl,final String temkin){

        try {



            JSONObject jsonParams = new JSONObject();
            try {
                jsonParams.put("lt",latitude);
                jsonParams.put("lg",longitude);
                jsonParams.put("temkin",temkin);




            } catch (JSONException e) {
                e.printStackTrace();
            }


            AndroidNetworking.post(Utilities.GETNAMAZ)
                    .addJSONObjectBody(jsonParams)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(final JSONArray response) {

                            try{

                                Log.e("response.toString()",response.toString());
                                arrMainFunc = JSONParseManager.v2returnMainFunc(response);
                                // deleteFromAll runs only after parsing succeeded, so a parse
                                // failure leaves the stored rows untouched; an insert failure
                                // partway leaves only the rows added so far.
                                dbHandler.deleteFromAll();
                                for (int i = 0; i < arrMainFunc.size(); i++){

                                    dbHandler.addNamazVakitleri(arrMainFunc.get(i));

                                }

                                FragmentMainPage.this.getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        hangiVakit(arrMainFunc);
                                        fillPlaces(arrMainFunc);


                                        Date d = new Date();


                                        DateHelper dateHelper = new DateHelper(d);
                                        // Joined with dots as month.day.year, the order
                                        // AFCallCevirici's split expects.
                                        String strMiladiTarih =  dateHelper.getMonth() + "." + dateHelper.getDay() + "." + dateHelper.getYear() ;

                                        //Aksam vakti gonderilicek
                                        String[] str = arrMainFunc.get(0).getAksam().toString().split(":");
                                        // Aksam must be "HH:MM": splitting on ':' puts the hour in
                                        // str[0] and the minutes in str[1], so "18:42" sends 18
                                        // and 42. A value without a colon throws
                                        // ArrayIndexOutOfBoundsException here.
                                        AFCallCevirici(strMiladiTarih,str[0],str[1],dateHelper);


                                        // Alarms are scheduled only when the response list is
                                        // non-empty.
                                        if (arrMainFunc.size() != 0) {
                                            new AlarmHelper(getContext()).CallAlarmSet(arrMainFunc);
                                        }



                                    }
                                });

                            }catch (Exception e){
                                e.printStackTrace();
                                // Returning here skips hiding the ring, so it keeps turning when
                                // parsing or storing fails.
                                return;
                            }

                            try{
                                mLVCircularRing.setVisibility(View.GONE);
                                mLVCircularRing.stopAnim();
                            }catch (Exception e){

                            }




                        }

                        @Override
                        public void onError(ANError error) {
                            Log.e("asd","asd");
                        }
                    });



        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Empties both lists, stops the pull-to-refresh indicator and starts requests from five entry
     * points at once; each continues down its own chain as set out at onCreateView. queryCount
     * keeps its earlier value, so after the first view the four equality checks stay false and
     * rebuilds come from the >= callbacks and the uncounted ones.
     */
    public void refreshList(){
        if(arrList.size() != 0){
            arrList.clear();
        }

        if(allSampleData.size() != 0){
            allSampleData.clear();
        }
        refreshRec.setRefreshing(false);
        AFCallSlideBanner();
        AFCallMainPage();

        AFCallGuncelHaberler();

        AFCallGuncelOzelGundem();

        AFCallVideolar();


    }

    /**
     * Scroll callbacks from mRec; all three bodies are empty, so scrolling triggers nothing in
     * this fragment.
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
    }

    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }




    /**
     * Slider and page-change callbacks; only onPageSelected does anything, and it just logs the
     * selected position.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Log.d("Slider Demo", "Page Changed: " + position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * AnimationListener methods with empty bodies; animate never registers this fragment as a
     * listener on the animations it starts.
     */
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Makes v visible, then plays R.anim.fadeout when close is true or R.anim.fadein otherwise.
     * Visibility is not changed after a fade-out, so how v looks at the end depends on the
     * animation resource alone. Load or start failures are printed and ignored.
     */
    public void animate(LinearLayout v,boolean close) {

        try {
// starting the animation

            v.setVisibility(View.VISIBLE);
            Animation startAnimation;
            if (close) {
                startAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fadeout);
            } else {
                startAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fadein);
            }

            v.startAnimation(startAnimation);
            Log.i("animate", "End Animation");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Starts the time lookup on every resume. Failing the permission check sends the constant
     * pair; passing it with no token defers to enableLocation; with both it tries GPS, then stored
     * ENLEM/BOYLAM, then AFCallSehirleriGetir. It then registers gotoSectionKibla, which onStop
     * removes, and shows the connection toast when ConnectionHelper reports no connection.
     */
    @Override
    public void onResume() {
        super.onResume();
        try{
            Boolean UserLocation = new PermissionHelper(getActivity()).checkPermissionMessage();

            Token = Utilities.readExecute(getContext(),Utilities.APPTOKEN);
            UserID = Utilities.readExecute(getContext(),Utilities.APPUSERID);

            if (!UserLocation) {
                AFCallNamaz("41.00", "28.97", UserID, Utilities.GETNAMAZ,Utilities.readExecute(getContext(),Utilities.NAMAZTEMKIN));


            } else if (Token.length() == 0) {
                enableLocation();

            } else {

                GPSTracker gpsTracker = new GPSTracker(getContext());
                if (gpsTracker.canGetLocation()) {

                    gpsTracker.getLocation();

                    if (gpsTracker.getLocation() == null) {
                        //UserLocation is false

                        AFCallNamaz("41.00", "28.97", UserID, Utilities.GETNAMAZ,Utilities.readExecute(getContext(),Utilities.NAMAZTEMKIN));


                    } else {
                        //UserLocation is true
                        AFCallNamaz(convertDoubleValue(String.valueOf(gpsTracker.getLocation().getLatitude())), convertDoubleValue(String.valueOf(gpsTracker.getLocation().getLongitude())), UserID, Utilities.GETNAMAZ,Utilities.readExecute(getContext(),Utilities.NAMAZTEMKIN));

                    }


                } else {

                    try {
                        String latitude = Utilities.readExecute(getContext(),Utilities.ENLEM);
                        String longitude = Utilities.readExecute(getContext(),Utilities.BOYLAM);

                        if (latitude == null || latitude.isEmpty()) {
                            AFCallSehirleriGetir( UserID, Token);

                        } else {
                            AFCallNamaz(convertDoubleValue(String.valueOf(latitude.trim())), convertDoubleValue(String.valueOf(longitude.trim())), UserID, Utilities.GETNAMAZ,Utilities.readExecute(getContext(),Utilities.NAMAZTEMKIN));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            // Registered on each resume and removed in onStop and onDestroy; LocalBroadcastManager
            // ignores removal of a receiver it no longer holds.
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(gotoSectionKibla, new IntentFilter("gotosectionKible"));

            // The connection check is independent of the lookup above, which is issued either way.
            if(!ConnectionHelper.isConnected()){
                Toast.makeText(getContext(), MessageHelper.returnErrorCode(MessageHelper.ErrorCodes.INTERNETBAGLANTISI),Toast.LENGTH_LONG).show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Reshapes a coordinate string by its trimmed length. Four characters get a dot after the
     * second: "4100" becomes "41.00". Five keep three more after the dot: "41014" becomes
     * "41.014". Longer values are cut to their first five characters: "28.9784" becomes "28.97".
     * Three or fewer give an empty string. The input must not be null, since trim is called on it.
     */
    private String convertDoubleValue(String value){
        String strValue = value.trim();
        if(strValue.length() == 4){
            String strEnlem = "" + new Character(strValue.charAt(0)) + new Character(strValue.charAt(1)) + "." + new Character(strValue.charAt(2)) + new Character(strValue.charAt(3));
            return strEnlem;
        }else if(strValue.length() == 5){
            String strEnlem = "" + new Character(strValue.charAt(0)) + new Character(strValue.charAt(1)) + "." + new Character(strValue.charAt(2)) + new Character(strValue.charAt(3)) + new Character(strValue.charAt(4));
            return strEnlem;
        }else if(strValue.length() > 5){
            String strEnlem = "" + new Character(strValue.charAt(0)) + new Character(strValue.charAt(1)) + new Character(strValue.charAt(2)) + new Character(strValue.charAt(3)) + new Character(strValue.charAt(4));
            return strEnlem;
        }else
            return "";
    }




    /**
     * Fetches MEDIA_OZELGUNDEM and copies each entry into the OzelGundem field, so only the last
     * entry's values remain, and no section is appended. Its adapter rebuild is unconditional and
     * not counted. AFCallMainPage starts right after the UI work is posted, without waiting for it
     * to run.
     */
    private void AFCallOzelGundem(){
        try {

            try {

                AndroidNetworking.post(Utilities.returnQueryString(Utilities.MEDIA_OZELGUNDEM))
                        .setTag("test")
                        .setPriority(Priority.MEDIUM)
                        .build()
                        .getAsJSONArray(new JSONArrayRequestListener() {
                            @Override
                            public void onResponse(final JSONArray response) {


                                try {
                                    FragmentMainPage.this.getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {

                                                ArrayList<ObjoGundem> list = JSONParseManager.v2returnEditorSelectValueSingle(response);

                                                OzelGundem = new SingleItemModel();

                                                for(int i =0;i<list.size();i++){
                                                    ObjoGundem obj = list.get(i);


                                                    OzelGundem.setTitle("Önerilerimiz");
                                                    OzelGundem.setTitle(obj.getAltbaslik());
                                                    OzelGundem.setImageurl(obj.getResim());
                                                    OzelGundem.setSingleType(obj.getType());
                                                    OzelGundem.setStrWorzaUrl(obj.getUrl());
                                                    OzelGundem.setBaslik(obj.getBaslik());
                                                    OzelGundem.setOzelGundem(true);
                                                    OzelGundem.setMedyasayi("0");
                                                    OzelGundem.setSayfa("Kategoriler");

                                                }

                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }


                                            // Uncounted callbacks rebuild the adapter every time,
                                            // so mRec can show a partial list while later requests
                                            // in the chain are still pending.
                                            mRec.setHasFixedSize(true);


                                            com.welroza.akramedia.Adapters.RecyclerViewDataAdapter adapter = new com.welroza.akramedia.Adapters.RecyclerViewDataAdapter(getContext(), allSampleData);

                                            mRec.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                                            mRec.setAdapter(adapter);


                                        }
                                    });

                                    AFCallMainPage();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }



                            }

                            @Override
                            public void onError(ANError error) {
                                Log.e("asd","asd");
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }


        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Replaced by a new instance on each AFCallOzelGundem response before the entries are copied
     * in.
     */
    SingleItemModel OzelGundem = new SingleItemModel();

    /**
     * Fetches ANASAYFA_GETBANNER and appends a row-type 9 section with an empty header. Each image
     * URL is a constant base path followed by the entry's image name, and every item is marked
     * OzelGundem with sayfa "Kategoriler". The adapter is rebuilt at once without counting, then
     * AFCallOzelGundem continues the chain.
     */
    private void AFCallSeyhSamil(){
        try {

            try {

                AndroidNetworking.post(Utilities.returnQueryString(Utilities.ANASAYFA_GETBANNER))
                        .setTag("test")
                        .setPriority(Priority.MEDIUM)
                        .build()
                        .getAsJSONArray(new JSONArrayRequestListener() {
                            @Override
                            public void onResponse(final JSONArray response) {


                                try {
                                    FragmentMainPage.this.getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {

                                                ArrayList<ObjNewBanner> list = JSONParseManager.v2returnNewBanner(response);

                                                SectionDataModel section = new SectionDataModel();
                                                section.setHeaderTitle("");

                                                ArrayList<SingleItemModel> singleItem = new ArrayList<SingleItemModel>();
                                                for(int i =0;i<list.size();i++){


                                                    ObjNewBanner obj = list.get(i);
                                                    SingleItemModel single = new SingleItemModel();
                                                    single.setTitle("Önerilerimiz");
                                                    single.setImageurl("https://media-host.example/api/NewsImages/" + obj.getResim());
                                                    single.setSingleType("");
                                                    single.setStrWorzaUrl(obj.getUrl());
                                                    single.setBaslik(obj.getBaslik());
                                                    single.setOzelGundem(true);
                                                    single.setMedyasayi("0");
                                                    single.setSayfa("Kategoriler");
                                                    single.setPk(obj.getPk());


                                                    singleItem.add(single);
                                                }

                                                section.setRowType(9);
                                                section.setAllItemsInSection(singleItem);

                                                allSampleData.add(section);
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }


                                            mRec.setHasFixedSize(true);


                                            com.welroza.akramedia.Adapters.RecyclerViewDataAdapter adapter = new com.welroza.akramedia.Adapters.RecyclerViewDataAdapter(getContext(), allSampleData);

                                            mRec.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                                            mRec.setAdapter(adapter);


                                        }
                                    });

                                    AFCallOzelGundem();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }



                            }

                            @Override
                            public void onError(ANError error) {
                                Log.e("asd","asd");
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }


        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Fetches MEDIA_EDITOR_LIST with the cat query parameter and appends a TYPE_ITEM_SPECIALGRID
     * section headed "Önerilerimiz", whose items take pk from getFkItem() and carry their media
     * count, type, URLs and guid. Rebuilds without counting, then starts AFCallAllCategories.
     */
    private void AFCallMainPage(){
        try {

            AndroidNetworking.post(Utilities.returnQueryString(Utilities.MEDIA_EDITOR_LIST))
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .addQueryParameter("cat", "8")
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(final JSONArray response) {


                            try {
                                FragmentMainPage.this.getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {

                                            ArrayList<ObjEditorSelect> list = JSONParseManager.v2returnEditorSelectValue(response);

                                            SectionDataModel section = new SectionDataModel();
                                            section.setHeaderTitle("Önerilerimiz");

                                            ArrayList<SingleItemModel> singleItem = new ArrayList<SingleItemModel>();
                                            for(int i =0;i<list.size();i++){
                                                ObjEditorSelect obj = list.get(i);
                                                SingleItemModel single = new SingleItemModel();
                                                single.setTitle("Önerilerimiz");
                                                single.setTitle(obj.getTitle());
                                                single.setImageurl(obj.getImageUrl());
                                                single.setPk(obj.getFkItem());

                                                single.setMedyasayi(obj.getMediaSayisi());
                                                single.setSingleType(obj.getType());
                                                single.setStrWorzaUrl(obj.getWowzaUrl());
                                                single.setOzelGundem(false);
                                                single.setGuid(obj.getGuid());
                                                single.setBaslik(obj.getBaslik());
                                                single.setMedyaUrl(obj.getMediaUrl());
                                                single.setSayfa("Kategoriler");

                                                singleItem.add(single);
                                            }

                                            section.setRowType(RecyclerViewDataAdapter.TYPE_ITEM_SPECIALGRID);
                                            section.setAllItemsInSection(singleItem);

                                            allSampleData.add(section);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }


                                        mRec.setHasFixedSize(true);


                                        com.welroza.akramedia.Adapters.RecyclerViewDataAdapter adapter = new com.welroza.akramedia.Adapters.RecyclerViewDataAdapter(getContext(), allSampleData);

                                        mRec.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                                        mRec.setAdapter(adapter);


                                    }
                                });

                                AFCallAllCategories();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }



                        }

                        @Override
                        public void onError(ANError error) {
                            Log.e("asd","asd");
                        }
                    });

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Fetches ANASAYFA_VIDEOLAR and appends a row-type 4 section headed "Videolar", with each
     * video's id in both pk and pkMedya and its category name as baslik. It is counted even when
     * parsing fails, then AFCallGalleries continues the chain.
     */
    private void AFCallVideolar(){
        try {

            AndroidNetworking.post(Utilities.returnQueryString(Utilities.ANASAYFA_VIDEOLAR))
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(final JSONArray response) {


                            try {
                                FragmentMainPage.this.getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {

                                            ArrayList<ObjVideolar> list = JSONParseManager.v2returnVideolar(response);

                                            SectionDataModel section = new SectionDataModel();
                                            section.setHeaderTitle("Videolar");

                                            ArrayList<SingleItemModel> singleItem = new ArrayList<SingleItemModel>();
                                            for(int i =0;i<list.size();i++){
                                                ObjVideolar obj = list.get(i);
                                                SingleItemModel single = new SingleItemModel();
                                                single.setTitle(obj.getTitle());
                                                single.setImageurl(obj.getImageUrl());
                                                single.setPkMedya(obj.getPkVideo());
                                                single.setPk(obj.getPkVideo());
                                                single.setDescription(obj.getAciklama());
                                                single.setMedyaUrl(obj.getMediaUrl());
                                                single.setBaslik(obj.getCategoryName());

                                                singleItem.add(single);
                                            }

                                            section.setRowType(4);
                                            section.setAllItemsInSection(singleItem);

                                            allSampleData.add(section);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                        ++queryCount;
                                        // Counted with >=, so on the first view this rebuild runs
                                        // at count 6, and after a refresh at any count past four.
                                        if(queryCount >= queryTotal) {
                                            mRec.setHasFixedSize(true);

                                            com.welroza.akramedia.Adapters.RecyclerViewDataAdapter adapter = new com.welroza.akramedia.Adapters.RecyclerViewDataAdapter(getContext(), allSampleData);

                                            mRec.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                                            mRec.setAdapter(adapter);

                                            mLVCircularRing.stopAnim();
                                            mLVCircularRing.setVisibility(View.GONE);
                                        }


                                    }
                                });

                                AFCallGalleries();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }



                        }

                        @Override
                        public void onError(ANError error) {
                            Log.e("asd","asd");
                        }
                    });

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    // GALLERIES
    private void AFCallGalleries(){
        // Fetches GALLERIES and appends a TYPE_ITEM_GALLERY section. An item with a cover image
        // uses it, taking pk from the first image in its list when present; without one, the image
        // with the lowest custom order becomes the thumbnail. Counted with >=, then
        // AFCallSocialProjects follows.
        try {

            AndroidNetworking.post(Utilities.returnQueryString(Utilities.GALLERIES))
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(final JSONArray response) {


                            try {
                                FragmentMainPage.this.getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            System.out.println("Gorsel Galeriler " + response.toString());
                                            ArrayList<GalleryItemListObject> list = JSONParseManager.v2returnGalleries(response);

                                            SectionDataModel section = new SectionDataModel();
                                            section.setHeaderTitle("Görsel Galeriler");

                                            ArrayList<SingleItemModel> singleItem = new ArrayList<SingleItemModel>();
                                            for(int i =0;i<list.size();i++){
                                                GalleryItemListObject obj = list.get(i);
                                                SingleItemModel single = new SingleItemModel();
                                                single.setTitle(obj.getTitle());
                                                single.setMedyaUrl(obj.getFriendlyurl());
                                                if (obj.getCoverImage() != null) {
                                                    single.setCoverImage(obj.getCoverImage());

                                                    // pk stays unset when the list is null, empty, or
                                                    // its first image has a null pk.
                                                    if(obj.getList() != null && obj.getList().size() > 0) {
                                                        if(obj.getList().get(0).getPkImage() != null) {
                                                            single.setPk(obj.getList().get(0).getPkImage());
                                                        }
                                                    }
                                                } else {
                                                    // With neither a cover image nor an image list, the
                                                    // item gets no image URL and no pk.
                                                    if(obj.getList() != null) {
                                                        // pick the image with the lowest custom order
                                                        int lowestOrder = Integer.MAX_VALUE;
                                                        for(int k = 0; k < obj.getList().size(); k++) {
                                                            // An entry is taken when its order equals the
                                                            // minimum so far, so the last image set has the
                                                            // lowest order. Orders 2, 0, 1 pick the second
                                                            // image. On ties the later entry wins. A
                                                            // non-numeric order throws, and the section is not
                                                            // added.
                                                            lowestOrder = Math.min(lowestOrder, Integer.parseInt(obj.getList().get(k).getCustomOrder()));
                                                            if(lowestOrder == Integer.parseInt(obj.getList().get(k).getCustomOrder())) {
                                                                single.setImageurl(obj.getList().get(k).getImage());
                                                                if(obj.getList().get(k).getPkImage() != null) {
                                                                    single.setPk(obj.getList().get(k).getPkImage());
                                                                }
                                                            }
                                                        }

                                                    }
                                                }
                                                // Both branches keep the full image list on the
                                                // item.
                                                single.setList(obj.getList());

                                                singleItem.add(single);
                                            }

                                            section.setRowType(RecyclerViewDataAdapter.TYPE_ITEM_GALLERY);
                                            section.setAllItemsInSection(singleItem);

                                            allSampleData.add(section);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                        ++queryCount;
                                        if(queryCount >= queryTotal) {
                                            mRec.setHasFixedSize(true);

                                            com.welroza.akramedia.Adapters.RecyclerViewDataAdapter adapter = new com.welroza.akramedia.Adapters.RecyclerViewDataAdapter(getContext(), allSampleData);

                                            mRec.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                                            mRec.setAdapter(adapter);

                                            mLVCircularRing.stopAnim();
                                            mLVCircularRing.setVisibility(View.GONE);
                                        }


                                    }
                                });

                                AFCallSocialProjects();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }



                        }

                        @Override
                        public void onError(ANError error) {
                            Log.e("asd","asd");
                        }
                    });

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Fetches SOCIAL_PROJECT and appends a TYPE_ITEM_SOCIAL_PROJECT section with pk, title and
     * banner image per entry. It ends the chain: counted with >=, it rebuilds and starts no
     * further request.
     */
    private void AFCallSocialProjects(){
        try {

            AndroidNetworking.post(Utilities.returnQueryString(Utilities.SOCIAL_PROJECT))
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(final JSONArray response) {


                            try {
                                FragmentMainPage.this.getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {

                                            ArrayList<SocialProject> list = JSONParseManager.v2returnSocialProject(response);

                                            SectionDataModel section = new SectionDataModel();
                                            section.setHeaderTitle("Sosyal Projeler");

                                            ArrayList<SingleItemModel> singleItem = new ArrayList<SingleItemModel>();
                                            for(int i =0;i<list.size();i++){
                                                SocialProject obj = list.get(i);
                                                SingleItemModel single = new SingleItemModel();
                                                single.setPk(String.valueOf(obj.getPknews()));
                                                single.setTitle(obj.getTitle());
                                                single.setImageurl(obj.getBanner());

                                                singleItem.add(single);
                                            }

                                            section.setRowType(RecyclerViewDataAdapter.TYPE_ITEM_SOCIAL_PROJECT);
                                            section.setAllItemsInSection(singleItem);

                                            allSampleData.add(section);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                        ++queryCount;
                                        if(queryCount >= queryTotal) {
                                            mRec.setHasFixedSize(true);

                                            com.welroza.akramedia.Adapters.RecyclerViewDataAdapter adapter = new com.welroza.akramedia.Adapters.RecyclerViewDataAdapter(getContext(), allSampleData);

                                            mRec.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                                            mRec.setAdapter(adapter);

                                            mLVCircularRing.stopAnim();
                                            mLVCircularRing.setVisibility(View.GONE);
                                        }


                                    }
                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                            }



                        }

                        @Override
                        public void onError(ANError error) {
                            Log.e("asd","asd");
                        }
                    });

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Starts the content chain: appends a row-type 0 section holding the banner list, counts with
     * ==, then starts AFCallSeyhSamil. requireActivity throws IllegalStateException once detached;
     * that is caught and the chain stops. Every request continues only from onResponse, so an
     * onError at any step ends the chain there.
     */
    private void AFCallSlideBanner(){
        try {

            AndroidNetworking.post(Utilities.returnQueryString(Utilities.ANASAYFA_SLIDE_BANNER))
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(final JSONArray response) {


                            try {
                                FragmentMainPage.this.requireActivity().runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        try {

                                            ArrayList<ObjBanner> listBanner = JSONParseManager.v2returnBanner(response);


                                            SectionDataModel section = new SectionDataModel();

                                            section.setRowType(0);
                                            section.setAllBanner(listBanner);
                                            allSampleData.add(section);


                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                        ++queryCount;
                                        // With queryTotal 4, equality holds only when three
                                        // counted callbacks ran before; on the first view this is
                                        // the first count, so no rebuild happens here.
                                        if(queryCount == queryTotal) {
                                            mRec.setHasFixedSize(true);

                                            com.welroza.akramedia.Adapters.RecyclerViewDataAdapter adapter = new com.welroza.akramedia.Adapters.RecyclerViewDataAdapter(getContext(), allSampleData);

                                            mRec.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                                            mRec.setAdapter(adapter);

                                            mLVCircularRing.stopAnim();
                                            mLVCircularRing.setVisibility(View.GONE);
                                        }


                                    }
                                });

                                // Issued right after posting the UI work, so the next request does
                                // not wait for this section to be added.
                                AFCallSeyhSamil();

                            } catch (Exception e) {

                                e.printStackTrace();
                                Log.e("asd","");
                            }



                        }

                        @Override
                        public void onError(ANError error) {
                            Log.e("asd","");
                        }
                    });

        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Fetches ANASAYFA_OZEL_HABERLER and appends a row-type 3 section headed "Dosyalar", with the
     * guid in pkMedya and the numeric news id as pk. Counted with >=; on the first view it is the
     * fifth count and rebuilds. AFCallVideolar follows.
     */
    private void AFCallGuncelOzelGundem(){
        try {

            AndroidNetworking.post(Utilities.returnQueryString(Utilities.ANASAYFA_OZEL_HABERLER))
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(final JSONArray response) {


                            try {
                                FragmentMainPage.this.getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {

                                            ArrayList<ObjHaberler> list = JSONParseManager.v2returnOzelHaberler(response);

                                            SectionDataModel section = new SectionDataModel();
                                            section.setHeaderTitle("Dosyalar");

                                            ArrayList<SingleItemModel> singleItem = new ArrayList<SingleItemModel>();
                                            for(int i =0;i<list.size();i++){
                                                ObjHaberler obj = list.get(i);
                                                SingleItemModel single = new SingleItemModel();
                                                single.setTitle(obj.getTitle());
                                                single.setPkMedya(obj.getGuid());
                                                single.setImageurl(obj.getImageUrl());
                                                single.setPk(String.valueOf(obj.getPkNews()));

                                                singleItem.add(single);
                                            }

                                            section.setRowType(3);
                                            section.setAllItemsInSection(singleItem);

                                            allSampleData.add(section);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                        ++queryCount;
                                        if(queryCount >= queryTotal) {
                                            mRec.setHasFixedSize(true);

                                            com.welroza.akramedia.Adapters.RecyclerViewDataAdapter adapter = new com.welroza.akramedia.Adapters.RecyclerViewDataAdapter(getContext(), allSampleData);

                                            mRec.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                                            mRec.setAdapter(adapter);

                                            mLVCircularRing.stopAnim();
                                            mLVCircularRing.setVisibility(View.GONE);
                                        }


                                    }
                                });

                                AFCallVideolar();


                            } catch (Exception e) {
                                e.printStackTrace();
                            }



                        }

                        @Override
                        public void onError(ANError error) {
                            Log.e("asd","asd");
                        }
                    });

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Fetches ANASAYFA_ALL_CATEGORIES and appends a row-type 5 section headed "Programlar": one
     * item per category, with an image URL made of a constant base path plus the entry's image
     * name, then the constant "Videolar" item with pk "1" and sayfa "VideolarGit". Counted with
     * ==, the second count on the first view, so no rebuild. AFCallGuncelHaberler follows.
     */
    private void AFCallAllCategories(){
        try {

            AndroidNetworking.post(Utilities.returnQueryString(Utilities.ANASAYFA_ALL_CATEGORIES))
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(final JSONArray response) {


                            try {
                                FragmentMainPage.this.getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {

                                            ArrayList<ObjNewCategories> list = JSONParseManager.v2returnCategories(response);

                                            SectionDataModel section = new SectionDataModel();
                                            section.setHeaderTitle("Programlar");

                                            ArrayList<SingleItemModel> singleItem = new ArrayList<SingleItemModel>();
                                            for(int i =0;i<list.size();i++){
                                                ObjNewCategories obj = list.get(i);
                                                SingleItemModel single = new SingleItemModel();
                                                single.setPk(String.valueOf(obj.getPkProgramCategories()));
                                                single.setImageurl("https://media-host.example/ProgImages/Buyuk/" + obj.getImageUrl());
                                                single.setTitle(obj.getCategoryName());
                                                single.setOzel(obj.getOzel());
                                                single.setSayfa("Kategoriler");

                                                singleItem.add(single);
                                            }

                                            // fixed "Videolar" entry appended after the categories
                                            SingleItemModel single = new SingleItemModel();
                                            single.setPk("1");
                                            single.setImageurl("https://media-host.example/ProgImages/Buyuk/aaea0689-f95a-4760-8f60-7332e6277108.jpg");
                                            single.setTitle("Videolar");
                                            single.setOzel(false);
                                            single.setSayfa("VideolarGit");
                                            singleItem.add(single);
                                            section.setRowType(5);
                                            section.setAllItemsInSection(singleItem);

                                            allSampleData.add(section);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }


                                        ++queryCount;
                                        if(queryCount == queryTotal) {
                                            mRec.setHasFixedSize(true);

                                            com.welroza.akramedia.Adapters.RecyclerViewDataAdapter adapter = new com.welroza.akramedia.Adapters.RecyclerViewDataAdapter(getContext(), allSampleData);

                                            mRec.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                                            mRec.setAdapter(adapter);

                                            mLVCircularRing.stopAnim();
                                            mLVCircularRing.setVisibility(View.GONE);
                                        }


                                    }
                                });

                                AFCallGuncelHaberler();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }



                        }

                        @Override
                        public void onError(ANError error) {
                            Log.e("asd","asd");
                        }
                    });

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Fetches ANASAYFA_HABERLER through returnQueryStringOpsMobile and appends a row-type 2
     * section headed "Güncel Haberler". Here pk holds the guid and pkMedya the numeric news id,
     * the reverse of AFCallGuncelOzelGundem. Counted with ==, the third count on the first view,
     * so no rebuild.
     */
    private void AFCallGuncelHaberler(){
        try {

            AndroidNetworking.post(Utilities.returnQueryStringOpsMobile(Utilities.ANASAYFA_HABERLER))
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(final JSONArray response) {


                            try {
                                FragmentMainPage.this.getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {

                                            ArrayList<ObjHaberler> list = JSONParseManager.v2returnHaberler(response,false);

                                            SectionDataModel section = new SectionDataModel();
                                            section.setHeaderTitle("Güncel Haberler");

                                            ArrayList<SingleItemModel> singleItem = new ArrayList<SingleItemModel>();
                                            for(int i =0;i<list.size();i++){
                                                ObjHaberler obj = list.get(i);
                                                SingleItemModel single = new SingleItemModel();
                                                single.setPk(obj.getGuid());
                                                single.setImageurl(obj.getImageUrl());
                                                single.setTitle(obj.getTitle());
                                                single.setMedyasayi("");
                                                single.setPkMedya(String.valueOf(obj.getPkNews()));
                                                single.setDescription(obj.getDescription());
                                                single.setDate(obj.getInsertDate());
                                                single.setOzelGundem(false);

                                                singleItem.add(single);
                                            }

                                            section.setRowType(2);
                                            section.setAllItemsInSection(singleItem);

                                            allSampleData.add(section);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                        ++queryCount;
                                        if(queryCount == queryTotal) {
                                            mRec.setHasFixedSize(true);

                                            com.welroza.akramedia.Adapters.RecyclerViewDataAdapter adapter = new com.welroza.akramedia.Adapters.RecyclerViewDataAdapter(getContext(), allSampleData);

                                            mRec.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                                            mRec.setAdapter(adapter);

                                            mLVCircularRing.stopAnim();
                                            mLVCircularRing.setVisibility(View.GONE);
                                        }


                                    }
                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Called outside the try, so AFCallMncHaberler starts even when
                            // posting the UI work throws, for example when getActivity() returns
                            // null.
                            AFCallMncHaberler();
                        }

                        @Override
                        public void onError(ANError error) {
                            Log.e("asd","asd");
                        }
                    });

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Fetches ANASAYFA_MNCMESAJLAR and appends a TYPE_ITEM_MNC section headed "M.N.C.", with the
     * numeric id in both pk and pkMedya. Counted with ==; on the first view it is the fourth
     * count, equals queryTotal, and makes the first counted rebuild and ring stop.
     */
    private void AFCallMncHaberler(){
        try {

            AndroidNetworking.post(Utilities.returnQueryStringOpsMobile(Utilities.ANASAYFA_MNCMESAJLAR))
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(final JSONArray response) {


                            try {
                                FragmentMainPage.this.getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {

                                            ArrayList<ObjHaberler> list = JSONParseManager.v2returnMNCMesajlar(response,false);

                                            SectionDataModel section = new SectionDataModel();
                                            section.setHeaderTitle("M.N.C.");

                                            ArrayList<SingleItemModel> singleItem = new ArrayList<SingleItemModel>();
                                            for(int i =0;i<list.size();i++){
                                                ObjHaberler obj = list.get(i);
                                                SingleItemModel single = new SingleItemModel();
                                                single.setPk(String.valueOf(obj.getPkNews()));
                                                single.setImageurl(obj.getImageUrl());
                                                single.setTitle(obj.getTitle());
                                                single.setMedyasayi("");
                                                single.setPkMedya(String.valueOf(obj.getPkNews()));
                                                single.setDescription(obj.getDescription());
                                                single.setDate(obj.getInsertDate());
                                                single.setOzelGundem(false);

                                                singleItem.add(single);
                                            }

                                            section.setRowType(RecyclerViewDataAdapter.TYPE_ITEM_MNC);
                                            section.setAllItemsInSection(singleItem);

                                            allSampleData.add(section);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                        ++queryCount;
                                        if(queryCount == queryTotal) {
                                            mRec.setHasFixedSize(true);

                                            com.welroza.akramedia.Adapters.RecyclerViewDataAdapter adapter = new com.welroza.akramedia.Adapters.RecyclerViewDataAdapter(getContext(), allSampleData);

                                            mRec.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                                            mRec.setAdapter(adapter);

                                            mLVCircularRing.stopAnim();
                                            mLVCircularRing.setVisibility(View.GONE);
                                        }


                                    }
                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // As in AFCallGuncelHaberler, the next request starts outside the try,
                            // so a failure to post the UI work does not end the chain.
                            AFCallGuncelOzelGundem();
                        }

                        @Override
                        public void onError(ANError error) {
                            Log.e("asd","asd");
                        }
                    });

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Opens the mainfragment activity whenever the gotosectionKible action arrives while the
     * receiver is registered between onResume and onStop.
     */
    private BroadcastReceiver gotoSectionKibla = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try{
                Intent i = new Intent(getContext(), mainfragment.class);
                startActivity(i);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    };

    /**
     * Removes the receivers registered in onCreateView; gpsReceiver loses all three of its actions
     * in this one call.
     */
    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(bNewBro);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(bNewBroEvet);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(bbReloadNamazVakti);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(gpsReceiver);
        super.onDestroyView();
    }

    /**
     * Removes gotoSectionKibla and gpsReceiver again; LocalBroadcastManager does nothing for a
     * receiver that is no longer registered.
     */
    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(gotoSectionKibla);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(gpsReceiver);
        super.onDestroy();

    }

    /**
     * Pairs with the registration in onResume, so gotoSectionKibla receives nothing while the
     * fragment is stopped.
     */
    @Override
    public void onStop() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(gotoSectionKibla);
        super.onStop();
    }
}
