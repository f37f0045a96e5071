/*
 * Keeps an AlarmSetupBrodcast registered for time-tick and time-set broadcasts while the service
 * runs. onCreate registers it, onStartCommand registers it again only if the flag shows that did
 * not happen, and onDestroy unregisters it. START_STICKY asks the system to recreate the service
 * after it is killed.
 */
package com.welroza.akramedia;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public class AlarmSetupService extends Service {
    public static Runnable runnable;
    AlarmSetupBrodcast cmBroadcast;
    private boolean receiverRegistered = false;
    public Context context = this;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        try {
            if(cmBroadcast==null)
                cmBroadcast=new AlarmSetupBrodcast(context);

            // TIME_TICK arrives once a minute and reaches only receivers registered in code at
            // runtime, which is why registerReceiver is called here.
            IntentFilter filter=new IntentFilter("android.intent.action.TIME_TICK");
            filter.addAction("android.intent.action.TIME_SET");
            registerReceiver(cmBroadcast,filter);
            receiverRegistered = true;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(cmBroadcast);
    }

    @Override
    public void onStart(Intent intent, int startId) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (!receiverRegistered) {
            IntentFilter filter=new IntentFilter("android.intent.action.TIME_TICK");
            filter.addAction("android.intent.action.TIME_SET");
            registerReceiver(cmBroadcast,filter);
            receiverRegistered = true;
        }
        return START_STICKY;
    }

}
