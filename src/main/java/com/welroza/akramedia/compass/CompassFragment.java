/*
 * Computes the qibla bearing and distance on each konumBul call, and sends the device heading to
 * the child that draws the compass on every sensor event. onCreateView inflates the layout,
 * computes the first bearing and adds Frag3D. onAttachFragment keeps that child as the listener,
 * which konumBul and onSensorChanged call once it is set. Sensors are listened to only between
 * onResume and onPause. The declination sapma, set in konumBul, is shared state that every later
 * heading adds in.
 */
package com.welroza.akramedia.compass;

import android.content.Context;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welroza.akramedia.R;
import com.welroza.akramedia.Utility.GPSTracker;
import com.welroza.akramedia.Utility.Utilities;
import com.welroza.akramedia.compass._3D.Frag3D;
import com.whinc.widget.fontview.FontTextView;

import java.util.Locale;

/**
 * Qibla compass (kıble pusulası). Works out the qibla bearing (degrees from true north) and the
 * distance to the Kaaba from the location, and feeds the device heading from the rotation
 * sensor (or accelerometer + magnetometer) to the child Frag3D. Location order as in
 * FragmentTools: GPS fix, else the saved enlem/boylam, else İstanbul (41.00, 28.97).
 */
public class CompassFragment extends Fragment implements SensorEventListener {

    /** Implemented by the child that draws the compass (Frag3D). */
    public interface MyCompassListener {
        /** The qibla angle or distance changed. */
        MyCompassListener onUpdateDirection();

        /** {heading 0..360 from true north, pitch, roll} in degrees. */
        void onUpdateSensors(float[] rotation);
    }

    /**
     * Kaaba coordinates in degrees, the fixed end point of both the bearing and the distance
     * formulas.
     */
    private static final double KABE_ENLEM = 21.420004;
    private static final double KABE_BOYLAM = 39.827242;

    private MyCompassListener compassListener;
    private SensorManager sensorManager;
    private float qiblaAngle = 0;
    private float distance = 0;
    private float sapma = 0;
    /**
     * Reused on every event rather than allocated anew; rotationMatrix keeps the last good matrix
     * when an event is dropped.
     */
    private final float[] rotationMatrix = new float[9];
    private final float[] orientation = new float[3];
    /**
     * Latest readings of the fallback sensors; each stays null until its sensor has reported once,
     * and no heading is produced before both exist.
     */
    private float[] gravity, geomagnetic;
    private FontTextView txtKibleBilgi;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.compass_layout, container, false);
        txtKibleBilgi = rootView.findViewById(R.id.txtKibleBilgi);
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        konumBul();
        // A recreated fragment gets Frag3D back from the child fragment manager, so the child is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.frameCompass3D, new Frag3D(), "Frag3D").commit();
        }
        return rootView;
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // Only a child implementing MyCompassListener is kept, and a later matching child replaces
        // an earlier one.
        if (childFragment instanceof MyCompassListener) {
            compassListener = (MyCompassListener) childFragment;
        }
    }

    public float getQiblaAngle() {
        return qiblaAngle;
    }

    /** Great-circle distance to the Kaaba in km. */
    public float getDistance() {
        return distance;
    }

    /** Reads the location again (e.g. after the permission was granted) and updates the qibla. */
    public void konumBul() {
        double enlem = 41.00, boylam = 28.97;
        Location location = new GPSTracker(getContext()).getLocation();
        if (location != null) {
            enlem = location.getLatitude();
            boylam = location.getLongitude();
        } else {
            try {
                String kayitliEnlem = Utilities.readExecute(getContext(), Utilities.ENLEM);
                String kayitliBoylam = Utilities.readExecute(getContext(), Utilities.BOYLAM);
                // Only a non-blank saved latitude replaces the default; the longitude is then
                // parsed too. A null or unparsable value for either throws into the catch, which
                // resets both, so a half-parsed pair never survives. Swapping the comma lets a
                // value such as "41,0082" parse.
                if (kayitliEnlem != null && !kayitliEnlem.trim().isEmpty()) {
                    enlem = Double.parseDouble(kayitliEnlem.trim().replace(",", "."));
                    boylam = Double.parseDouble(kayitliBoylam.trim().replace(",", "."));
                }
            } catch (Exception ex) {
                enlem = 41.00;
                boylam = 28.97;
            }
        }

        // Initial great-circle bearing: y and x are the east and north parts of the direction to
        // the Kaaba. atan2 gives -180..180 degrees, which +360 and % 360 move into 0..360 (for
        // example -30 becomes 330). From the İstanbul default the result is roughly 152°.
        double fi1 = Math.toRadians(enlem), fi2 = Math.toRadians(KABE_ENLEM);
        double dLambda = Math.toRadians(KABE_BOYLAM - boylam);
        double y = Math.sin(dLambda) * Math.cos(fi2);
        double x = Math.cos(fi1) * Math.sin(fi2) - Math.sin(fi1) * Math.cos(fi2) * Math.cos(dLambda);
        qiblaAngle = (float) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);

        // Haversine formula with a mean Earth radius of 6371 km; from İstanbul it gives about
        // 2,400 km.
        double a = Math.pow(Math.sin((fi2 - fi1) / 2), 2)
                + Math.cos(fi1) * Math.cos(fi2) * Math.pow(Math.sin(dLambda / 2), 2);
        distance = (float) (6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));

        // Sensors give magnetic north; the declination turns that into true north.
        sapma = new GeomagneticField((float) enlem, (float) boylam, 0, System.currentTimeMillis()).getDeclination();

        // txtKibleBilgi is null only if konumBul runs before onCreateView has set it. Locale.US
        // keeps the digits Western whatever the device locale, and Math.round on a float yields an
        // int, which fits %d.
        if (txtKibleBilgi != null) {
            txtKibleBilgi.setText(String.format(Locale.US, "Kıble açısı: %d° · Kabe'ye uzaklık: %d km",
                    Math.round(qiblaAngle), Math.round(distance)));
        }
        // On the call from onCreateView the child may not be attached yet, so this notification
        // can be skipped then.
        if (compassListener != null) {
            compassListener.onUpdateDirection();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The rotation vector is preferred. Otherwise the accelerometer and the magnetometer are
        // both needed, and a device lacking either gets no heading updates at all.
        Sensor rotation = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (rotation != null) {
            sensorManager.registerListener(this, rotation, SensorManager.SENSOR_DELAY_UI);
        } else {
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            Sensor magnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            if (accelerometer != null && magnetic != null) {
                sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
                sensorManager.registerListener(this, magnetic, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // One call removes this listener from every sensor registered in onResume.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            // The rotation vector yields the matrix from a single event, with no need to combine
            // readings.
            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
        } else {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // Cloned because the framework may reuse the event's values array for later
                // events.
                gravity = event.values.clone();
            } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                geomagnetic = event.values.clone();
            }
            // The event is dropped until both readings exist, or when getRotationMatrix cannot
            // build a matrix from them; the heading then stays where it was.
            if (gravity == null || geomagnetic == null
                    || !SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic)) {
                return;
            }
        }
        SensorManager.getOrientation(rotationMatrix, orientation);
        // getOrientation gives the azimuth in radians, -π..π, from magnetic north. Adding sapma
        // turns it to true north, and +360 % 360 wraps it into 0..360: an azimuth of -10° with
        // sapma 5 gives 355.
        float yon = ((float) Math.toDegrees(orientation[0]) + sapma + 360) % 360;
        if (compassListener != null) {
            // Pitch and roll go out in degrees without the declination, in the order the interface
            // documents.
            compassListener.onUpdateSensors(new float[]{yon,
                    (float) Math.toDegrees(orientation[1]), (float) Math.toDegrees(orientation[2])});
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
