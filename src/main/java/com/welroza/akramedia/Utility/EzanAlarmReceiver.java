package com.welroza.akramedia.Utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welroza.akramedia.Model.ObjEzanVakitleri;
import com.welroza.akramedia.UtilsClass.DataBaseHandler;

import java.util.ArrayList;

/**
 * Receives the prayer alarms AlarmHelper sets and does the minute's work from the cached prayer
 * times, also when the clock receiver of AlarmSetupService is not running.
 */
public class EzanAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            DataBaseHandler dbh = new DataBaseHandler(context);
            dbh.openDataBase();
            ArrayList<ObjEzanVakitleri> arrEzanler = dbh.getAllEzanValues("select * from namazvakitleri");
            dbh.close();
            new CallAlarmBroadcast(context).hangiVakit(arrEzanler);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
