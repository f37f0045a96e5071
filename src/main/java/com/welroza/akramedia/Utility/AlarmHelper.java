package com.welroza.akramedia.Utility;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.welroza.akramedia.Model.ObjEzanVakitleri;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Sets the prayer alarms from the cached days of namazvakitleri. EzanAlarmReceiver receives them.
 */
public class AlarmHelper {

    Context mContext;

    public AlarmHelper(Context context) {
        this.mContext = context;
    }

    /**
     * Sets one alarm for each coming ezan time of every day in the list. The request code is the
     * day's index times five plus the time's index, so calling this again replaces the earlier
     * alarms instead of adding to them.
     */
    public void CallAlarmSet(ArrayList<ObjEzanVakitleri> arrVakitler) {
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        long simdi = System.currentTimeMillis();
        for (int i = 0; i < arrVakitler.size(); i++) {
            long[] zamanlar = ezanZamanlari(arrVakitler.get(i));
            for (int j = 0; j < zamanlar.length; j++) {
                if (zamanlar[j] > simdi) {
                    Intent intent = new Intent(mContext, EzanAlarmReceiver.class);
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, i * zamanlar.length + j, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, zamanlar[j], pendingIntent);
                    } else {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, zamanlar[j], pendingIntent);
                    }
                }
            }
        }
    }

    /**
     * The five ezan times of a day (imsak, öğle, ikindi, akşam, yatsı) in milliseconds, read from
     * the first ten characters of tarih ("dd-MM-yyyy") and the "HH:mm" times. Güneş and işrak have
     * no ezan. A time that does not parse gives 0, which is always past.
     */
    static long[] ezanZamanlari(ObjEzanVakitleri gun) {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        String[] saatler = {gun.getImsak(), gun.getOgle(), gun.getIkindi(), gun.getAksam(), gun.getYatsi()};
        long[] zamanlar = new long[saatler.length];
        for (int j = 0; j < saatler.length; j++) {
            try {
                zamanlar[j] = format.parse(gun.getTarih().substring(0, 10) + " " + saatler[j]).getTime();
            } catch (ParseException e) {
                zamanlar[j] = 0;
            }
        }
        return zamanlar;
    }
}
