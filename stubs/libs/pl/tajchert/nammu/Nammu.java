/*
 * Stand-in for pl.tajchert.nammu.Nammu (not served by the package registry), with the members the
 * app calls. Checks and requests go through the framework (ContextCompat, ActivityCompat); the
 * answer comes back through onRequestPermissionsResult, which the screen that receives it must
 * forward here, and is passed to the callback kept for that request code.
 */
package pl.tajchert.nammu;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

public class Nammu {

    private static Context context;
    private static final Map<Integer, PermissionCallback> callbacks = new HashMap<>();
    private static int nextRequestCode = 1;

    private Nammu() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Only a special permission can be held this way: WRITE_SETTINGS, granted on its system settings
     * screen. A runtime permission such as ACCESS_FINE_LOCATION is not special and answers no, so
     * the caller goes on to askForPermission.
     */
    public static boolean checkSpecialPermission(String permission) {
        return Manifest.permission.WRITE_SETTINGS.equals(permission) && Settings.System.canWrite(context);
    }

    public static void askForPermission(Activity activity, String permission, PermissionCallback callback) {
        if (checkPermission(permission)) {
            callback.permissionGranted();
            return;
        }
        int requestCode = nextRequestCode++;
        callbacks.put(requestCode, callback);
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /**
     * WRITE_SETTINGS opens its system settings screen, which returns no answer: the callback is
     * called only when the permission is already given.
     */
    public static void askForSpecialPermission(Activity activity, String permission, PermissionCallback callback) {
        if (checkSpecialPermission(permission)) {
            callback.permissionGranted();
        } else if (Manifest.permission.WRITE_SETTINGS.equals(permission)) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:" + activity.getPackageName())));
        } else {
            askForPermission(activity, permission, callback);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = callbacks.remove(requestCode);
        if (callback == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.permissionGranted();
        } else {
            callback.permissionRefused();
        }
    }
}
