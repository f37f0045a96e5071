/*
 * Shows a list of news items fetched from a remote endpoint with the query parameter cat set to
 * "8". onCreateView inflates the layout, styles the loading ring, wires pull-to-refresh and row
 * taps, then starts the request last. When the JSON array arrives it replaces oArray, and the
 * adapter is built from that same list on the UI thread, so a tapped position always indexes the
 * list being shown. A failed request hides the ring and shows a toast instead. The fragment also
 * writes shared static navigation state in Utilities, NewMainActivity and FragmentNewspage.
 */
package com.welroza.akramedia;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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
import com.welroza.akramedia.Utility.JSONParseManager;
import com.welroza.akramedia.Utility.RecyclerItemClickListener;
import com.welroza.akramedia.Utility.Utilities;
import com.ldoublem.loadingviewlib.view.LVCircularRing;

import java.util.ArrayList;

import org.json.JSONArray;

public class HaberlerFragment extends Fragment {
    RecyclerView rView;
    /**
     * Starts as an empty list and is replaced whole by each parsed response; row clicks read from
     * it by adapter position.
     */
    ArrayList<ObjHaberler> oArray;
    SwipeRefreshLayout swipeRefreshLayout;
    LVCircularRing mLVCircularRing;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Stays null if inflation throws, so onCreateView then returns null after the outer catch.
        View view = null;
        try{
            view = inflater.inflate(R.layout.gundem_fragment_layout, container, false);
            // Marks the main page as showing in shared Utilities state; this runs again every time
            // the view is created.
            Utilities.ISMAINPAGE="mainpage";

            mLVCircularRing= ( LVCircularRing) view.findViewById(R.id.lv_circularring);
            // Color.argb(100, 255, 255, 255) gives a semi-transparent white track (alpha 100 of
            // 255) under a solid white bar.
            mLVCircularRing.setViewColor(Color.argb(100, 255, 255, 255));
            mLVCircularRing.setBarColor(Color.WHITE);

            swipeRefreshLayout=(SwipeRefreshLayout)view.findViewById(R.id.swipeRefreshLayout);
            rView = (RecyclerView) view.findViewById(R.id.recycler_view_gundem);
            oArray=new ArrayList<ObjHaberler>();

            try{
                // A pull only clears the refresh spinner through refreshItems; the list is not
                // requested again.
                swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refreshItems();
                    }
                });
            }catch(Exception ex){
                ex.printStackTrace();
            }

            // A tap replaces whatever frame_layout holds with a detail fragment for the item at
            // that position in oArray.
            rView.addOnItemTouchListener(new RecyclerItemClickListener(view.getContext(), new RecyclerItemClickListener.OnItemClickListener() {
                @Override public void onItemClick(View view, int position) {
                    try
                    {
                        Fragment newsDetail = ActivityNewsDetail.newInstance();
                        Bundle args = new Bundle();
                        // The detail fragment gets the item's primary key as a string under
                        // "Banner" and the whole item under "objHaber", so ObjHaberler must be
                        // Serializable for putSerializable to accept it.
                        args.putString("Banner", String.valueOf(oArray.get(position).getPkNews()));
                        args.putSerializable("objHaber",oArray.get(position));
                        args.putString("strType", "Other");
                        newsDetail.setArguments(args);
                        FragmentTransaction transaction = (getActivity()).getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.frame_layout, newsDetail);
                        transaction.commit();
                        // Static navigation state: the detail page is now showing and the news
                        // pager should return to index 1 (HayatFragment writes 4 for its own tab).
                        NewMainActivity.whichPage="newsDetail";
                        FragmentNewspage.currentItem=1;
                    }catch(Exception ex){
                        ex.printStackTrace();
                    }
                }
            }));

            // Runs last because the response callback uses rView, oArray and mLVCircularRing,
            // which must already be assigned.
            AFCallHaberler();
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return view;
    }

    /**
     * Only stops the swipe spinner; oArray and the adapter are left as they are.
     */
    void refreshItems() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Sends a POST to the address built from Utilities.GUNCEL_HABER, with cat=8 as a query
     * parameter, and expects a JSON array back; the tag lets the networking library cancel
     * requests by tag.
     */
    private void AFCallHaberler()
    {
        try
        {
            AndroidNetworking.post(Utilities.returnQueryStringOpsMobile(Utilities.GUNCEL_HABER))
                    .addQueryParameter("cat", "8")
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(JSONArray response) {
                            try
                            {
                                // Parsing happens in the response callback; the UI work is then
                                // posted to the main thread.
                                oArray= JSONParseManager.v2returnHaberler(response,true);
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Each response builds a new adapter and layout manager
                                        // and replaces the old ones.
                                        NewsListAdapters hAdapter = new NewsListAdapters(getActivity(),oArray);
                                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                                        rView.setLayoutManager(mLayoutManager);
                                        rView.setItemAnimator(new DefaultItemAnimator());
                                        rView.setAdapter(hAdapter);
                                        // Pager.newsCounter is shared by every fragment that loads
                                        // this way. Each fragment hides its own ring once its list
                                        // is loaded. An error never increments the counter.
                                        Pager.newsCounter+=1;
                                        mLVCircularRing.stopAnim();
                                        mLVCircularRing.setVisibility(View.GONE);
                                    }
                                });
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        }
                        @Override
                        public void onError(ANError anError) {
                            // A failed request hides the ring so it does not spin forever, and the
                            // list stays empty.
                            Log.e("asd","asd");
                            mLVCircularRing.stopAnim();
                            mLVCircularRing.setVisibility(View.GONE);
                            // The fragment may already be detached when the callback fires, so the
                            // toast is shown only if a context is still available.
                            if (HaberlerFragment.this.getContext() != null) {
                                Toast.makeText(HaberlerFragment.this.getContext(),"Beklenmedik bir hata ile karşılaşıldı.",Toast.LENGTH_SHORT).show();
                            }
                        }

                    });
        }
        catch (Exception ex) {
            // Errors raised while building or queuing the request are only printed; the ring keeps
            // spinning in that case.
            ex.printStackTrace();
        }
    }

}
