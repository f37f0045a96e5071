/*
 * Shows the signed-in user's favourites in a RecyclerView and lets them be removed. The list is
 * fetched from the GETFAVS endpoint and parsed into ObjFavList items held in arrList. A local
 * "favRemove" broadcast makes the fragment post the item at the static selectionRow index to
 * GETFAVSSIL. On success, arrList is cleared and fetched again, so the list matches the server.
 * The loading ring shows while a request is in flight and hides on response or error. The back
 * button in the toolbar replaces this fragment with FragmentSettings.
 */
package com.welroza.akramedia;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.welroza.akramedia.Adapters.FavListAdapters;
import com.welroza.akramedia.Model.ObjFavList;
import com.welroza.akramedia.Utility.Utilities;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityBegendiklerim  extends Fragment {
    LVCircularRing mLVCircularRing;
    ArrayList<ObjFavList> arrList;
    RecyclerView listview;
    /**
     * Static so the back-button listener can reach it through the class name; each new view
     * overwrites it, so it refers to the most recently created toolbar.
     */
    public static Toolbar ttBarSonraDinle;
    String UserID;
    String Token;
    Dialog dialog;
    // Removes the favourite at selectionRow when a "favRemove" broadcast arrives
    BroadcastReceiver mmReceiverBegendiklerim = new BroadcastReceiver() {
        @Override
        public void onReceive(Context contextGuncele, Intent intent) {
            try {
                // An out-of-range selectionRow makes get throw, which is caught and logged, so no
                // delete request is sent; the item's fkItem value is what the server receives as
                // programid.
                AFCallBegendiklerimCikar(UserID, Token, arrList.get(selectionRow).getFkItem());
            } catch (Exception e) {
                Log.e("asdasd", "sdasd");
            }
        }
    };

    String favID;
    /**
     * Index into arrList that the receiver reads; this class never assigns it, so it must match a
     * row of the currently loaded list when "favRemove" is sent.
     */
    public static int selectionRow;



    /**
     * Takes no arguments; all state is built in onCreateView.
     */
    public static ActivityBegendiklerim newInstance() {
        ActivityBegendiklerim fragment = new ActivityBegendiklerim();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            // Inflate the layout for this fragment
            view = inflater.inflate(R.layout.activity_begendiklerim, container, false);
            NewMainActivity.whichPage = "settingsBegendiklerim";
            mLVCircularRing = (LVCircularRing) view.findViewById(R.id.lv_circularringss);
            // Alpha 100 of 255 gives a translucent ring track behind a fully opaque white bar.
            mLVCircularRing.setViewColor(Color.argb(100, 255, 255, 255));
            mLVCircularRing.setBarColor(Color.WHITE);
            // A fresh list on every view creation, so a recreated view starts empty until the
            // fetch fills it.
            arrList = new ArrayList<ObjFavList>();
            listview = (RecyclerView) view.findViewById(R.id.lstFavList);
            listview.setLongClickable(true);
            ttBarSonraDinle = (Toolbar) view.findViewById(R.id.mytoolsonraDinle);
            ImageButton imgBackButton = ttBarSonraDinle.findViewById(R.id.imgBack);
            FontTextView text = ttBarSonraDinle.findViewById(R.id.sonraDinleText);
            text.setText("Beğendiklerim");
            // Fades and hides this toolbar, swaps frame_layout to a new FragmentSettings on the
            // back stack, then shows and fades in topFit again.
            imgBackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentSettings fragment = FragmentSettings.newInstance();
                    ActivityBegendiklerim.ttBarSonraDinle.animate().alpha(0.0f);
                    ActivityBegendiklerim.ttBarSonraDinle.setVisibility(View.GONE);
                    FragmentTransaction fragmentTransaction = ActivityBegendiklerim.this.getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                    fragmentTransaction.replace(R.id.frame_layout, fragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                    NewMainActivity.topFit.setVisibility(View.VISIBLE);
                    NewMainActivity.topFit.animate().alpha(1.0f);
                }
            });
            // Read once per view; the receiver hands these values to the delete call.
            Token = Utilities.readExecute(getActivity(), Utilities.APPTOKEN);
            UserID = Utilities.readExecute(getActivity(), Utilities.APPUSERID);
            // This registration is paired with the unregister in onDestroyView, so a fragment
            // kept on the back stack does not receive the broadcast.
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(mmReceiverBegendiklerim, new IntentFilter("favRemove"));
            // The first fetch starts only after the receiver is registered.
            AFCallBegendiklerim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If inflation or a view lookup throws, the exception is printed and the returned view may
        // be null.
        return view;
    }

    /**
     * Posts to GETFAVS with the stored token as the X-API-KEY header and expects a JSON array, one
     * object per favourite; items are appended to arrList, never replacing existing ones.
     */
    private void AFCallBegendiklerim() {
        try {
            mLVCircularRing.startAnim();
            mLVCircularRing.setVisibility(View.VISIBLE);
            AndroidNetworking.post(Utilities.GETFAVS)
                    .addHeaders("X-API-KEY", Utilities.readExecute(getContext(), Utilities.APPTOKEN))
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build().getAsJSONArray(new JSONArrayRequestListener() {
                @Override
                public void onResponse(final JSONArray response) {
                    try {
                        // Two runnables are queued on the UI thread in order, so the adapter built
                        // by the second sees the list filled by the first.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    for (int i = 0; i < response.length(); i++) {
                                        // A missing key makes getString throw JSONException, which
                                        // ends the loop but keeps earlier items; for example, if
                                        // element 3 lacks "programName", items 0 to 2 are still
                                        // shown.
                                        JSONObject clanOfmodel = new JSONObject(response.get(i).toString());
                                        ObjFavList obj = new ObjFavList();
                                        // The server sends imageUrl as a relative path, so it is
                                        // prefixed with the server's base address.
                                        obj.setImageUrl("http://admin.radio.example/" + clanOfmodel.getString("imageUrl").toString());
                                        obj.setFktype(clanOfmodel.getString("fkType").toString());
                                        obj.setFkItem(clanOfmodel.getString("fkItem").toString());
                                        obj.setFav(clanOfmodel.getString("title").toString());
                                        obj.setPkFavori(clanOfmodel.getString("pkFavori").toString());
                                        obj.setFkMember(clanOfmodel.getString("fkMember").toString());
                                        // The same wowzaUrl value feeds both setUrl and
                                        // setWowzaUrl.
                                        obj.setUrl(clanOfmodel.getString("wowzaUrl").toString());
                                        obj.setProgramName(clanOfmodel.getString("programName"));
                                        obj.setWowzaUrl(clanOfmodel.getString("wowzaUrl"));
                                        arrList.add(obj);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Each response builds a new adapter and layout manager, replacing
                                // whatever the RecyclerView showed before.
                                FavListAdapters adapter = new FavListAdapters(getContext(), arrList);
                                final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                                listview.setLayoutManager(mLayoutManager);
                                listview.setItemAnimator(new DefaultItemAnimator());
                                listview.setAdapter(adapter);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mLVCircularRing.stopAnim();
                    mLVCircularRing.setVisibility(View.GONE);
                }

                // On failure the list is left as it was and only the ring is hidden.
                @Override
                public void onError(ANError anError) {
                    // handle error
                    mLVCircularRing.stopAnim();
                    mLVCircularRing.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends a JSON body with a fixed "tip" and the item id as "programid" to GETFAVSSIL; the list
     * is not edited locally but reloaded after the server confirms.
     */
    private void AFCallBegendiklerimCikar(String UserID, String Token, String ItemID) {
        try {
            mLVCircularRing.startAnim();
            mLVCircularRing.setVisibility(View.VISIBLE);
            JSONObject obj = new JSONObject();
            try {
                obj.put("tip", "3");
                obj.put("programid", ItemID);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            AndroidNetworking.post(Utilities.GETFAVSSIL)
                    .addHeaders("X-API-KEY", Utilities.readExecute(getContext(), Utilities.APPTOKEN))
                    .addJSONObjectBody(obj)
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
                                        // Clearing is required because AFCallBegendiklerim
                                        // appends; without it every remaining favourite would
                                        // appear twice after the reload.
                                        arrList.clear();
                                        AFCallBegendiklerim();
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
                            // handle error
                            mLVCircularRing.stopAnim();
                            mLVCircularRing.setVisibility(View.GONE);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onDestroyView() {
        // Unregistering here, before the view is torn down, stops the receiver from calling the
        // delete request against views that no longer exist.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mmReceiverBegendiklerim);
        super.onDestroyView();
    }
}
