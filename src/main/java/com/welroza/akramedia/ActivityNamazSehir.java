/*
 * Lists the user's saved cities from the server in a RecyclerView, with controls to add and remove
 * them. arrItems is one list shared with CityAdaptersNamaz. Each resume posts GETSEHIRLERIGETIR
 * with the stored token, and the answer replaces the list's contents on the UI thread before the
 * adapter is told to redraw. The add button only starts ActivityKonumEkle; nothing is fetched
 * until the user returns and onResume runs again.
 */
package com.welroza.akramedia;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.welroza.akramedia.Adapters.CityAdaptersNamaz;
import com.welroza.akramedia.Model.ObjSehirler;
import com.welroza.akramedia.Utility.Utilities;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's saved cities from GETSEHIRLERIGETIR. The add button opens ActivityKonumEkle, and a
 * row's menu removes the city on the server through CityAdaptersNamaz. The list is fetched on
 * every resume, so a city added in ActivityKonumEkle shows on return; ActivityWeather reloads its
 * pages the same way when this screen closes.
 */
public class ActivityNamazSehir extends BaseActivity {
    ImageButton imgbtnEkle;
    RecyclerView my_recycler_view;
    ArrayList<ObjSehirler> arrItems;
    CityAdaptersNamaz mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_select_layout);
        setTitle("Şehirler");
        // The refill below clears and adds to this instance instead of assigning a new list,
        // because the adapter was given this one.
        arrItems = new ArrayList<>();
        imgbtnEkle = (ImageButton) findViewById(R.id.imgbtnEkle);
        imgbtnEkle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityNamazSehir.this, ActivityKonumEkle.class);
                startActivity(intent);
            }
        });
        my_recycler_view = (RecyclerView) findViewById(R.id.recycler_view_list_sehir);
        // The RecyclerView's own size does not depend on its rows; only the adapter's data
        // changes.
        my_recycler_view.setHasFixedSize(true);
        // The adapter keeps this list; a removal on the server takes the row out of it.
        mAdapter = new CityAdaptersNamaz(ActivityNamazSehir.this, arrItems);
        my_recycler_view.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        my_recycler_view.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AFCallSehirleriGetir();
    }

    private void AFCallSehirleriGetir() {
        try {
            // The token stored under Utilities.APPTOKEN goes in the X-API-KEY header; the answer
            // is read as a JSON array of objects with "sehir" and "id".
            AndroidNetworking.post(Utilities.GETSEHIRLERIGETIR)
                    .addHeaders("X-API-KEY", Utilities.readExecute(ActivityNamazSehir.this, Utilities.APPTOKEN))
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(final JSONArray response) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Cleared first because this runs on every resume; without
                                        // it, each return would append the cities again.
                                        arrItems.clear();
                                        for (int i = 0; i < response.length(); i++) {
                                            JSONObject object = response.getJSONObject(i);
                                            ObjSehirler item = new ObjSehirler();
                                            item.setSehir(object.getString("sehir"));
                                            // The location id that GETSEHIRCIKAR sends as fklocation.
                                            item.setSehirID(object.getString("id"));
                                            arrItems.add(item);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }
                            });
                        }

                        @Override
                        public void onError(ANError error) {
                            // On failure the list keeps what it showed before, and the user gets
                            // no message.
                            Log.e("asd", "asd");
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
