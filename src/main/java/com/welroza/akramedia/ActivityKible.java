/*
 * Shows a map that centres on the device's first location fix and draws a line from it to the
 * fixed KABE coordinate. The flow is onCreate, then getMapAsync, then onMapReady, then
 * enableMyLocation. If fine location permission is missing, enableMyLocation requests it and
 * onRequestPermissionsResult calls it again. A denial only sets a flag, and onResumeFragments
 * turns that flag into an error dialog. The isAnimate flag makes the camera move and the line
 * drawing happen once per activity instance. The search box only logs and toasts whatever text it
 * receives.
 */
package com.welroza.akramedia;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.welroza.akramedia.Utility.GPSTracker;

import java.util.Arrays;
import java.util.List;

public class ActivityKible extends BaseActivity implements GoogleMap.OnMyLocationButtonClickListener,
        GoogleMap.OnMyLocationClickListener,
        OnMapReadyCallback,
        ActivityCompat.OnRequestPermissionsResultCallback, View.OnFocusChangeListener, SearchView.OnQueryTextListener {

    private static final LatLng ADELAIDE = new LatLng(-34.92873, 138.59995);
    private static final LatLng DARWIN = new LatLng(-12.4258647, 130.7932231);
    private static final LatLng MELBOURNE = new LatLng(-37.81319, 144.96298);
    private static final LatLng PERTH = new LatLng(-31.95285, 115.85734);
    private static final LatLng ISTANBUL = new LatLng(41.015137, 28.97953);
    private static final LatLng KABE = new LatLng(21.420004,39.827242);

    private static final LatLng AKL = new LatLng(-37.006254, 174.783018);
    private static final LatLng JFK = new LatLng(40.641051, -73.777485);
    private static final LatLng LAX = new LatLng(33.936524, -118.377686);
    private static final LatLng LHR = new LatLng(51.471547, -0.460052);


    /**
     * Dash and gap lengths are in pixels and feed the dotted, dashed and mixed pattern lists
     * declared below.
     */
    private static final int PATTERN_DASH_LENGTH_PX = 50;
    private static final int PATTERN_GAP_LENGTH_PX = 20;
    private static final int CUSTOM_CAP_IMAGE_REF_WIDTH_PX = 50;
    private static final Dot DOT = new Dot();
    private static final Dash DASH = new Dash(PATTERN_DASH_LENGTH_PX);
    private static final Gap GAP = new Gap(PATTERN_GAP_LENGTH_PX);

    /**
     * Static, so one reference is shared by every instance of this activity rather than owned by a
     * single screen.
     */
    public static ProgressDialog pDialog;


    private static final int MAX_ALPHA = 255;
    private static final int MAX_WIDTH_PX = 100;
    private static final int INITIAL_STROKE_WIDTH_PX = 5;
    private static final List<PatternItem> PATTERN_DOTTED = Arrays.asList(DOT, GAP);
    private static final List<PatternItem> PATTERN_DASHED = Arrays.asList(DASH, GAP);
    private static final List<PatternItem> PATTERN_MIXED = Arrays.asList(DOT, GAP, DOT, DASH, GAP);

    private static final int MAX_HUE_DEGREES = 360;

    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
    SearchView srcBox;
    /**
     * Guards the location listener so only the first fix after onCreate moves the camera and adds
     * the polyline; later fixes leave the map untouched.
     */
    boolean isAnimate;

    private GoogleMap mMap;

    private Polyline mMutablePolyline;

    private boolean mPermissionDenied = false;
    /**
     * Starts at the same coordinates as ISTANBUL.
     */
    LatLng myLocation = new LatLng(41.015137, 28.97953);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kible);

        srcBox = (SearchView) findViewById(R.id.srcBox);
        srcBox.setOnQueryTextFocusChangeListener(this);
        srcBox.setOnQueryTextListener(this);

        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives later through onMapReady, so mMap stays null until then and every use of
        // it must tolerate that.
        mapFragment.getMapAsync(this);
        isAnimate = false;
    }

    /**
     * Manipulates the map when it's available.
     * This callback is triggered when the map is ready to be used.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setCompassEnabled(true);
        // Rotation gestures are turned off, while the compass and zoom buttons stay on.
        mMap.getUiSettings().setRotateGesturesEnabled(false);
        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.setOnMyLocationButtonClickListener(this);
        mMap.setOnMyLocationClickListener(this);

        // Called only after mMap is assigned, because the granted branch of enableMyLocation does
        // nothing while mMap is null.
        enableMyLocation();


        // This listener runs on every location update, but the isAnimate check below lets only the
        // first one act.
        mMap.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                LatLng adelaide = new LatLng(location.getLatitude(),
                        location.getLongitude());
                LatLng NY = new LatLng(40.712775,-74.005973);
                // Only the first location fix moves the camera and draws the line to the Kaaba
                if(mMap!=null && !isAnimate){
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(adelaide,16));
                    // A geodesic line follows the great-circle route between the fix and KABE
                    // instead of a straight segment on the flat projection. It is made clickable
                    // so the polyline click listener receives taps.
                    mMap.addPolyline(new PolylineOptions()
                            .add(adelaide, KABE)
                            .width(5)
                            .color(Color.BLUE)
                            .geodesic(true)
                            .clickable(true));

                    // Set listeners for click events.
                    float hue[] = {1, 1, 1};
                    Color.HSVToColor(1,hue);
                    mMap.setOnPolylineClickListener(new GoogleMap.OnPolylineClickListener() {
                        @Override
                        public void onPolylineClick(Polyline polyline) {
                            // Flip the values of the red, green and blue components of the polyline's color.
                            polyline.setColor(polyline.getColor() ^ 0x00ffffff);
                        }
                    });
                    // Set only after the line and click listener are in place, so any later fix
                    // skips the whole block.
                    isAnimate = true;
                }

            }
        });
    }

    /**
     * Enables the My Location layer if the fine location permission has been granted.
     */
    private void enableMyLocation() {
        // Check if permissions are granted, if so, enable the my location layer
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // The answer comes back through onRequestPermissionsResult with request code 1, which
            // calls this method again.
            PermissionUtils.requestPermission(this, LOCATION_PERMISSION_REQUEST_CODE,
                    Manifest.permission.ACCESS_FINE_LOCATION, true);
        } else if (mMap != null) {
            // Access to the location has been granted to the app.
            mMap.setMyLocationEnabled(true);
            // Runs only when permission is granted and the map exists.
            GPSTracker gpsTracker = new GPSTracker(this);
            gpsTracker.canGetLocation();
        }
    }

    @Override
    public boolean onMyLocationButtonClick() {
        // Return false so that we don't consume the event and the default behavior still occurs
        // (the camera animates to the user's current position).
        return false;
    }

    /**
     * Required by OnMyLocationClickListener; tapping the location dot does nothing.
     */
    @Override
    public void onMyLocationClick(@NonNull Location location) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for any other request code are ignored.
        if (requestCode != LOCATION_PERMISSION_REQUEST_CODE) {
            return;
        }

        if (PermissionUtils.isPermissionGranted(permissions, grantResults,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Enable the my location layer if the permission has been granted.
            enableMyLocation();
        } else {
            // Permission was denied.
            // Display the missing permission error dialog when the fragments resume.
            mPermissionDenied = true;
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (mPermissionDenied) {
            // Permission was not granted, display error dialog.
            showMissingPermissionError();
            // Cleared after showing, so each denial produces the dialog once and not on every
            // later resume.
            mPermissionDenied = false;
        }
    }

    /**
     * Displays a dialog with error message explaining that the location permission is missing.
     */
    private void showMissingPermissionError() {
        // Shown through the support fragment manager under the tag "dialog".
        PermissionUtils.PermissionDeniedDialog
                .newInstance(true).show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Required by OnFocusChangeListener; focus changes on the search box have no effect.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Logs at error level and toasts the submitted text, or "Değer 0" when it is empty.
        // Returning false leaves the SearchView's own submit handling in place.
        Log.e("query",query.toString());
        if (query.length()==0){
            Toast.makeText(this, "Değer 0",Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(this, query.toString(),Toast.LENGTH_SHORT).show();
        }

        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Fires on every keystroke, so each edit shows a toast. Clearing the box gives length 0
        // and the "Değer 0" toast. Returning false leaves default handling in place.
        Log.e("newText",newText.toString());
        if (newText.length()==0){
            Toast.makeText(this, "Değer 0",Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(this, newText.toString(),Toast.LENGTH_SHORT).show();
        }

        return false;
    }
}
