package com.welroza.akramedia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

/**
 * Runtime permission helpers for ActivityKible: asking for one permission, reading the answer
 * in onRequestPermissionsResult and telling the user when it was refused.
 */
public abstract class PermissionUtils {

    private static final String ARGUMENT_FINISH_ACTIVITY = "finish";

    /**
     * Asks for the permission; the answer arrives in the activity's onRequestPermissionsResult
     * with requestId. finishActivity is kept for the denied dialog the caller shows.
     */
    public static void requestPermission(AppCompatActivity activity, int requestId,
                                         String permission, boolean finishActivity) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestId);
    }

    /** True when the permission is among the answered ones and was granted. */
    public static boolean isPermissionGranted(String[] grantPermissions, int[] grantResults,
                                              String permission) {
        for (int i = 0; i < grantPermissions.length && i < grantResults.length; i++) {
            if (permission.equals(grantPermissions[i])) {
                return grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        return false;
    }

    /** Says that the location permission is missing; closes the activity on dismiss if asked. */
    public static class PermissionDeniedDialog extends DialogFragment {

        private boolean mFinishActivity = false;

        public static PermissionDeniedDialog newInstance(boolean finishActivity) {
            Bundle arguments = new Bundle();
            arguments.putBoolean(ARGUMENT_FINISH_ACTIVITY, finishActivity);
            PermissionDeniedDialog dialog = new PermissionDeniedDialog();
            dialog.setArguments(arguments);
            return dialog;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            mFinishActivity = getArguments() != null && getArguments().getBoolean(ARGUMENT_FINISH_ACTIVITY);
            return new AlertDialog.Builder(getActivity())
                    .setTitle("Konum İzni")
                    .setMessage("Konum izni verilmediği için cihazın konumu kullanılamıyor.")
                    .setPositiveButton("Tamam", null)
                    .create();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            if (mFinishActivity && getActivity() != null) {
                getActivity().finish();
            }
        }
    }
}
