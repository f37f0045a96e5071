/*
 * Checks and requests location and write-settings permissions through the Nammu library, which the
 * constructor initialises with the given context. CheckLocationPermission returns the shared
 * oLocation object straight away. When a request ends in a grant, permissionGranted fills that
 * same object from GPSTracker and sends the local broadcast CallNamazBroadcast, so listeners
 * should read the coordinates after that broadcast. Requests cast the stored context to Activity,
 * so it must be one.
 */
package com.welroza.akramedia.Utility;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.WRITE_SETTINGS;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welroza.akramedia.Model.ObjMyLocation;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

public class PermissionHelper implements PermissionCallback{
    Context nCtnx;
    final ObjMyLocation oLocation=new ObjMyLocation();
    Fragment ffx;
    public PermissionHelper(Context Ctnx){
        nCtnx=Ctnx;
        Nammu.init(Ctnx);
    }

    /**
     * Returns true when fine location is granted and false otherwise; it never asks the user.
     */
    public Boolean checkPermissionMessage(){
        Boolean retValue=false;

        if (Nammu.checkPermission(ACCESS_FINE_LOCATION)) {
            retValue=true;
        } else {
            retValue=false;
        }
        return retValue;
    }

    /**
     * If write-settings access is not yet granted, opens the special-permission request and
     * reports the user's answer in a toast.
     */
    public void CheckSpecialPermission(){
        if(Nammu.checkSpecialPermission(WRITE_SETTINGS)){
            Toast.makeText(nCtnx, "Access granted", Toast.LENGTH_SHORT).show();
        }else{
            Nammu.askForSpecialPermission((Activity)nCtnx, WRITE_SETTINGS, new PermissionCallback() {
                @Override
                public void permissionGranted() {
                    Toast.makeText(nCtnx, "Access granted", Toast.LENGTH_SHORT).show();
                }
                @Override
                public void permissionRefused() {
                    Toast.makeText(nCtnx, "Access refused", Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    /**
     * When the check passes, resets the object to 0.0, 0.0 with ok false. Otherwise it asks, with
     * this class as the callback, and returns the object before any answer, so the fields are
     * filled only later.
     */
    public ObjMyLocation CheckLocationPermission(){

        if (Nammu.checkSpecialPermission(ACCESS_FINE_LOCATION)) {
            oLocation.setLat( 0.0);
            oLocation.setLtn(0.0);
            oLocation.setOk(false);
        } else {
            Nammu.askForPermission((Activity)nCtnx, ACCESS_FINE_LOCATION, this);
        }
        return oLocation;
    }

    @Override
    public void permissionGranted() {
        GPSTracker gps = new GPSTracker(nCtnx);
        if (gps.canGetLocation()) {

            double latitude = gps.getLatitude();
            double longitude = gps.getLongitude();

            oLocation.setLat( latitude);
            oLocation.setLtn(longitude);
            oLocation.setOk(true);

            // Tell listeners that a location is now available
            Intent intent = new Intent("CallNamazBroadcast");
            // Sent through LocalBroadcastManager, so only receivers registered inside this app's
            // process get it.
            LocalBroadcastManager.getInstance(nCtnx).sendBroadcast(intent);
        }
    }

    @Override
    public void permissionRefused() {
        Log.e("asd","asd");
    }


}
