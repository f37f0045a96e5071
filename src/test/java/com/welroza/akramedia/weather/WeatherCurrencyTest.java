/*
 * Robolectric tests that walk the app's screens by clicks. Each test starts the main activity and
 * clicks a view, then builds the next activity from the Intent that the click started, which
 * started() checks. The first test expects two weather pages whose condition, temperature and
 * header text follow the selected page. The second registers a new account, adds a city through
 * the country and city pickers, then removes it through a menu item. The third reads rates from
 * the currency list, and every asynchronous result is read inside an AppTest.until condition.
 */
package com.welroza.akramedia.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.welroza.akramedia.AppTest.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welroza.akramedia.ActivityDoviz;
import com.welroza.akramedia.ActivityKonumEkle;
import com.welroza.akramedia.ActivityNamazSehir;
import com.welroza.akramedia.ActivityWeather;
import com.welroza.akramedia.AppTest;
import com.welroza.akramedia.NewMainActivity;
import com.welroza.akramedia.R;
import com.welroza.akramedia.Utility.Utilities;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Weather pages for saved cities, adding and removing a saved city, currency rates. */
@RunWith(RobolectricTestRunner.class)
public class WeatherCurrencyTest {

    @Test
    public void twoSavedCitiesGiveTwoWeatherPagesWithServersValues() throws Exception {
        // The assertions below expect this account to have exactly two saved cities, İstanbul
        // first and Berlin second.
        AppTest.logIn("demo@example.com", "demo1234");
        NewMainActivity main = AppTest.startMain();
        main.findViewById(R.id.linearHava).performClick();
        // Robolectric only records startActivity, so the test builds the next screen from the
        // recorded Intent, and whatever the click put into it reaches the new activity.
        ActivityWeather weather = Robolectric.buildActivity(ActivityWeather.class,
                started(main, ActivityWeather.class)).setup().get();
        ViewPager pager = weather.findViewById(R.id.viewPager);
        // The adapter is null until one is set, so it is checked before getCount; the first page's
        // condition text must also be present.
        AppTest.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2
                && texts(pager).contains("Parçalı bulutlu"));
        assertTrue(texts(pager).contains("14°C"));
        // txtStandart is found on the activity rather than on a page, so this check and the Berlin
        // one after setCurrentItem(1) show the header follows the selected page.
        assertEquals("İstanbul, Türkiye", ((TextView) weather.findViewById(R.id.txtStandart)).getText().toString());

        pager.setCurrentItem(1);
        AppTest.until(() -> texts(pager).contains("Çisenti"));
        assertTrue(texts(pager).contains("6°C"));
        assertEquals("Berlin, Almanya", ((TextView) weather.findViewById(R.id.txtStandart)).getText().toString());
    }

    @Test
    public void cityAddedInKonumEkleIsSavedAndRemovalTakesItOut() throws Exception {
        // System.nanoTime keeps the address new on every run, so registering never meets an
        // account left by an earlier run.
        String email = "sehir" + System.nanoTime() + "@example.com";
        AppTest.post(Utilities.GETREGISTER, new JSONObject().put("email", email).put("password", "sehir1234")
                .put("name", "Şehir").put("surname", "Deneme").put("fkkoordinat", "6"));
        AppTest.logIn(email, "sehir1234");
        NewMainActivity main = AppTest.startMain();
        main.findViewById(R.id.linearHava).performClick();
        ActivityController<ActivityWeather> weatherScreen = Robolectric.buildActivity(ActivityWeather.class,
                started(main, ActivityWeather.class)).setup();
        ActivityWeather weather = weatherScreen.get();
        weather.findViewById(R.id.imgBtnSehirler).performClick();
        ActivityController<ActivityNamazSehir> cities = Robolectric.buildActivity(ActivityNamazSehir.class,
                started(weather, ActivityNamazSehir.class)).setup();
        RecyclerView list = cities.get().findViewById(R.id.recycler_view_list_sehir);
        // A freshly registered account is expected to list Ankara already.
        AppTest.until(() -> texts(list).contains("Ankara"));

        cities.get().findViewById(R.id.imgbtnEkle).performClick();
        ActivityKonumEkle add = Robolectric.buildActivity(ActivityKonumEkle.class,
                started(cities.get(), ActivityKonumEkle.class)).setup().get();
        pick(add, R.id.txtUlkeSecim, "Türkiye");
        pick(add, R.id.txtSehirSecim, "İzmir");
        pick(add, R.id.txtUlkeSecim, "Almanya"); // another country drops the city of the first
        assertEquals("", ((TextView) add.findViewById(R.id.txtSehirSecim)).getText().toString());
        pick(add, R.id.txtUlkeSecim, "Türkiye");
        pick(add, R.id.txtSehirSecim, "İzmir");
        add.findViewById(R.id.btnSehirEkle).performClick();
        // isFinishing turns true once the activity has called finish(), which adding the city is
        // expected to do.
        AppTest.until(add::isFinishing);

        // Pausing and resuming runs the activities' onPause and onResume, which gives the city
        // list and the weather pager the chance to show the new city.
        cities.pause().resume();
        AppTest.until(() -> texts(list).contains("İzmir"));
        ViewPager pager = weather.findViewById(R.id.viewPager);
        weatherScreen.pause().resume();
        // Two pages means Ankara plus the added İzmir.
        AppTest.until(() -> pager.getAdapter().getCount() == 2);

        // The second row shown is taken to be İzmir, which relies on Ankara being listed first.
        list.getChildAt(1).performClick();
        AppTest.tapMenuItem("Şehri Sil");
        AppTest.until(() -> !texts(list).contains("İzmir"));
        cities.pause().resume();
        AppTest.idle();
        // The check after another pause and resume requires the removal to last beyond the list
        // currently on screen.
        AppTest.until(() -> texts(list).contains("Ankara") && !texts(list).contains("İzmir"));
    }

    @Test
    public void currencyListShowsServersRates() {
        NewMainActivity main = AppTest.startMain();
        main.findViewById(R.id.imgDoviz).performClick();
        ActivityDoviz doviz = Robolectric.buildActivity(ActivityDoviz.class,
                started(main, ActivityDoviz.class)).setup().get();
        RecyclerView list = doviz.findViewById(R.id.recycler_view_doviz);
        // Waiting on one rate first means the list has content before the name and the second rate
        // are checked.
        AppTest.until(() -> texts(list).contains("36.4520"));
        assertTrue(texts(list).contains("ABD Doları"));
        assertTrue(texts(list).contains("38.0830"));
    }

    private static Intent started(Activity from, Class<?> cls) {
        // getNextStartedActivity removes the Intent it returns, so each started click can be read
        // once; with none it gives null and the next line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the picker behind the field (once its list has come) and taps the row with the given title. */
    private static void pick(Activity activity, int field, String title) {
        // The click is inside the condition, so it is repeated on every check of the condition
        // until a dialog is showing.
        AppTest.until(() -> {
            activity.findViewById(field).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        ListView rows = AppTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Rows are matched on the exact text of toString, and the first match is tapped.
            if (title.equals(rows.getAdapter().getItem(i).toString())) {
                // No row view is passed, and the position doubles as the id.
                rows.performItemClick(null, i, i);
                AppTest.idle();
                return;
            }
        }
        throw new AssertionError(title + " not offered");
    }

}
