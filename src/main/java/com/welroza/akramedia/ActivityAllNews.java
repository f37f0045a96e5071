/*
 * Fragment that lists news items in a RecyclerView. The host activity's "strType" intent extra
 * picks the feed: "News" starts CallHaberler and "Special" starts CallSpecialHaberler, while any
 * other value loads nothing. Each task fetches JSON on a background thread, parses it into oArray
 * or tempArray, and posts the adapter setup to the UI thread. A tap opens
 * ActivityNewsDetailActivity with the guid of the tapped item, read from the list that the current
 * type fills. onDestroyView dismisses any progress dialog that is still showing.
 */
package com.welroza.akramedia;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welroza.akramedia.Adapters.NewsListAdapters;
import com.welroza.akramedia.Model.ObjHaberler;
import com.welroza.akramedia.Utility.JSONHelper;
import com.welroza.akramedia.Utility.JSONParseManager;
import com.welroza.akramedia.Utility.RecyclerItemClickListener;
import com.welroza.akramedia.Utility.Utilities;

import java.util.ArrayList;

import org.json.JSONObject;

public class ActivityAllNews extends Fragment {

    /**
     * Filled by CallHaberler and read by the click handler when strType is "News".
     */
    ArrayList<ObjHaberler> oArray;
    /**
     * Filled by CallSpecialHaberler and read by the click handler when strType is "Special". It
     * stays null until that task parses a response.
     */
    ArrayList<ObjHaberler> tempArray;
    RecyclerView rView;
    /**
     * Overwritten in onCreateView by the intent extra. If the extra is missing it becomes null,
     * the equals calls throw, the outer catch absorbs the exception, and the view is returned with
     * no loader started.
     */
    String strType="";
    /**
     * Kept in fields so onDestroyView can reach each task's progress dialog.
     */
    CallHaberler task;
    CallSpecialHaberler specialTask;
    /**
     * Creates and returns a new ActivityNewsDetail with no arguments.
     */
    public static ActivityNewsDetail newInstance() {
        ActivityNewsDetail fragment = new ActivityNewsDetail();
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Hides NewMainActivity's static topFit view while this list is on screen.
        NewMainActivity.topFit.setVisibility(View.GONE);
        View rootView=null;
        try {
            rootView = inflater.inflate(R.layout.activity_tum_haberler, container, false);

            // The type comes from the host activity's intent, not from fragment arguments.
            strType=getActivity().getIntent().getStringExtra("strType");
            oArray=new ArrayList<>();
            rView=(RecyclerView)rootView.findViewById(R.id.lstSelectStudent);
            // The listener is registered before any data arrives. Positions index the list for the
            // current type, so a tap before that list is loaded throws inside the try and is only
            // printed.
            rView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if(strType.equals("News")) {
                        try {
                            Intent i = new Intent(getActivity(), ActivityNewsDetailActivity.class);

                            i.putExtra("strGuid", oArray.get(position).getGuid().toString());
                            // The detail screen receives strType "Special" in both branches.
                            i.putExtra("strType", "Special");
                            startActivity(i);

                        } catch (Exception E) {
                            E.printStackTrace();
                        }
                    }
                    else if(strType.equals("Special")) {
                        try {

                            Intent i = new Intent(getActivity(), ActivityNewsDetailActivity.class);
                            i.putExtra("strGuid",tempArray.get(position).getGuid().toString());
                            i.putExtra("strType", "Special");
                            startActivity(i);


                        } catch (Exception E) {
                            E.printStackTrace();
                        }
                    }
                }
            }));
            // Only one of the two tasks is started for each view.
            if(strType.equals("News"))
            {
                task = new CallHaberler(getActivity());
                task.execute();
            }else if(strType.equals("Special")){
                specialTask = new CallSpecialHaberler(getActivity());
                specialTask.execute();
            }
        }catch (Exception e)
        {
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The dialogs are built on the activity, so they are dismissed here. Otherwise one that is
        // still showing would stay up after this view is gone.
        if(task != null && task.progress != null && task.progress.isShowing()){
            task.progress.dismiss();
        }
        if(specialTask != null && specialTask.progress != null && specialTask.progress.isShowing()){
            specialTask.progress.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * Loads the GUNCEL_HABER feed off the main thread. A progress dialog is shown before the
     * request and dismissed when the task ends, whether or not any data came back, or in
     * onDestroyView if the view is destroyed first.
     */
    private class CallHaberler extends AsyncTask<Object,Object,Void> {

        Context context;
        JSONObject jsObj=null;
        /**
         * Created in onPreExecute. onDestroyView reads it through the task field.
         */
        ProgressDialog progress;
        public CallHaberler(Context context)
        {this.context=context;}

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress = new ProgressDialog(getActivity());
            progress.setMessage("Lütfen Bekleyiniz");
            progress.show();
        }

        @Override
        protected Void doInBackground(Object... params) {
            // Builds the request URL for the GUNCEL_HABER key. loginEmail then runs the request on
            // this background thread.
            final String strUrl= Utilities.returnQueryString(Utilities.GUNCEL_HABER);
            loginEmail(strUrl);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread. isShowing is checked because onDestroyView may already have
            // dismissed the dialog.
            if(progress.isShowing())
            {
                progress.dismiss();
            }
        }

        private void loginEmail(final String strUrl) {
            // When the response is null the list update is skipped, so the list stays empty, but
            // the dialog is still closed in onPostExecute.
            jsObj = JSONHelper.QueryString(Utilities.GUNCEL_HABER,strUrl);
            if (jsObj != null) {
                // oArray is replaced on the background thread, before the UI runnable below reads
                // it.
                oArray = JSONParseManager.returnHaberler(jsObj,true);

                try {
                    // RecyclerView changes must run on the UI thread. If the fragment is detached,
                    // getActivity() is null and the resulting exception is caught and printed.
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            // Each load builds a new adapter and layout manager instead of
                            // updating the old ones.
                            NewsListAdapters connectionAdap = new NewsListAdapters(getActivity(),oArray);
                            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
                            rView.setLayoutManager(llm);
                            rView.setItemAnimator(new DefaultItemAnimator());
                            rView.setAdapter(connectionAdap);
                        }
                    });
                }catch (Exception e){e.printStackTrace();}
            }
        }
    }
    /**
     * Same flow as CallHaberler, but it queries ANASAYFA_OZEL_HABERLER, parses with
     * returnOzelHaberler and fills tempArray.
     */
    private class CallSpecialHaberler extends AsyncTask<Object,Object,Void> {

        Context context;
        JSONObject jsObj=null;
        ProgressDialog progress;
        public CallSpecialHaberler(Context context)
        {this.context=context;}

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress = new ProgressDialog(getActivity());
            progress.setMessage("Lütfen Bekleyiniz");
            progress.show();
        }

        @Override
        protected Void doInBackground(Object... params) {
            final String strUrl= Utilities.returnQueryString(Utilities.ANASAYFA_OZEL_HABERLER);
            loginEmail(strUrl);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if(progress.isShowing())
            {
                progress.dismiss();
            }
        }

        private void loginEmail(final String strUrl) {
            jsObj = JSONHelper.QueryString(Utilities.ANASAYFA_OZEL_HABERLER,strUrl);
            if (jsObj != null) {
                // Assigned on the background thread, then read by the runnable below and by the
                // click handler.
                tempArray = JSONParseManager.returnOzelHaberler(jsObj);

                try {
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            NewsListAdapters connectionAdap = new NewsListAdapters(getActivity(),tempArray);
                            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
                            rView.setLayoutManager(llm);
                            rView.setItemAnimator(new DefaultItemAnimator());
                            rView.setAdapter(connectionAdap);
                        }
                    });
                }catch (Exception e){e.printStackTrace();}
            }
        }
    }

}
