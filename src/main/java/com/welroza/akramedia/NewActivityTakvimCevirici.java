/*
 * Shows a calendar screen with a toolbar, three tabs and a swipeable pager that stays in step with
 * them: choosing a tab moves the pager, and swiping the pager selects the matching tab. The add
 * button appears only while the second page is shown, and it opens the new-event screen. The
 * toolbar's back button closes the screen and its share button opens a share dialog for a fixed
 * link. After setup, the tab titles get a bundled bold font.
 */
package com.welroza.akramedia;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.welroza.akramedia.Utility.ShareManager;
import com.whinc.widget.fontview.FontTextView;

public class NewActivityTakvimCevirici extends AppCompatActivity {
    public Toolbar myToolbar;
    FloatingActionButton fabAdd;
    private TabLayout tabLayoutTakvim;
    private ViewPager viewPagerTakvim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_takvim_cevirici);
        myToolbar = findViewById(R.id.toolbarwithshare);
        // The back and share buttons and the title live inside the included toolbar, so they are
        // looked up from it rather than from the activity.
        ImageButton imgBack = myToolbar.findViewById(R.id.imgBack);
        ImageButton imgShare = myToolbar.findViewById(R.id.imgshare);
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String url = "http://share-site.example" + "/?share=a";

                // ShareManager builds and shows the dialog; this activity only supplies itself and
                // the link.
                ShareManager.showShareDialog(NewActivityTakvimCevirici.this, url);


            }
        });
        FontTextView txtBaslık = myToolbar.findViewById(R.id.sonraDinleText);

        txtBaslık.setText("Takvim Çevirici");

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fabAdd = findViewById(R.id.fabAdd);
        // Hidden at start because the pager opens on page 0; onPageSelected shows it again only on
        // page 1.
        fabAdd.setVisibility(View.GONE);
        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent go = new Intent(NewActivityTakvimCevirici.this, ActivityNewEvent.class);
                startActivity(go);


            }
        });
        tabLayoutTakvim = (TabLayout) findViewById(R.id.tabLayoutVideo);
        // Tab order fixes the page indexes: 0 is BUGÜN, 1 is ETKİNLİKLER (the page that shows the
        // add button), 2 is HİCRİ ÇEVİRİCİ.
        tabLayoutTakvim.addTab(tabLayoutTakvim.newTab().setText("BUGÜN"));
        tabLayoutTakvim.addTab(tabLayoutTakvim.newTab().setText("ETKİNLİKLER"));
        tabLayoutTakvim.addTab(tabLayoutTakvim.newTab().setText("HİCRİ ÇEVİRİCİ"));


        tabLayoutTakvim.setTabGravity(TabLayout.GRAVITY_FILL);


        // The adapter below receives the tab count, 3 here, so adding or removing a tab above
        // changes what it gets.
        viewPagerTakvim = (ViewPager) findViewById(R.id.pagerVideo);

        //Creating our pager adapter
        PagerTakvim adapter = new PagerTakvim(getSupportFragmentManager(), tabLayoutTakvim.getTabCount());

        //Adding adapter to pager
        viewPagerTakvim.setAdapter(adapter);

        //Adding onTabSelectedListener to swipe views
        tabLayoutTakvim.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Changing the page fires onPageSelected, which selects this same tab again;
                // because the tab is already selected, that goes to the empty onTabReselected and
                // the cycle stops.
                viewPagerTakvim.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPagerTakvim.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 1 is ETKİNLİKLER, the only page where the add button is offered.
                if (position == 1) {
                    fabAdd.setVisibility(View.VISIBLE);
                } else {
                    fabAdd.setVisibility(View.GONE);
                }

                // getTabAt returns null for a position past the last tab, so the adapter must not
                // offer more pages than there are tabs.
                tabLayoutTakvim.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Must run after the tabs are added, since it styles only the tab views that exist at this
        // point.
        changeTabsFont();


    }

    /**
     * Walks the TabLayout's first child, the strip holding one view per tab, and sets the bundled
     * font on each tab's text views. The font is loaded again for every text view, so three tabs
     * mean three loads. A missing asset makes createFromAsset throw, and onCreate then fails.
     */
    private void changeTabsFont() {

        ViewGroup vg = (ViewGroup) tabLayoutTakvim.getChildAt(0);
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


}
