package com.welroza.akramedia.Services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the player notification's button presses (CreateNotification's ACTION_* actions) and
 * passes each on as a "TRACKS_TRACKS" broadcast with the action in the "actionname" extra, which
 * NewMainActivity listens for.
 */
public class NotificationActionService extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.sendBroadcast(new Intent("TRACKS_TRACKS").putExtra("actionname", intent.getAction()));
    }
}
