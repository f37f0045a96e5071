/*
 * Lists videos from the Utilities.ANASAYFA_VIDEOLAR endpoint in a RecyclerView. onCreateView
 * starts a CallVideolar task, which shows a progress dialog, then loads and parses the JSON off
 * the main thread. The task posts the adapter setup back to the UI thread. The dialog closes in
 * onPostExecute or, if the view is destroyed first, in onDestroyView. A pull-to-refresh gesture
 * only clears the refresh indicator.
 */
package com.welroza.akramedia;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class ActivityCokIzlenen extends Fragment {


    RecyclerView rView;
    ArrayList<ObjVideolar> oArray;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Kept as a field so onDestroyView can reach the task's progress dialog.
     */
    CallVideolar task;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;

        try {
            view = inflater.inflate(R.layout.activity_video_master, container, false);
            swipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.swipeRefreshLayout);
            rView = view.findViewById(R.id.recycler_view_gundem);
            oArray = new ArrayList<>();

            try{
                swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
                    @Override
                    public void onRefresh() {
                        refreshItems();
                    }
                });
            }catch(Exception e){
                e.printStackTrace();
            }

            rView.addOnItemTouchListener(new RecyclerItemClickListener(view.getContext(), new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                }

            }));

            // Runs once per view creation; the list appears only after the task posts its adapter.
            task = new CallVideolar(getActivity());
            task.execute();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Closes a dialog that is still open when the view is torn down before the task finishes,
        // so the dialog does not outlive the screen.
        if(task != null && task.progress != null && task.progress.isShowing()){
            task.progress.dismiss();
        }
        super.onDestroyView();
    }
  /**
   * Stops the spinner at once without loading anything again.
   */
  void refreshItems() {
    swipeRefreshLayout.setRefreshing(false);
    }

    private class CallVideolar extends AsyncTask<Object, Object, Void> {

        Context context;
        ProgressDialog progress;

        public CallVideolar(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


            progress = new ProgressDialog(getContext());
            progress.setMessage("Lütfen Bekleyiniz");
            progress.show();

        }

        @Override
        protected Void doInBackground(Object... params) {

            final String majorString = Utilities.ANASAYFA_VIDEOLAR;

        String yeni = Utilities.returnQueryString(majorString);

            // A null result skips parsing, so no adapter or layout manager is attached and the
            // list stays blank.
            JSONObject oJson = JSONHelper.QueryString(majorString, yeni);
            if (oJson != null) {
                oArray = JSONParseManager.returnVideolar(oJson);

                try {

                    // The RecyclerView must be changed on the main thread. If the fragment is
                    // detached, getActivity returns null, and the resulting exception is caught
                    // below.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            VideosAdapters adapters = new VideosAdapters(getActivity(), oArray);
                            LinearLayoutManager lLayout = new LinearLayoutManager(getActivity());
                            rView.setLayoutManager(lLayout);
                            rView.setItemAnimator(new DefaultItemAnimator());
                            rView.setAdapter(adapters);
                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // progress is created in onPreExecute, so it is non-null here; the check skips a
            // dialog that onDestroyView already closed.
            if (progress.isShowing())
                progress.dismiss();

        }
    }

}
