package com.welroza.akramedia.qibla;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.*;
import android.content.pm.*;
import android.hardware.*;
import android.location.*;
import android.os.*;
import android.view.*;
import android.webkit.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.welroza.akramedia.*;
import com.welroza.akramedia.compass.CompassFragment;
import com.welroza.akramedia.compass._3D.CompassView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

/** The qibla compass, the map screen and the qibla-finder page. */
@RunWith(RobolectricTestRunner.class)
public class QiblaTest {

    /** The home Kıble button (gotosectionKible) and the tools one open the compass; no fix, so İstanbul. */
    @Test
    public void kibleButtonsOpenCompassWithIstanbulQibla() {
        NewMainActivity main = AppTest.startMain();
        main.findViewById(R.id.imgKible).performClick();
        AppTest.idle();
        assertEquals(mainfragment.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.btnHome).performClick();
        AppTest.idle();
        main.getSupportFragmentManager().findFragmentById(R.id.frame_layout).getView().findViewById(R.id.imgKible).performClick();
        CompassFragment compass = compassOf(Robolectric.buildActivity(mainfragment.class,
                shadowOf(main).getNextStartedActivity()).setup().get());
        // İstanbul: qibla 151.6° from true north, about 2400 km to the Kaaba.
        assertEquals(151.6, compass.getQiblaAngle(), 0.3);
        assertEquals(2400, compass.getDistance(), 25);
        TextView bilgi = compass.getView().findViewById(R.id.txtKibleBilgi);
        assertEquals("Kıble açısı: 152° · Kabe'ye uzaklık: 2405 km", bilgi.getText().toString());
    }

    /** The screen asks for the location; once granted, the GPS fix (Jakarta) gives the qibla. */
    @Test
    public void grantedLocationGivesJakartaQibla() {
        mainfragment screen = Robolectric.buildActivity(mainfragment.class).setup().get();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location jakarta = new Location(LocationManager.GPS_PROVIDER);
        jakarta.setLatitude(-6.2088);
        jakarta.setLongitude(106.8456);
        shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, jakarta);
        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});

        CompassFragment compass = compassOf(screen);
        // Jakarta: qibla 295.1° (295°09'), about 7920 km to the Kaaba.
        assertEquals(295.15, compass.getQiblaAngle(), 0.3);
        assertEquals(7920, compass.getDistance(), 40);
    }

    /** The heading (rotation sensor + declination) turns the dial; the Kaaba text shows only inside the qibla sector. */
    @Test
    public void rotationTurnsCompassAndShowsKabeInQiblaSector() {
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf(sm).addSensor(rotation);
        mainfragment screen = Robolectric.buildActivity(mainfragment.class).setup().get();
        AppTest.idle();
        CompassView dial = screen.findViewById(R.id.compass);
        TextView derece = screen.findViewById(R.id.txtDerece);
        float sapma = new GeomagneticField(41.00f, 28.97f, 0, System.currentTimeMillis()).getDeclination();

        turnTo(sm, rotation, 150 - sapma);          // İstanbul's qibla 151.6° lies in the 138-161 sector
        assertEquals(150, dial.myAci(), 0.5);
        assertEquals(View.VISIBLE, derece.getVisibility());
        assertEquals("150°", derece.getText().toString());

        turnTo(sm, rotation, 40 - sapma);
        assertEquals(40, dial.myAci(), 0.5);
        assertEquals(View.GONE, derece.getVisibility());
    }

    /** The old shell's Araçlar list, row 2, opens the map screen, which sets up its map fragment. */
    @Test
    public void utilitiesRowOpensQiblaMap() {
        MainActivity shell = Robolectric.buildActivity(MainActivity.class).setup().get();
        // What the drawer's Araçlar item puts in the frame (the drawer itself is the old shell's part).
        shell.getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout, FragmentUtilities.newInstance()).commitNow();
        AppTest.idle();
        RecyclerView rows = shell.findViewById(R.id.recycler_view);
        float x = 10, y = rows.getChildAt(2).getTop() + 5;
        long now = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent next = shadowOf(shell).getNextStartedActivity();
        assertEquals(ActivityKible.class.getName(), next.getComponent().getClassName());

        ActivityKible map = Robolectric.buildActivity(ActivityKible.class, next).setup().get();
        assertNotNull(map.getSupportFragmentManager().findFragmentById(R.id.map));
    }

    /** When the finder page goes to the app's store page it closes and the compass opens (bbNewGotoQibla). */
    @Test
    public void finderPageClosesIntoCompass() {
        NewMainActivity main = AppTest.startMain();
        AssistingActivityHaremi finder = Robolectric.buildActivity(AssistingActivityHaremi.class).setup().get();
        WebView web = finder.findViewById(R.id.webView);
        assertEquals("https://media-portal.example/Araclar/KibleBulucu/#", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageStarted(web,
                "https://play.google.com/store/apps/details?id=com.welroza.akramedia", null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(finder.isFinishing());
        assertEquals(mainfragment.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static CompassFragment compassOf(mainfragment screen) {
        AppTest.idle();
        return (CompassFragment) screen.getSupportFragmentManager().findFragmentByTag("CompassFragment");
    }

    /** A flat device whose top points azimuth degrees east of magnetic north. */
    private static void turnTo(SensorManager sm, Sensor rotation, float azimuth) {
        double half = Math.toRadians(-azimuth) / 2;
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(rotation)
                .setValues(new float[]{0, 0, (float) Math.sin(half), (float) Math.cos(half)}).build());
    }
}
