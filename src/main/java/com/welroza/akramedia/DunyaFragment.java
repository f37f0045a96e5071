/*
 * Shows the news list for category 9 in a pull-to-refresh RecyclerView, with a loading ring drawn
 * over it. onCreateView binds the views, wires up refresh and item clicks, then starts the first
 * request. Each successful response replaces oArray and the adapter. Item clicks read oArray at
 * click time, so they follow the latest list. A click replaces the frame_layout container with
 * ActivityNewsDetail and records the page in static fields of NewMainActivity and
 * FragmentNewspage; every successful load also bumps the shared Pager.newsCounter.
 */
package com.welroza.akramedia;

import android.graphics.Color;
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
import com.welroza.akramedia.Utility.JSONParseManager;
import com.welroza.akramedia.Utility.RecyclerItemClickListener;
import com.welroza.akramedia.Utility.Utilities;
import com.ldoublem.loadingviewlib.view.LVCircularRing;

import java.util.ArrayList;

import org.json.JSONArray;

public class DunyaFragment extends Fragment {

    /**
     * Starts empty and is replaced as a whole on each successful response; the click handler
     * indexes into whichever list is current.
     */
    ArrayList<ObjHaberler> oArray;
    RecyclerView rView;
    SwipeRefreshLayout swipeRefreshLayout ;
    LVCircularRing mLVCircularRing;

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one has
     * to exist.
     */
    public DunyaFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // If anything below throws, the outer catch swallows it and the method returns either null
        // or a partly wired view.
        View view = null;

        try{
            // Same layout as EkonomiFragment, so both rely on the ids lv_circularring,
            // swipeRefreshLayout and recycler_view_gundem.
            view =  inflater.inflate(R.layout.gundem_fragment_layout, container,false);
            mLVCircularRing = (LVCircularRing) view.findViewById(R.id.lv_circularring);
            // Ring track is white at alpha 100 of 255, with a solid white bar over it.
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




           rView.addOnItemTouchListener(
                    new RecyclerItemClickListener(view.getContext(), new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {

                            try {

                                // The detail fragment receives the news key as a string under
                                // "Banner", the whole item as a Serializable under "objHaber", and
                                // "Other" under "strType". replace removes the current fragment
                                // from frame_layout, and the transaction is not added to the back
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
                                // This fragment records 2 in currentItem; EkonomiFragment records
                                // 3 at the same point.
                                NewMainActivity.whichPage = "newsDetail";
                                FragmentNewspage.currentItem = 2;
                            }
                            catch(Exception e){
                                e.printStackTrace();
                            }

                        }
                    })
            );

           // The first load runs without the swipe indicator; only refreshItems turns that on
           // before requesting.
           AFCallHaberler();

        }
        catch(Exception ex){
            ex.printStackTrace();
        }


        return view;
    }

    /**
     * The spinner is cleared in onResponse, after the list has been rebuilt, and in onError.
     */
    void refreshItems(){
        swipeRefreshLayout.setRefreshing(true);
        AFCallHaberler();
    }

    private void AFCallHaberler() {

        try{

            // POST to the GUNCEL_HABER endpoint with cat=9 sent as a URL query parameter; the
            // reply is handled as a JSON array.
            AndroidNetworking.post(Utilities.returnQueryStringOpsMobile(Utilities.GUNCEL_HABER))
                    .addQueryParameter("cat", "9")
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(JSONArray response) {

                            try{

                                // If the fragment is detached, getActivity() returns null, the
                                // call throws, and the catch below leaves the old list on screen.
                                oArray = JSONParseManager.v2returnHaberler(response,true);
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        NewsListAdapters _adapter = new NewsListAdapters(getActivity(), oArray);
                                        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                        // Each response installs a new layout manager and adapter
                                        // rather than updating the existing ones.
                                        rView.setLayoutManager(layoutManager);
                                        rView.setItemAnimator(new DefaultItemAnimator());
                                        rView.setAdapter(_adapter);
                                        swipeRefreshLayout.setRefreshing(false);
                                        // newsCounter is shared by all news fragments; this
                                        // fragment hides its own ring once its list is loaded.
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
                            // The failure path also clears the swipe indicator and hides the ring,
                            // so a failed refresh does not leave a spinner running; the toast is
                            // skipped when the fragment no longer has a context.
                            Log.e("asd","asd");
                            if (swipeRefreshLayout != null) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            mLVCircularRing.stopAnim();
                            mLVCircularRing.setVisibility(View.GONE);
                            if (getContext() != null) {
                                Toast.makeText(getContext(),String.valueOf("Beklenmedik bir hata ile karşılaşıldı."), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
    }

}
