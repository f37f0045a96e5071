/*
 * Feeds CallAlarmBroadcast.hangiVakit a single day whose only set time is öğle, placed at now plus
 * an offset, and records which local broadcasts it sends. With öğle one minute ahead, only
 * reloadKalanSure arrives. With öğle in the current minute, the list is reloadKalanSure,
 * stopPlayer, playEzan in that order. Both tests share hangiVakitAt, which registers one receiver
 * for the three actions and idles the main looper before returning.
 */
package com.welroza.akramedia.Utility;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welroza.akramedia.Model.ObjEzanVakitleri;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallAlarmBroadcastTest {

    /** A minute before öğle only the remaining time is recounted. */
    @Test
    public void beforeOgleOnlyReloadsTheRemainingTime() throws Exception {
        assertEquals(Arrays.asList("reloadKalanSure"), hangiVakitAt(60000));
    }

    /** In öğle's minute the radio stops and the ezan plays. */
    @Test
    public void atOgleStopsThePlayerAndPlaysTheEzan() throws Exception {
        // Offset 0 puts öğle in this very minute; the expected list checks order as well as
        // content.
        assertEquals(Arrays.asList("reloadKalanSure", "stopPlayer", "playEzan"), hangiVakitAt(0));
    }

    /** Runs hangiVakit on a day whose öğle is now plus the offset and returns what it sent. */
    private List<String> hangiVakitAt(long offset) throws Exception {
        // Keeps the test inside one minute.
        while (System.currentTimeMillis() % 60000 > 57000) {
            // Gives up to three seconds of margin: at 12:04:58 it sleeps until 12:05:00, so the
            // HH:mm taken below still names the minute the method sees.
            Thread.sleep(500);
        }
        Context context = RuntimeEnvironment.getApplication();
        final List<String> gelenler = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                gelenler.add(intent.getAction());
            }
        };
        IntentFilter filter = new IntentFilter("reloadKalanSure");
        filter.addAction("stopPlayer");
        filter.addAction("playEzan");
        // LocalBroadcastManager keeps one instance per process, so broadcasts CallAlarmBroadcast
        // sends through it reach this receiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);

        Date ogle = new Date(System.currentTimeMillis() + offset);
        ObjEzanVakitleri gun = new ObjEzanVakitleri();
        gun.setTarih(new SimpleDateFormat("dd-MM-yyyy").format(ogle));
        // Only tarih and öğle are set; the other prayer times keep the model's defaults.
        gun.setOgle(new SimpleDateFormat("HH:mm").format(ogle));
        ArrayList<ObjEzanVakitleri> arrVakitler = new ArrayList<>();
        arrVakitler.add(gun);

        new CallAlarmBroadcast(context).hangiVakit(arrVakitler);
        // LocalBroadcastManager delivers on the main looper, so the looper is idled before the
        // list is read.
        shadowOf(Looper.getMainLooper()).idle();
        return gelenler;
    }
}
