package com.welroza.akramedia.weather;

import static com.welroza.akramedia.AppTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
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

import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

/** Weather pages for saved cities, adding and removing a saved city, currency rates (J46-J48). */
@RunWith(RobolectricTestRunner.class)
public class WeatherCurrencyTest {

    @Test
    public void twoSavedCitiesGiveTwoWeatherPagesWithServersValues() throws Exception {
        AppTest.logIn("demo@example.com", "demo1234");
        NewMainActivity main = AppTest.startMain();
        main.findViewById(R.id.linearHava).performClick();
        ActivityWeather weather = Robolectric.buildActivity(ActivityWeather.class,
                started(main, ActivityWeather.class)).setup().get();
        ViewPager pager = weather.findViewById(R.id.viewPager);
        AppTest.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2
                && texts(pager).contains("Parçalı bulutlu"));
        assertTrue(texts(pager).contains("14°C"));
        assertEquals("İstanbul, Türkiye", ((TextView) weather.findViewById(R.id.txtStandart)).getText().toString());

        pager.setCurrentItem(1);
        AppTest.until(() -> texts(pager).contains("Çisenti"));
        assertTrue(texts(pager).contains("6°C"));
        assertEquals("Berlin, Almanya", ((TextView) weather.findViewById(R.id.txtStandart)).getText().toString());
    }

    @Test
    public void cityAddedInKonumEkleIsSavedAndRemovalTakesItOut() throws Exception {
        String email = "sehir" + System.nanoTime() + "@example.com";
        register(email, "sehir1234", "6");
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
        AppTest.until(() -> texts(list).contains("Ankara"));

        cities.get().findViewById(R.id.imgbtnEkle).performClick();
        ActivityKonumEkle add = Robolectric.buildActivity(ActivityKonumEkle.class,
                started(cities.get(), ActivityKonumEkle.class)).setup().get();
        pick(add, R.id.txtUlkeSecim, "Türkiye");
        pick(add, R.id.txtSehirSecim, "İzmir");
        add.findViewById(R.id.btnSehirEkle).performClick();
        AppTest.until(add::isFinishing);

        cities.pause().resume();
        AppTest.until(() -> texts(list).contains("İzmir"));
        ViewPager pager = weather.findViewById(R.id.viewPager);
        weatherScreen.pause().resume();
        AppTest.until(() -> pager.getAdapter().getCount() == 2);

        list.getChildAt(1).performClick();
        // The row's androidx PopupMenu shows in a window of its own; its only item is "Şehri Sil".
        ListView menu = (ListView) find(lastWindow(), ListView.class);
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        AppTest.until(() -> !texts(list).contains("İzmir"));
        cities.pause().resume();
        AppTest.idle();
        AppTest.until(() -> texts(list).contains("Ankara") && !texts(list).contains("İzmir"));
    }

    @Test
    public void currencyListShowsServersRates() {
        NewMainActivity main = AppTest.startMain();
        main.findViewById(R.id.imgDoviz).performClick();
        ActivityDoviz doviz = Robolectric.buildActivity(ActivityDoviz.class,
                started(main, ActivityDoviz.class)).setup().get();
        RecyclerView list = doviz.findViewById(R.id.recycler_view_doviz);
        AppTest.until(() -> texts(list).contains("36.4520"));
        assertTrue(texts(list).contains("ABD Doları"));
        assertTrue(texts(list).contains("38.0830"));
    }

    private static Intent started(Activity from, Class<?> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the picker behind the field (once its list has come) and taps the row with the given title. */
    private static void pick(Activity activity, int field, String title) {
        AppTest.until(() -> {
            activity.findViewById(field).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        ListView rows = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (title.equals(rows.getAdapter().getItem(i).toString())) {
                rows.performItemClick(null, i, i);
                AppTest.idle();
                return;
            }
        }
        throw new AssertionError(title + " not offered");
    }

    /** A fresh member (FragmentSignUp's register call) whose first saved city is fkkoordinat. */
    private static void register(String email, String password, String fkkoordinat) throws Exception {
        StubServer.start();
        AtomicReference<Object> answer = new AtomicReference<>();
        AndroidNetworking.post(Utilities.GETREGISTER)
                .addJSONObjectBody(new JSONObject().put("email", email).put("password", password)
                        .put("name", "Şehir").put("surname", "Deneme").put("fkkoordinat", fkkoordinat))
                .build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override public void onResponse(JSONObject response) { answer.set(response); }
                    @Override public void onError(ANError error) { answer.set(error); }
                });
        AppTest.until(() -> answer.get() != null);
        assertTrue(answer.get() instanceof JSONObject);
    }

    /** The root view of the newest window (popups are windows without an activity). */
    private static View lastWindow() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        java.util.List<?> roots = (java.util.List<?>) views.get(instance);
        return (View) roots.get(roots.size() - 1);
    }

    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
