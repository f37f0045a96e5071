/*
 * Shows a list of videos. onCreate binds the layout, hooks the swipe-to-refresh gesture and sends
 * one POST request, whose JSON array response is parsed into video objects and handed to a
 * RecyclerView adapter. The adapter, layout manager and animator are attached only inside the
 * response callback, so the list stays empty until a successful response arrives. Pulling to
 * refresh only hides the spinner and does not fetch again.
 */
package com.welroza.akramedia;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.welroza.akramedia.Adapters.NewVideoAdapters;
import com.welroza.akramedia.Model.ObjVideolar;
import com.welroza.akramedia.Utility.JSONParseManager;
import com.welroza.akramedia.Utility.Utilities;

import java.util.ArrayList;

import org.json.JSONArray;

public class ActivityVideos extends BaseActivity {


    /**
     * Replaced as a whole by the parsed response; the empty list created in onCreate is not handed
     * to an adapter.
     */
    ArrayList<ObjVideolar> oArray;

    RecyclerView rView;

    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_videos);

        setTitle("Videolar");

        oArray = new ArrayList<>();

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        rView = (RecyclerView) findViewById(R.id.recycler_view_videosss);

        try {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshItems();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        AFCallVideolar();
    }


    /**
     * The URL comes from Utilities.returnQueryString applied to Utilities.ANASAYFA_VIDEOLAR, and
     * the request carries no body. The listener expects a JSON array at the top level of the
     * response.
     */
    private void AFCallVideolar() {
        try {


            AndroidNetworking.post(Utilities.returnQueryString(Utilities.ANASAYFA_VIDEOLAR))
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(JSONArray response) {
                            try {
                                // If parsing or adapter setup throws, the catch leaves the
                                // RecyclerView without an adapter. That is the same visible state
                                // as a network error, but no message is shown.
                                oArray = JSONParseManager.v2returnVideolar(response);
                                NewVideoAdapters adapters = new NewVideoAdapters(ActivityVideos.this,oArray);
                                LinearLayoutManager llM = new LinearLayoutManager(ActivityVideos.this);
                                rView.setLayoutManager(llM);
                                rView.setItemAnimator(new DefaultItemAnimator());
                                rView.setAdapter(adapters);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // On failure a log line is written and a message shown; the
                            // RecyclerView keeps no adapter.
                            Log.e("asd","asd");
                            Toast.makeText(ActivityVideos.this, "Beklenmedik bir hata ile karşılaşıldı.", Toast.LENGTH_SHORT).show();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only stops the refresh indicator; nothing is requested again, so the list keeps what the
     * first response delivered.
     */
    void refreshItems() {

        swipeRefreshLayout.setRefreshing(false);
    }

}
