/*
 * Tests AlarmHelper.CallAlarmSet with two days of identical prayer times built by the gun helper,
 * one dated yesterday and one tomorrow. After the call it reads the Robolectric alarm manager
 * shadow. It expects five alarms, the earliest at tomorrow 06:35 and aimed at EzanAlarmReceiver.
 */
package com.welroza.akramedia.Utility;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.welroza.akramedia.Model.ObjEzanVakitleri;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmHelperTest {

    /** Yesterday's times are past and get no alarm; tomorrow's five ezan times do, the first at its imsak. */
    @Test
    public void setsAlarmsForTheComingEzanTimes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Day-month-year, the form the test hands to setTarih; the same pattern plus HH:mm
        // rebuilds the expected trigger time.
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        Calendar dun = Calendar.getInstance();
        dun.add(Calendar.DAY_OF_MONTH, -1);
        Calendar yarin = Calendar.getInstance();
        yarin.add(Calendar.DAY_OF_MONTH, 1);
        ArrayList<ObjEzanVakitleri> arrVakitler = new ArrayList<>();
        arrVakitler.add(gun(format.format(dun.getTime())));
        arrVakitler.add(gun(format.format(yarin.getTime())));

        new AlarmHelper(context).CallAlarmSet(arrVakitler);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // Seven times are set per day, yet five alarms are expected, all of them from tomorrow.
        assertEquals(5, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm ilk = alarms.peekNextScheduledAlarm();
        // Parsed in the default time zone, as format produced the date string; tomorrow's date
        // plus " 06:35" gives the epoch millis the first alarm must carry.
        long imsak = new SimpleDateFormat("dd-MM-yyyy HH:mm").parse(format.format(yarin.getTime()) + " 06:35").getTime();
        assertEquals(imsak, ilk.getTriggerAtMs());
        // The saved intent inside the alarm's PendingIntent shows which receiver the alarm
        // targets.
        assertEquals(EzanAlarmReceiver.class.getName(),
                shadowOf(ilk.operation).getSavedIntent().getComponent().getClassName());
    }

    private ObjEzanVakitleri gun(String tarih) {
        ObjEzanVakitleri gun = new ObjEzanVakitleri();
        gun.setTarih(tarih);
        gun.setImsak("06:35");
        gun.setGunes("08:10");
        gun.setIsrak("08:55");
        gun.setOgle("13:05");
        gun.setIkindi("15:25");
        gun.setAksam("17:40");
        gun.setYatsi("19:10");
        return gun;
    }
}
