/*
 * Turns one day's seven prayer times into signed offsets from the current clock minute, picks the
 * current and next time for the main page, and formats the gap between two times as a countdown.
 * createTimeInterval builds the seven entries through convertToDictionary and convertInternalTime,
 * in a fixed order that both MainPageVakitler's previous-entry logic and changeAktifColor's view
 * indexes rely on. Any view list passed to the colour methods must follow that same order.
 * TimeDifferentString takes a two-entry list like the one MainPageVakitler returns and renders it
 * as zero-padded hours and minutes.
 */
package com.welroza.akramedia.Utility;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;

import com.welroza.akramedia.Model.ObjEzanVakitleri;
import com.welroza.akramedia.Model.ObjIntervalVakit;
import com.luseen.datelibrary.DateHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class CustomDateHelper {

    Context mContext;
    public CustomDateHelper(Context context){
        mContext=context;
    }

    /**
     * Returns the current time followed by the next one, judged by the sign of each interval
     * (negative means still ahead today). With times 05:00, 06:30, 07:00, 12:30, 15:30, 18:00 and
     * 19:30: at 13:00 it gives ÖĞLE then İKİNDİ; before 05:00 only İMSAK; at 19:00 AKŞAM then
     * YATSI; after 19:30 only YATSI.
     */
    public ArrayList<ObjIntervalVakit> MainPageVakitler(ArrayList<ObjEzanVakitleri> keyValues){
        // Only the first day is used, and an empty list throws here because this line is outside
        // the try block.
        ObjEzanVakitleri selectedDate = keyValues.get(0);
        ArrayList<ObjIntervalVakit> timeIntervals = new ArrayList<>();

        try {
            // Create Time Intervals
            ArrayList<ObjIntervalVakit> intervals = null;
            intervals = createTimeInterval(selectedDate);

            for (int i =0; i<intervals.size(); i++){

                ObjIntervalVakit vakit = intervals.get(i);
                // If time is passed
                if (vakit.getVakitInterval() < 0 && timeIntervals.size() != 2){
                    // Selected Vakit is intervals.get(i - 1)
                    // Exception -> İmsak
                    // Selected Vakit is intervals.get(i) if vakit is İmsak
                    if (vakit.getVakitText().equals("İMSAK")){
                        // İMSAK is at index 0 and has no previous entry, so when it is still ahead
                        // it becomes the only result.
                        timeIntervals.add(intervals.get(i));

                        break;
                    }
                    else {
                        // Each later future entry adds the one before it, so the first hit adds
                        // the current time and the second adds the first future time; the size
                        // check stops any further adds.
                        timeIntervals.add(intervals.get(i - 1));

                    }

                }
            }

            // check if aktif model first is AKŞAM
            if (timeIntervals.size() != 0 && timeIntervals.get(0).getVakitText().equals("AKŞAM")){

                // When AKŞAM is picked, YATSI was the only future entry, so it is appended as the
                // next time.
                timeIntervals.add(intervals.get(intervals.size() - 1));
            }

            if (timeIntervals.size() == 0){
                // No entry is ahead, so YATSI, the last one, is returned alone.
                timeIntervals.add(intervals.get(intervals.size() - 1));
                Log.e("asd", "asd");
            }

        } catch (Exception e){
            // A missing or malformed time string lands here, and the list is returned with
            // whatever was added so far.
            e.printStackTrace();
        }

        return  timeIntervals;
    }

    public void resetPopupTimeBackgroundColor(ArrayList<View> customViews){
        for (int i = 0; i< customViews.size(); i++){
            customViews.get(i).setBackgroundColor(Color.parseColor("#426C8A"));
        }

    }

    /**
     * Whites out the view whose index is the first entry's position in createTimeInterval's order,
     * from İMSAK at 0 to YATSI at 6, so YATSI needs seven views. An unknown name changes nothing,
     * and earlier highlights stay.
     */
    public void changeAktifColor(ArrayList<View> customViews, ArrayList<ObjIntervalVakit> activeVakit){



        if (activeVakit.get(0).getVakitText().equals("İMSAK")){
            customViews.get(0).setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        else if (activeVakit.get(0).getVakitText().equals("GÜNEŞ")){
            customViews.get(1).setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        else if (activeVakit.get(0).getVakitText().equals("İŞRAK")){
            customViews.get(2).setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        else if (activeVakit.get(0).getVakitText().equals("ÖĞLE")){
            customViews.get(3).setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        else if (activeVakit.get(0).getVakitText().equals("İKİNDİ")){
            customViews.get(4).setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        else if (activeVakit.get(0).getVakitText().equals("AKŞAM")){
            customViews.get(5).setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        else if (activeVakit.get(0).getVakitText().equals("YATSI")){
            customViews.get(6).setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

}

    /**
     * Always highlights view 0; activeVakit is not read.
     */
    public void changeAktifColorFirst(ArrayList<View> customViews, ArrayList<ObjIntervalVakit> activeVakit){

        customViews.get(0).setBackgroundColor(Color.parseColor("#FFFFFF"));

    }


    // Methods
    // Creates Array List of time intervals
    private ArrayList<ObjIntervalVakit> createTimeInterval(ObjEzanVakitleri objEzanVakitleri){

        ArrayList<ObjIntervalVakit> intervals = new ArrayList<>();

        HashMap<String, String> vakitler = convertToDictionary(objEzanVakitleri);

        long imsakInterval = convertInternalTime(vakitler.get("İMSAK"));
        intervals.add(new ObjIntervalVakit("İMSAK", vakitler.get("İMSAK").toString(), imsakInterval,objEzanVakitleri.getTarih().toString()));

        long gunesInterval = convertInternalTime(vakitler.get("GÜNEŞ"));
        intervals.add(new ObjIntervalVakit("GÜNEŞ", vakitler.get("GÜNEŞ").toString(), gunesInterval,objEzanVakitleri.getTarih().toString()));

        long israkInterval = convertInternalTime(vakitler.get("İŞRAK"));
        intervals.add(new ObjIntervalVakit("İŞRAK", vakitler.get("İŞRAK").toString(), israkInterval,objEzanVakitleri.getTarih().toString()));

        long ogleInterval = convertInternalTime(vakitler.get("ÖĞLE"));
        intervals.add(new ObjIntervalVakit("ÖĞLE", vakitler.get("ÖĞLE").toString(), ogleInterval,objEzanVakitleri.getTarih().toString()));

        long ikindiInterval = convertInternalTime(vakitler.get("İKİNDİ"));
        intervals.add(new ObjIntervalVakit("İKİNDİ", vakitler.get("İKİNDİ").toString(), ikindiInterval,objEzanVakitleri.getTarih().toString()));

        long aksamInterval = convertInternalTime(vakitler.get("AKŞAM"));
        intervals.add(new ObjIntervalVakit("AKŞAM", vakitler.get("AKŞAM").toString(), aksamInterval,objEzanVakitleri.getTarih().toString()));

        long yatsiInterval = convertInternalTime(vakitler.get("YATSI"));
        intervals.add(new ObjIntervalVakit("YATSI", vakitler.get("YATSI").toString(), yatsiInterval,objEzanVakitleri.getTarih().toString()));

        return intervals;
    }

    // Convert vakitler to dictionary
    private HashMap<String, String> convertToDictionary(ObjEzanVakitleri objEzanVakitleri){

        HashMap<String, String> objDict = new HashMap<String,String>();

        objDict.put("İMSAK", objEzanVakitleri.getImsak());
        objDict.put("GÜNEŞ", objEzanVakitleri.getGunes());
        objDict.put("İŞRAK", objEzanVakitleri.getIsrak());
        objDict.put("ÖĞLE", objEzanVakitleri.getOgle());
        objDict.put("İKİNDİ", objEzanVakitleri.getIkindi());
        objDict.put("AKŞAM", objEzanVakitleri.getAksam());
        objDict.put("YATSI", objEzanVakitleri.getYatsi());

        return objDict;
    }

    // Convert time to interval
    public long convertInternalTime(String time){

        String[] components = time.split(":");

        Date now = new Date();

        DateHelper dateHelper = new DateHelper(now);
        String hours = dateHelper.getHourOnly().toString();
        String minutes = dateHelper.getMinuteOnly().toString();

        // Rebuilding now from its hour and minute drops the seconds, and both dates share the same
        // day fields, so only the hour and minute decide the difference.
        long currentTime = new Date(dateHelper.getIntYear(), dateHelper.getIntMonth(), dateHelper.getIntDay(), Integer.parseInt(hours), Integer.parseInt(minutes)).getTime();

        long selectedTime = new Date(dateHelper.getIntYear(), dateHelper.getIntMonth(), dateHelper.getIntDay(), Integer.parseInt(components[0]), Integer.parseInt(components[1])).getTime();

        long difference = currentTime - selectedTime;

        return difference;
    }

    // Convert date string to format
    public String convertDate(String timeInMilis, String format) {

        long timeInMill = Long.parseLong(timeInMilis);

        CharSequence frm = DateFormat.format(format, timeInMill);
        return frm.toString();
    }


    /**
     * Pads single digits, so "7" becomes "07" and "12" stays "12".
     */
    public  String convertSingleNumber(String source){

        return  Integer.parseInt(source)<10 ? "0"+source.toString(): source;

    }

   /**
    * Logs the full breakdown, but returns only the remainder below one minute: a gap of 90,500 ms
    * returns 30,500.
    */
   public long TimeDifferent(Date first, Date second){

        long diff = second.getTime() - first.getTime();
        long diffSeconds = diff / 1000 % 60;
        long diffMinutes = diff / (60 * 1000) % 60;
        long diffHours = diff / (60 * 60 * 1000) % 24;
        long diffDays = diff / (24 * 60 * 60 * 1000);
        Log.e("asdasd", diffDays +" days, " + diffHours + " hours, " + diffMinutes + " minutes," + diffSeconds + " seconds");
        return diff % (60 * 1000);
    }

    /**
     * Needs two entries whose date strings begin with a 10-character "dd-MM-yyyy" date. Counting
     * forward, it measures from viewTime on entry 0's date to entry 1's time; otherwise, from
     * viewTime on entry 1's date back to entry 1's time on entry 0's date. Any failure returns "".
     */
    public String TimeDifferentString(ArrayList<ObjIntervalVakit> fourPopUp, String viewTime,boolean vakitCountingForward) {

        String remaining = "";
      try{

        String s1 = fourPopUp.get(0).getVakitDate().toString();
        String resultDate = s1.substring(0, 10);

                 if (fourPopUp.get(0).getVakitText().equals("İMSAK")) {

            }

        String s2 = fourPopUp.get(1).getVakitDate().toString();
        String resultDate2 = s2.substring(0, 10);

        String first, second;
        if (vakitCountingForward) {
            first = resultDate + " " + viewTime;
            second = resultDate2 + " " + fourPopUp.get(1).getVakitTime().toString();
        } else {
            second = resultDate2 + " " + viewTime;
            first = resultDate + " " + fourPopUp.get(1).getVakitTime().toString();
        }

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm");


        try {
            Date firstDate = sdf.parse(first);
            Date secondDate = sdf.parse(second);

            long diff;
            if (vakitCountingForward) {
                diff = secondDate.getTime() - firstDate.getTime();
            } else {
                diff = firstDate.getTime() - secondDate.getTime();
            }

            long diffSeconds = diff / 1000 % 60;
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffHours = diff / (60 * 60 * 1000) % 24;
            // Days are dropped and hours wrap at 24, so a gap of 25 h 10 min prints as "01:10".
            long diffDays = diff / (24 * 60 * 60 * 1000);

            //for exception
            diffHours = diffHours == 12 ? diffHours = 0 : diffHours;

            Log.e("asdasd", diffDays + " days, " + diffHours + " hours, " + diffMinutes + " minutes," + diffSeconds + " seconds");
            // From 13:05 to 15:30 this gives "02:25", while a gap of 12 h 40 min shows "00:40".
            remaining = convertSingleNumber(String.valueOf(diffHours)) + ":" + convertSingleNumber(String.valueOf(diffMinutes));

        } catch (ParseException e) {
            e.printStackTrace();
        }
    } catch (Exception e) {
        e.printStackTrace();
    }
         return remaining;
    }
}
