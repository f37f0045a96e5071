package com.welroza.akramedia;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Pages of NewActivityTakvimCevirici, in the order of its tabs: BUGÜN, ETKİNLİKLER, HİCRİ
 * ÇEVİRİCİ. tabCount is the number of tabs the activity added.
 */
public class PagerTakvim extends FragmentStatePagerAdapter {

    int tabCount;

    public PagerTakvim(FragmentManager fm, int tabCount) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return ActivityEtkinlikFragment.newInstance();
            case 2:
                return ActivityTakvimFragment.newInstance();
            default:
                return ActivityBugunFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
