/*
 * Receives time broadcasts, and on each one reads the prayer times from the namazvakitleri table
 * and passes them to CallAlarmBroadcast.hangiVakit. When the clock is within the first ten minutes
 * after midnight, it reads the table again and re-arms the alarms through AlarmHelper. That step
 * uses the Context given to the constructor rather than the one delivered with the broadcast. Any
 * exception is printed and the broadcast is dropped.
 */
package com.welroza.akramedia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.welroza.akramedia.Model.ObjEzanVakitleri;
import com.welroza.akramedia.Utility.AlarmHelper;
import com.welroza.akramedia.Utility.CallAlarmBroadcast;
import com.welroza.akramedia.UtilsClass.DataBaseHandler;
import com.luseen.datelibrary.DateHelper;

import java.util.ArrayList;
import java.util.Date;

public class AlarmSetupBrodcast extends BroadcastReceiver {
    Context ctnx;
    public AlarmSetupBrodcast(Context ctn){
this.ctnx=ctn;
    }

    @Override
    public IBinder peekService(Context myContext, Intent service) {
        return super.peekService(myContext, service);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try{
            Date date = new Date();
            DateHelper dateHelper = new DateHelper(date);

            // Hour and minute are parsed from DateHelper's strings. At 00:07, saat is 0 and dakika
            // is 7, which meets the midnight check below, while 01:05 does not.
            int saat =Integer.parseInt(dateHelper.getHourOnly().toString());
            int dakika=Integer.parseInt(dateHelper.getMinuteOnly().toString());

            ArrayList<ObjEzanVakitleri> arrEzanler=new ArrayList<>();
            DataBaseHandler dbh=new DataBaseHandler(context);
            dbh.openDataBase();
            arrEzanler=dbh.getAllEzanValues("select * from namazvakitleri");
            dbh.close();
            CallAlarmBroadcast myCaller=new CallAlarmBroadcast(context);
            myCaller.hangiVakit(arrEzanler);

            // Shortly after midnight the alarms are set up again for the new day
            if(saat==0&&dakika<10)
            {
                arrEzanler=new ArrayList<>();
                 dbh=new DataBaseHandler(context);
                dbh.openDataBase();
                arrEzanler=dbh.getAllEzanValues("select * from namazvakitleri");
                dbh.close();
                AlarmHelper myAlarmCall=new AlarmHelper(ctnx);
                myAlarmCall.CallAlarmSet(arrEzanler);

            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }

    }
}
