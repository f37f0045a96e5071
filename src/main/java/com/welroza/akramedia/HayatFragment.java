/*
 * Shows a list of news items fetched from a remote endpoint with the query parameter cat set to
 * "10". onCreateView inflates the shared layout, styles the loading ring, wires pull-to-refresh
 * and row taps, and starts the request last. The response replaces oArray and builds the adapter
 * from that same list on the UI thread, so a tapped position indexes the list on screen. Errors
 * hide the ring and show a toast. A tap writes static navigation state, recording pager index 4
 * for this tab.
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

public class HayatFragment extends Fragment {
    RecyclerView rView;
    ArrayList<ObjHaberler> oArray;
    SwipeRefreshLayout swipeRefreshLayout;
    LVCircularRing mLVCircularRing;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = null;
        // If anything in setup throws, the error is printed and whatever view was inflated is
        // still returned, possibly null.
        try{
            view = inflater.inflate(R.layout.gundem_fragment_layout, container, false);
            mLVCircularRing= ( LVCircularRing) view.findViewById(R.id.lv_circularring);
            // Semi-transparent white track (alpha 100 of 255) with a solid white bar.
            mLVCircularRing.setViewColor(Color.argb(100, 255, 255, 255));
            mLVCircularRing.setBarColor(Color.WHITE);

            swipeRefreshLayout=(SwipeRefreshLayout)view.findViewById(R.id.swipeRefreshLayout);
            rView = (RecyclerView) view.findViewById(R.id.recycler_view_gundem);
            // Empty until the response arrives; no adapter is attached before then, so no rows can
            // be tapped.
            oArray=new ArrayList<ObjHaberler>();
            try{
                // A pull only stops the spinner through refreshItems and does not request the list
                // again.
                swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refreshItems();
                    }
                });
            }catch(Exception ex){
                ex.printStackTrace();
            }

            // A tap replaces the content of frame_layout with a detail fragment built from the
            // item at that position in oArray.
            rView.addOnItemTouchListener(new RecyclerItemClickListener(view.getContext(), new RecyclerItemClickListener.OnItemClickListener() {
                @Override public void onItemClick(View view, int position) {
                    try
                    {
                        Fragment newsDetail = ActivityNewsDetail.newInstance();
                        Bundle args = new Bundle();
                        // The detail fragment receives the item's primary key as a string and the
                        // item itself as a Serializable under "objHaber".
                        args.putString("Banner", String.valueOf(oArray.get(position).getPkNews()));
                        args.putSerializable("objHaber",oArray.get(position));
                        args.putString("strType", "Other");
                        newsDetail.setArguments(args);
                        FragmentTransaction transaction = (getActivity()).getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.frame_layout, newsDetail);
                        transaction.commit();
                        // Static state read elsewhere: the detail page is showing and the news
                        // pager should come back to index 4.
                        NewMainActivity.whichPage="newsDetail";
                        FragmentNewspage.currentItem=4;
                    }catch(Exception ex){
                        ex.printStackTrace();
                    }
                }
            }));
            // Called after every field has been assigned, because the response callback uses
            // rView, oArray and the ring.
            AFCallHaberler();
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return view;
    }
    /**
     * Only clears the swipe spinner; the data is left as it is.
     */
    void refreshItems() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * POSTs to the address built from Utilities.GUNCEL_HABER with cat=10 and expects a JSON array;
     * the "test" tag lets the networking library cancel the request by tag.
     */
    private void AFCallHaberler()
    {
        try
        {
            AndroidNetworking.post(Utilities.returnQueryStringOpsMobile(Utilities.GUNCEL_HABER))
                    .addQueryParameter("cat", "10")
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(JSONArray response) {
                            try
                            {
                                // Parsing runs in the callback; only the view work is posted to
                                // the UI thread.
                                oArray= JSONParseManager.v2returnHaberler(response,true);
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Every response creates a fresh adapter and layout
                                        // manager and replaces any existing ones.
                                        NewsListAdapters hAdapter = new NewsListAdapters(getActivity(),oArray);
                                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                                        rView.setLayoutManager(mLayoutManager);
                                        rView.setItemAnimator(new DefaultItemAnimator());
                                        rView.setAdapter(hAdapter);
                                        // This counter is shared with the other news fragments.
                                        // Failed requests never count.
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
                            Log.e("asd","asd");
                            // Guards against the ring not having been assigned if setup failed
                            // before the request.
                            if(mLVCircularRing!=null){
                                mLVCircularRing.stopAnim();
                                mLVCircularRing.setVisibility(View.GONE);
                            }
                            // The toast is shown only while the fragment still has a context,
                            // because the callback can arrive after it is detached.
                            if(HayatFragment.this.getContext()!=null){
                                Toast.makeText(HayatFragment.this.getContext(),"Beklenmedik bir hata ile karşılaşıldı.",Toast.LENGTH_SHORT).show();
                            }
                        }

                    });
        }
        catch (Exception ex) {
            // A failure while building the request is only printed, and the ring is left spinning.
            ex.printStackTrace();
        }
    }

}
