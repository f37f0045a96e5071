/*
 * Robolectric tests of NewMainActivity's news paths: an article opened from the home feed and its
 * media link, the news tab's pager pages, a home card's share button, and text search.
 * RecyclerView creates children only for the height it is laid out with. So most checks first lay
 * the list out at a fixed size with layOut, then search the resulting views with find or read them
 * with titles. Expected titles and texts are the fixed strings these tests assert. The article
 * test alone takes its expected heading from the card it taps.
 */
package com.welroza.akramedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.welroza.akramedia.Utility.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** News: the article, the news tab's category pages, search. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * Finds the first shown news image in the feed and reads the title from the same card. It
     * clicks the image, then requires the article fragment's heading to match that title and its
     * WebView body to contain the expected text.
     */
    @Test
    public void newsRowOpensTheArticleWithTheServersText() {
        // What the first run leaves behind (NewMainActivity.onResume stores both empty), read when media plays.
        Utilities.setExecute(RuntimeEnvironment.getApplication(), Utilities.APPTOKEN, "");
        Utilities.setExecute(RuntimeEnvironment.getApplication(), Utilities.APPUSERID, "");
        NewMainActivity main = AppTest.startMain();
        RecyclerView feed = main.findViewById(R.id.my_recycler_view);
        // The feed's rows arrive one request after another; lay them all out until the news row is there.
        AppTest.until(() -> find(layOut(feed, 20000), R.id.itemImageNews) != null);
        View image = find(feed, R.id.itemImageNews);
        View card = image;
        // Climbs from the image to its nearest ancestor that contains newsTitle, so the title read
        // belongs to the card being clicked.
        while (card.findViewById(R.id.newsTitle) == null) {
            card = (View) card.getParent();
        }
        TextView title = card.findViewById(R.id.newsTitle);
        String expected = title.getText().toString();
        image.performClick();
        AppTest.idle();

        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        assertTrue(shown instanceof ActivityNewsDetail);
        TextView heading = shown.getView().findViewById(R.id.txtBaslik);
        AppTest.until(() -> expected.equals(heading.getText().toString()));
        WebView body = shown.getView().findViewById(R.id.webinfo);
        // The article body is loaded with loadDataWithBaseURL, so the shadow's record of that call
        // holds the HTML.
        String html = shadowOf(body).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("Ramazan ayı boyunca her gece sahur"));

        // Tapping the article's media link plays that media through getmediadetailfromnews.
        String link = html.replaceAll("(?s).*href=\"([^\"]*media\\.cshtml[^\"]*)\".*", "$1");
        // The leading .* is greedy, so the capture is the last href containing media.cshtml; if
        // none matches, replaceAll leaves the whole HTML as link. Calling the client's
        // shouldOverrideUrlLoading is the path a link tap takes in the WebView. The test ends once
        // Utilities.MEDIAID holds the expected id.
        shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, link);
        AppTest.until(() -> "mp4:sohbet/sabah-1.mp4".equals(Utilities.MEDIAID));
    }

    /**
     * Opens the news tab and selects each of the five pager pages in turn. The page's fragment
     * comes from the adapter's instantiateItem. The titles of its laid-out rows must equal that
     * page's expected list, in order.
     */
    @Test
    public void eachNewsTabPageListsOnlyItsCategory() {
        NewMainActivity main = AppTest.startMain();
        main.findViewById(R.id.btnNews).performClick();
        AppTest.idle();
        AppTest.until(() -> FragmentNewspage.viewPager != null && FragmentNewspage.viewPager.getAdapter() != null);
        List<List<String>> pages = Arrays.asList(
                Arrays.asList("Ramazan yayın akışı açıklandı"),
                Arrays.asList("İstanbul'da kültür festivali başladı", "Ankara'da yeni kütüphane açıldı"),
                Arrays.asList("Kudüs'te gerginlik sürüyor", "Berlin'de Türk kültür haftası"),
                Arrays.asList("Altın fiyatları yükselişte", "Enflasyon verileri açıklandı"),
                Arrays.asList("Sağlıklı iftar için öneriler", "Kışın bağışıklığı güçlendirmenin yolları"));
        for (int p = 0; p < pages.size(); p++) {
            FragmentNewspage.viewPager.setCurrentItem(p);
            AppTest.idle();
            FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) FragmentNewspage.viewPager.getAdapter();
            Fragment page = (Fragment) adapter.instantiateItem(FragmentNewspage.viewPager, p);
            RecyclerView list = page.getView().findViewById(R.id.recycler_view_gundem);
            AppTest.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            assertEquals("page " + p, pages.get(p), titles(list));
            // Page 0 is left out of this check; from page 1 on, lv_circularring must be GONE once
            // the page's list has rows.
            if (p > 0) {
                assertEquals("page " + p, View.GONE, page.getView().findViewById(R.id.lv_circularring).getVisibility());
            }
        }
    }

    @Test
    public void homeNewsCardSharesTheArticleByItsNumber() {
        NewMainActivity main = AppTest.startMain();
        RecyclerView feed = main.findViewById(R.id.my_recycler_view);
        AppTest.until(() -> find(layOut(feed, 4000), R.id.newsDesc) != null);
        View card = find(feed, R.id.newsDesc);
        while (card.findViewById(R.id.btntwitter) == null) {
            card = (View) card.getParent();
        }
        card.findViewById(R.id.btntwitter).performClick();
        String shared = shadowOf(main).getNextStartedActivity().getData().getQueryParameter("text");
        assertTrue(shared, shared.matches("(?s).*/haberDetay/\\d+"));
    }

    @Test
    public void searchFindsByTextAndAnEmptySearchListsNothing() {
        NewMainActivity main = AppTest.startMain();
        main.findViewById(R.id.searchbutton).performClick();
        AppTest.idle();
        Fragment search = main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        EditText text = search.getView().findViewById(R.id.edtSearch);
        RecyclerView results = search.getView().findViewById(R.id.listResult);

        text.setText("festival");
        AppTest.until(() -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("İstanbul'da kültür festivali başladı"), titles(results));

        text.setText("");
        AppTest.until(() -> results.getAdapter().getItemCount() == 0);
    }

    private static View layOut(View view, int height) {
        // Measures and lays out at exactly 480 pixels wide and the given height. A taller height
        // lets a RecyclerView create children for more rows, which is why the article test uses
        // 20000 where the others use 4000.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, height);
        return view;
    }

    private static List<String> titles(RecyclerView list) {
        // Reads txtHaberBaslik from each child after a 4000-pixel layout. Rows below that height
        // are not children and are left out of the list returned.
        layOut(list, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.txtHaberBaslik)).getText().toString());
        }
        return out;
    }

    private static View find(View view, int id) {
        // Depth-first search in child order that returns the first match. A view with the id that
        // is not shown, because it or an ancestor is hidden, is skipped, but its children are
        // still searched.
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
