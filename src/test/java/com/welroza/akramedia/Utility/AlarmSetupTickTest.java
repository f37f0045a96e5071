/*
 * Runs the minute-tick path end to end. It opens the main screen, finds the AlarmSetupService
 * among the started services and runs it, then waits for both city labels to fill. It then
 * replaces the stored days with one whose öğle is the current minute and one for the next day. A
 * local receiver records playEzan broadcasts while a TIME_TICK broadcast is sent; the test expects
 * exactly one, plus a posted notification with id 102030. The @After hook clears
 * CallAlarmBroadcast's static minute guard so the next test can fire again.
 */
package com.welroza.akramedia.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welroza.akramedia.AlarmSetupService;
import com.welroza.akramedia.AppTest;
import com.welroza.akramedia.Model.ObjEzanVakitleri;
import com.welroza.akramedia.NewMainActivity;
import com.welroza.akramedia.R;
import com.welroza.akramedia.UtilsClass.DataBaseHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The service NewMainActivity starts ticks each minute; at a prayer time the ezan plays and the notification shows. */
@RunWith(RobolectricTestRunner.class)
public class AlarmSetupTickTest {

    @After
    public void forgetTheEzanMinute() {
        // The minute guard is static; other tests send an ezan in this same minute.
        CallAlarmBroadcast.sonEzanDakika = -1;
    }

    @Test
    public void minuteTickAtAPrayerTimeSendsPlayEzan() throws Exception {
        NewMainActivity main = AppTest.startMain();
        Intent service = shadowOf(main).getNextStartedService();
        // Started services are drained one by one until the setup service appears; if it is not
        // among them, the loop ends on a null intent and the test fails there.
        while (service.getComponent() == null || !AlarmSetupService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(main).getNextStartedService();
        }
        // Robolectric does not run started services by itself, so the captured intent is used to
        // build the service and drive it through onCreate and onStartCommand with no flags and
        // start id 1.
        Robolectric.buildService(AlarmSetupService.class, service).create().startCommand(0, 1);
        // The header and the home box each store the server's days; the test's days come after them.
        TextView header = main.findViewById(R.id.txtSehirIsmi3);
        TextView box = main.findViewById(R.id.txtSehiir);
        AppTest.until(() -> header.getText().length() > 0 && box.getText().length() > 0);

        // Waits while past second 55 of the minute, so the öğle minute taken below is still
        // current when the tick is handled.
        while (System.currentTimeMillis() % 60000 > 55000) {
            Thread.sleep(500);
        }
        // Reset again here in case the screen's startup already sent an ezan in this minute.
        CallAlarmBroadcast.sonEzanDakika = -1;
        Date simdi = new Date();
        String bugun = new SimpleDateFormat("dd-MM-yyyy").format(simdi);
        DataBaseHandler db = new DataBaseHandler(main);
        db.openDataBase();
        // The stored days are wiped first, so only the two rows added next can match.
        db.deleteFromAll();
        db.addNamazVakitleri(gun(bugun, new SimpleDateFormat("HH:mm").format(simdi)));
        // Now plus 86,400,000 ms is the same clock time tomorrow; that day's öğle is 23:59.
        db.addNamazVakitleri(gun(new SimpleDateFormat("dd-MM-yyyy").format(new Date(simdi.getTime() + 86400000L)), "23:59"));
        db.close();
        List<String> gelenler = new ArrayList<>();
        LocalBroadcastManager.getInstance(main).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                gelenler.add(intent.getAction());
            }
        }, new IntentFilter("playEzan"));

        // Sent through the context as a system broadcast; AppTest.idle then runs the main looper
        // so receivers, and any local broadcasts they send, are delivered before counting.
        main.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        AppTest.idle();

        assertEquals(1, gelenler.size());
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(notifications).getNotification(102030) != null);
    }

    /** A day whose öğle is the given minute; the other times are spread around it. */
    private static ObjEzanVakitleri gun(String tarih, String ogle) {
        ObjEzanVakitleri gun = new ObjEzanVakitleri();
        gun.setSehir("İstanbul");
        gun.setTarih(tarih);
        gun.setImsak("00:00");
        gun.setGunes("00:00");
        gun.setIsrak("00:00");
        gun.setOgle(ogle);
        // İkindi onward sit at 23:59 and imsak to işrak at 00:00, so no other time shares the
        // current minute unless the test runs at those very minutes.
        gun.setIkindi("23:59");
        gun.setAksam("23:59");
        gun.setYatsi("23:59");
        return gun;
    }
}
