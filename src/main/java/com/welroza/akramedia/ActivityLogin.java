package com.welroza.akramedia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welroza.akramedia.Utility.Utilities;

/**
 * Login screen opened by NewMainActivity.launchHomeScreen (which finishes the main screen). It
 * hosts the login form of FragmentSettings; once FragmentSettings stores a token and sends
 * "reloadLoginButton", the main screen is opened again and this screen closes.
 */
public class ActivityLogin extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, FragmentSettings.newInstance())
                    .commit();
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(reloadLoginButton,
                new IntentFilter("reloadLoginButton"));
    }

    private BroadcastReceiver reloadLoginButton = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // sent on login and on logout: only a stored token means the login succeeded
            if (Utilities.readExecute(ActivityLogin.this, Utilities.APPTOKEN).length() != 0) {
                startActivity(new Intent(ActivityLogin.this, NewMainActivity.class));
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(reloadLoginButton);
        super.onDestroy();
    }
}
