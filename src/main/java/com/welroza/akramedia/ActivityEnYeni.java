/*
 * A fragment that fetches a video list from ANASAYFA_VIDEOLAR on a background task when its view
 * is created, and shows it in a RecyclerView through VideosAdapters. A progress dialog covers the
 * load. It is dismissed when the task ends or when the view is destroyed, whichever comes first.
 * Pull-to-refresh only stops the spinner and does not fetch again.
 */
package com.welroza.akramedia;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welroza.akramedia.Adapters.VideosAdapters;
import com.welroza.akramedia.Model.ObjVideolar;
import com.welroza.akramedia.Utility.JSONHelper;
import com.welroza.akramedia.Utility.JSONParseManager;
import com.welroza.akramedia.Utility.Utilities;

import java.util.ArrayList;

import org.json.JSONObject;

public class ActivityEnYeni extends Fragment{
    ArrayList<ObjVideolar> oArray;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView rView;
    CallVideolar task;

    public ActivityEnYeni() {
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stays null if inflation throws, and then the fragment has no view.
        View v =  null ;
        try{
            v = inflater.inflate(R.layout.activity_video_master, container, false);
            swipeRefreshLayout=(SwipeRefreshLayout)v.findViewById(R.id.swipeRefreshLayout);
            rView=(RecyclerView)v.findViewById(R.id.recycler_view_gundem);
            oArray=new ArrayList<>();
            try{
                swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refreshItems();
                    }
                });
            }catch (Exception ex){
                ex.printStackTrace();
            }
            // The task is kept in a field so onDestroyView can reach its progress dialog.
            task = new CallVideolar(getActivity());
            task.execute();
            return v;
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        // Each check covers one case: no task was started, progress is still null before
        // onPreExecute, or the dialog is already dismissed.
        if(task != null && task.progress != null && task.progress.isShowing()){
            task.progress.dismiss();
        }
        super.onDestroyView();
    }
    void refreshItems(){

        // Only hides the refresh indicator. No new CallVideolar is started, so the list keeps its
        // first result.
        swipeRefreshLayout.setRefreshing(false);
    }

    private class CallVideolar extends AsyncTask<Object, Object, Void> {
        Context context;
        public CallVideolar(Context context){
            this.context = context;
        }
        ProgressDialog progress;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown before the request and dismissed in onPostExecute, whether or not data
            // arrived, or in onDestroyView if the view is destroyed first.
            progress = new ProgressDialog(getContext());
            progress.setMessage("Lütfen Bekleyiniz");
            progress.show();
        }

        @Override
        protected Void doInBackground(Object... params) {

            // The query string built from ANASAYFA_VIDEOLAR is passed, together with that same
            // base, to JSONHelper.QueryString.
            String Url= Utilities.returnQueryString(Utilities.ANASAYFA_VIDEOLAR);
            JSONObject jObj = null;
            jObj = JSONHelper.QueryString(Utilities.ANASAYFA_VIDEOLAR,Url);
            if(jObj != null ){
                // oArray is replaced on the background thread. The Runnable below reads the field
                // on the UI thread after this assignment.
                oArray = JSONParseManager.returnVideolar(jObj);
                try {
                    // If the fragment has been detached, getActivity() returns null and this call
                    // throws NullPointerException. The catch only logs it, so no adapter is set.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            VideosAdapters adapters=new VideosAdapters(getActivity(),oArray);
                            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
                            rView.setLayoutManager(llm);
                            rView.setItemAnimator(new DefaultItemAnimator());
                            rView.setAdapter(adapters);
                        }
                    });
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // progress is set in onPreExecute, which AsyncTask runs before this method, so it is
            // non-null here. The isShowing check skips a dialog already dismissed in
            // onDestroyView.
            if(progress.isShowing()){
                progress.dismiss();
            }
        }
    }

}
