/*
 * Lists the items of one playlist inside the list screen built by ActivityAyarlar, reusing its
 * toolbar, loading ring and RecyclerView once super.onCreateView returns. onCreateView names the
 * page "listelerimdetay", titles the toolbar with the list's name, points the back button at
 * ActivityListelerim, registers the "programCikar" receiver and loads the items. AFCallListeDetay
 * posts the list's pkCalmaListesi and turns each JSON object in the reply into an ObjListeDetay.
 * The receiver posts a removal and, on success, calls AFCallListeDetay again, so the screen is
 * rebuilt from the server's reply.
 */
package com.welroza.akramedia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.welroza.akramedia.Adapters.ObjListeDetayAdapters;
import com.welroza.akramedia.Model.ObjListeDetay;
import com.welroza.akramedia.Model.ObjListeler;
import com.welroza.akramedia.Utility.Utilities;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Items of one playlist (oList, set by the opener before the transaction commits), shown with
 * ObjListeDetayAdapters on ActivityAyarlar's list screen. The adapter plays items itself; removing
 * one stores pkMedia/pkCalmaListesiProgram here and sends "programCikar", handled below.
 */
public class ActivityListeDetay extends ActivityAyarlar {

    /**
     * When null, the title is empty and no request is made.
     */
    public static ObjListeler oList;
    /**
     * Set by ObjListeDetayAdapters just before it sends "programCikar". The receiver reads both
     * values when it runs, so they describe the last removal requested.
     */
    public static String pkMedia;
    public static String pkCalmaListesiProgram;
    /**
     * Reused across reloads: cleared at the start of each reply and then refilled.
     */
    ArrayList<ObjListeDetay> arrDetay = new ArrayList<>();

    public static ActivityListeDetay newInstance() {
        return new ActivityListeDetay();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The parent builds the view. The toolbar, list and ring used below are its fields.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        try {
            // Set first so that NewMainActivity's back key treats this screen as the list detail
            // page.
            NewMainActivity.whichPage = "listelerimdetay";
            ((FontTextView) ttBarSonraDinle.findViewById(R.id.sonraDinleText)).setText(oList != null ? oList.getListe() : "");
            // Back returns to the lists, as NewMainActivity's back key does for "listelerimdetay".
            ttBarSonraDinle.findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Swaps in a new ActivityListelerim, which fetches the lists again, and puts
                    // the transaction on the back stack.
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                    transaction.replace(R.id.frame_layout, ActivityListelerim.newInstance());
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            });
            // Registered once per view and removed in onDestroyView.
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(programCikar, new IntentFilter("programCikar"));
            AFCallListeDetay();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Removed before the parent tears down the view.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(programCikar);
        super.onDestroyView();
    }

    /**
     * Loads the list's items (GETPLAYLIST, pkCalmaListesi of oList).
     */
    private void AFCallListeDetay() {
        // With no list there is nothing to load, so the method only hides the ring.
        if (oList == null) {
            mLVCircularRing.stopAnim();
            mLVCircularRing.setVisibility(View.GONE);
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pkCalmaListesi", oList.getPkCalmaListesi());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The ring restarts on every call, including the reload after a removal.
        mLVCircularRing.setVisibility(View.VISIBLE);
        mLVCircularRing.startAnim();
        AndroidNetworking.post(Utilities.GETPLAYLIST)
                .addJSONObjectBody(jsonObject)
                .addHeaders("X-API-KEY", Utilities.readExecute(getContext(), Utilities.APPTOKEN))
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Cleared first so that a reload replaces the rows instead of appending to
                        // them.
                        arrDetay.clear();
                        try {
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject j = response.getJSONObject(i);
                                String resim = j.optString("resim");
                                // optString returns an empty string for a missing key instead of
                                // throwing. The program id falls back from fkPrograms to program,
                                // and the media id from pkmedia to pkMedia. An image that is empty
                                // or starts with http is kept as is; any other value is treated as
                                // a file name and prefixed with the image folder address.
                                ObjListeDetay o = new ObjListeDetay(j.optString("fkPrograms", j.optString("program")), j.optString("pkCalmaListesiProgram"),
                                        j.optString("pkCalmaListesi"), j.optString("mediaUrl"), j.optString("wowzaUrl"), j.optString("title"),
                                        resim.length() == 0 || resim.startsWith("http") ? resim : "https://media.example/ProgImages/kucuk/" + resim,
                                        j.optString("pkmedia", j.optString("pkMedia")));
                                o.setProgramName(j.optString("programName"));
                                o.setTip(j.optString("tip"));
                                arrDetay.add(o);
                            }
                        } catch (JSONException e) {
                            // getJSONObject throws when an element is not an object. The items
                            // parsed before that point are still shown.
                            e.printStackTrace();
                        }
                        // The adapter is set only while the fragment is attached, but the ring is
                        // hidden either way.
                        if (getContext() != null) {
                            listview.setLayoutManager(new LinearLayoutManager(getContext()));
                            listview.setItemAnimator(new DefaultItemAnimator());
                            listview.setAdapter(new ObjListeDetayAdapters(getContext(), arrDetay));
                        }
                        mLVCircularRing.stopAnim();
                        mLVCircularRing.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(ANError error) {
                        mLVCircularRing.stopAnim();
                        mLVCircularRing.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Removes pkMedia from the list pkCalmaListesiProgram (GETLISTREMOVEMEDIA), then reloads.
     */
    BroadcastReceiver programCikar = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            JSONObject jsonObject = new JSONObject();
            try {
                // The playlist id stored from the adapter goes out under the key pkCalmaListesi,
                // and the media id under fkMedya.
                jsonObject.put("pkCalmaListesi", pkCalmaListesiProgram);
                jsonObject.put("fkMedya", pkMedia);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AndroidNetworking.post(Utilities.GETLISTREMOVEMEDIA)
                    .addJSONObjectBody(jsonObject)
                    .addHeaders("X-API-KEY", Utilities.readExecute(getContext(), Utilities.APPTOKEN))
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // On success the whole list is fetched again; no row is removed
                            // locally.
                            if (getContext() != null) {
                                AFCallListeDetay();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            if (getContext() != null) {
                                // A failed removal leaves the rows as they were and shows a
                                // message.
                                Utilities.showMessage(getContext(), "İşlem gerçekleştirilemedi");
                            }
                        }
                    });
        }
    };
}
