/*
 * Robolectric tests that drive NewMainActivity's media screens by clicks and then check the
 * result. The result is one of three things: which fragment sits in R.id.frame_layout, which
 * activity an Intent starts, or which data source the static NewMainActivity.mPlayer is playing.
 * Each test gets a fresh activity from start() and usually opens the Media tab through mediaTab().
 * It then finds a row or cell by its text with tapRow, tapCell or tapPick before clicking it.
 * Those helpers bind rows straight through the adapter, so rows that are not laid out can still be
 * found. The tests read NewMainActivity's statics mPlayer, whichPage and topFit.
 */
package com.welroza.akramedia;

import static com.welroza.akramedia.AppTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZVideoPlayerStandard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

/** The media catalogue: Media tab, categories, programs, episodes, sub-categories, galleries, videos, radio. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    private NewMainActivity main;

    /**
     * Runs before each test. The media info provider gives every data source a duration of 60000
     * ms and no preparation delay. The executor override posts AsyncTask work to the main looper,
     * so that work runs only when the looper is idled, in order with the UI work.
     */
    @Before
    public void start() {
        // Every stream is playable; the player task runs on the main looper after the tap's statics are set.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowPausedAsyncTask.overrideExecutor(r -> new Handler(Looper.getMainLooper()).post(r));
        // The activity is started only after both overrides are in place, so any request or player
        // created during startup already sees them.
        main = AppTest.startMain();
    }

    /**
     * Clicks the Media tab button, then calls AppTest.idle before any lookup, so the tab's views
     * are present when a test searches them.
     */
    private void mediaTab() {
        main.findViewById(R.id.btnMedia).performClick();
        AppTest.idle();
    }

    /**
     * Walks from the category list to the program grid to the episode list. The program cell must
     * replace the shown fragment with ActivityCategoryDetail. The episode row must end with
     * mPlayer playing exactly that episode's stream address.
     */
    @Test
    public void categoryProgramEpisodeStartsPlaying() {
        mediaTab();
        tapRow(R.id.recyclerViewKategoriler, "Sohbetler");
        tapCell("Sabah Sohbetleri");
        assertTrue(shown() instanceof ActivityCategoryDetail);
        tapRow(R.id.recyclerViewCategoryDetail, "Sabah Sohbetleri 2. Bölüm: Şükür");
        assertPlaying("http://cdn.media-host.example/vods3/_definst_/mp4:sohbet/sabah-2.mp4/playlist.m3u8");
    }

    /**
     * The Tarih cell opens ActivityOzelSubCategory, whose own grid must hold exactly one program
     * and leave whichPage at KategoriSubDetay. That single program cell leads on to
     * ActivityCategoryDetail.
     */
    @Test
    public void subCategoryGridShowsOnlyItsParentsPrograms() {
        mediaTab();
        tapRow(R.id.recyclerViewKategoriler, "Belgeseller");
        tapCell("Tarih");
        assertTrue(shown() instanceof ActivityOzelSubCategory);
        // grid() looks up R.id.gridviewGrid again at this point, so the count is taken from the
        // grid now shown, not from the one tapped before.
        GridView grid = grid();
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("KategoriSubDetay", NewMainActivity.whichPage);
        tapCell("Osmanlı'dan Günümüze");
        assertTrue(shown() instanceof ActivityCategoryDetail);
    }

    /**
     * Row 1 of the gallery list carries its own nested RecyclerView of items. Clicking item 1 of
     * that inner list must show GalleryItemDetailFragment and hide the static topFit view. The
     * detail pager's adapter must hold exactly two items.
     */
    @Test
    public void galleryOpensFullScreen() {
        mediaTab();
        tapRow(R.id.recyclerViewKategoriler, "Foto Galeri");
        RecyclerView galleries = waitForRows(R.id.recyclerView_haberler);
        View row = bind(galleries, 1);
        assertTrue(texts(row).contains("İstanbul camileri"));
        RecyclerView items = row.findViewById(R.id.recyclerView_galleryItems);
        bind(items, 1).performClick();
        AppTest.idle();
        assertTrue(shown() instanceof GalleryItemDetailFragment);
        assertEquals(View.GONE, NewMainActivity.topFit.getVisibility());
        RecyclerView pager = main.findViewById(R.id.recyclerView_galleryItemDetail_gallery);
        assertEquals(2, pager.getAdapter().getItemCount());
    }

    /**
     * Starts from the home feed without opening the Media tab. Robolectric records started
     * activities but does not launch them, so ActivityVideos and ActivityVideoplayer are each
     * built by hand from the captured Intent. The address in the videoAdress extra must be the
     * same URL the player view reports.
     */
    @Test
    public void videoListOpensThePlayerWithTheVideosAddress() {
        RecyclerView feed = main.findViewById(R.id.my_recycler_view);
        // The feed's rows arrive after startup, so the test waits until a clickable Videolar title
        // exists before clicking it.
        AppTest.until(() -> videoRowTitle(feed) != null);
        videoRowTitle(feed).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityVideos.class.getName(), list.getComponent().getClassName());
        ActivityVideos videos = Robolectric.buildActivity(ActivityVideos.class, list).setup().get();
        RecyclerView rows = videos.findViewById(R.id.recycler_view_videosss);
        // The list is ready only once all three video rows are present; row 1 is the one whose
        // address is checked.
        AppTest.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        bind(rows, 1).performClick();

        Intent play = shadowOf(videos).getNextStartedActivity();
        String address = "http://cdn.media-host.example/vods3/_definst_/mp4:video/kapadokya.mp4/playlist.m3u8";
        assertEquals(address, play.getStringExtra("videoAdress"));
        ActivityVideoplayer player = Robolectric.buildActivity(ActivityVideoplayer.class, play).setup().get();
        JZVideoPlayerStandard video = player.findViewById(R.id.videoplayer);
        assertEquals(address, video.getCurrentUrl());
    }

    /**
     * The first row of the Media tab's list holds lnrSearch. Clicking it must start
     * SearchviewActivity as a new activity rather than swap a fragment.
     */
    @Test
    public void searchRowOpensTheMediaSearch() {
        mediaTab();
        RecyclerView rows = waitForRows(R.id.my_recycler_view);
        bind(rows, 0).findViewById(R.id.lnrSearch).performClick();
        assertEquals(SearchviewActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * An editor pick that is a list opens ActivityCategoryDetail holding exactly three episodes.
     * The title is checked on the second of them.
     */
    @Test
    public void editorListShowsTheListsEpisodes() {
        mediaTab();
        tapPick("Ramazan dinleme listesi");
        assertTrue(shown() instanceof ActivityCategoryDetail);
        RecyclerView episodes = waitForRows(R.id.recyclerViewCategoryDetail);
        assertEquals(3, episodes.getAdapter().getItemCount());
        assertTrue(texts(bind(episodes, 1)).contains("Hadis Dersleri: Niyet"));
    }

    /**
     * This pick opens FragmentWebView. Its imgBack must bring FragmentMedia back into
     * frame_layout, not leave the frame empty or go to another tab.
     */
    @Test
    public void editorsWebPageGoesBackToTheMediaTab() {
        mediaTab();
        tapPick("Destek olun");
        assertTrue(shown() instanceof FragmentWebView);
        shown().getView().findViewById(R.id.imgBack).performClick();
        AppTest.idle();
        assertTrue(shown() instanceof FragmentMedia);
    }

    /** NewMainActivity is singleTask: a link to it while it runs arrives in onNewIntent. */
    @Test
    public void sharedMediaLinkSentToTheRunningAppPlaysThatMedia() {
        // Calling onNewIntent directly delivers the link as the running activity receives it. The
        // test then only waits for mPlayer to play the expected stream.
        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://share-site.example/Medya/MedyaDetay/5003/?share=m5003")));
        assertPlaying("http://cdn.media-host.example/vods3/_definst_/mp4:sohbet/sabah-3.mp4/playlist.m3u8");
    }

    /**
     * The Media tab must list exactly three radio stations and leave whichPage at btncikis. A
     * touch on a station must start mPlayer on that station's stream.
     */
    @Test
    public void mediaTabListsRadioStationsThatPlay() {
        mediaTab();
        RecyclerView stations = waitForRows(R.id.recycler_view_radyolar);
        assertEquals(3, stations.getAdapter().getItemCount());
        assertEquals("btncikis", NewMainActivity.whichPage);
        // ActivityRadyo plays through an item-touch listener: a tap on the second row.
        AppTest.idle();
        // getChildAt reads a laid-out child, which is why the idle comes first. The tap point is
        // that child's centre in the list's own coordinates, the frame dispatchTouchEvent expects.
        View second = stations.getChildAt(1);
        tap(stations, second.getLeft() + second.getWidth() / 2f, second.getTop() + second.getHeight() / 2f);
        assertPlaying("http://cdn.stream.example/live/_definst_/kuran/playlist.m3u8");
    }

    // ---- helpers ----

    /** The home feed's "Videolar" row title, once that row has arrived. */
    private static View videoRowTitle(RecyclerView feed) {
        // Binds every feed row and returns the first itemTitle that reads Videolar and already has
        // a click listener. A title without a listener is skipped, and null keeps the caller
        // waiting.
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            TextView title = bind(feed, i).findViewById(R.id.itemTitle);
            if (title != null && "Videolar".contentEquals(title.getText()) && title.hasOnClickListeners()) {
                return title;
            }
        }
        return null;
    }

    private Fragment shown() {
        // The fragment currently placed in R.id.frame_layout, the container where the activity
        // swaps its screens.
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    private void assertPlaying(String url) {
        // The URL is turned into a Robolectric DataSource so it compares equal to the source
        // recorded by the shadow player. The condition holds only when mPlayer exists, is playing
        // and was given exactly this source; a player still on another stream does not satisfy it.
        DataSource expected = DataSource.toDataSource(url);
        AppTest.until(() -> NewMainActivity.mPlayer != null && NewMainActivity.mPlayer.isPlaying()
                && expected.equals(shadowOf(NewMainActivity.mPlayer).getDataSource()));
    }

    private RecyclerView waitForRows(int id) {
        // Waits until the list exists and its adapter has at least one row, then looks the list up
        // again. An empty adapter never satisfies the wait, so this helper cannot check for an
        // empty list.
        AppTest.until(() -> {
            RecyclerView rv = main.findViewById(id);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0;
        });
        return main.findViewById(id);
    }

    /** A bound row of the adapter, as the list would show it. */
    @SuppressWarnings("unchecked")
    private static View bind(RecyclerView rv, int position) {
        // createViewHolder plus bindViewHolder build a fresh row outside the list, with the texts
        // and listeners the adapter gives that position. The row is not attached to rv, so clicks
        // go to the listeners only, not through touch handling. The cast to a ViewHolder-typed
        // adapter is unchecked, hence the suppression.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private void tapRow(int listId, String text) {
        RecyclerView rv = waitForRows(listId);
        // Clicks only the first row whose texts contain the string, idles once and returns. With
        // no match it fails with an AssertionError naming the text.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = bind(rv, i);
            if (texts(row).contains(text)) {
                row.performClick();
                AppTest.idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Taps the Media tab's editor pick with this title. */
    private void tapPick(String title) {
        // The editor picks are the nested recycler_view_list inside row 1 of my_recycler_view.
        // Unlike tapRow, every matching card is clicked, and no match is not an error: the
        // caller's following fragment check fails instead.
        RecyclerView picks = waitForRows(R.id.my_recycler_view);
        RecyclerView cards = bind(picks, 1).findViewById(R.id.recycler_view_list);
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            View card = bind(cards, i);
            if (texts(card).contains(title)) {
                card.performClick();
            }
        }
        AppTest.idle();
    }

    private GridView grid() {
        // Same wait as waitForRows, but for the grid: it must exist, have an adapter and hold at
        // least one cell.
        AppTest.until(() -> {
            GridView g = main.findViewById(R.id.gridviewGrid);
            return g != null && g.getAdapter() != null && g.getAdapter().getCount() > 0;
        });
        return main.findViewById(R.id.gridviewGrid);
    }

    private void tapCell(String text) {
        GridView g = grid();
        for (int i = 0; i < g.getAdapter().getCount(); i++) {
            // getView with a null convertView inflates a new cell for each position, so no
            // recycled cell carries another position's text.
            View cell = g.getAdapter().getView(i, null, g);
            if (texts(cell).contains(text)) {
                cell.performClick();
                AppTest.idle();
                return;
            }
        }
        throw new AssertionError("no cell " + text);
    }

    private static void tap(View view, float x, float y) {
        // Sends a down and an up at the same point 50 ms apart through dispatchTouchEvent. That is
        // the path an item-touch listener observes; performClick would bypass it. x and y are in
        // the view's own coordinates.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppTest.idle();
    }

}
