package com.welroza.akramedia.Utility;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Network state for screens that have no Context at hand. The application object below keeps
 * the application context from process start, so isConnected() needs none.
 */
public class ConnectionHelper {

    private static Context appContext;

    /** True when the active network is connected. */
    public static boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /** The same long toast the home page shows when it finds no connection. */
    public static void showNoInternetConnection(Context context) {
        Toast.makeText(context, MessageHelper.returnErrorCode(MessageHelper.ErrorCodes.INTERNETBAGLANTISI), Toast.LENGTH_LONG).show();
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }

    /** The manifest's application class; it only keeps the application context for isConnected(). */
    public static class AppContext extends Application {

        @Override
        public void onCreate() {
            super.onCreate();
            appContext = getApplicationContext();
        }
    }
}
