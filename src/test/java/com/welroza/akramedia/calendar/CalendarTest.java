/*
 * Robolectric tests for the Hijri–Gregorian converter ActivityTakvim and the events tab of the
 * calendar hub NewActivityTakvimCevirici. The first test turns the six WheelViews with turn, which
 * scrolls a wheel, sends the finger-up event and runs 300 ms of the main looper. shows then checks
 * the opposite wheels' selected rows against java.time dates. The second test builds each started
 * activity from the intent the shadow recorded, adds an event for today, opens its detail and
 * deletes it. The wheel fields are shared by the first test and waitHicri, so they must be
 * assigned before waitHicri runs.
 */
package com.welroza.akramedia.calendar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import android.view.*;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.welroza.akramedia.*;
import com.welroza.akramedia.Utility.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;
import java.time.chrono.ChronoLocalDate;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;

/** The Hijri converter wheels, the calendar hub's events tab, new event and its deletion. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    /**
     * Gregorian day, month and year wheels, then the Hijri ones; wheelsConvertBothWays assigns
     * them before waitHicri reads the Hijri three.
     */
    private WheelView mGun, mAy, mYil, hGun, hAy, hYil;

    /** 11 Mart 2024 on the Gregorian wheels gives 1 Ramazan 1445; 10 Muharrem 1446 gives back 16 Temmuz 2024. */
    @Test
    public void wheelsConvertBothWays() {
        NewMainActivity main = AppTest.startMain();
        main.findViewById(R.id.imgHicriCeviri).performClick();
        // The click only records the intent; the activity is built from it and set up here.
        ActivityTakvim takvim = Robolectric.buildActivity(ActivityTakvim.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        mGun = takvim.findViewById(R.id.miladi_gun);
        mAy = takvim.findViewById(R.id.miladi_ay);
        mYil = takvim.findViewById(R.id.miladi_yil);
        hGun = takvim.findViewById(R.id.hicri_gun);
        hAy = takvim.findViewById(R.id.hicri_ay);
        hYil = takvim.findViewById(R.id.hicri_yil);
        LocalDate today = LocalDate.now();
        waitHicri(today);                                   // today's Hijri date on opening

        // The year wheel's rows start at 1900, so row 124 is 2024; the Hijri wheels follow while
        // today's day and month are kept.
        turn(mYil, 2024 - 1900);
        waitHicri(today.withYear(2024));
        // Rows start at January as 0, so row 2 is March.
        turn(mAy, 2);
        waitHicri(today.withYear(2024).withMonth(3));
        // Row 10 is the 11th, so the Gregorian wheels read 11 March 2024.
        turn(mGun, 10);
        shows(hGun, hAy, hYil, HijrahDate.of(1445, 9, 1));   // 1 Ramazan 1445

        // The Hijri year rows start at 1350, so row 96 is 1446; day 1 and Ramazan stay, and the
        // Gregorian side moves to 1 March 2025.
        turn(hYil, 1446 - 1350);
        shows(mGun, mAy, mYil, LocalDate.of(2025, 3, 1));               // 1 Ramazan 1446
        turn(hAy, 0);
        shows(mGun, mAy, mYil, LocalDate.of(2024, 7, 7));               // 1 Muharrem 1446
        // Row 9 is day 10, so 10 Muharrem 1446 gives 16 July 2024.
        turn(hGun, 9);
        shows(mGun, mAy, mYil, LocalDate.of(2024, 7, 16));
    }

    /** The events tab's button adds an event for today, it shows in the tab, and its detail deletes it. */
    @Test
    public void newEventShowsInEventsTabAndDeleteRemovesIt() {
        NewMainActivity main = AppTest.startMain();
        main.findViewById(R.id.btnHome).performClick();
        AppTest.idle();
        Fragment tools = main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        tools.getView().findViewById(R.id.imgHicriCeviri).performClick();
        NewActivityTakvimCevirici hub = Robolectric.buildActivity(NewActivityTakvimCevirici.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((TabLayout) hub.findViewById(R.id.tabLayoutVideo)).getTabAt(1).select();
        // Tab index 1 is the events tab; idle lets its content and title update.
        AppTest.idle();
        HijrahDate bugun = HijrahDate.now();
        TextView title = hub.findViewById(R.id.etkinliklerTitle);
        // Day and month are padded to two digits, so 5 Ramazan 1445 is expected as "Etkinlikler -
        // 05.09.1445".
        assertEquals(String.format("Etkinlikler - %02d.%02d.%d", bugun.get(ChronoField.DAY_OF_MONTH),
                bugun.get(ChronoField.MONTH_OF_YEAR), bugun.get(ChronoField.YEAR)), title.getText().toString());

        View fab = hub.findViewById(R.id.fabAdd);
        assertEquals(View.VISIBLE, fab.getVisibility());
        fab.performClick();
        ActivityNewEvent yeni = Robolectric.buildActivity(ActivityNewEvent.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        ((EditText) yeni.findViewById(R.id.edtEventBaslik)).setText("Aile ziyareti");
        yeni.findViewById(R.id.btnEventKaydet).performClick();
        AppTest.idle();
        // Saving ends the new-event activity.
        assertTrue(yeni.isFinishing());

        RecyclerView list = hub.findViewById(R.id.lstEvents);
        // rowOrNull gives null when the new event is absent, and the click on it then fails the
        // test.
        rowOrNull(list, "Aile ziyareti").performClick();
        ActivityEventDetail detail = Robolectric.buildActivity(ActivityEventDetail.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.relativeBottomBar).getVisibility());
        TextView miladi = detail.findViewById(R.id.txtmiladiText);
        LocalDate now = LocalDate.now();
        // An all-day event shows "Tam Gün", then the date without padding, such as 7.3.2024.
        AppTest.until(() -> miladi.getText().toString().equals("Tam Gün\n" + now.getDayOfMonth() + "." + now.getMonthValue() + "." + now.getYear()));
        detail.findViewById(R.id.btnDeleteEvent).performClick();
        AppTest.idle();
        assertTrue(detail.isFinishing());
        // After the deletion, either the list is hidden or it no longer has the row.
        assertTrue(list.getVisibility() != View.VISIBLE || rowOrNull(list, "Aile ziyareti") == null);
    }

    private static View rowOrNull(RecyclerView list, String text) {
        // A fixed 480 by 2000 px measure and layout make the RecyclerView create rows without a
        // window; only rows within those 2000 px are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.txtEventBaslik);
            if (t.getText().toString().equals(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Scrolls the wheel to the row and lifts the finger, as a user turning it does. */
    private static void turn(WheelView wheel, int row) {
        // The wheel's first item view gives the row height, so row 2 with 50 px items scrolls 100
        // px; every row is taken to be that height.
        View first = ((android.view.ViewGroup) wheel.getChildAt(0)).getChildAt(0);
        wheel.scrollTo(0, row * first.getHeight());
        // The finger-up event lets the wheel settle on the row and report its selection.
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Runs the main looper's delayed tasks due within 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static void shows(WheelView gun, WheelView ay, WheelView yil, ChronoLocalDate d) {
        // Day and month rows count from 0, hence the minus one; the year is compared as the
        // selected item's text because its rows start at an offset.
        AppTest.until(() -> gun.getSeletedIndex() == d.get(ChronoField.DAY_OF_MONTH) - 1
                && ay.getSeletedIndex() == d.get(ChronoField.MONTH_OF_YEAR) - 1
                && yil.getSeletedItem().equals(String.valueOf(d.get(ChronoField.YEAR))));
    }

    private void waitHicri(LocalDate miladi) {
        // HijrahDate.from converts the Gregorian date to the Hijri one expected on the wheels.
        shows(hGun, hAy, hYil, HijrahDate.from(miladi));
    }
}
