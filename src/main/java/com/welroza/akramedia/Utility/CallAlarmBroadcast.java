package com.welroza.akramedia.Utility;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.luseen.datelibrary.DateHelper;
import com.welroza.akramedia.MessageAkraNamaz;
import com.welroza.akramedia.Model.ObjEzanVakitleri;
import com.welroza.akramedia.Model.ObjIntervalVakit;

import java.util.ArrayList;
import java.util.Date;

/**
 * The minute's work on the prayer times: AlarmSetupBrodcast calls it on every clock tick and
 * EzanAlarmReceiver at every prayer alarm.
 */
public class CallAlarmBroadcast {

    /** The minute of the last ezan sent, so a tick and an alarm in the same minute send it once. */
    static long sonEzanDakika = -1;
    Context mContext;

    public CallAlarmBroadcast(Context context) {
        this.mContext = context;
    }

    /**
     * Always asks the main screen to recount the remaining time ("reloadKalanSure"). When an ezan
     * time of a listed day falls in the current minute, it stops the radio ("stopPlayer") and
     * plays the ezan ("playEzan") and shows MessageAkraNamaz's notification: the vakit that came
     * first, and the time until the next one, as ActivityNamazVakti counts it.
     */
    public void hangiVakit(ArrayList<ObjEzanVakitleri> arrVakitler) {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(mContext);
        broadcastManager.sendBroadcast(new Intent("reloadKalanSure"));

        long dakika = System.currentTimeMillis() / 60000;
        for (int i = 0; i < arrVakitler.size(); i++) {
            for (long zaman : AlarmHelper.ezanZamanlari(arrVakitler.get(i))) {
                if (zaman / 60000 == dakika && sonEzanDakika != dakika) {
                    sonEzanDakika = dakika;
                    broadcastManager.sendBroadcast(new Intent("stopPlayer"));
                    broadcastManager.sendBroadcast(new Intent("playEzan"));
                    try {
                        CustomDateHelper customDateHelper = new CustomDateHelper(mContext);
                        ArrayList<ObjIntervalVakit> gelecekVakitler = customDateHelper.MainPageVakitler(arrVakitler);
                        String kalan = kalanSure(customDateHelper, gelecekVakitler, arrVakitler);
                        MessageAkraNamaz.notify(mContext, arrVakitler.get(0), gelecekVakitler, kalan, arrVakitler.get(1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * The time left until the next vakit, as FragmentTools.hangiVakit counts it: with one slot of
     * today left, tomorrow's İMSAK (gunler row 1) is appended to vakitler as the target.
     */
    public static String kalanSure(CustomDateHelper helper, ArrayList<ObjIntervalVakit> vakitler, ArrayList<ObjEzanVakitleri> gunler) {
        boolean ileri = vakitler.size() == 1;
        if (ileri) {
            vakitler.add(new ObjIntervalVakit("İMSAK", gunler.get(1).getImsak(), 0, gunler.get(1).getTarih()));
        }
        return helper.TimeDifferentString(vakitler, new DateHelper(new Date()).getHour(), ileri);
    }
}
