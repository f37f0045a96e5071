/*
 * Robolectric tests that drive the Me tab's menu for a newly created member to reach favourites,
 * history, playlists and followed programs, and that add and remove items through each row's more
 * menu. Every test calls AppTest.newMember, starts the main activity and goes through
 * openFromMenu, which taps the named menu row and returns the fragment now in the main frame.
 * Items are put in place by a search or by direct AppTest.post calls to server endpoints. The
 * helpers then use until to wait for the toast or for the adapter count change that each round
 * trip causes. A screen's view is only read after idle or until has let its fragment transaction
 * run.
 */
package com.welroza.akramedia.account;

import static com.welroza.akramedia.AppTest.tapMenuItem;
import static com.welroza.akramedia.AppTest.texts;
import static com.welroza.akramedia.AppTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welroza.akramedia.ActivityBegendiklerim;
import com.welroza.akramedia.ActivityGecmis;
import com.welroza.akramedia.ActivityListeDetay;
import com.welroza.akramedia.ActivityListelerim;
import com.welroza.akramedia.ActivityTakipEttiklerim;
import com.welroza.akramedia.AppTest;
import com.welroza.akramedia.NewMainActivity;
import com.welroza.akramedia.R;
import com.welroza.akramedia.Utility.Utilities;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Me tab's personal lists, each opened from the logged-in menu of a fresh member. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * Row title expected for media 5004, which the history and playlist tests post by id and the
     * "Niyet" search finds.
     */
    private static final String NIYET = "Hadis Dersleri: Niyet";

    @Test
    public void favouriteAddedFromASearchRowThenRemoved() throws Exception {
        AppTest.newMember();
        NewMainActivity main = AppTest.startMain();
        RecyclerView results = AppTest.searchMedia(main, "Niyet");
        // Child 0 is used next, so the wait requires laid-out rows as well as the title.
        until(() -> results.getChildCount() > 0 && texts(results).contains(NIYET));
        addToFavourites(results.getChildAt(0));
        // Favourites are opened only after the add toast, so the list loads with the new item.
        Fragment shown = openFromMenu(main, "Beğendiklerim");
        assertTrue(shown instanceof ActivityBegendiklerim);
        RecyclerView rows = shown.getView().findViewById(R.id.lstFavList);
        until(() -> texts(rows).contains(NIYET));
        // Row 0 is the only favourite of a fresh member, so one removal takes the count from 1 to
        // 0.
        removeFirstRow(rows, "Listeden Çıkar");
    }

    @Test
    public void playedItemShowsInHistoryAndIsRemoved() throws Exception {
        AppTest.newMember();
        // As the player (NewMainActivity.AFCallGecmisAdd) records every playback start.
        AppTest.post(Utilities.GETGECMISADDHISTORY, new JSONObject().put("pkMedia", "5004"));
        // Main is started only after the history post, so the history screen loads with the item.
        Fragment shown = openFromMenu(AppTest.startMain(), "Geçmiş");
        assertTrue(shown instanceof ActivityGecmis);
        RecyclerView rows = shown.getView().findViewById(R.id.lstFavList);
        until(() -> texts(rows).contains(NIYET));
        removeFirstRow(rows, "Geçmişten Sil");
    }

    @Test
    public void playlistCreatedFilledShownEmptiedAndDeleted() throws Exception {
        AppTest.newMember();
        NewMainActivity main = AppTest.startMain();
        Fragment shown = openFromMenu(main, "Listelerim");
        assertTrue(shown instanceof ActivityListelerim);
        // The add button opens an AlertDialog; the name goes into its etComments field and is
        // confirmed with the positive button.
        shown.getView().findViewById(R.id.imgListeEkle).performClick();
        AlertDialog name = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.etComments)).setText("Yolculuk");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView lists = shown.getView().findViewById(R.id.lstFavList);
        until(() -> texts(lists).contains("Yolculuk"));

        // Tapping the list row swaps ActivityListeDetay into the frame, and idle runs that
        // transaction; oList then holds the list whose guid is posted below.
        lists.getChildAt(0).performClick();
        AppTest.idle();
        assertTrue(shownIn(main) instanceof ActivityListeDetay);
        // As the player's playlist dialog (NewMainActivity.showListDialog) adds the playing episode.
        AppTest.post(Utilities.GETLISTADDMEDIA, new JSONObject().put("guid", ActivityListeDetay.oList.getGuid())
                .put("tip", "3").put("fkmedya", "5004"));
        // Going back and opening the list again makes the detail screen load the media posted
        // above.
        shownIn(main).getView().findViewById(R.id.imgBack).performClick();
        AppTest.idle();
        // The frame's fragment is looked up again because back replaced it, so the earlier
        // RecyclerView belongs to a view that is gone.
        RecyclerView again = shownIn(main).getView().findViewById(R.id.lstFavList);
        until(() -> texts(again).contains("Yolculuk"));
        again.getChildAt(0).performClick();
        AppTest.idle();
        RecyclerView items = shownIn(main).getView().findViewById(R.id.lstFavList);
        until(() -> texts(items).contains(NIYET));
        // The playlist row's menu also offers the favourite action; the removal after it only
        // shortens the playlist.
        addToFavourites(items.getChildAt(0));
        removeFirstRow(items, "Listeden Çıkar");

        shownIn(main).getView().findViewById(R.id.imgBack).performClick();
        AppTest.idle();
        RecyclerView last = shownIn(main).getView().findViewById(R.id.lstFavList);
        until(() -> texts(last).contains("Yolculuk"));
        // The list is deleted from its row menu and the confirmation dialog; the member had only
        // this list, so the count ends at 0.
        last.getChildAt(0).findViewById(R.id.imgMore).performClick();
        tapMenuItem("Listeyi Sil");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> last.getAdapter().getItemCount() == 0);
    }

    @Test
    public void unfollowRemovesAFollowedProgram() throws Exception {
        AppTest.newMember();
        Fragment shown = openFromMenu(AppTest.startMain(), "Takip Ettiklerim");
        assertTrue(shown instanceof ActivityTakipEttiklerim);
        // Followed programs use a different RecyclerView id from the other list screens.
        RecyclerView rows = shown.getView().findViewById(R.id.lstSonraListaaaa);
        until(() -> texts(rows).contains("Hadis Dersleri"));
        removeFirstRow(rows, "Takip Etmeyi Bırak");
        // The fresh member follows at least two programs: the first row is removed and
        // "Anadolu'nun Doğası" must stay.
        assertTrue(texts(rows).contains("Anadolu'nun Doğası"));
    }

    /** The Me tab of a logged-in member, then the menu row with this name. */
    private static Fragment openFromMenu(NewMainActivity main, String name) {
        main.findViewById(R.id.btnMe).performClick();
        AppTest.idle();
        RecyclerView menu = shownIn(main).getView().findViewById(R.id.recycler_view_settings_list);
        // Menu rows arrive asynchronously, so the loop below waits until there is at least one.
        until(() -> menu.getAdapter().getItemCount() > 0);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            // Only rows on screen have views, so each position is scrolled to and laid out by idle
            // before its text is read.
            menu.scrollToPosition(i);
            AppTest.idle();
            // The match is exact: the row's joined text must be the name followed by one newline,
            // so a longer label does not match.
            if (texts(menu.getLayoutManager().findViewByPosition(i)).equals(name + "\n")) {
                AppTest.tapRow(menu, i);
                return shownIn(main);
            }
        }
        // Reached only when no row matches after every position has been tried.
        throw new AssertionError("no menu row " + name);
    }

    private static Fragment shownIn(NewMainActivity main) {
        // Whatever fragment sits in the main frame at the moment; each call reflects the latest
        // transaction.
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    /** The row menu's favourite, through NewMainActivity's "addBegendiklerim" receiver, until the server has taken it. */
    private static void addToFavourites(View row) {
        row.findViewById(R.id.imgMore).performClick();
        tapMenuItem("Beğendiklerime Ekle");
        // The exact toast text is the sign that the add went through; the wait does not end on any
        // other toast.
        until(() -> "Seçili parça beğendiklerinize eklenmiştir.".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the first row's more menu, taps the removing item and waits until the row is gone. */
    private static void removeFirstRow(RecyclerView rows, String item) {
        // The count is taken before the tap so the wait can target exactly one fewer, for example
        // 3 rows before and 2 after.
        int before = rows.getAdapter().getItemCount();
        rows.getChildAt(0).findViewById(R.id.imgMore).performClick();
        tapMenuItem(item);
        until(() -> rows.getAdapter().getItemCount() == before - 1);
        // until ends once the count drops by one; this then checks that exact value.
        assertEquals(before - 1, rows.getAdapter().getItemCount());
    }
}
