/*
 * Lists the news items of one category, fetched with AndroidNetworking when the fragment resumes
 * while its list is empty. onCreateView sets up the loading ring, a database handler, the refresh
 * layout and the RecyclerView. It also shows any items oArray already holds, since that field
 * outlives the view. AFCallHaberler posts the category id, parses the JSON array into oArray
 * through JSONParseManager, and calls setData on the UI thread. On error, a message replaces the
 * list if the fragment is visible, and tapping a row opens ActivityNewsDetail for that item.
 */
package com.welroza.akramedia;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.welroza.akramedia.Model.Category;
import com.welroza.akramedia.Model.ObjHaberler;
import com.welroza.akramedia.Utility.JSONParseManager;
import com.welroza.akramedia.Utility.RecyclerItemClickListener;
import com.welroza.akramedia.Utility.Utilities;
import com.welroza.akramedia.UtilsClass.DataBaseHandler;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

import org.json.JSONArray;

public class GundemFragment extends Fragment {

    /**
     * Holds the fetched items as a field, so a recreated view redraws from it instead of fetching
     * again.
     */
    ArrayList<ObjHaberler> oArray = new ArrayList<>();

    LVCircularRing mLVCircularRing;

    RecyclerView rView;
    SwipeRefreshLayout swipeRefreshLayout;
    DataBaseHandler dbHandler;

    Category category;

    FontTextView errorText;

    /**
     * The category id is sent with the request. With the no-argument constructor, category stays
     * null and onResume never fetches.
     */
    public GundemFragment(Category c){
      category=c;
    }

    public GundemFragment(){
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.gundem_fragment_layout, container,
                    false);

            mLVCircularRing = (LVCircularRing) view.findViewById(R.id.lv_circularring);
            mLVCircularRing.setViewColor(Color.argb(100, 255, 255, 255));
            mLVCircularRing.setBarColor(Color.WHITE);
            mLVCircularRing.setVisibility(View.VISIBLE);
            mLVCircularRing.startAnim();

            dbHandler = new DataBaseHandler(getActivity());
            dbHandler.openDataBase();

            swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
            rView = (RecyclerView) view.findViewById(R.id.recycler_view_gundem);
            errorText=(FontTextView) view.findViewById(R.id.txt_news_error);
            // Starts hidden, and only onError reveals it.
            errorText.setVisibility(View.GONE);

            // Items already loaded are shown at once. Otherwise the ring keeps spinning until the
            // request started in onResume returns.
            if(oArray!=null && oArray.size()>0){
                setData();
            }

            try {
                swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Only stops the indicator; a reload happens only when onResume finds the
                        // list empty.
                        refreshItems();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            rView.addOnItemTouchListener(
                    new RecyclerItemClickListener(view.getContext(), new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, final int position) {
                            try {
                                // The detail fragment receives the item's id as a string under
                                // "Banner", the item itself as a Serializable under "objHaber",
                                // and the type "Other". The replace adds no back-stack entry.
                                Fragment fragment = ActivityNewsDetail.newInstance();
                                Bundle bundle = new Bundle();
                                bundle.putString("Banner",String.valueOf(oArray.get(position).getPkNews()));
                                bundle.putSerializable("objHaber",oArray.get(position));
                                bundle.putString("strType","Other");
                                fragment.setArguments(bundle);

                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

                                transaction.replace(R.id.frame_layout, fragment);
                                transaction.commit();
                                NewMainActivity.whichPage = "newsDetail";
                                // Opening a detail from here also resets the shared
                                // FragmentNewspage.currentItem to 0.
                                FragmentNewspage.currentItem=0;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
            );

        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }
    void refreshItems() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The request is made once. After a response fills oArray, later resumes skip the fetch.
        if(category!=null && oArray.size()==0){
            AFCallHaberler();
        }
    }

    private void AFCallHaberler() {
        try {
            // The "cat" query parameter carries the category's primary key as text.
            AndroidNetworking.post(Utilities.returnQueryStringOpsMobile(Utilities.GUNCEL_HABER)
            )
                    .addQueryParameter("cat", category.getPkCategory().toString())
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(JSONArray response) {
                            try {
                                // The parsed result replaces the list wholesale, then setData runs
                                // on the UI thread. If the fragment is detached when the response
                                // arrives, requireActivity throws IllegalStateException, and the
                                // catch below handles it.
                                oArray=JSONParseManager.v2returnHaberler(response,true);
                                requireActivity().runOnUiThread(new Runnable() {
                                    public void run() {
                                        setData();
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        @Override
                        public void onError(ANError error) {
                            Log.e("asd","asd");
                            // Views are changed only while the fragment is visible and its view
                            // exists. The list and ring are hidden and a fixed error message is
                            // shown.
                            if(isVisible()) {
                                if(errorText!=null) {
                                    errorText.setVisibility(View.VISIBLE);
                                    errorText.setText("Beklenmedik bir hata ile karşılaşıldı.");
                                    rView.setVisibility(View.GONE);
                                    mLVCircularRing.stopAnim();
                                    mLVCircularRing.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new adapter and layout manager on every call, so repeated calls simply rebind the
     * list. It then shows the list and stops the ring. It needs rView and mLVCircularRing from
     * onCreateView.
     */
    private void setData() {
        NewsListAdapters adapter = new NewsListAdapters(getActivity(),oArray);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rView.setLayoutManager(mLayoutManager);
        rView.setItemAnimator(new DefaultItemAnimator());
        rView.setAdapter(adapter);
        rView.setVisibility(View.VISIBLE);
        mLVCircularRing.stopAnim();
        mLVCircularRing.setVisibility(View.GONE);
    }
}
