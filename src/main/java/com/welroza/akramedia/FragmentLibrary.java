/*
 * Shows a fixed list of six library entries through LibraryAdapters; the titles are hard-coded and
 * no data is loaded. Tapping any row replaces the activity's frame_layout content with a new
 * ActivityCategoryDetail, whichever row was tapped. While the view exists, the local broadcast
 * "gotosectionKible" starts the mainfragment activity. Pull-to-refresh only stops its spinner.
 */
package com.welroza.akramedia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welroza.akramedia.Adapters.LibraryAdapters;
import com.welroza.akramedia.Model.ObjLibrary;
import com.welroza.akramedia.Utility.RecyclerItemClickListener;

import java.util.ArrayList;

public class FragmentLibrary extends Fragment {

    RecyclerView rView;
    SwipeRefreshLayout swipeRefreshLayout;

    public static FragmentLibrary newInstance() {
        return new FragmentLibrary();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = null;
        try {
            // Rebuilt on every onCreateView; the order of these adds is the row order on screen.
            ArrayList<ObjLibrary> oArray = new ArrayList<>();
            oArray.add(new ObjLibrary("url1", "Hesap Ayarlarım", false));
            oArray.add(new ObjLibrary("url2", "Beğendiklerim", false));
            oArray.add(new ObjLibrary("url1", "Takip Ettiklerim", false));
            oArray.add(new ObjLibrary("url1", "Sonra İzleyeceklerim", false));
            oArray.add(new ObjLibrary("url1", "Listelerim", false));
            oArray.add(new ObjLibrary("url1", "Geçmiş", false));

            v = inflater.inflate(R.layout.fragment_utilities, container, false);

            swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);
            rView = (RecyclerView) v.findViewById(R.id.recycler_view);
            // Paired with the unregister call in onDestroyView, so the receiver is active only
            // while this view exists.
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(
                gotoSectionKible, new IntentFilter("gotosectionKible"));
            LibraryAdapters mAdapter = new LibraryAdapters(getContext(), oArray);
            LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getContext());
            rView.setLayoutManager(gridLayoutManager);
            rView.setItemAnimator(new DefaultItemAnimator());
            rView.setAdapter(mAdapter);
            try {
                swipeRefreshLayout.setOnRefreshListener(
                    new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            refreshItems();
                        }
                    }
                );
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The position is ignored, and each tap builds a new detail fragment. The transaction
            // is not added to the back stack, so Back does not return here through the fragment
            // manager.
            rView.addOnItemTouchListener(
                new RecyclerItemClickListener(v.getContext(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        getActivity().getSupportFragmentManager().beginTransaction()
                                .replace(R.id.frame_layout, ActivityCategoryDetail.newInstance()).commit();
                    }
                })
            );
        } catch (Exception ex) {
            // Any setup failure is printed, and v is returned as far as it got; it is null if
            // inflation failed.
            ex.printStackTrace();
        }
        return v;
    }

    /**
     * Only stops the spinner; the list never changes.
     */
    void refreshItems() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(gotoSectionKible);
        super.onDestroyView();
    }

    /**
     * Ignores the intent's extras and opens mainfragment. Exceptions, such as starting an activity
     * from a detached fragment, are printed and the broadcast is otherwise dropped.
     */
    private BroadcastReceiver gotoSectionKible = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Intent mainIntent = new Intent(getContext(), mainfragment.class);
                startActivity(mainIntent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };
}
