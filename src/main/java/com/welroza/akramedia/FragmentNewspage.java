package com.welroza.akramedia;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.google.android.material.tabs.TabLayout;
import com.welroza.akramedia.Model.Category;
import com.welroza.akramedia.Utility.JSONParseManager;
import com.welroza.akramedia.Utility.Utilities;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * The news tab: a TabLayout over a ViewPager with the five news pages of Pager. The agenda page
 * (GundemFragment) needs its Category, so the pager is filled once the news categories
 * (GETALLNEWSCATS) have arrived; the first category (lowest "sira") is the agenda.
 */
public class FragmentNewspage extends Fragment {

    /**
     * The news page to show. Each page sets its own index before opening a news detail, so the
     * news tab rebuilt on the way back opens on the same page; the back key returns to page 0.
     */
    public static int currentItem = 0;
    public static ViewPager viewPager;
    TabLayout tabLayout;

    public static FragmentNewspage newInstance() {
        FragmentNewspage fragment = new FragmentNewspage();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_newspage, container, false);
            tabLayout = (TabLayout) view.findViewById(R.id.tabLayoutNews);
            viewPager = (ViewPager) view.findViewById(R.id.pagerNews);

            tabLayout.addTab(tabLayout.newTab().setText("GÜNDEM"));
            tabLayout.addTab(tabLayout.newTab().setText("HABERLER"));
            tabLayout.addTab(tabLayout.newTab().setText("DÜNYA"));
            tabLayout.addTab(tabLayout.newTab().setText("EKONOMİ"));
            tabLayout.addTab(tabLayout.newTab().setText("HAYAT"));

            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    viewPager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    currentItem = position;
                    tabLayout.getTabAt(position).select();
                }
            });

            AFCallHaberKategorileri();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return view;
    }

    /**
     * Fills the pager. A failed request still fills it, with a null agenda Category, so the other
     * pages work.
     */
    private void setPager(Category gundemCategory) {
        try {
            if (!isAdded() || getView() == null) {
                return;
            }
            Pager adapter = new Pager(getChildFragmentManager(), tabLayout.getTabCount(), gundemCategory);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(currentItem);
            tabLayout.getTabAt(currentItem).select();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void AFCallHaberKategorileri() {
        try {
            AndroidNetworking.post(Utilities.GETALLNEWSCATS)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(JSONArray response) {
                            ArrayList<Category> categories = JSONParseManager.getCategoryList(response);
                            Category gundem = null;
                            for (Category c : categories) {
                                if (gundem == null || (c.getSira() != null && gundem.getSira() != null && c.getSira() < gundem.getSira())) {
                                    gundem = c;
                                }
                            }
                            setPager(gundem);
                        }

                        @Override
                        public void onError(ANError anError) {
                            Log.e("asd", "asd");
                            setPager(null);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
