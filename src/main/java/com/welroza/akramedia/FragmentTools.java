/*
 * Shows prayer times, a five-day weather strip and a date label that alternates between Gregorian
 * and Hijri forms. onCreateView binds the views, opens the local prayer-time database and asks for
 * the Hijri date using its first row. It then picks coordinates (a PermissionHelper location, the
 * stored ENLEM/BOYLAM values, or the fixed pair 41.00/28.97) for the prayer and weather requests,
 * and onResume and the "reloadMainNamaz" broadcast repeat that choice. A prayer-time response
 * rewrites the database, redraws the panel, sets alarms and requests the Hijri date again; that
 * response starts one repeating timer that flips the date label, which onDestroy cancels along
 * with the receiver.
 */
package com.welroza.akramedia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welroza.akramedia.Model.ObjEzanVakitleri;
import com.welroza.akramedia.Model.ObjHavaDurumuWeb;
import com.welroza.akramedia.Model.ObjIntervalVakit;
import com.welroza.akramedia.Model.ObjMiladiHicri;
import com.welroza.akramedia.Model.ObjMyLocation;
import com.welroza.akramedia.Utility.AlarmHelper;
import com.welroza.akramedia.Utility.CustomDateHelper;
import com.welroza.akramedia.Utility.GPSTracker;
import com.welroza.akramedia.Utility.JSONParseManager;
import com.welroza.akramedia.Utility.PermissionHelper;
import com.welroza.akramedia.Utility.Utilities;
import com.welroza.akramedia.UtilsClass.DataBaseHandler;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.luseen.datelibrary.DateHelper;
import com.whinc.widget.fontview.FontTextView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All view references are fields because the network and timer callbacks write to them after
 * onCreateView returns. They are assigned in onCreateView before any request starts there, and
 * onResume, which also sends requests, runs after onCreateView.
 */
public class FragmentTools extends Fragment  {

    public FragmentTools() {
    }

    /**
     * No Bundle arguments are set; everything the fragment shows comes from preferences read
     * through Utilities, from the local database and from the network.
     */
    public static FragmentTools newInstance() {
        FragmentTools fragment = new FragmentTools();
        return fragment;
    }


    /**
     * Loading ring started in onCreateView. It is hidden and stopped by a successful prayer-time
     * response, a prayer-time error or a Hijri-date response, whichever comes first, and no path
     * in this class shows it again.
     */
    public LVCircularRing mLVCircularRing;

    /**
     * txtMainVakit*One/Two show the first two entries of the interval list from
     * CustomDateHelper.MainPageVakitler. The txtSecond* fields hold the times of a seven-slot row
     * that fillPlaces rotates so that slot one holds the time named by the first entry of that
     * list.
     */
    FontTextView txtMainVakitTimeOne,txtMainVakitTimeTwo,txtMainVakitTextOne,txtMainVakitTextTwo,txtSecondImsak,txtSecondGunes,txtSecondIsrak,txtSecondOgle,
            txtSecondIkindi,txtSecondAksam,txtSecondYatsi,txtSehirIsmi,txtSehirIsmi2,lblSongSubTitle;
    /**
     * Weather slot 1 shows today from getTemp and getIconD; slots 2 to 5 show the following days
     * from getNext1 to getNext4.
     */
    ImageView havaimage1,havaimage2,havaimage3,havaimage4,havaimage5;
    FontTextView havaderece1,havaderece2,havaderece3,havaderece4,havaderece5;
    FontTextView havagun1,havagun2,havagun3,havagun4,havagun5;
    FontTextView btnAkraText,btnKategoriName,btnHaberText,btnMedyaText,btnMesajText,btnMeText;

    FontTextView btnTextRadyo,btnTextRadyoUp,btnKategoriNamePopUp;

    /**
     * Labels of the seven-slot row; fillPlaces rewrites them together with the txtSecond* times so
     * that each label stays beside its time.
     */
    FontTextView lblTitlePopup,txtTitleDescPopup,txtgunes,txtimsak,txtisrak,txtogle,txtikindi,txtaksam,txtyatsi;

    LinearLayout linearHava,linearNamaz;

    /**
     * One background view per slot of the row, handed to CustomDateHelper in fillPlaces, which
     * resets their colours and then recolours them against the interval list.
     */
    View viewImsak, viewGunes, viewIsrak, viewOgle, viewIkindi, viewAksam, viewYatsi;

    /**
     * Read from preferences in onCreateView and again in the broadcast handler, where an empty
     * Token triggers enableLocation; UserID is passed into AFCallNamaz.
     */
    String UserID,Token;
    /**
     * Result of CheckLocationPermission. A null getOk sends the code to the stored ENLEM/BOYLAM
     * path, true uses getLat/getLtn, and false sends no request at all.
     */
    public ObjMyLocation oLocation;

    /**
     * mainMiladiGun, mainMiladiAy and mainMiladiYil are the three parts of the date label;
     * tarihsettext fills them with either the Gregorian or the Hijri day, month name and year.
     */
    FontTextView mainMiladiGun,mainMiladiAy,mainMiladiYil,popupMiladiGun,popupMiladiAy,popupMiladiYil;

    LinearLayout layoutTarihGroup;

    /**
     * arrEzanVakitleri holds the rows read from the database at startup. arrMainFunc holds the
     * rows of the latest prayer-time response and is read later by the UI runnable posted from
     * that response.
     */
    ArrayList<ObjEzanVakitleri> arrEzanVakitleri,arrMainFunc;

    /**
     * Opened in onCreateView; AFCallNamaz clears and refills it on every successful response.
     */
    DataBaseHandler dbHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs the whole setup inside one try, so an exception at any step skips every later step and
     * the view is returned in whatever state it reached. If inflation itself fails, null is
     * returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        String longi = "0";
        View rootView = null;
        try {
            rootView = inflater.inflate(R.layout.tools_layout, container, false);
            // Reads a static field of NewMainActivity, so the hosting activity must have created
            // that button before this view is built.
            NewMainActivity.btnFabChatBot.setVisibility(View.GONE);

            /* To open the sql lite */
            try {
                // The list is created before the copy so that the clear() calls further down still
                // have a list when CopyDataBaseFromAsset throws.
                arrEzanVakitleri = new ArrayList<>();
                dbHandler = new DataBaseHandler(getContext());
                // An IOException here is only logged and setup continues with the views.
                dbHandler.CopyDataBaseFromAsset();
            } catch (IOException e) {
                e.printStackTrace();
            }

            viewImsak = rootView.findViewById(R.id.viewImsak);
            viewGunes = rootView.findViewById(R.id.viewGunes);
            viewIsrak = rootView.findViewById(R.id.viewIsrak);
            viewOgle = rootView.findViewById(R.id.viewOgle);
            viewIkindi = rootView.findViewById(R.id.viewIkindi);
            viewAksam = rootView.findViewById(R.id.viewAksam);
            viewYatsi = rootView.findViewById(R.id.viewYatsi);

            mainMiladiGun = rootView.findViewById(R.id.mainMiladi);
            mainMiladiAy = rootView.findViewById(R.id.mainMiladiAy);
            mainMiladiYil = rootView.findViewById(R.id.mainMiladiYil);
            
            txtMainVakitTimeOne = rootView.findViewById(R.id.txtMainVakitTimeOne);
            txtMainVakitTimeTwo = rootView.findViewById(R.id.txtMainVakitTimeTwo);
            txtMainVakitTextOne = rootView.findViewById(R.id.txtMainVakitTextOne);
            txtMainVakitTextTwo = rootView.findViewById(R.id.txtMainVakitTextTwo);
            txtSecondImsak = rootView.findViewById(R.id.txtSecondImsak);
            txtSecondGunes= rootView.findViewById(R.id.txtSecondGunes);
            txtSecondIsrak= rootView.findViewById(R.id.txtSecondIsrak);
            txtSecondOgle= rootView.findViewById(R.id.txtSecondOgle);
            txtSecondIkindi= rootView.findViewById(R.id.txtSecondIkindi);
            txtSecondAksam= rootView.findViewById(R.id.txtSecondAksam);
            txtSecondYatsi= rootView.findViewById(R.id.txtSecondYatsi);
            txtSehirIsmi = rootView.findViewById(R.id.txtSehirIsmi3);
            
            txtimsak = rootView.findViewById(R.id.txtimsak);
            txtgunes = rootView.findViewById(R.id.txtgunes);
            txtisrak = rootView.findViewById(R.id.txtisrak);
            txtogle = rootView.findViewById(R.id.txtogle);
            txtikindi = rootView.findViewById(R.id.txtikindi);
            txtaksam = rootView.findViewById(R.id.txtaksam);
            txtyatsi= rootView.findViewById(R.id.txtyatsi);

            layoutTarihGroup= rootView.findViewById(R.id.layoutTarihGroup);
            
            havaderece1= rootView.findViewById(R.id.havaderece1);
            havaderece2= rootView.findViewById(R.id.havaderece2);
            havaderece3= rootView.findViewById(R.id.havaderece3);
            havaderece4= rootView.findViewById(R.id.havaderece4);
            havaderece5= rootView.findViewById(R.id.havaderece5);

            havagun1= rootView.findViewById(R.id.havagun1);
            havagun2= rootView.findViewById(R.id.havagun2);
            havagun3= rootView.findViewById(R.id.havagun3);
            havagun4= rootView.findViewById(R.id.havagun4);
            havagun5= rootView.findViewById(R.id.havagun5);

            havaimage1= rootView.findViewById(R.id.havaimage1);
            havaimage2= rootView.findViewById(R.id.havaimage2);
            havaimage3= rootView.findViewById(R.id.havaimage3);
            havaimage4= rootView.findViewById(R.id.havaimage4);
            havaimage5= rootView.findViewById(R.id.havaimage5);
            
            mLVCircularRing = rootView.findViewById(R.id.lv_circularring);

            // The track colour is white at alpha 100 of 255, about 39 percent opaque, under a
            // fully opaque white bar.
            mLVCircularRing.setViewColor(Color.argb(100, 255, 255, 255));
            mLVCircularRing.setBarColor(Color.WHITE);
            mLVCircularRing.startAnim();

            /* Read the user id and Token */
            Token = Utilities.readExecute(getContext(), Utilities.APPTOKEN);
            UserID = Utilities.readExecute(getContext(), Utilities.APPUSERID);

            // Registers gpsReceiver for the local action "reloadMainNamaz"; onDestroy unregisters
            // the same object.
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(gpsReceiver, new IntentFilter("reloadMainNamaz"));


            // The Kible handler wraps startActivity in a try so that a failed launch is only
            // logged; the two icons below have no such guard.
            ImageView imgKible = rootView.findViewById(R.id.imgKible);
            imgKible.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(getContext(), mainfragment.class);
                        startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            ImageView imgHicriCeviri = rootView.findViewById(R.id.imgHicriCeviri);
            imgHicriCeviri.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), NewActivityTakvimCevirici.class);
                    startActivity(intent);
                }
            });

            ImageView imgHaramain = rootView.findViewById(R.id.imgHaramain);
            imgHaramain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), HaramainPlayerActivity.class);
                    startActivity(intent);
                }
            });

            try {
                Date today = new Date();
                DateHelper myDate = new DateHelper(today);
                // The string is built in month.day.year order; AFCallCevirici splits it on dots
                // and relies on that order.
                String tarih = myDate.getMonth() + "." + myDate.getDay() + "." + myDate.getYear();


                arrEzanVakitleri.clear();
                dbHandler.openDataBase();
                // The first row is taken as today's. With an empty table, get(0) throws, the catch
                // below logs it, and the Hijri request waits for the prayer-time response instead.
                arrEzanVakitleri = dbHandler.getAllEzanValues("select * from namazvakitleri");

                // The akşam time is split on the colon, so a value like "18:42" gives hour "18"
                // and minute "42" for the Hijri request.
                String aksamsaat[] = arrEzanVakitleri.get(0).getAksam().toString().split(":");

                AFCallCevirici(tarih, aksamsaat[0], aksamsaat[1], myDate);
            }catch (Exception e){
                e.printStackTrace();
            }

            // The UPDATELOCATION flag defaults to "0". A read that throws stores "0" back and
            // keeps the default, and a null read also keeps it.
            String shortText = "0";
            try {
                shortText = Utilities.readExecute(getContext(), Utilities.UPDATELOCATION);
            } catch (Exception e) {
                Utilities.setExecute(getContext(), Utilities.UPDATELOCATION, "0");
            }
            if (shortText != null) {
                longi = shortText;
            }


            PermissionHelper permissionHelper = new PermissionHelper(getContext());
            Boolean chk = permissionHelper.checkPermissionMessage();

            // Only flag value 0 tries the device location; any other integer goes straight to the
            // fixed pair. A value that does not parse as an integer throws here, and the outer
            // catch ends setup, so the panels below get no click listeners.
            if ( Integer.parseInt(longi) == 0) {
                // chk decides whether CheckLocationPermission is consulted at all; false uses the
                // fixed pair for both requests.
                if (chk) {
                    oLocation = permissionHelper.CheckLocationPermission();
                    // There are three outcomes. A null getOk falls to the stored coordinates
                    // below, true requests with the returned position, and false requests nothing,
                    // leaving the panels unchanged until onResume repeats the check.
                    if (oLocation.getOk() != null){
                        if(oLocation.getOk()){
                            try {
                                arrEzanVakitleri.clear();
                                // Latitude and longitude are shortened by convertDoubleValue for
                                // the prayer request. AFCallNamaz posts to Utilities.GETNAMAZ
                                // itself, so the url argument does not select the endpoint.
                                AFCallNamaz(convertDoubleValue(oLocation.getLat().toString()),
                                        convertDoubleValue(oLocation.getLtn().toString()),
                                        UserID,
                                        Utilities.GETNAMAZ,
                                        Utilities.readExecute(getContext(), Utilities.NAMAZTEMKIN));

                                // The weather request receives the same position unshortened,
                                // through String.valueOf.
                                AFCallHava(String.valueOf(oLocation.getLat()), String.valueOf(oLocation.getLtn()), 0);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }else{
                    // Uses stored coordinates from an earlier session. This branch requests prayer
                    // times only, not weather, and assumes BOYLAM is present whenever ENLEM is
                    // non-empty, since boylam.trim() would otherwise throw.
                    String enlem = Utilities.readExecute(getContext(), Utilities.ENLEM);
                    String boylam = Utilities.readExecute(getContext(), Utilities.BOYLAM);
                    if (enlem != null && !enlem.isEmpty()) {

                        AFCallNamaz(convertDoubleValue(String.valueOf(enlem.trim())),
                                convertDoubleValue(String.valueOf(boylam.trim())),
                                UserID,
                                Utilities.GETNAMAZ,
                                Utilities.readExecute(getContext(), Utilities.NAMAZTEMKIN));
                    }
                    else {
                        // With neither a location nor stored coordinates, both requests use the
                        // fixed pair.
                        AFCallNamaz("41.00", "28.97",
                                UserID,
                                Utilities.GETNAMAZ,
                                Utilities.readExecute(getContext(), Utilities.NAMAZTEMKIN));

                        AFCallHava("41.00", "28.97", 0);
                    }

                    }
                }else{
                    // The permission check failed, so both requests use the fixed pair.
                    AFCallNamaz("41.00", "28.97",
                            UserID,
                            Utilities.GETNAMAZ,
                            Utilities.readExecute(getContext(), Utilities.NAMAZTEMKIN));

                    AFCallHava("41.00", "28.97", 0);
                }



            }else{

                // The flag is non-zero, so the location is not consulted and the fixed pair is
                // used.
                AFCallNamaz("41.00", "28.97",
                        UserID,
                        Utilities.GETNAMAZ,
                        Utilities.readExecute(getContext(), Utilities.NAMAZTEMKIN));

                AFCallHava("41.00", "28.97", 0);
            }


            // The listeners for the two panels are attached only after the coordinate choice, so
            // an exception thrown above leaves both panels without a click action.
            linearNamaz = rootView.findViewById(R.id.linearNamaz);
            linearNamaz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), ActivityNamazVakti.class);
                    startActivity(intent);
                }
            });

            linearHava = rootView.findViewById(R.id.linearHava);
            linearHava.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), ActivityWeather.class);
                    startActivity(intent);
                }
            });



        }catch (Exception e){
            e.printStackTrace();
        }

        return rootView;
    }

    /**
     * Handles the "reloadMainNamaz" broadcast by re-reading Token and UserID after 1000 ms through
     * a Handler on the thread that received the broadcast. An empty Token calls enableLocation. A
     * null Token or a failing read throws, and the catch stores empty strings for both values
     * before calling enableLocation. If posting the delayed task throws, the same work is posted
     * again with a 4000 ms delay.
     */
    private BroadcastReceiver gpsReceiver= new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            Log.e("asd", "asd");

            try {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Token = Utilities.readExecute(getContext(), Utilities.APPTOKEN);
                            UserID = Utilities.readExecute(getContext(), Utilities.APPUSERID);
                            // A null Token throws here and is handled by the catch like an empty
                            // one, except that both preferences are then reset to "".
                            if (Token.length() == 0) {
                                enableLocation();
                            }
                        } catch (Exception ex) {
                            try {
                                Utilities.setExecute(getContext(), Utilities.APPTOKEN, "");
                                Utilities.setExecute(getContext(), Utilities.APPUSERID, "");
                                enableLocation();
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                            ex.printStackTrace();
                        }
                    }
                }, 1000);
            } catch (Exception e) {
                e.printStackTrace();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Token = Utilities.readExecute(getContext(), Utilities.APPTOKEN);
                            UserID = Utilities.readExecute(getContext(), Utilities.APPUSERID);
                            if (Token.length() == 0) {
                                enableLocation();
                            }
                        } catch (Exception ex) {
                            Utilities.setExecute(getContext(), Utilities.APPTOKEN, "");
                            Utilities.setExecute(getContext(), Utilities.APPUSERID, "");
                            enableLocation();
                            ex.printStackTrace();
                        }
                    }
                }, 4000);
            }
        }

    };

    /**
     * Requests prayer times only, never weather. Without permission it uses the fixed pair. With
     * permission it asks GPSTracker and falls back to the fixed pair when no fix is returned; when
     * canGetLocation is false, it tries the stored ENLEM/BOYLAM values before the fixed pair.
     */
    private void enableLocation() {

        // A fresh PermissionHelper is built on each call, so the permission state is read anew for
        // every broadcast.
        PermissionHelper permissionHelper = new PermissionHelper(getContext());
        Boolean chk = permissionHelper.checkPermissionMessage();
        if (!chk) {
            AFCallNamaz("41.00", "28.97",
                    UserID,
                    Utilities.GETNAMAZ,
                    Utilities.readExecute(getContext(), Utilities.NAMAZTEMKIN));


        } else {
            GPSTracker gpsTracker = new GPSTracker(getContext());

            if (gpsTracker.canGetLocation()) {
                // getLocation is called up to three times; the first result is dropped, and
                // latitude and longitude are each read from a separate call.
                gpsTracker.getLocation();
                if (gpsTracker.getLocation() == null){

                    AFCallNamaz("41.00", "28.97",
                            UserID,
                            Utilities.GETNAMAZ,
                            Utilities.readExecute(getContext(), Utilities.NAMAZTEMKIN));

                } else {

                    // The tracker's doubles become strings and are shortened by
                    // convertDoubleValue, so 41.008237 is sent as "41.00".
                    AFCallNamaz(convertDoubleValue(String.valueOf(gpsTracker.getLocation().getLatitude())),
                            convertDoubleValue(String.valueOf(gpsTracker.getLocation().getLongitude())),
                            UserID,
                            Utilities.GETNAMAZ,
                            Utilities.readExecute(getContext(), Utilities.NAMAZTEMKIN));

                }
            } else {
                // Stored coordinates are tried only when the tracker reports it cannot get a
                // location; a tracker that can but returns null goes straight to the fixed pair.
                String enlem = Utilities.readExecute(getContext(), Utilities.ENLEM);
                String boylam = Utilities.readExecute(getContext(), Utilities.BOYLAM);
                if (enlem != null && !enlem.isEmpty()) {

                    AFCallNamaz(convertDoubleValue(String.valueOf(enlem.trim())),
                            convertDoubleValue(String.valueOf(boylam.trim())),
                            UserID,
                            Utilities.GETNAMAZ,
                            Utilities.readExecute(getContext(), Utilities.NAMAZTEMKIN));
                } else {
                    AFCallNamaz("41.00", "28.97",
                            UserID,
                            Utilities.GETNAMAZ,
                            Utilities.readExecute(getContext(), Utilities.NAMAZTEMKIN));
                }
            }
        }
    }

    /* Fetches the prayer times for the location, stores them in the database
     * and refreshes the prayer time views. */
    private void AFCallNamaz(String lat, String lng, String userID, String url, String temkin) {
        // Builds the body {lt, lg, temkin}. temkin comes from preferences, and Android's
        // JSONObject.put removes the key for a null value, so a missing setting sends no temkin
        // field. The request is asynchronous, so this method returns before any rows change.
        try {

            JSONObject postObj = new JSONObject();
            try {
                postObj.put("lt", lat);
                postObj.put("lg", lng);

                /* Temkin value */
                postObj.put("temkin", temkin);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // All three requests in this class use the tag "test", so cancelling that tag in
            // AndroidNetworking would stop prayer, weather and Hijri requests together.
            AndroidNetworking.post(Utilities.GETNAMAZ)
                    .addJSONObjectBody(postObj)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(JSONArray response) {
                            // Parsing happens before deleteFromAll, so a parse failure leaves the
                            // stored rows intact. Once parsing succeeds, the table is cleared and
                            // refilled row by row in response order. An empty result clears the
                            // table; get(0) below then throws, and both the Hijri request and the
                            // ring hiding are skipped.
                            try {
                                Log.e("response.toString()", response.toString());
                                arrMainFunc = JSONParseManager.v2returnMainFunc(response);
                                dbHandler.deleteFromAll();
                                for (int i=0;i<arrMainFunc.size();i++) {
                                    dbHandler.addNamazVakitleri(arrMainFunc.get(i));
                                }

                                // getActivity() returns null once the fragment is detached. The
                                // resulting exception lands in the catch below and skips the
                                // remaining steps, including hiding the ring.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Both calls rebuild the interval list from arrMainFunc
                                        // through CustomDateHelper, so they see the same rows that
                                        // were just stored.
                                        hangiVakit(arrMainFunc);
                                        fillPlaces(arrMainFunc);

                                        // Alarms are set from arrMainFunc, the list from this
                                        // response, and only when it has rows.
                                        if (arrMainFunc.size() != 0){
                                            AlarmHelper alarmHelper = new AlarmHelper(getContext());
                                            alarmHelper.CallAlarmSet(arrMainFunc);
                                        }
                                    }
                                });

                                Date today = new Date();
                                DateHelper myDate = new DateHelper(today);
                                String tarih = myDate.getMonth() + "." + myDate.getDay() + "." + myDate.getYear();
                                // Takes the akşam time of the response's first row, the same way
                                // onCreateView takes it from the cached row, so the Hijri label is
                                // refreshed with each prayer-time response.
                                String aksamsaat[] = arrMainFunc.get(0).getAksam().toString().split(":");
                                AFCallCevirici(tarih, aksamsaat[0], aksamsaat[1], myDate);

                                mLVCircularRing.setVisibility(View.GONE);
                                mLVCircularRing.stopAnim();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // On failure only the ring is hidden; the database rows and the views keep
                        // whatever they held.
                        @Override
                        public void onError(ANError error) {
                            Log.e("asd", "asd");
                            mLVCircularRing.setVisibility(View.GONE);
                            mLVCircularRing.stopAnim();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts lt/lg to the weather endpoint and fills the five slots from the parsed result. Slot 1
     * shows getTemp as returned, with the icon address from getIconD. Slots 2 to 5 split getNext1
     * to getNext4 with splitArray, append field 0 to the icon base address and show field 2
     * followed by "°C".
     */
    private void AFCallHava(String lat, String lng, int type) {
        try {
            JSONObject postObj = new JSONObject();
            try {
                postObj.put("lt", lat);
                postObj.put("lg", lng);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AndroidNetworking.post(Utilities.GETHAVADURUMU)
                    .addJSONObjectBody(postObj)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // The parse runs in the response callback; only the view updates
                                // are posted through runOnUiThread, and a detached fragment makes
                                // getActivity() null, so nothing is drawn.
                                final ObjHavaDurumuWeb  omainFunc = JSONParseManager.returnWeather(response);

                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The five slots share one try, so a failure in one slot,
                                        // such as a next value with fewer than three fields,
                                        // leaves that slot and every later slot as it was.
                                        try {
                                            havaderece1.setText(omainFunc.getTemp().toString());

                                            // Day labels come from today's date plus an offset
                                            // through returnDateValue and returnDateHelper. If
                                            // parsing fails, the helper is null and the getIntDay
                                            // call throws into the catch below.
                                            DateHelper dateHelper = returnDateHelper(returnDateValue(0));
                                            havagun1.setText(String.valueOf(dateHelper.getIntDay()) + " " + dateHelper.getDayOfWeekShortName());
                                            Glide.with(getContext())
                                                    .load(omainFunc.getIconD())
                                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                    .centerCrop()
                                                    .error(R.mipmap.placeholderimg)
                                                    .into(havaimage1);

                                            // For example, a getNext1 value "p|q|r" splits into
                                            // [p, q, r], so p is appended to the icon base address
                                            // and the label reads "r°C".
                                            String secDatax[] = splitArray(omainFunc.getNext1().toString());
                                            DateHelper dateHelper1 = returnDateHelper(returnDateValue(1));

                                            havaderece2.setText(secDatax[2] + "°C");
                                            havagun2.setText(String.valueOf(dateHelper1.getIntDay()) + " " + dateHelper1.getDayOfWeekShortName());
                                            Glide.with(getContext())
                                                    .load("http://openweathermap.org/img/w/" + secDatax[0])
                                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                    .centerCrop()
                                                    .error(R.mipmap.placeholderimg)
                                                    .into(havaimage2);


                                            String secDatax2[] = splitArray(omainFunc.getNext2().toString());
                                            DateHelper dateHelper2 = returnDateHelper(returnDateValue(2));
                                            havaderece3.setText(secDatax2[2] + "°C");
                                            havagun3.setText(String.valueOf(dateHelper2.getIntDay()) + " " + dateHelper2.getDayOfWeekShortName());
                                            Glide.with(getContext())
                                                    .load("http://openweathermap.org/img/w/" + secDatax2[0])
                                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                    .centerCrop()
                                                    .error(R.mipmap.placeholderimg)
                                                    .into(havaimage3);

                                            String secDatax3[] = splitArray(omainFunc.getNext3().toString());
                                            DateHelper dateHelper3 = returnDateHelper(returnDateValue(3));
                                            havaderece4.setText(secDatax3[2] + "°C");
                                            havagun4.setText(String.valueOf(dateHelper3.getIntDay()) + " " + dateHelper3.getDayOfWeekShortName());
                                            Glide.with(getContext())
                                                    .load("http://openweathermap.org/img/w/" + secDatax3[0])
                                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                    .centerCrop()
                                                    .error(R.mipmap.placeholderimg)
                                                    .into(havaimage4);

                                            String secDatax4[] = splitArray(omainFunc.getNext4().toString());
                                            DateHelper dateHelper4 = returnDateHelper(returnDateValue(4));
                                            havaderece5.setText(secDatax4[2] + "°C");
                                            havagun5.setText(String.valueOf(dateHelper4.getIntDay()) + " " + dateHelper4.getDayOfWeekShortName());
                                            Glide.with(getContext())
                                                    .load("http://openweathermap.org/img/w/" + secDatax4[0])
                                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                    .centerCrop()
                                                    .error(R.mipmap.placeholderimg)
                                                    .into(havaimage5);

                                        } catch (Exception e) {
                                            Log.e("asd", "asd");
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            } catch (Exception e) {
                                Log.e("asd", "asd");
                                e.printStackTrace();
                            }
                        }

                        // A failed request is only logged; the weather slots keep their previous
                        // content.
                        @Override
                        public void onError(ANError error) {
                            Log.e("asd", "asd");
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /* Replaces the '|' separators with ',' and splits the value */
   private String[] splitArray(String test) {
        // Because '|' becomes ',', both characters act as separators, so "p|q,r" yields [p, q, r].
        // String.split drops trailing empty strings, so "p|q|" yields only two elements.
        String newVar = test.replace("|",",");
        String[] split1 = newVar.split(",");
        return split1;
    }

    /**
     * Parses a "dd-MM-yyyy" string with a default SimpleDateFormat, which is lenient, so a day
     * past the end of the month rolls forward into the next month; single-digit days and months
     * also parse. Returns null when parsing fails, and callers must be ready for that.
     */
    private DateHelper returnDateHelper(String strDate) {
        DateHelper dateHelper = null;
        try {
            Date date = new SimpleDateFormat("dd-MM-yyyy").parse(strDate);
            dateHelper = new DateHelper(date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return dateHelper;
    }

    /**
     * Adds the offset to the day number only and writes day-month-year without zero padding,
     * leaving the lenient parse in returnDateHelper to carry the overflow into the month and year.
     * For example, day 30 of a 31-day month with offset 2 gives "32-…", which parses to day 1 of
     * the following month.
     */
    private String returnDateValue(int day) {
        String date = "";
        Date todayMain = new Date();
        DateHelper nextDay = new DateHelper(todayMain);
        date = String.valueOf(nextDay.getIntDay() + day) + "-" + String.valueOf(nextDay.getIntMonth()) + "-" + String.valueOf(nextDay.getIntYear());
        return date;
    }


    /**
     * Needs at least two rows; with fewer, get(1) throws and nothing is updated.
     * CustomDateHelper.MainPageVakitler turns the rows into an interval list whose first entry
     * decides both the headline pair and how the seven-slot row is rotated.
     */
    public void fillPlaces(ArrayList<ObjEzanVakitleri> offlineData) {

        try{
            // Index 0 is treated as today and index 1 as tomorrow; tomorrow's row supplies the
            // slots that wrap past YATSI.
            final ObjEzanVakitleri getDataToday = offlineData.get(0);
            final ObjEzanVakitleri  getDataTomorrow =  offlineData.get(1);


            CustomDateHelper customDateHelper = new CustomDateHelper(getContext());
            final ArrayList<ObjIntervalVakit> secondList = customDateHelper.MainPageVakitler(offlineData);

            ArrayList<View> views = new ArrayList<>();
            views.add(viewImsak);
            views.add(viewGunes);
            views.add(viewIsrak);
            views.add(viewOgle);
            views.add(viewIkindi);
            views.add(viewAksam);
            views.add(viewYatsi);

            // Colours are reset on all seven slot views before changeAktifColorFirst recolours
            // them from the interval list.
            customDateHelper.resetPopupTimeBackgroundColor(views);
            customDateHelper.changeAktifColorFirst(views, secondList);

            // Only the city of today's row is shown.
            txtSehirIsmi.setText(getDataToday.getSehir().toString());

            // A YATSI first entry, or a lone İMSAK entry, fills only the first headline pair and
            // blanks the second. Every other case reads entries 0 and 1, so a one-entry list with
            // another name throws here and leaves the row below unchanged.
            if (secondList.get(0).getVakitText().equals( "YATSI" )){
                txtMainVakitTextOne.setText(secondList.get(0).getVakitText().toString());
                txtMainVakitTimeOne.setText(secondList.get(0).getVakitTime().toString());
                txtMainVakitTextTwo.setText("");
                txtMainVakitTimeTwo.setText("");
            }else if (secondList.get(0).getVakitText().equals( "İMSAK" ) && secondList.size() == 1){
                txtMainVakitTextOne.setText(secondList.get(0).getVakitText().toString());
                txtMainVakitTimeOne.setText(secondList.get(0).getVakitTime().toString());
                txtMainVakitTextTwo.setText("");
                txtMainVakitTimeTwo.setText("");
            }else{
                txtMainVakitTextOne.setText(secondList.get(0).getVakitText().toString());
                txtMainVakitTimeOne.setText(secondList.get(0).getVakitTime().toString());
                txtMainVakitTextTwo.setText(secondList.get(1).getVakitText().toString());
                txtMainVakitTimeTwo.setText(secondList.get(1).getVakitTime().toString());
            }



            /* For layout time related */
            if (secondList.get(0).VakitText.equals("İMSAK")){
                txtSecondImsak.setText(getDataToday.getImsak().toString());
                txtSecondGunes.setText(getDataToday.getGunes().toString());
                txtSecondIsrak.setText(getDataToday.getIsrak().toString());
                txtSecondOgle.setText(getDataToday.getOgle().toString());
                txtSecondIkindi.setText(getDataToday.getIkindi().toString());
                txtSecondAksam.setText(getDataToday.getAksam().toString());
                txtSecondYatsi.setText(getDataToday.getYatsi().toString());

                txtimsak.setText("İMSAK");
                txtgunes.setText("GÜNEŞ");
                txtisrak.setText("İŞRAK");
                txtogle.setText("ÖĞLE");
                txtikindi.setText("İKİNDİ");
                txtaksam.setText("AKŞAM");
                txtyatsi.setText("YATSI");

            }else if (secondList.get(0).VakitText.equals("GÜNEŞ")){
                txtSecondImsak.setText(getDataToday.getGunes().toString());
                txtSecondGunes.setText(getDataToday.getIsrak().toString());
                txtSecondIsrak.setText(getDataToday.getOgle().toString());
                txtSecondOgle.setText(getDataToday.getIkindi().toString());
                txtSecondIkindi.setText(getDataToday.getAksam().toString());
                txtSecondAksam.setText(getDataToday.getYatsi().toString());
                txtSecondYatsi.setText(getDataTomorrow.getImsak().toString());

                txtimsak.setText("GÜNEŞ");
                txtgunes.setText("İŞRAK");
                txtisrak.setText("ÖĞLE");
                txtogle.setText("İKİNDİ");
                txtikindi.setText("AKŞAM");
                txtaksam.setText("YATSI");
                txtyatsi.setText("İMSAK");

            }else if (secondList.get(0).VakitText.equals("İŞRAK")){
                txtSecondImsak.setText(getDataToday.getIsrak().toString());
                txtSecondGunes.setText(getDataToday.getOgle().toString());
                txtSecondIsrak.setText(getDataToday.getIkindi().toString());
                txtSecondOgle.setText(getDataToday.getAksam().toString());
                txtSecondIkindi.setText(getDataToday.getYatsi().toString());
                txtSecondAksam.setText(getDataTomorrow.getImsak().toString());
                txtSecondYatsi.setText(getDataTomorrow.getGunes().toString());

                txtimsak.setText("İŞRAK");
                txtgunes.setText("ÖĞLE");
                txtisrak.setText("İKİNDİ");
                txtogle.setText("AKŞAM");
                txtikindi.setText("YATSI");
                txtaksam.setText("İMSAK");
                txtyatsi.setText("GÜNEŞ");

            }else if (secondList.get(0).VakitText.equals("ÖĞLE")){
                txtSecondImsak.setText(getDataToday.getOgle().toString());
                txtSecondGunes.setText(getDataToday.getIkindi().toString());
                txtSecondIsrak.setText(getDataToday.getAksam().toString());
                txtSecondOgle.setText(getDataToday.getYatsi().toString());
                txtSecondIkindi.setText(getDataTomorrow.getImsak().toString());
                txtSecondAksam.setText(getDataTomorrow.getGunes().toString());
                txtSecondYatsi.setText(getDataTomorrow.getIsrak().toString());

                txtimsak.setText("ÖĞLE");
                txtgunes.setText("İKİNDİ");
                txtisrak.setText("AKŞAM");
                txtogle.setText("YATSI");
                txtikindi.setText("İMSAK");
                txtaksam.setText("GÜNEŞ");
                txtyatsi.setText("İŞRAK");

            }else if (secondList.get(0).VakitText.equals("İKİNDİ")){
                txtSecondImsak.setText(getDataToday.getIkindi().toString());
                txtSecondGunes.setText(getDataToday.getAksam().toString());
                txtSecondIsrak.setText(getDataToday.getYatsi().toString());
                txtSecondOgle.setText(getDataTomorrow.getImsak().toString());
                txtSecondIkindi.setText(getDataTomorrow.getGunes().toString());
                txtSecondAksam.setText(getDataTomorrow.getIsrak().toString());
                txtSecondYatsi.setText(getDataTomorrow.getOgle().toString());

                txtimsak.setText("İKİNDİ");
                txtgunes.setText("AKŞAM");
                txtisrak.setText("YATSI");
                txtogle.setText("İMSAK");
                txtikindi.setText("GÜNEŞ");
                txtaksam.setText("İŞRAK");
                txtyatsi.setText("ÖĞLE");

            }else if (secondList.get(0).VakitText.equals("AKŞAM")){
                txtSecondImsak.setText(getDataToday.getAksam().toString());
                txtSecondGunes.setText(getDataToday.getYatsi().toString());
                txtSecondIsrak.setText(getDataTomorrow.getImsak().toString());
                txtSecondOgle.setText(getDataTomorrow.getGunes().toString());
                txtSecondIkindi.setText(getDataTomorrow.getIsrak().toString());
                txtSecondAksam.setText(getDataTomorrow.getOgle().toString());
                txtSecondYatsi.setText(getDataTomorrow.getIkindi().toString());

                txtimsak.setText("AKŞAM");
                txtgunes.setText("YATSI");
                txtisrak.setText("İMSAK");
                txtogle.setText("GÜNEŞ");
                txtikindi.setText("İŞRAK");
                txtaksam.setText("ÖĞLE");
                txtyatsi.setText("İKİNDİ");

            }else if (secondList.get(0).VakitText.equals("YATSI")){
                txtSecondImsak.setText(getDataToday.getYatsi().toString());
                txtSecondGunes.setText(getDataTomorrow.getImsak().toString());
                txtSecondIsrak.setText(getDataTomorrow.getGunes().toString());
                txtSecondOgle.setText(getDataTomorrow.getIsrak().toString());
                txtSecondIkindi.setText(getDataTomorrow.getOgle().toString());
                txtSecondAksam.setText(getDataTomorrow.getIkindi().toString());
                txtSecondYatsi.setText(getDataTomorrow.getAksam().toString());

                txtimsak.setText("YATSI");
                txtgunes.setText("İMSAK");
                txtisrak.setText("GÜNEŞ");
                txtogle.setText("İŞRAK");
                txtikindi.setText("ÖĞLE");
                txtaksam.setText("İKİNDİ");
                txtyatsi.setText("AKŞAM");

            }


        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /* Find the current time for prayer */
    public String hangiVakit(ArrayList<ObjEzanVakitleri> object) {
        // Builds the interval list from the rows and returns the text from
        // CustomDateHelper.TimeDifferentString for the current hour. A one-entry list is passed
        // with the flag true, and longer or empty lists with false. The MainPageVakitler call sits
        // before the try, so its exceptions reach the caller, while any exception inside the try
        // makes the method return "".
        String infoPopup = "";

        Date today = new Date();
        DateHelper myDate = new DateHelper(today);

        CustomDateHelper customDateHelper = new CustomDateHelper(getActivity());
        ArrayList<ObjIntervalVakit> secondList = customDateHelper.MainPageVakitler(object);


        try{
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });


            // With a single YATSI or İMSAK entry, tomorrow's İMSAK time and date from row 1 are
            // appended, so TimeDifferentString receives two entries. A missing row 1 throws, and
            // "" is returned.
            if (secondList.size() == 1){
                /* When only one time slice is left, append the next day's İMSAK */
                if (secondList.get(0).getVakitText().equals("YATSI")){
                    secondList.add(new ObjIntervalVakit("İMSAK",
                            object.get(1).getImsak().toString(),
                            0,
                            object.get(1).getTarih().toString()));

                    infoPopup = customDateHelper.TimeDifferentString(secondList, myDate.getHour(), true);

                }
                else if (secondList.get(0).getVakitText().equals("İMSAK")){
                    secondList.add(new ObjIntervalVakit("İMSAK",
                            object.get(1).getImsak().toString(), 0, object.get(1).getTarih().toString()));

                    infoPopup = customDateHelper.TimeDifferentString(secondList, myDate.getHour(), true);
                }
                else{
                    infoPopup = customDateHelper.TimeDifferentString(secondList, myDate.getHour(), true);
                }
            }
            else{
                infoPopup = customDateHelper.TimeDifferentString(secondList, myDate.getHour(), false);
            }

        }catch (Exception ex){
            ex.printStackTrace();
        }

        return infoPopup;
    }


    /**
     * Counts calls to runAnimationDate. Only the call that raises it to 1 creates the timer, so
     * each later Hijri response, which calls runAnimationDate again, adds no second timer.
     */
    int singlelock=0;
    /**
     * Kept so that onDestroy can cancel the one timer.
     */
    Timer dateTimer;
    /**
     * Decides which form the next tick shows: false shows Hijri and true shows Gregorian.
     * tarihsettext flips it after each write.
     */
    Boolean isMiladi = false;
    /**
     * On first use, starts a Timer whose task runs on the timer's own background thread. Each tick
     * posts the label update to the UI thread, and both branches pass the current isMiladi value
     * straight to tarihsettext, which then stores the opposite.
     */
    private void runAnimationDate(final ObjMiladiHicri objMiladiHicri, final long timeInMilliSegu) {

        try{
            // The counter is incremented before the check, so the first call sees 1 and later
            // calls see 2, 3 and so on.
            singlelock = singlelock + 1;
            if(singlelock ==1) {
                final Timer timer = new Timer();
                dateTimer = timer;
                TimerTask j =   new TimerTask() {

                    public void run()  {
                        // The timer keeps firing after the fragment detaches. This check skips the
                        // UI post while getActivity() is null, and only onDestroy stops the timer.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread( new Runnable() {
                                @Override
                                public void run() {

                                    try {
                                        if (!isMiladi) {
                                            tarihsettext(objMiladiHicri, false);
                                        } else {
                                            tarihsettext(objMiladiHicri, true);
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }

                };

                /* Toggle between the Gregorian and Hijri date every 4 seconds */
                timer.schedule( j, 4000, 4000 );

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads the field oMiladiHicri rather than its argument; every call in this class passes that
     * same field. The Gregorian branch shows the month name from getStrMiladiGun and the day from
     * getStrMiladiAy, because AFCallCevirici stores the month part and the day part in those two
     * fields. The Hijri branch turns the one-based Hijri month into a name through MiladiAy, and a
     * null or non-numeric month throws to the caller.
     */
    private void tarihsettext(ObjMiladiHicri objMiladiHicri, Boolean isMiladi) {
        if(isMiladi){
            mainMiladiAy.setText(returnAy(oMiladiHicri.getStrMiladiGun()));
            mainMiladiGun.setText(oMiladiHicri.getStrMiladiAy());
            mainMiladiYil.setText(oMiladiHicri.getStrMiladiYil());

            // Written through this because the parameter of the same name hides the field; the
            // next tick then shows the Hijri form.
            this.isMiladi = false;
        }else{
            valTarih = MiladiAy(Integer.parseInt(oMiladiHicri.getStrHicriAy()) -1);

            mainMiladiGun.setText(oMiladiHicri.getStrHicriGun());
            mainMiladiAy.setText(valTarih);
            mainMiladiYil.setText(oMiladiHicri.getStrHicriYil());
            this.isMiladi = true;
        }

    }

    /**
     * Holds the last Hijri month name written by tarihsettext.
     */
    String valTarih;

    /**
     * Takes a zero-based index, so Hijri month "1" arrives as 0 and yields the first name; indexes
     * outside 0 to 11 throw IndexOutOfBoundsException.
     */
    private String MiladiAy(int Hicriay) {
        ArrayList<String> somelist = new ArrayList<>();
        somelist.add("Muharrem ");
        somelist.add("Safer ");
        somelist.add("Rebiülevvel ");
        somelist.add("Rebiülahir ");
        somelist.add("Cemaziyelevvel");
        somelist.add("Cemaziyelahir");
        somelist.add("Recep ");
        somelist.add("Şaban ");
        somelist.add("Ramazan ");
        somelist.add("Şevval ");
        somelist.add("Zilkade ");
        somelist.add("Zilhicce ");

        return somelist.get(Hicriay);
    }

    /**
     * Matches only the two-digit strings "01" to "12"; an unpadded "1" or any other text returns
     * "", which leaves the month name blank.
     */
    private String returnAy(String gun) {
        if (gun.equals("01")){
            return "Ocak";
        }else if (gun.equals("02")){
            return "Şubat";
        }else if (gun.equals("03")){
            return "Mart";
        }else if (gun.equals("04")){
            return "Nisan";
        }else if (gun.equals("05")){
            return "Mayıs";
        }else if (gun.equals("06")){
            return "Haziran";
        }else if (gun.equals("07")){
            return "Temmuz";
        }else if (gun.equals("08")){
            return "Ağustos";
        }else if (gun.equals("09")){
            return "Eylül";
        }else if (gun.equals("10")){
            return "Ekim";
        }else if (gun.equals("11")){
            return "Kasım";
        }else if (gun.equals("12")){
            return "Aralık";
        }
        return "";
    }

    /**
     * Shared by AFCallCevirici, the timer and tarihsettext. The Gregorian parts are written when a
     * request is built, and the Hijri parts only when a response arrives.
     */
    ObjMiladiHicri oMiladiHicri =new ObjMiladiHicri();

    /**
     * Expects tarih as month.day.year, split on a literal dot, which the regex escape makes
     * necessary. Sends the Gregorian day and month, the akşam hour and minute, and the current
     * hour and minute. On success the Hijri fields are filled on the UI thread, runAnimationDate
     * starts the timer once, and tarihsettext(false) shows the Hijri form at once and sets
     * isMiladi, so the first tick switches to Gregorian. A failed request is only logged and
     * leaves the label and the ring as they were.
     */
    private void AFCallCevirici(String tarih, String akşamsaat, String akşamdakika , DateHelper myDate) {

        try {
            // For example, "M.D.Y" splits into [M, D, Y]; M is stored with setStrMiladiGun and D
            // with setStrMiladiAy, matching how tarihsettext reads them back.
            String dateSplit[] = tarih.split("\\.");
            oMiladiHicri.setStrMiladiGun(dateSplit[0]);
            oMiladiHicri.setStrMiladiAy(dateSplit[1]);
            oMiladiHicri.setStrMiladiYil(dateSplit[2]);

            JSONObject postObj = new JSONObject();
            try {
                postObj.put("gun", dateSplit[1]);
                postObj.put("ay", dateSplit[0]);
                postObj.put("yil", dateSplit[2]);
                postObj.put("ndakika", akşamdakika);
                postObj.put("nsaat", akşamsaat);
                // The current time comes from the DateHelper passed in, which each caller creates
                // just before the call.
                postObj.put("ssaat", myDate.getHourOnly());
                postObj.put("sdakika", myDate.getMinuteOnly());

            } catch (JSONException e) {
                e.printStackTrace();
            }

            AndroidNetworking.post(Utilities.GETHICRITARIH)
                    .addJSONObjectBody(postObj)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // A missing key throws JSONException after the earlier
                                            // keys are stored, leaving the holder with a mix of
                                            // new and previous Hijri parts.
                                            oMiladiHicri.setStrHicriGun(response.getString("hicrigun"));
                                            oMiladiHicri.setStrHicriAy(response.getString("hicriay"));
                                            oMiladiHicri.setStrHicriYil(response.getString("hicriyil"));

                                        }catch (JSONException e){
                                            e.printStackTrace();
                                        }
                                    }
                                });

                                // Called on every successful response; singlelock keeps it from
                                // starting a second timer.
                                runAnimationDate(oMiladiHicri, 0);

                                tarihsettext(oMiladiHicri,false);
                                mLVCircularRing.setVisibility(View.GONE);
                                mLVCircularRing.stopAnim();


                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            Log.e("asd", "asd");
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On first display this runs right after onCreateView, so the prayer and weather requests go
     * out again. Unlike onCreateView, it ignores the UPDATELOCATION flag, and its
     * stored-coordinates branch also requests weather. A false getOk sends no request, and
     * super.onResume is called last.
     */
    @Override
    public void onResume() {
        PermissionHelper permissionHelper = new PermissionHelper(getActivity());
        Boolean chk = permissionHelper.checkPermissionMessage();

        // A false permission check uses the fixed pair for both requests without consulting the
        // location.
        if ( !chk ) {
            AFCallNamaz("41.00", "28.97",
                    UserID,
                    Utilities.GETNAMAZ,
                    Utilities.readExecute(getContext(), Utilities.NAMAZTEMKIN));

            AFCallHava("41.00", "28.97", 0);

        }else{

            oLocation = permissionHelper.CheckLocationPermission();
            if (oLocation.getOk() != null){
                if(oLocation.getOk()){
                    try {
                        arrEzanVakitleri.clear();
                        AFCallNamaz(convertDoubleValue(oLocation.getLat().toString()),
                                convertDoubleValue(oLocation.getLtn().toString()),
                                UserID,
                                Utilities.GETNAMAZ,
                                Utilities.readExecute(getContext(), Utilities.NAMAZTEMKIN));

                        AFCallHava(String.valueOf(oLocation.getLat()), String.valueOf(oLocation.getLtn()), 0);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }else{
                // Uses the same stored-coordinate fallback as onCreateView, except that the
                // weather request is sent too, with coordinates shortened by convertDoubleValue.
                String enlem = Utilities.readExecute(getContext(), Utilities.ENLEM);
                String boylam = Utilities.readExecute(getContext(), Utilities.BOYLAM);
                if (enlem != null && !enlem.isEmpty()) {

                    AFCallNamaz(convertDoubleValue(String.valueOf(enlem.trim())),
                            convertDoubleValue(String.valueOf(boylam.trim())),
                            UserID,
                            Utilities.GETNAMAZ,
                            Utilities.readExecute(getContext(), Utilities.NAMAZTEMKIN));

                    AFCallHava(convertDoubleValue(String.valueOf(enlem.trim())),
                            convertDoubleValue(String.valueOf(boylam.trim())), 0);

                }
                else {
                    AFCallNamaz("41.00", "28.97",
                            UserID,
                            Utilities.GETNAMAZ,
                            Utilities.readExecute(getContext(), Utilities.NAMAZTEMKIN));

                    AFCallHava("41.00", "28.97", 0);
                }

            }
        }


        super.onResume();
    }

    /**
     * Reshapes a coordinate string by length after trimming. Four characters such as "4101" become
     * "41.01", and five such as "28978" become "28.978". Longer strings keep their first five
     * characters, so "41.008237" becomes "41.00" and "-12.345" becomes "-12.3". Three or fewer
     * characters give "". The four- and five-character cases assume the digits carry no point of
     * their own.
     */
    private String convertDoubleValue(String value) {

        value = value.trim();
        String LatLng = "";
        if (value.length() == 4) {
            LatLng = "" + new Character(value.charAt(0)) + new Character(value.charAt(1)) + "." + new Character(value.charAt(2)) + new Character(value.charAt(3));
        } else if (value.length() == 5) {
            LatLng = "" + new Character(value.charAt(0)) + new Character(value.charAt(1)) + "." + new Character(value.charAt(2)) + new Character(value.charAt(3)) + new Character(value.charAt(4));
        } else if (value.length() > 5) {
            LatLng = "" + new Character(value.charAt(0)) + new Character(value.charAt(1)) + new Character(value.charAt(2)) + new Character(value.charAt(3)) + new Character(value.charAt(4));
        }
        return LatLng;

    }

    /**
     * Both steps undo setup done in onCreateView and runAnimationDate; cancelling the timer stops
     * further label ticks.
     */
    @Override
    public void onDestroy() {
        if (dateTimer != null) {
            dateTimer.cancel();
        }
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(gpsReceiver);
        super.onDestroy();
    }
}
