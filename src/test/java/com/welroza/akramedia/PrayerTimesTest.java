/*
 * Robolectric tests of the prayer times in NewMainActivity's header and of the city picked by hand
 * that decides which place is asked for. namazvakti sends the same request the app sends and takes
 * the answer's first day as the expected row. The screen is therefore checked against that answer,
 * not against fixed times. slot() repeats the rule for the current vakit from the clock. Location
 * is staged through Robolectric's permission and LocationManager shadows in three ways: no
 * permission, a GPS fix, or permission with every provider disabled.
 */
package com.welroza.akramedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.androidnetworking.AndroidNetworking;
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.welroza.akramedia.Utility.Utilities;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

/** The prayer times in the main screen's header and the city picked by hand. */
@RunWith(RobolectricTestRunner.class)
public class PrayerTimesTest {

    /**
     * The three arrays run in parallel: index i gives the slot label, the JSON key of that time in
     * a day's object, and the header view that shows it. slot() relies on the keys being in the
     * order of the day.
     */
    private static final String[] VAKITLER = {"İMSAK", "GÜNEŞ", "İŞRAK", "ÖĞLE", "İKİNDİ", "AKŞAM", "YATSI"};
    private static final String[] KEYS = {"imsak", "gunes", "israk", "ogle", "ikindi", "aksam", "yatsi"};
    private static final int[] TIMES = {R.id.txtSecondImsak, R.id.txtSecondGunes, R.id.txtSecondIsrak,
            R.id.txtSecondOgle, R.id.txtSecondIkindi, R.id.txtSecondAksam, R.id.txtSecondYatsi};

    /**
     * Without location permission the header gets today's times for 41.00/28.97 and names the slot the clock is in;
     * on this first start (no stored rows) that answer also sets the alarms and brings the Hijri date. After a resume,
     * which fetches both again, the date still turns once every 3 seconds.
     */
    @Test
    public void headerShowsTheServersTimesAndTheCurrentSlot() throws Exception {
        NewMainActivity main = AppTest.startMain();
        // The Hijri year comes from UmmalquraCalendar for today. The leading space makes endsWith
        // accept the year only as the last word of btnHicriTakvim's text.
        String hicriYil = " " + new UmmalquraCalendar().get(Calendar.YEAR);
        AppTest.until(() -> NewMainActivity.btnHicriTakvim.getText().toString().endsWith(hicriYil));
        // At least one alarm must be scheduled once the first answer has arrived.
        assertTrue(shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size() > 0);
        JSONObject bugun = namazvakti("41.00", "28.97").getJSONObject(0);
        // The expected slot is computed once before the shown text is read, and once more
        // afterwards in the assertion.
        String once = slot(bugun);
        TextView sehir = main.linearNamaz.findViewById(R.id.txtSehirIsmi3);
        AppTest.until(() -> sehir.getText().length() > 0);
        String shown = ((TextView) main.linearNamaz.findViewById(R.id.txtMainVakitTextOne)).getText().toString();

        assertEquals(bugun.getString("sehir"), sehir.getText().toString());
        for (int i = 0; i < TIMES.length; i++) {
            assertEquals(bugun.getString(KEYS[i]), ((TextView) main.linearNamaz.findViewById(TIMES[i])).getText().toString());
        }
        // Both clock readings are taken in case a minute turned over while the screen filled.
        assertTrue(shown, Arrays.asList(once, slot(bugun)).contains(shown));

        TextView yil = main.findViewById(R.id.mainMiladiYil);
        String hicri = hicriYil.trim();
        AppTest.until(() -> hicri.contentEquals(yil.getText()));
        // idleFor moves the main looper's clock forward 3 s and runs the delayed work due in that
        // time. mainMiladiYil must then show something other than the Hijri year.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotEquals(hicri, yil.getText().toString());
        // Pause and resume go through the instrumentation, so the activity's own onPause and
        // onResume run. The year view must show the Hijri year again before the next timing check.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        AppTest.until(() -> hicri.contentEquals(yil.getText()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        String shownAfter3s = yil.getText().toString();
        // Two readings 3 s apart must differ, so the text keeps changing after the resume, not
        // just once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotEquals(shownAfter3s, yil.getText().toString());
    }

    /** With permission and a GPS fix, the home box and the tools screen (Kaaba button) show that place's city, the tools screen its times too. */
    @Test
    public void gpsFixGivesThatPlacesTimesInHomeBoxAndTools() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Fine location is granted and the GPS provider has a last known fix at 39.9334/32.8597.
        // The expected times are asked for 39.93/32.85, the fix cut to two decimals: 32.8597 gives
        // 32.85, not 32.86.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9334);
        fix.setLongitude(32.8597);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        NewMainActivity main = AppTest.startMain();
        JSONObject bugun = namazvakti("39.93", "32.85").getJSONObject(0);
        View box = main.getSupportFragmentManager().findFragmentById(R.id.frame_layout).getView();
        AppTest.until(() -> ((TextView) box.findViewById(R.id.txtSehiir)).getText().toString().equals("Ankara"));

        // The Kaaba button replaces the fragment in frame_layout. tools is read from the new
        // fragment, not from the box read earlier.
        main.findViewById(R.id.btnKabeiSerif).performClick();
        AppTest.idle();
        View tools = main.getSupportFragmentManager().findFragmentById(R.id.frame_layout).getView();
        AppTest.until(() -> ((TextView) tools.findViewById(R.id.txtSehirIsmi3)).getText().toString().equals("Ankara"));
        // The rows start at the current vakit; today's yatsı is always among them.
        assertTrue(AppTest.texts(tools).contains(bugun.getString("yatsi")));
    }

    /** With permission but no fix the prayer box opens ActivityCustomCity; the city saved there is the place then asked for. */
    @Test
    public void cityPickedInCustomCityChangesTheCoordinatesAsked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With both providers disabled no fix can arrive, and the box must first read İstanbul
        // before the city is changed.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        NewMainActivity main = AppTest.startMain();
        View box = main.getSupportFragmentManager().findFragmentById(R.id.frame_layout).getView();
        TextView boxSehir = box.findViewById(R.id.txtSehiir);
        AppTest.until(() -> boxSehir.getText().toString().equals("İstanbul"));

        box.findViewById(R.id.linearNamaz).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Other activities may have been started before ActivityCustomCity; the loop skips them in
        // order. If none matches, getNextStartedActivity returns null and the loop fails with a
        // NullPointerException.
        while (!ActivityCustomCity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(main).getNextStartedActivity();
        }
        ActivityCustomCity city = Robolectric.buildActivity(ActivityCustomCity.class, intent).setup().get();
        pick(city, R.id.txtUlkeSecim, "Almanya");
        pick(city, R.id.txtSehirSecim, "Berlin");
        city.findViewById(R.id.btnSehirEkle).performClick();

        // Saving the city must finish ActivityCustomCity and store the latitude under ENLEM as the
        // string 52.5200, four decimals. The box on the main screen must then show Berlin.
        AppTest.until(city::isFinishing);
        assertEquals("52.5200", Utilities.readExecute(app, Utilities.ENLEM));
        AppTest.until(() -> boxSehir.getText().toString().equals("Berlin"));
    }

    /** Taps the field until its list has come, then picks the entry with that title in the SearchableDialog. */
    private static void pick(ActivityCustomCity city, int field, String title) {
        // The dialog shown before is kept so that an older dialog is not taken for the new one.
        // Each failed check clicks the field again, because a click before its list has come may
        // open nothing.
        Dialog before = ShadowDialog.getLatestDialog();
        AppTest.until(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest != null && latest != before && latest.isShowing()) {
                return true;
            }
            city.findViewById(field).performClick();
            return false;
        });
        ListView list = listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(list.getAdapter().getItem(i).toString())) {
                // performItemClick is given a null view and the position as the id too, which is
                // enough for an item-click listener that only reads the position.
                list.performItemClick(null, i, i);
                AppTest.idle();
                return;
            }
        }
        throw new AssertionError(title + " not listed");
    }

    private static ListView listIn(View view) {
        // Depth-first search of the dialog's view tree that returns the first ListView, or null if
        // there is none.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The vakit the clock is in: the last one begun, İMSAK before the day's first (as MainPageVakitler counts). */
    private static String slot(JSONObject gun) throws Exception {
        // Compares zero-padded HH:mm strings, whose text order matches time order, so the times in
        // the answer must be in the same form. For example, at 13:05 with ogle at 12:30 and ikindi
        // at 15:40, the last time not later than now is ogle, giving ÖĞLE. Before imsak nothing
        // matches and VAKITLER[0] stays. At the very minute a vakit starts, the <= already counts
        // it as begun.
        String simdi = new SimpleDateFormat("HH:mm").format(new Date());
        String slot = VAKITLER[0];
        for (int i = 0; i < KEYS.length; i++) {
            if (gun.getString(KEYS[i]).compareTo(simdi) <= 0) {
                slot = VAKITLER[i];
            }
        }
        return slot;
    }

    private static JSONArray namazvakti(String lt, String lg) throws Exception {
        // The listener may be called on another thread, so the answer goes through an
        // AtomicReference. The response and the error share one slot: an ANError makes the final
        // cast throw ClassCastException, failing the test at that point.
        AtomicReference<Object> answer = new AtomicReference<>();
        AndroidNetworking.post(Utilities.GETNAMAZ)
                .addJSONObjectBody(new JSONObject().put("lt", lt).put("lg", lg).put("temkin", ""))
                .build().getAsJSONArray(new JSONArrayRequestListener() {
                    @Override public void onResponse(JSONArray response) { answer.set(response); }
                    @Override public void onError(ANError error) { answer.set(error); }
                });
        AppTest.until(() -> answer.get() != null);
        return (JSONArray) answer.get();
    }
}
