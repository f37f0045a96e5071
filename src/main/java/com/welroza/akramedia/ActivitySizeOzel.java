/*
 * A fragment that shows a video list fetched from Utilities.ANASAYFA_VIDEOLAR by a CallVideolar
 * AsyncTask started in onCreateView. The stored token decides whether the list or the
 * not-logged-in layout is visible, but the fetch runs either way. In the background, the task
 * queries the server through JSONHelper.QueryString, parses the result with
 * JSONParseManager.returnVideolar, and posts the adapter setup to the UI thread. A progress dialog
 * stays up from onPreExecute until onPostExecute, or until onDestroyView dismisses it first.
 */
package com.welroza.akramedia;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welroza.akramedia.Adapters.VideosAdapters;
import com.welroza.akramedia.Model.ObjVideolar;
import com.welroza.akramedia.Utility.JSONHelper;
import com.welroza.akramedia.Utility.JSONParseManager;
import com.welroza.akramedia.Utility.RecyclerItemClickListener;
import com.welroza.akramedia.Utility.Utilities;

import java.util.ArrayList;

import org.json.JSONObject;

public class ActivitySizeOzel extends Fragment {
    SwipeRefreshLayout swipeRefreshLayout;
    ArrayList<ObjVideolar> oArray;
    RecyclerView rView;
    /**
     * Both values are read from stored preferences through Utilities.readExecute when the view is
     * created.
     */
    String Token, UserID;
    ScrollView isnotLogin;
    /**
     * The running task is kept so onDestroyView can close its progress dialog.
     */
    CallVideolar iCT;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = null;
        try {
            v = inflater.inflate(R.layout.activity_video_master, container, false);
            isnotLogin = v.findViewById(R.id.isNotLoginLayout);

            Token = Utilities.readExecute(getActivity(), Utilities.APPTOKEN);
            UserID = Utilities.readExecute(getActivity(), Utilities.APPUSERID);

            //region SEÇİLMİŞ

            swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
            rView = v.findViewById(R.id.recycler_view_gundem);
            // An empty stored token means the not-logged-in layout is shown in place of the list.
            if (Token.length() == 0) {
                rView.setVisibility(View.GONE);
                isnotLogin.setVisibility(View.VISIBLE);
            } else {
                rView.setVisibility(View.VISIBLE);
                isnotLogin.setVisibility(View.GONE);
            }

            oArray = new ArrayList<>();
            try {
                swipeRefreshLayout.setOnRefreshListener(
                        new SwipeRefreshLayout.OnRefreshListener() {
                            @Override
                            public void onRefresh() {
                                refreshItems();
                            }
                        }
                );
            } catch (Exception er) {
                er.printStackTrace();
            }

            // Row taps are caught here, but the handler is empty, so tapping a video does nothing
            // from this fragment.
            rView.addOnItemTouchListener(
                new RecyclerItemClickListener(v.getContext(),
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override public void onItemClick(View view, int position) {

                            }
                        })
                );

            //endregion
            iCT = new CallVideolar(getActivity());
            // The task starts as soon as the view is built, each time onCreateView runs.
            iCT.execute();


        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return v;
    }

    @Override
    public void onDestroyView() {
        // Each part is checked because the task may not exist, may not have reached onPreExecute,
        // or may already have closed the dialog.
        if(iCT != null && iCT.progress != null && iCT.progress.isShowing()){
            iCT.progress.dismiss();
        }
        super.onDestroyView();
    }

    void refreshItems() {
        swipeRefreshLayout.setRefreshing(false);
    }
    //region CallVideolar
    private class CallVideolar extends AsyncTask<Object, Object, Void> {
        Context context;
        ProgressDialog progress;

        public CallVideolar(Context c) {
            this.context = c;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is shown before the request and dismissed in onPostExecute, whether or
            // not a response arrived, or in onDestroyView if the view is destroyed first.
            progress = new ProgressDialog(getContext());
            progress.setMessage("Lütfen Bekleyiniz");
            progress.show();
        }

        @Override
        protected Void doInBackground(Object... params) {
            JSONObject jsonObject = null;
            // The query URL is derived from ANASAYFA_VIDEOLAR, and both the base and the derived
            // URL are handed to JSONHelper.QueryString.
            String CallURL = Utilities.returnQueryString(Utilities.ANASAYFA_VIDEOLAR);
            jsonObject = JSONHelper.QueryString(Utilities.ANASAYFA_VIDEOLAR, CallURL);
            // A null result leaves oArray as the empty list from onCreateView, and no adapter is
            // set.
            if (jsonObject != null) {
                // The list is assigned on the background thread and read later by the UI-thread
                // runnable below.
                oArray = JSONParseManager.returnVideolar(jsonObject);
                try {

                    // Views may only be touched on the UI thread, so adapter setup is posted
                    // there; if the fragment has no activity, the exception is printed and the
                    // list is not shown.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            VideosAdapters sAdapters = new VideosAdapters(getActivity(), oArray);
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                            //LayoutManager yi ekiyoruzki itemslara göre düzgün bi recycler listemiz olsun.
                            rView.setLayoutManager(mLayoutManager);
                            rView.setItemAnimator(new DefaultItemAnimator());
                            rView.setAdapter(sAdapters);
                        }
                    });

                } catch (Exception f) {
                    f.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // The dialog may already have been dismissed by onDestroyView, so it is closed only if
            // still showing.
            if (progress.isShowing()) {
                progress.dismiss();
            }
        }
    }
//endregion
}
