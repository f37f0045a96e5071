/*
 * Robolectric tests of the drawer shell MainActivity, each starting StubServer before building the
 * activity. The first test selects each NavigationView item in turn and checks the class of the
 * fragment in frame_layout. It then opens the full player. The second opens the Araçlar and
 * Kitaplığım screens and taps each one's first row.
 */
package com.welroza.akramedia.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.welroza.akramedia.ActivityCategoryDetail;
import com.welroza.akramedia.ActivityDoviz;
import com.welroza.akramedia.ActivityMediaPlayer;
import com.welroza.akramedia.AppTest;
import com.welroza.akramedia.FragmentLibrary;
import com.welroza.akramedia.FragmentMainPage;
import com.welroza.akramedia.FragmentNewspage;
import com.welroza.akramedia.FragmentSearch;
import com.welroza.akramedia.FragmentUtilities;
import com.welroza.akramedia.MainActivity;
import com.welroza.akramedia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The older drawer shell MainActivity (registered; nothing in the code starts it). */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Test
    public void drawerItemsOpenTheirScreens() {
        // Started before the activity so it is up during setup.
        StubServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // idle lets the first fragment transaction run so the frame holds the main page.
        AppTest.idle();
        assertTrue(shown(main) instanceof FragmentMainPage);

        main.findViewById(R.id.showMenu).performClick(); // opens the drawer: it throws while nothing sits at "start"

        // The two arrays pair by index: items[i] must show screens[i]; settings and notification
        // both show FragmentLibrary.
        int[] items = {R.id.nav_news, R.id.nav_search, R.id.nav_utility, R.id.nav_library, R.id.nav_settings,
                R.id.nav_notification, R.id.nav_home};
        Class<?>[] screens = {FragmentNewspage.class, FragmentSearch.class, FragmentUtilities.class, FragmentLibrary.class,
                FragmentLibrary.class, FragmentLibrary.class, FragmentMainPage.class};
        NavigationView nav = main.findViewById(R.id.nav_view);
        for (int i = 0; i < items.length; i++) {
            // performIdentifierAction runs the drawer's selection handling as a tap would.
            nav.getMenu().performIdentifierAction(items[i], 0);
            AppTest.idle();
            assertEquals(screens[i], shown(main).getClass());
        }
        assertEquals("Ana Sayfa", ((android.widget.TextView) main.findViewById(R.id.txtTitle)).getText().toString());

        main.findViewById(R.id.btnFullPlayer).performClick();
        // The player click only records the intent, which is checked and then built into the
        // activity.
        Intent full = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityMediaPlayer.class.getName(), full.getComponent().getClassName());
        ActivityMediaPlayer player = Robolectric.buildActivity(ActivityMediaPlayer.class, full).setup().get();
        // The seek bar must be on screen once the player is set up.
        assertTrue(player.findViewById(R.id.seekLenght).isShown());
    }

    /** Araçlar opens a screen by row position; a Kitaplığım row swaps in the category detail. */
    @Test
    public void utilitiesAndLibraryRowsOpenTheirScreens() {
        StubServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_utility, 0);
        AppTest.idle();
        // Row 0 of Araçlar starts ActivityDoviz rather than swapping a fragment.
        AppTest.tapRow(shown(main).getView().findViewById(R.id.recycler_view), 0);
        assertEquals(ActivityDoviz.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        nav.getMenu().performIdentifierAction(R.id.nav_library, 0);
        AppTest.idle();
        // Row 0 of Kitaplığım replaces the frame's content with ActivityCategoryDetail.
        AppTest.tapRow(shown(main).getView().findViewById(R.id.recycler_view), 0);
        assertTrue(shown(main) instanceof ActivityCategoryDetail);
    }

    private static Fragment shown(MainActivity main) {
        // Same frame lookup as the other shells; null when the frame is empty.
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }
}
