/*
 * Fragment that lists videos. When its view is created it posts once to the video endpoint built
 * by Utilities.returnQueryString, parses the JSON array into ObjVideolar items and shows them in a
 * RecyclerView through VideosAdapters. The adapter and layout manager are attached on the UI
 * thread only after a successful reply, so until then, or after an error, the list is empty. The
 * swipe-to-refresh gesture only hides its spinner and does not reload.
 */
package com.welroza.akramedia;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.welroza.akramedia.Adapters.VideosAdapters;
import com.welroza.akramedia.Model.ObjVideolar;
import com.welroza.akramedia.Utility.JSONParseManager;
import com.welroza.akramedia.Utility.RecyclerItemClickListener;
import com.welroza.akramedia.Utility.Utilities;

import java.util.ArrayList;

import org.json.JSONArray;

public class ActivityTumu extends Fragment {
    SwipeRefreshLayout swipeRefreshLayout;
    ArrayList<ObjVideolar> oArray;
    RecyclerView rView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View myView=null;
        try {
            myView = inflater.inflate(R.layout.activity_video_master, container, false);

            swipeRefreshLayout  = (SwipeRefreshLayout) myView.findViewById(R.id.swipeRefreshLayout);
            rView = (RecyclerView) myView.findViewById(R.id.recycler_view_videos);
            // oArray starts empty and is replaced, not filled, when the reply is parsed.
            oArray = new ArrayList<>();
            // Errors while wiring the refresh listener are printed, so the list can still load.
            try
            {
                swipeRefreshLayout.setOnRefreshListener(
                        new SwipeRefreshLayout.OnRefreshListener() {
                            @Override
                            public void onRefresh() {
                                refreshItems();
                            }
                        }
                );
            }catch (Exception ex)
            {
                ex.printStackTrace();
            }


            rView.addOnItemTouchListener(new RecyclerItemClickListener(myView.getContext(), new RecyclerItemClickListener.OnItemClickListener() {
                @Override public void onItemClick(View view, int position) {

                }
            }));
            // A request is sent each time the view is created.
            AFCallVideolar();
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return myView;
    }
    /**
     * Stops the refresh indicator straight away; the list keeps its current contents.
     */
    void refreshItems() {
        swipeRefreshLayout.setRefreshing(false);
    }
    /**
     * Posts without a body and expects a JSON array. Parsing and adapter setup run on the UI
     * thread.
     */
    private void  AFCallVideolar()
    {
        try
        {
            AndroidNetworking.post(Utilities.returnQueryString(Utilities.ANASAYFA_VIDEOLAR))
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(final JSONArray response) {
                            try
                            {
                                // If the fragment has been detached, getActivity() returns null;
                                // the exception is caught and printed, and the reply is dropped.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        try
                                        {
                                            oArray = JSONParseManager.v2returnVideolar(response);
                                            // A new adapter and layout manager are made for each
                                            // reply, replacing any previous ones.
                                            VideosAdapters sAdapters = new VideosAdapters(getContext(), oArray);
                                            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
                                            rView.setLayoutManager(llm);
                                            rView.setItemAnimator(new DefaultItemAnimator());
                                            rView.setAdapter(sAdapters);
                                        }catch (Exception ex)
                                        {
                                            ex.printStackTrace();
                                        }

                                    }
                                });
                            }catch (Exception ex)
                            {
                                ex.printStackTrace();
                            }
                        }
                        @Override
                        public void onError(ANError error) {
                            // Logs the error and tells the user. No adapter is set, so the list stays empty.
                            Log.e("asd","asd");
                            if (getContext() != null) {
                                Toast.makeText(getContext(), "Beklenmedik bir hata ile karşılaşıldı.", Toast.LENGTH_SHORT).show();
                            }
                        }

                    });
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }
}
