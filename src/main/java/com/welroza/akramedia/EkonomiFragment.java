/*
 * Shows the news list for category 7 in a pull-to-refresh RecyclerView with a loading ring. It
 * follows the same sequence as DunyaFragment: bind views, wire clicks, request, then rebuild the
 * adapter on each response. A click opens ActivityNewsDetail and records page 3 in
 * FragmentNewspage.currentItem. Pulling to refresh here only dismisses the indicator without
 * sending a new request. The class also contains CallHaberler, an AsyncTask that loads the same
 * kind of list from a JSON object through JSONHelper and returnHaberler rather than the
 * array-based request.
 */
package com.welroza.akramedia;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.welroza.akramedia.Adapters.NewsListAdapters;
import com.welroza.akramedia.Model.ObjHaberler;
import com.welroza.akramedia.Utility.JSONHelper;
import com.welroza.akramedia.Utility.JSONParseManager;
import com.welroza.akramedia.Utility.RecyclerItemClickListener;
import com.welroza.akramedia.Utility.Utilities;
import com.ldoublem.loadingviewlib.view.LVCircularRing;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class EkonomiFragment extends Fragment {

    /**
     * Starts empty and is replaced as a whole by each load; the click handler indexes into
     * whichever list is current when the tap happens.
     */
    ArrayList<ObjHaberler> oArray;
    RecyclerView rView;
    SwipeRefreshLayout swipeRefreshLayout ;
    LVCircularRing mLVCircularRing;

    public EkonomiFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = null;

        try{
            // Reuses gundem_fragment_layout, so the ring, swipe and recycler ids below must be
            // present in it.
            view =  inflater.inflate(R.layout.gundem_fragment_layout, container,false);

            // Ring track is white at alpha 100 of 255, with a solid white bar over it.
            mLVCircularRing = (LVCircularRing) view.findViewById(R.id.lv_circularring);
            mLVCircularRing.setViewColor(Color.argb(100,255,255,255));
            mLVCircularRing.setBarColor(Color.WHITE);

            swipeRefreshLayout=(SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
            rView = (RecyclerView) view.findViewById(R.id.recycler_view_gundem);
            oArray = new ArrayList<>();

            try{
                swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refreshItems();
                    }
                });
            }
            catch(Exception ex){
                ex.printStackTrace();
            }

            // The touch listener looks up oArray by adapter position when the tap happens, so it
            // always uses the most recently loaded list.
            rView.addOnItemTouchListener(
                    new RecyclerItemClickListener(view.getContext(), new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {

                            try {

                                // Bundle keys "Banner" (news key as a string), "objHaber" (the
                                // Serializable item) and "strType" must match what
                                // ActivityNewsDetail reads. The replace is not added to the back
                                // stack.
                                Fragment fragment = ActivityNewsDetail.newInstance();
                                Bundle bundle = new Bundle();
                                bundle.putString("Banner", String.valueOf(oArray.get(position).getPkNews()));
                                bundle.putSerializable("objHaber",oArray.get(position));
                                bundle.putString("strType","Other");
                                fragment.setArguments(bundle);
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.frame_layout, fragment);
                                transaction.commit();
                                NewMainActivity.whichPage = "newsDetail";
                                // 3 identifies this page, where DunyaFragment stores 2.
                                FragmentNewspage.currentItem = 3;
                            }
                            catch(Exception e){
                                e.printStackTrace();
                            }

                        }
                    })
            );


            // First load; any exception thrown while starting it is swallowed by the outer catch,
            // and the view is still returned.
            AFCallHaberler();

        }
        catch(Exception ex){
            ex.printStackTrace();
        }


        return view;
    }

    /**
     * Pull-to-refresh only clears the indicator, so the list keeps its current contents until the
     * fragment's view is created again.
     */
    void refreshItems(){
        swipeRefreshLayout.setRefreshing(false);
    }

    private void AFCallHaberler() {

        try{

            // Same endpoint as DunyaFragment but with cat=7, also sent as a URL query parameter.
            AndroidNetworking.post(Utilities.returnQueryStringOpsMobile(Utilities.GUNCEL_HABER))
                    .addQueryParameter("cat", "7")
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(JSONArray response) {

                            try{

                                // If the fragment has been detached, getActivity() is null, the
                                // call throws, and the catch below keeps the previous list on
                                // screen.
                                oArray = JSONParseManager.v2returnHaberler(response,true);
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        NewsListAdapters _adapter = new NewsListAdapters(getActivity(), oArray);
                                        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                        // A fresh layout manager and adapter are installed on
                                        // every response instead of updating the existing ones.
                                        rView.setLayoutManager(layoutManager);
                                        rView.setItemAnimator(new DefaultItemAnimator());
                                        rView.setAdapter(_adapter);
                                        // The counter is shared with the other news fragments;
                                        // this fragment hides its own ring once its list is loaded.
                                        Pager.newsCounter++;
                                        mLVCircularRing.stopAnim();
                                        mLVCircularRing.setVisibility(View.GONE);
                                    }
                                });

                            }
                            catch(Exception e){
                                e.printStackTrace();
                            }

                        }
                        @Override
                        public void onError(ANError anError) {
                            // On failure only the ring is hidden and a toast shown; the swipe
                            // indicator is not touched here, because refreshItems has already
                            // cleared it.
                            Log.e("asd","asd");
                            mLVCircularRing.stopAnim();
                            mLVCircularRing.setVisibility(View.GONE);
                            // Read once, so the null check and the toast use the same context even
                            // if the fragment detaches in between.
                            Context context = getContext();
                            if (context != null) {
                                Toast.makeText(context,String.valueOf("Beklenmedik bir hata ile karşılaşıldı."), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
    }



    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread.
     * The background step requests the economy feed as a single JSON object, parses it with
     * returnHaberler, and posts the adapter update back to the UI thread.
     */
    private class CallHaberler extends AsyncTask<Object, Object, Void> {

        Context context;

        public CallHaberler(Context ctx) {
            this.context = ctx;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the ring on the UI thread before the background request starts.
            mLVCircularRing.startAnim();
            mLVCircularRing.setVisibility(View.VISIBLE);

        }

        @Override
        protected Void doInBackground(Object... params) {

            // A blocking request is acceptable here because doInBackground runs off the UI thread.
            String jsonQueryString = Utilities.returnQueryString(Utilities.EKONOMI_HABER);
            JSONObject obj = JSONHelper.QueryString(Utilities.EKONOMI_HABER, jsonQueryString);

            // A null result posts no UI update, so the ring started in onPreExecute stays visible.
            if (obj != null) {
                // oArray is written on the worker thread and then read inside the Runnable on the
                // UI thread.
                oArray = JSONParseManager.returnHaberler(obj, true);

                try {
                    // runOnUiThread queues the adapter change on the UI thread, since views cannot
                    // be touched from doInBackground; a detached fragment makes getActivity()
                    // null, and the catch below absorbs that.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            NewsListAdapters _adapter = new NewsListAdapters(getActivity(), oArray);
                            final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            rView.setLayoutManager(layoutManager);
                            rView.setItemAnimator(new DefaultItemAnimator());
                            rView.setAdapter(_adapter);
                            Pager.newsCounter++;
                            mLVCircularRing.stopAnim();
                            mLVCircularRing.setVisibility(View.GONE);
                        }
                    });
                }
                catch(Exception ex){
                    ex.printStackTrace();
                }

            }
            // The UI work has already been posted, so the Void result carries nothing for
            // onPostExecute.
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

        }
    }
}
