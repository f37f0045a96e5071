/*
 * Shows the qibla screen: it inflates kible_pusula_layout, wires the back button to finish, and
 * places CompassFragment under the tag "CompassFragment". It asks for fine location when that is
 * not yet granted. When the grant arrives, onRequestPermissionsResult finds the fragment by that
 * tag and makes it read the location again; a refusal shows a dialog instead.
 */
package com.welroza.akramedia;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.welroza.akramedia.compass.CompassFragment;

/**
 * Qibla compass screen (kıble bulucu), opened from the Kıble buttons and the "gotosectionKible" /
 * "bbNewGotoQibla" broadcasts. It hosts CompassFragment, and asks for the location permission so
 * the qibla is worked out from the device's own position.
 */
public class mainfragment extends BaseActivity {

    /**
     * Compared in onRequestPermissionsResult, so answers to other requests are ignored.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kible_pusula_layout);

        ImageButton imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A recreated activity gets the fragment back from the fragment manager, so it is added
        // only on a fresh start. The tag must equal the one looked up in
        // onRequestPermissionsResult.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frameKible, new CompassFragment(), "CompassFragment").commit();
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.requestPermission(this, LOCATION_PERMISSION_REQUEST_CODE,
                    Manifest.permission.ACCESS_FINE_LOCATION, false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != LOCATION_PERMISSION_REQUEST_CODE) {
            return;
        }
        if (PermissionUtils.isPermissionGranted(permissions, grantResults, Manifest.permission.ACCESS_FINE_LOCATION)) {
            CompassFragment compassFragment = (CompassFragment) getSupportFragmentManager().findFragmentByTag("CompassFragment");
            // konumBul writes into the fragment's views and uses its context, so it runs only once
            // the fragment exists and has built its view. A fragment created later runs konumBul
            // itself in onCreateView.
            if (compassFragment != null && compassFragment.getView() != null) {
                compassFragment.konumBul();
            }
        } else {
            // The compass still works with the saved or the default location.
            PermissionUtils.PermissionDeniedDialog.newInstance(false).show(getSupportFragmentManager(), "dialog");
        }
    }
}
