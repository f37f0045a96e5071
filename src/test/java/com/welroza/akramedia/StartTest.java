/*
 * Checks three start-up paths of NewMainActivity against the replacement server, using AppTest's
 * helpers to settle the looper and open the main screen. The first test follows the intents by
 * hand: from the launcher to onboarding, then from the onboarding finish to a new launcher with
 * the task cleared, and it checks the stored first-run flag. The other two open the main screen.
 * One waits for a known feed row, and the other clicks the news button and checks which fragment
 * fills the frame.
 */
package com.welroza.akramedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welroza.akramedia.Utility.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The start: first-run onboarding, the home feed from the server, the bottom menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunShowsOnboardingWhoseFinishLeadsHome() {
        StubServer.start();
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        AppTest.idle();
        Intent intro = shadowOf(main).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());

        IntroActivity onboarding = Robolectric.buildActivity(IntroActivity.class, intro).setup().get();
        onboarding.onFinishButtonPressed();
        // Finishing onboarding must leave "1" under Utilities.APPFIRST, read back with the app's
        // own helper.
        assertEquals("1", Utilities.readExecute(RuntimeEnvironment.getApplication(), Utilities.APPFIRST));
        Intent home = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), home.getComponent().getClassName());
        // Home replaces the task, so back from it doesn't land on the onboarding again.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void homeFeedShowsServersRows() {
        NewMainActivity main = AppTest.startMain();
        RecyclerView feed = main.findViewById(R.id.my_recycler_view);
        AppTest.until(() -> AppTest.texts(feed).contains("Ramazan yayın akışı açıklandı"));
    }

    @Test
    public void bottomMenuSwapsTheFragment() {
        NewMainActivity main = AppTest.startMain();
        main.findViewById(R.id.btnNews).performClick();
        AppTest.idle();
        // AppTest.idle runs first so a transaction the click commits has been applied before the
        // container is queried.
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        assertTrue(shown instanceof FragmentNewspage);
    }
}
