/*
 * Shows today's prayer times for the saved city, highlights the current vakit and shows the time
 * left to the next one. onCreate copies and opens the local database. Each onResume reads
 * namazvakitleri: if its first row is today's, it starts dakikaRunnable; otherwise it posts
 * GETNAMAZ with the saved coordinates and temkin. A non-empty answer replaces the table, sets the
 * alarms again through AlarmHelper and restarts the ticking. fillPlaces takes the shown times from
 * row 0 and passes the whole list to CustomDateHelper and CallAlarmBroadcast for the highlight and
 * the countdown.
 */
package com.welroza.akramedia;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.welroza.akramedia.Model.ObjEzanVakitleri;
import com.welroza.akramedia.Model.ObjIntervalVakit;
import com.welroza.akramedia.Utility.AlarmHelper;
import com.welroza.akramedia.Utility.CallAlarmBroadcast;
import com.welroza.akramedia.Utility.CustomDateHelper;
import com.welroza.akramedia.Utility.JSONParseManager;
import com.welroza.akramedia.Utility.Utilities;
import com.welroza.akramedia.UtilsClass.DataBaseHandler;
import com.whinc.widget.fontview.FontTextView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Today's prayer times with the current vakit highlighted and the time left until the next one.
 * The times come from the namazvakitleri table that the main screen keeps filled. When the table
 * has no row for today, they are fetched from GETNAMAZ for the saved city (enlem/boylam, else the
 * fixed 41.00/28.97), stored, and the alarms are set again, as the main screen does.
 */
public class ActivityNamazVakti extends BaseActivity {
    /**
     * These show row 0's city, date and seven times; txtKalansure gets the countdown line.
     */
    FontTextView txtNamazSehir, txtNamazTarih, txtKalansure, txtSecondImsak, txtSecondGunes, txtSecondIsrak,
            txtSecondOgle, txtSecondIkindi, txtSecondAksam, txtSecondYatsi;
    /**
     * Passed to CustomDateHelper, which colours the entry of the active vakit, so their order must
     * match its interval list.
     */
    ArrayList<View> views;
    ArrayList<ObjEzanVakitleri> arrEzanVakitleri;
    DataBaseHandler dbHandler;
    /** Refreshes the highlight and the remaining time once a minute while the screen is shown. */
    Handler handler = new Handler();
    /**
     * fillPlaces reads the field on every tick, so a list swapped in by AFCallNamaz is used from
     * the next tick on.
     */
    Runnable dakikaRunnable = new Runnable() {
        @Override
        public void run() {
            fillPlaces(arrEzanVakitleri);
            handler.postDelayed(this, 60000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_namaz_vakti);
        setTitle("Namaz Vakitleri");
        txtNamazSehir = findViewById(R.id.txtNamazSehir);
        txtNamazTarih = findViewById(R.id.txtNamazTarih);
        txtKalansure = findViewById(R.id.txtKalansure);
        txtSecondImsak = findViewById(R.id.txtSecondImsak);
        txtSecondGunes = findViewById(R.id.txtSecondGunes);
        txtSecondIsrak = findViewById(R.id.txtSecondIsrak);
        txtSecondOgle = findViewById(R.id.txtSecondOgle);
        txtSecondIkindi = findViewById(R.id.txtSecondIkindi);
        txtSecondAksam = findViewById(R.id.txtSecondAksam);
        txtSecondYatsi = findViewById(R.id.txtSecondYatsi);
        // Same order as CustomDateHelper's intervals, İMSAK at 0 to YATSI at 6.
        views = new ArrayList<>();
        views.add(findViewById(R.id.viewImsak));
        views.add(findViewById(R.id.viewGunes));
        views.add(findViewById(R.id.viewIsrak));
        views.add(findViewById(R.id.viewOgle));
        views.add(findViewById(R.id.viewIkindi));
        views.add(findViewById(R.id.viewAksam));
        views.add(findViewById(R.id.viewYatsi));
        arrEzanVakitleri = new ArrayList<>();
        dbHandler = new DataBaseHandler(this);
        try {
            // The asset copy has to come before openDataBase; a failed copy is only logged, and
            // the open is tried anyway.
            dbHandler.CopyDataBaseFromAsset();
        } catch (IOException e) {
            e.printStackTrace();
        }
        dbHandler.openDataBase();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // On failure the field keeps its previous list, which is empty on the first resume, so
            // the fetch branch below runs.
            arrEzanVakitleri = dbHandler.getAllEzanValues("select * from namazvakitleri");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Row 0 has to be today and row 1 tomorrow; otherwise the cached answer is stale.
        String bugun = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        // Tarih has to begin with today's date in the dd-MM-yyyy form; a row left from an earlier
        // day fails the check and starts a fetch.
        if (arrEzanVakitleri.size() >= 2 && arrEzanVakitleri.get(0).getTarih() != null
                && arrEzanVakitleri.get(0).getTarih().startsWith(bugun)) {
            handler.post(dakikaRunnable);
        } else {
            // Stored coordinates are used only when both are non-empty; otherwise the fixed pair
            // is sent.
            String enlem = Utilities.readExecute(this, Utilities.ENLEM);
            String boylam = Utilities.readExecute(this, Utilities.BOYLAM);
            if (enlem != null && !enlem.isEmpty() && boylam != null && !boylam.isEmpty()) {
                // Trimmed so stray spaces from storage do not reach the request; temkin is sent as
                // stored.
                AFCallNamaz(enlem.trim(), boylam.trim(), Utilities.readExecute(this, Utilities.NAMAZTEMKIN));
            } else {
                AFCallNamaz("41.00", "28.97", Utilities.readExecute(this, Utilities.NAMAZTEMKIN));
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the ticking while the screen is hidden; onResume starts it again.
        handler.removeCallbacks(dakikaRunnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the database opened in onCreate.
        dbHandler.close();
    }

    /**
     * Sends lt, lg and temkin as a JSON body, parses the array reply with JSONParseManager, and
     * then stores and shows it on the UI thread.
     */
    private void AFCallNamaz(String lt, String lg, String temkin) {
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
                            final ArrayList<ObjEzanVakitleri> arrMainFunc = JSONParseManager.v2returnMainFunc(response);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // An empty parse leaves the old table and alarms unchanged,
                                    // and a closing screen skips the writes.
                                    if (arrMainFunc.size() == 0 || isFinishing()) {
                                        return;
                                    }
                                    // Stored like the main screen does: the table only holds the
                                    // latest answer, and the alarms follow it.
                                    dbHandler.deleteFromAll();
                                    for (int i = 0; i < arrMainFunc.size(); i++) {
                                        dbHandler.addNamazVakitleri(arrMainFunc.get(i));
                                    }
                                    arrEzanVakitleri = arrMainFunc;
                                    new AlarmHelper(ActivityNamazVakti.this).CallAlarmSet(arrEzanVakitleri);
                                    // Removing first keeps a single ticking loop if one is already
                                    // running from an earlier resume.
                                    handler.removeCallbacks(dakikaRunnable);
                                    handler.post(dakikaRunnable);
                                }
                            });
                        }

                        @Override
                        public void onError(ANError error) {
                            // On failure nothing is stored or shown, and no ticking starts on this
                            // path.
                            Log.e("asd", "asd");
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Row 0 supplies the shown times. The whole list goes to CustomDateHelper for the interval
     * list, whose element 1 gives the name of the coming vakit.
     */
    public void fillPlaces(ArrayList<ObjEzanVakitleri> offlineData) {
        try {
            ObjEzanVakitleri getDataToday = offlineData.get(0);
            txtNamazSehir.setText(getDataToday.getSehir());
            // The first ten characters are the dd-MM-yyyy part, shown with dots instead of dashes.
            txtNamazTarih.setText(getDataToday.getTarih().substring(0, 10).replace('-', '.'));
            txtSecondImsak.setText(getDataToday.getImsak());
            txtSecondGunes.setText(getDataToday.getGunes());
            txtSecondIsrak.setText(getDataToday.getIsrak());
            txtSecondOgle.setText(getDataToday.getOgle());
            txtSecondIkindi.setText(getDataToday.getIkindi());
            txtSecondAksam.setText(getDataToday.getAksam());
            txtSecondYatsi.setText(getDataToday.getYatsi());

            CustomDateHelper customDateHelper = new CustomDateHelper(this);
            ArrayList<ObjIntervalVakit> secondList = customDateHelper.MainPageVakitler(offlineData);
            // Every entry is reset before the active one is coloured, so an old highlight does not
            // stay after the vakit changes.
            customDateHelper.resetPopupTimeBackgroundColor(views);
            customDateHelper.changeAktifColor(views, secondList);

            String kalan = CallAlarmBroadcast.kalanSure(customDateHelper, secondList, offlineData);
            txtKalansure.setText(secondList.get(1).getVakitText() + " vaktine kalan süre: " + kalan);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
