package com.welroza.akramedia;

import android.os.Bundle;

import com.welroza.akramedia.Utility.Utilities;

/**
 * Search screen opened from the home feed's search row. It hosts FragmentSearch in its own
 * frame_layout, so a news result opens ActivityNewsDetail here too. While it is open, isSearch
 * is 1 and CategoryAdapters closes it once a media result starts playing.
 */
public class SearchviewActivity extends BaseActivity {

    public static int isSearch = 0;
    /**
     * pkMedia of the search result whose "add to list" menu was chosen (set by CategoryAdapters
     * before its "showDialog" broadcast).
     */
    public static int fkMedia;
    /**
     * NewMainActivity's back step when this screen opened; put back when it closes.
     */
    String oncekiSayfa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchview);
        setTitle("Ara");
        isSearch = 1;
        oncekiSayfa = NewMainActivity.whichPage;
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_layout, FragmentSearch.newInstance()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // From a news detail, back returns to the results of the last query.
        if ("newsDetailSearch".equals(NewMainActivity.whichPage)) {
            FragmentSearch.searchText = Utilities.readExecute(this, "searchText");
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_layout, FragmentSearch.newInstance()).commit();
            NewMainActivity.whichPage = oncekiSayfa;
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        isSearch = 0;
        if ("newsDetailSearch".equals(NewMainActivity.whichPage)) {
            NewMainActivity.whichPage = oncekiSayfa;
        }
        super.onDestroy();
    }
}
