/*
 * Checks one relay path of NotificationActionService. An explicit broadcast to that receiver must
 * come back out as a second broadcast, which a receiver registered at runtime catches.
 */
package com.welroza.akramedia.Services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationActionServiceTest {

    /**
     * The notification's Next button (CreateNotification.ACTION_NEXT) reaches the manifest
     * receiver, which relays it as "TRACKS_TRACKS" with "actionname", the way NewMainActivity
     * registers for it.
     */
    @Test
    public void relaysButtonActionAsTracks() {
        Context app = RuntimeEnvironment.getApplication();
        // A one-element array lets the anonymous receiver store the value, since a captured local
        // must be effectively final. It stays null if no relay arrives.
        final String[] relayed = {null};
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                relayed[0] = intent.getExtras().getString("actionname");
            }
        }, new IntentFilter("TRACKS_TRACKS"));

        app.sendBroadcast(new Intent(app, NotificationActionService.class).setAction("actionnext"));
        // Broadcasts are delivered on the main looper, so idling it runs the manifest receiver and
        // then the relayed broadcast before the assertion.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("actionnext", relayed[0]);
    }
}
