/*
 * Shows the user's playlists inside ActivityAyarlar's list screen and handles changes to them.
 * onCreateView sets the page name and toolbar, shows the add button, registers three local
 * receivers and loads the lists. AFCallListeler rebuilds arrList and the ObjListAdapters list from
 * the reply. Creating and renaming share showListeAdiDialog, deleting asks for confirmation, and
 * all three send their request through AFCallListeIslem, which reloads the lists on success.
 * Before sending an action, a row stores its index in positionC or positionDelete, and the
 * receivers read arrList at that index, so the index must match the list as last loaded.
 */
package com.welroza.akramedia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.welroza.akramedia.Adapters.ObjListAdapters;
import com.welroza.akramedia.Model.ObjListeler;
import com.welroza.akramedia.Utility.Utilities;
import com.whinc.widget.fontview.FontTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * "Listelerim": the user's playlists. It reuses ActivityAyarlar's list screen (layout, loading
 * ring, toolbar, back to FragmentSettings) and adds loading, creating, renaming and deleting
 * lists. ObjListAdapters rows store their index in positionC/positionDelete and send
 * "gotoList", "deleteList" or "renameList", which this screen handles.
 */
public class ActivityListelerim extends ActivityAyarlar {

    /**
     * Index into arrList of the row to open, stored before "gotoList" is sent.
     */
    public static int positionC;
    /**
     * Index into arrList for delete and rename. It starts at -1; while it is still -1, arrList.get
     * throws in the receivers, and the exception is caught and printed.
     */
    public static int positionDelete = -1;
    /**
     * This screen's toolbar; NewMainActivity's back key hides it.
     */
    public static Toolbar ttBarSonraDinle;

    public static ActivityListelerim newInstance() {
        return new ActivityListelerim();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The parent inflates the layout and sets up listview, mLVCircularRing and its toolbar
        // before anything below runs.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        try {
            // Tells NewMainActivity's back key that the playlist screen is showing.
            NewMainActivity.whichPage = "settingslistelerim";
            // Copies the parent's static toolbar into this class's own static, which
            // NewMainActivity reads.
            ttBarSonraDinle = ActivityAyarlar.ttBarSonraDinle;
            ((FontTextView) ttBarSonraDinle.findViewById(R.id.sonraDinleText)).setText("Listelerim");
            ImageButton imgListeEkle = (ImageButton) ttBarSonraDinle.findViewById(R.id.imgListeEkle);
            // The add button is made visible here, and it opens the name dialog in create mode.
            imgListeEkle.setVisibility(View.VISIBLE);
            imgListeEkle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showListeAdiDialog(null);
                }
            });
            // All three receivers are registered here and removed together in onDestroyView.
            LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getContext());
            lbm.registerReceiver(gotoList, new IntentFilter("gotoList"));
            lbm.registerReceiver(deleteList, new IntentFilter("deleteList"));
            lbm.registerReceiver(renameList, new IntentFilter("renameList"));
            AFCallListeler();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getContext());
        lbm.unregisterReceiver(gotoList);
        lbm.unregisterReceiver(deleteList);
        lbm.unregisterReceiver(renameList);
        super.onDestroyView();
    }

    /**
     * Fetches the lists with the API key alone, as NewMainActivity.AFCallListeler does.
     */
    private void AFCallListeler() {
        // The ring shows on every load, including the reload after each change.
        mLVCircularRing.setVisibility(View.VISIBLE);
        mLVCircularRing.startAnim();
        AndroidNetworking.post(Utilities.GETLIST)
                .addHeaders("X-API-KEY", Utilities.readExecute(getContext(), Utilities.APPTOKEN))
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Cleared first so that a reload replaces the rows. getString throws on
                        // any missing key, which ends the loop, and the rows parsed before it
                        // stay.
                        arrList.clear();
                        try {
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject jsonObject = response.getJSONObject(i);
                                arrList.add(new ObjListeler(jsonObject.getString("calmaListesiAdi"), jsonObject.getString("pkCalmaListesi"), jsonObject.getString("fkType"), jsonObject.getString("fkMember"), jsonObject.getString("eklenmeTarihi"), jsonObject.getString("guid")));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The adapter is set only while the fragment is attached, but the ring is
                        // hidden either way.
                        if (getContext() != null) {
                            listview.setLayoutManager(new LinearLayoutManager(getContext()));
                            listview.setItemAnimator(new DefaultItemAnimator());
                            listview.setAdapter(new ObjListAdapters(getContext(), arrList));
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
     * Sends one list change (create, rename, delete) and reloads the lists when it succeeds.
     */
    private void AFCallListeIslem(String url, JSONObject jsonObject) {
        // Every change posts a JSON body with the API key header. The reply content is not read;
        // only success or failure matters.
        AndroidNetworking.post(url)
                .addJSONObjectBody(jsonObject)
                .addHeaders("X-API-KEY", Utilities.readExecute(getContext(), Utilities.APPTOKEN))
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Reloading the whole list after a change keeps arrList, and so the row
                        // indexes, in the server's order.
                        if (getContext() != null) {
                            AFCallListeler();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        if (getContext() != null) {
                            Utilities.showMessage(getContext(), "İşlem gerçekleştirilemedi");
                        }
                    }
                });
    }

    /**
     * Name dialog (edittextdialog_layout): a null list creates a new one, otherwise renames it.
     */
    private void showListeAdiDialog(final ObjListeler liste) {
        // Inflated with a null parent because the dialog supplies its own container.
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.edittextdialog_layout, null);
        final EditText edt = (EditText) mView.findViewById(R.id.etComments);
        // In rename mode the field is pre-filled with the current name.
        if (liste != null) {
            edt.setText(liste.getListe());
        }
        new AlertDialog.Builder(getContext())
                .setTitle("Akramedia")
                .setMessage("Lütfen liste adını giriniz")
                .setView(mView)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        String ad = edt.getText().toString().trim();
                        // A blank name closes the dialog without a request. Example: "  " trims to
                        // "" and returns here.
                        if (ad.length() == 0) {
                            return;
                        }
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // Create sends listeadi with tip "1"; rename sends listeadi with
                            // listeID, set to the list's pkCalmaListesi.
                            jsonObject.put("listeadi", ad);
                            if (liste == null) {
                                jsonObject.put("tip", "1");
                            } else {
                                jsonObject.put("listeID", liste.getPkCalmaListesi());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // A null list picks the create endpoint; otherwise the rename endpoint is
                        // used.
                        AFCallListeIslem(liste == null ? Utilities.GETADDPLAYLIST : Utilities.GETLISTDUZENLE, jsonObject);
                    }
                })
                .setNegativeButton("İptal", null)
                .show();
    }

    /**
     * Opens the tapped list; its whichPage "listelerimdetay" makes the back key return here.
     */
    BroadcastReceiver gotoList = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Hides the top bar and btnHicriTakvim before the detail screen opens.
                NewMainActivity.topFit.setAlpha(0);
                NewMainActivity.btnHicriTakvim.setAlpha(0F);
                NewMainActivity.topFit.setVisibility(View.GONE);
                // ActivityListeDetay reads oList in its onCreateView, so it is set before the
                // transaction commits.
                ActivityListeDetay.oList = arrList.get(positionC);
                ActivityListeDetay fragment = ActivityListeDetay.newInstance();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                transaction.replace(R.id.frame_layout, fragment);
                // Goes on the back stack; the detail screen's own back button replaces it with a
                // new list screen.
                transaction.addToBackStack(null);
                transaction.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Asks for confirmation showing the list's name, then posts the list's pkCalmaListesi as
     * listeID to GETLISTSIL.
     */
    BroadcastReceiver deleteList = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The list is read when the broadcast arrives, so the dialog keeps it even if
                // positionDelete changes while the dialog is open.
                final ObjListeler liste = arrList.get(positionDelete);
                new AlertDialog.Builder(getContext())
                        .setTitle("Akramedia")
                        .setMessage(liste.getListe() + " listesi silinsin mi?")
                        .setPositiveButton("Sil", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("listeID", liste.getPkCalmaListesi());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                AFCallListeIslem(Utilities.GETLISTSIL, jsonObject);
                            }
                        })
                        .setNegativeButton("İptal", null)
                        .show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Rename uses the same positionDelete index as delete and opens the name dialog in rename
     * mode.
     */
    BroadcastReceiver renameList = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                showListeAdiDialog(arrList.get(positionDelete));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
