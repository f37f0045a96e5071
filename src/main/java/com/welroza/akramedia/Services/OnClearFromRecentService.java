package com.welroza.akramedia.Services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.welroza.akramedia.CreateNotification;

/**
 * Started by NewMainActivity so the player notification does not outlive the app: when the user
 * removes the task from the recent apps, the notification is cancelled.
 */
public class OnClearFromRecentService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        CreateNotification.createNotificationDelete();
        stopSelf();
    }
}
