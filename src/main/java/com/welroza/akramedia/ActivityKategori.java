package com.welroza.akramedia;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.whinc.widget.fontview.FontTextView;

/**
 * Category screen with two tabs: TÜMÜ (ActivityKategoriTumu) and SİZE ÖZEL
 * (ActivityKategoriSizeOzel). The pages read the static fields below, so callers set them right
 * after newInstance and before the transaction commits.
 */
public class ActivityKategori extends Fragment {

    /**
     * 3 news list, 4 galleries, anything else programs (see ActivityKategoriTumu).
     */
    public static int viewType;
    /**
     * Index of the visible tab. NewMainActivity's back step returns to tab 0 first when it is not 0.
     */
    public static int currentTab = 0;
    /**
     * null or true loads subcategories, false the programs of KategoriID.
     */
    public static Boolean Ozel;
    public static String KategoriID;
    public static String hTitleString;
    /**
     * The whichPage value of the screen that opened this one.
     */
    public static String whichPage;
    public static ViewPager viewPager;

    TabLayout tabLayout;

    public static ActivityKategori newInstance() {
        ActivityKategori f = new ActivityKategori();
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = null;
        try {
            v = inflater.inflate(R.layout.activity_kategori_layout, container, false);

            FontTextView haberTitle = (FontTextView) v.findViewById(R.id.haberTitle);
            haberTitle.setText(hTitleString);
            ImageButton imgBack = (ImageButton) v.findViewById(R.id.imgBack);
            // The back button takes the same step as the back key, chosen by
            // NewMainActivity.whichPage.
            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getActivity() != null) {
                        getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    }
                }
            });

            NewMainActivity.topFit.setVisibility(View.GONE);

            tabLayout = (TabLayout) v.findViewById(R.id.tabLayoutKategori);
            tabLayout.addTab(tabLayout.newTab().setText("TÜMÜ"));
            tabLayout.addTab(tabLayout.newTab().setText("SİZE ÖZEL"));
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

            viewPager = (ViewPager) v.findViewById(R.id.pagerKategori);
            // Pages live in the activity's manager: GalleryItemAdapter removes its page through it.
            viewPager.setAdapter(new KategoriPager(getFragmentManager(), tabLayout.getTabCount()));
            currentTab = 0;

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
                    currentTab = position;
                    tabLayout.getTabAt(position).select();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return v;
    }

    private static class KategoriPager extends FragmentStatePagerAdapter {
        int mNumOfTabs;

        KategoriPager(FragmentManager fm, int NumOfTabs) {
            super(fm);
            this.mNumOfTabs = NumOfTabs;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 1) {
                return new ActivityKategoriSizeOzel();
            }
            return new ActivityKategoriTumu();
        }

        @Override
        public int getCount() {
            return mNumOfTabs;
        }
    }
}
