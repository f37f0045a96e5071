package com.welroza.akramedia;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Pages of ActivityAllVideos. The page count comes from the tab count; the only tab,
 * "TÜM VİDEOLAR", shows ActivityTumu.
 */
public class PagerVideos extends FragmentStatePagerAdapter {

    int mNumOfTabs;

    public PagerVideos(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        return new ActivityTumu();
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
