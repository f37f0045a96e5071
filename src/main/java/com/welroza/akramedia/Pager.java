package com.welroza.akramedia;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.welroza.akramedia.Model.Category;

/**
 * Pages of the news tab (FragmentNewspage), by index: 0 GundemFragment (the agenda Category),
 * 1 HaberlerFragment, 2 DunyaFragment, 3 EkonomiFragment, 4 HayatFragment.
 */
public class Pager extends FragmentStatePagerAdapter {

    /**
     * Counts the finished loads of the news pages. Haberler, Dunya, Ekonomi and Hayat increment it.
     * A new Pager starts it again from 0.
     */
    public static int newsCounter = 0;

    int tabCount;
    Category gundemCategory;

    public Pager(FragmentManager fm, int tabCount, Category gundemCategory) {
        super(fm);
        this.tabCount = tabCount;
        this.gundemCategory = gundemCategory;
        newsCounter = 0;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new HaberlerFragment();
            case 2:
                return new DunyaFragment();
            case 3:
                return new EkonomiFragment();
            case 4:
                return new HayatFragment();
            default:
                return new GundemFragment(gundemCategory);
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
