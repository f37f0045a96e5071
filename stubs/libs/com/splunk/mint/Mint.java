/*
 * Stand-in for com.splunk.mint.Mint (crash reporting, not served by the package registry). It
 * reports nothing: starting a session does nothing.
 */
package com.splunk.mint;

import android.app.Application;

public class Mint {

    private Mint() {
    }

    public static void initAndStartSession(Application application, String apiKey) {
    }
}
