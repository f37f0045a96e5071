/*
 * Shows a fixed five-entry list of utility screens in a RecyclerView and opens a different
 * activity for the row that is tapped. onCreateView builds the string list and hands it to
 * UtilitiesAdapters. It wires a swipe-to-refresh gesture that only clears the spinner, and
 * attaches a touch listener that maps row positions 0 to 4 onto activities. Any exception during
 * setup is printed, and the view, possibly null, is still returned.
 */
package com.welroza.akramedia;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welroza.akramedia.Adapters.UtilitiesAdapters;
import com.welroza.akramedia.Utility.RecyclerItemClickListener;

import java.util.ArrayList;

public class FragmentUtilities extends Fragment {
    /**
     * Takes no arguments, so the fragment carries no bundle state.
     */
    public static FragmentUtilities newInstance() {
        FragmentUtilities f = new FragmentUtilities();
        return f;
    }

    RecyclerView rView;
    SwipeRefreshLayout swipeRefreshLayout;

    public FragmentUtilities() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = null;
        try {
            // The explicit indices fix the row order, and the click handler below relies on that
            // order: it matches a row to an activity by position alone.
            ArrayList<String> arrNews = new ArrayList<>();
            arrNews.add(0, "aracdoviz");
            arrNews.add(1, "arachicritakvim");
            arrNews.add(2, "arackible");
            arrNews.add(3, "arachicritakvim");
            arrNews.add(4, "arackible");
            view = inflater.inflate(R.layout.fragment_utilities, container,
                    false);
            swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
            rView = (RecyclerView) view.findViewById(R.id.recycler_view);
            UtilitiesAdapters adapter = new UtilitiesAdapters(getContext(), arrNews);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            rView.setLayoutManager(linearLayoutManager);
            rView.setItemAnimator(new DefaultItemAnimator());
            rView.setAdapter(adapter);

            try {
                // Refreshing reloads nothing, because the list is built once and never changes.
                swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refreshItems();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            rView.addOnItemTouchListener(
                    new RecyclerItemClickListener(view.getContext(), new RecyclerItemClickListener.OnItemClickListener() {
                        @Override public void onItemClick(View view, int position) {
                            // Dispatch uses only the row position, not the string shown at that
                            // position, and any position outside 0 to 4 does nothing. For example,
                            // tapping row 3 opens ActivityNamazVakti.
                            if (position == 0) {
                                Intent nav = new Intent(view.getContext(), ActivityDoviz.class);
                                startActivity(nav);
                            } else if (position == 1) {
                                Intent nav = new Intent(view.getContext(), ActivityTakvim.class);
                                startActivity(nav);
                            } else if (position == 2) {
                                Intent nav = new Intent(view.getContext(), ActivityKible.class);
                                startActivity(nav);
                            } else if (position == 3) {
                                Intent nav = new Intent(view.getContext(), ActivityNamazVakti.class);
                                startActivity(nav);
                            }else if (position == 4) {
                                Intent nav = new Intent(view.getContext(), ActivityWeather.class);
                                startActivity(nav);
                            }
                        }
                    })
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Stops the refresh indicator at once, because there is no data to fetch again. It depends on
     * onCreateView having set swipeRefreshLayout first.
     */
    void refreshItems() {
        swipeRefreshLayout.setRefreshing(false);

    }
}
