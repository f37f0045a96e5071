/*
 * Activity that shows videos in a ViewPager under a TabLayout, which currently holds one "TÜM
 * VİDEOLAR" tab. Selecting a tab moves the pager, and swiping a page selects the matching tab, so
 * the two stay in step. After this wiring, the tab labels get a bold condensed font loaded from
 * assets.
 */
package com.welroza.akramedia;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class ActivityAllVideos extends BaseActivity {

    private TabLayout tabLayoutVideo;
    private ViewPager viewPagerVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_videos);
        setTitle("Videolar");

        tabLayoutVideo = (TabLayout) findViewById(R.id.tabLayoutVideo);
        tabLayoutVideo.addTab(tabLayoutVideo.newTab().setText("TÜM VİDEOLAR"));
        tabLayoutVideo.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPagerVideo = (ViewPager) findViewById(R.id.pagerVideo);
        // PagerVideos receives the tab count, so the tabs must be added before this line. With the
        // single tab above, the count is 1.
        PagerVideos adapterVideo = new PagerVideos(getSupportFragmentManager(), tabLayoutVideo.getTabCount());
        viewPagerVideo.setAdapter(adapterVideo);
        // Only selection matters here; unselect and reselect need no action.
        tabLayoutVideo.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPagerVideo.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPagerVideo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted tab in line with the page when the user changes pages by
                // swiping.
                tabLayoutVideo.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Called after the tabs are added, because it walks only the tab views that exist at that
        // moment.
        changeTabsFont();

    }

    /**
     * Treats the TabLayout's first child as the strip of tab views. It visits every child of each
     * tab and sets the asset font on each TextView it finds, loading the font once per TextView.
     */
    private void changeTabsFont() {

        ViewGroup vg = (ViewGroup) tabLayoutVideo.getChildAt(0);
        int tabsCount = vg.getChildCount();

        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();

            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {

                    ((TextView) tabViewChild).setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/RobotoCondensed-Bold.ttf"));

                }
            }
        }
    }

    /**
     * Adds no handling of its own and passes every item to BaseActivity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        return super.onOptionsItemSelected(item);
    }
}
