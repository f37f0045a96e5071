/*
 * Robolectric tests of playback through NewMainActivity's static mPlayer. Each test calls expect
 * on a stream address before the click that plays it, because ShadowMediaPlayer needs media info
 * for a data source. assertPlaying then waits until mPlayer is playing that address.
 * playFirstEpisode is the shared setup: it searches "Sabah" and taps the first result. startMain
 * clears Utilities.PROGRAMBILGI so no earlier program info carries into a test.
 */
package com.welroza.akramedia.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.welroza.akramedia.AppTest;
import com.welroza.akramedia.CreateNotification;
import com.welroza.akramedia.NewMainActivity;
import com.welroza.akramedia.R;
import com.welroza.akramedia.Utility.Utilities;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.atomic.AtomicReference;

/** Playback: the live station, an episode, next in its list, the notification's buttons, favourite from the panel. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * Fixed live address; VOD is a format whose %s takes the file name, such as sabah-2.mp4.
     */
    private static final String STATION = "http://cdn.stream.example/live/_definst_/akracanli2/playlist.m3u8";
    private static final String VOD = "http://cdn.media-host.example/vods3/_definst_/mp4:sohbet/%s/playlist.m3u8";

    @Test
    public void liveStripPlaysTheFirstStation() {
        NewMainActivity main = startMain();
        // Registered before the live strip can start the station.
        expect(STATION);
        TextView title = main.findViewById(R.id.txtNowTitleMain);
        AppTest.until(() -> "Canlı Yayın".contentEquals(title.getText()));

        main.findViewById(R.id.lnrrss).performClick();
        assertPlaying(STATION);
        // The live station has no next item, so the next button is gone.
        assertEquals(View.GONE, main.findViewById(R.id.btnNext).getVisibility());
    }

    @Test
    public void episodeFromSearchPlaysItsVodAddress() {
        NewMainActivity main = startMain();
        playFirstEpisode(main);
        assertEquals("Sabah Sohbetleri 1. Bölüm: Sabır",
                ((TextView) main.findViewById(R.id.lblTitlePopups)).getText().toString());
    }

    @Test
    public void nextPlaysTheServersNeighbour() {
        NewMainActivity main = startMain();
        playFirstEpisode(main);
        // The first player and the count of Timer- threads are kept to compare after next.
        MediaPlayer first = NewMainActivity.mPlayer;
        long timers = timerThreads();
        expect(String.format(VOD, "sabah-2.mp4"));
        main.findViewById(R.id.btnNext).performClick();
        assertPlaying(String.format(VOD, "sabah-2.mp4"));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState()); // the first episode's player is released
        // The next track's seek bar timer replaces the first one's, as its listen timer does.
        AppTest.until(() -> timerThreads() <= timers);
        TextView title = main.findViewById(R.id.txtNowTitleMain);
        AppTest.until(() -> "Sabah Sohbetleri 2. Bölüm: Şükür".contentEquals(title.getText()));
    }

    @Test
    public void notificationNextButtonReachesTheActivity() throws Exception {
        NewMainActivity main = startMain();
        playFirstEpisode(main);
        Notification shown = CreateNotification.notification;
        // Action index 3 is the notification's Next button.
        assertEquals("Next", shown.actions[3].title.toString());

        expect(String.format(VOD, "sabah-2.mp4"));
        // Sending the PendingIntent acts as a tap on the notification button.
        shown.actions[3].actionIntent.send();
        assertPlaying(String.format(VOD, "sabah-2.mp4"));
    }

    @Test
    public void favouriteFromThePanelIsStoredAtTheServer() throws Exception {
        // nanoTime makes the address unique per run, so registration cannot hit an existing
        // account.
        String email = "fav" + System.nanoTime() + "@example.com";
        AppTest.post(Utilities.GETREGISTER, new JSONObject().put("email", email).put("password", "pw123456")
                .put("name", "Fav").put("surname", "Dinleyici"));
        AppTest.logIn(email, "pw123456");
        NewMainActivity main = startMain();
        playFirstEpisode(main);
        View heart = main.findViewById(R.id.btnAddFav);
        // The heart's tag is set once the panel knows the playing item; clicking it earlier could
        // add nothing.
        AppTest.until(() -> heart.getTag() != null);
        assertEquals(View.VISIBLE, heart.getVisibility());

        heart.performClick();
        AppTest.until(() -> "Seçili parça beğendiklerinize eklenmiştir.".equals(ShadowToast.getTextOfLatestToast()));
        AtomicReference<JSONArray> favs = new AtomicReference<>();
        // Reads the favourites directly, with the stored app token as X-API-KEY; an error leaves
        // favs null, so the wait keeps going.
        AndroidNetworking.post(Utilities.GETFAVS)
                .addHeaders("X-API-KEY", Utilities.readExecute(main, Utilities.APPTOKEN))
                .build().getAsJSONArray(new JSONArrayRequestListener() {
                    @Override public void onResponse(JSONArray response) { favs.set(response); }
                    @Override public void onError(ANError error) { }
                });
        AppTest.until(() -> favs.get() != null);
        // Exactly one favourite, media 5001, the first Sabah episode.
        assertEquals(1, favs.get().length());
        assertEquals("5001", favs.get().getJSONObject(0).getString("fkItem"));
    }

    /** A fresh process: nothing has played yet. */
    private static NewMainActivity startMain() {
        Utilities.PROGRAMBILGI = null;
        return AppTest.startMain();
    }

    /** Search for media, tap the first episode of "Sabah Sohbetleri". */
    private static void playFirstEpisode(NewMainActivity main) {
        String address = String.format(VOD, "sabah-1.mp4");
        expect(address);
        RecyclerView results = AppTest.searchMedia(main, "Sabah");
        // Waits for the adapter, its items and a laid-out row, because child 0 is tapped next.
        AppTest.until(() -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0
                && results.getChildCount() > 0);
        results.getChildAt(0).performClick();
        assertPlaying(address);
        TextView title = main.findViewById(R.id.txtNowTitleMain);
        AppTest.until(() -> "Sabah Sohbetleri 1. Bölüm: Sabır".contentEquals(title.getText()));
    }

    private static long timerThreads() {
        // Counts live threads whose names start with "Timer-", as java.util.Timer names its
        // threads.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    private static void expect(String address) {
        // The shadow player only accepts sources it has media info for; the duration is 600000 ms
        // with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(address), new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    private static void assertPlaying(String address) {
        AppTest.until(() -> {
            MediaPlayer player = NewMainActivity.mPlayer;
            // Playing is not enough; the source must also be this address, so a previous track
            // does not pass.
            return player != null && player.isPlaying()
                    && DataSource.toDataSource(address).equals(shadowOf(player).getDataSource());
        });
    }
}
