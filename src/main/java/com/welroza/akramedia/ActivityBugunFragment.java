/*
 * Shows today's date panel: a tappable header that switches between an Umm al-Qura Hijri view and
 * a Gregorian view, plus a countdown and a read-only seek bar built from the first row of the
 * local prayer-time table. onCreateView binds the views and draws the Hijri view. It then compares
 * the current time with today's sunrise (gunes) and evening (aksam) times and picks one of three
 * cases: before sunrise, between sunrise and evening, or after evening. viewHijri also posts
 * today's date and evening time to a remote converter, whose reply later overwrites the day number
 * and month label. Each stage runs inside try/catch, so a failure only stops the updates that
 * follow it.
 */
package com.welroza.akramedia;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.welroza.akramedia.Model.ObjEzanVakitleri;
import com.welroza.akramedia.Model.ObjIntervalVakit;
import com.welroza.akramedia.Utility.Utilities;
import com.welroza.akramedia.UtilsClass.DataBaseHandler;
import com.luseen.datelibrary.DateHelper;
import com.whinc.widget.fontview.FontTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityBugunFragment extends Fragment {


    int month;
    int year;
    int day;

    ImageView gunduz, gece;

    FontTextView txtWhicDay, txtDate, txtmAndYear, txtTotal, txtKalansure, limit, limit2;

    SeekBar seekbar;

    int mWidth;
    int mHeight;

    LinearLayout masterLayout, layout, viewOne, viewTwo;


    /**
     * Prayer-time rows, reloaded from the database on every viewHijri call; only index 0 is read.
     */
    ArrayList<ObjEzanVakitleri> arrEzanVakitleri;

    public static ActivityBugunFragment newInstance() {

        ActivityBugunFragment fragment = new ActivityBugunFragment();
        return fragment;
    }

    /**
     * Records which calendar the header currently shows; viewHijri and viewMiladi set it, and the
     * header click reads it to switch to the other one.
     */
    boolean isHijri = true;

    public ActivityBugunFragment() {
        year = 0;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {

            view = inflater.inflate(R.layout.activity_bugun_layout, container, false);
            txtWhicDay = (FontTextView) view.findViewById(R.id.txtWhicDay);
            txtDate = (FontTextView) view.findViewById(R.id.txtDate);
            txtmAndYear = (FontTextView) view.findViewById(R.id.txtmAndYear);
            txtTotal = (FontTextView) view.findViewById(R.id.txtTotal);
            seekbar = (SeekBar) view.findViewById(R.id.seekbar);
            txtKalansure = (FontTextView) view.findViewById(R.id.txtKalansure);
            masterLayout = (LinearLayout) view.findViewById(R.id.masterLayout);
            gece = (ImageView)view.findViewById(R.id.gece);
            gunduz = (ImageView)view.findViewById(R.id.gunduz);

            // Each tap flips the calendar; switching back to Hijri reruns the database read and
            // the network request in viewHijri.
            masterLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isHijri) {
                        viewMiladi();
                    } else
                        viewHijri();
                }
            });
            // The seekbar only displays progress; user touches are consumed
            seekbar.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    return true;
                }
            });

            // The header is drawn before the database read, so it is filled even if the countdown
            // code below throws.
            viewHijri();

            DataBaseHandler localDataBase = new DataBaseHandler(getContext());
            localDataBase.openDataBase();
            // Only the first row is used below; an empty table makes get(0) throw, which the outer
            // catch swallows, leaving the countdown text and seek bar untouched.
            ArrayList<ObjEzanVakitleri> tempVakitler = localDataBase.getAllEzanValues("select * from namazvakitleri");
            localDataBase.close();


            createTimeInterval(tempVakitler.get(0));
            ///vakitleri çek dataase den ve bugünü az çok kontrol et

            DateHelper dateHelper = new DateHelper(new Date());

            dateHelper.getHour();

            // Every string below is built as day.month.year followed by a time so it fits this
            // pattern; the stored prayer times must be HH:mm, and a ParseException ends the method
            // at the outer catch.
            SimpleDateFormat format = new SimpleDateFormat("dd.MM.YYY HH:mm");
            String dateNow = dateHelper.getDay() + "." + dateHelper.getMonth() + "." + dateHelper.getYear() + " " + dateHelper.getHour();
            String dateAksam = dateHelper.getDay() + "." + dateHelper.getMonth() + "." + dateHelper.getYear() + " " + tempVakitler.get(0).getAksam().toString();

            String dateGunes = dateHelper.getDay() + "." + dateHelper.getMonth() + "." + dateHelper.getYear() + " " + tempVakitler.get(0).getGunes().toString();

            Date date1 = format.parse(dateNow);
            Date date2 = format.parse(dateAksam);
            Date date5 = format.parse(dateGunes);

            // True when now is before today's sunrise; it is consulted only when evening has not
            // yet passed.
            Boolean isLerThen = date1.getTime() < date5.getTime();

            // Milliseconds until today's evening time; this is negative once evening has passed,
            // which selects the first branch.
            long diff = date2.getTime() - date1.getTime();

            // After evening, the wait is split into now-to-midnight plus midnight-to-sunrise,
            // using today's sunrise for tomorrow's. The lenient parser rolls 24:00 over to the
            // next day's 00:00. Example: sunrise 06:00 and now 21:15 give 2 h 45 m + 6 h = 8 h 45
            // m, shown as Kalan Süre 8 Saat 45 Dakika.
            if (diff < 0) {


                String dateZero = dateHelper.getDay() + "." + dateHelper.getMonth() + "." + dateHelper.getYear()+" 24:00";
                String dateRegerchd = dateHelper.getDay() + "." + dateHelper.getMonth() + "." + dateHelper.getYear()+" "+ dateHelper.getHour();
                String dateGunesNegarchd = dateHelper.getDay() + "." + dateHelper.getMonth() + "." + dateHelper.getYear()+" "+tempVakitler.get(0).getGunes().toString();
                String dateAksamInner = dateHelper.getDay() + "." + dateHelper.getMonth() + "." + dateHelper.getYear() + " 00:00";


                Date dateZeroFinal = format.parse(dateZero);
                format.parse(dateRegerchd);
                Date dateFinish2 = format.parse(dateGunesNegarchd);
                Date dateZeroFinalMax = format.parse(dateAksamInner);

                long diffFinsh = dateZeroFinal.getTime() - date1.getTime();
                long diffFinsh2 = dateFinish2.getTime() - dateZeroFinalMax.getTime();

                long diff22 = (diffFinsh+diffFinsh2);

                // Whole days are removed first, then whole hours, and the remainder is floored to
                // minutes; seconds are dropped.
                int days = (int) (diff22 / (1000*60*60*24));

                diff22 = diff22 - (days * (1000 * 60 * 60 * 24));

                int hours = (int) ((diff22 ) /
                        (1000 * 60 * 60));

                diff22 = diff22 - (hours * (1000 * 60 * 60));

                int mins = (int) (diff22) / (1000*60);

                Log.i("log_tag","Hours: "+hours+", Mins: "+mins);
                txtKalansure.setText("Kalan Süre " + hours + " Saat " + mins + " Dakika");
                gunduz.setImageResource(R.drawable.ic_baseline_brightness_low_24);
                gece.setImageResource(R.drawable.ic_baseline_brightness_3_24);

            } else if (isLerThen == true) {

                String dateZero = dateHelper.getDay() + "." + dateHelper.getMonth() + "." + dateHelper.getYear()+" 24:00";
                format.parse(dateZero);
                String dateRegerchd = dateHelper.getDay() + "." + dateHelper.getMonth() + "." + dateHelper.getYear()+" "+ dateHelper.getHour();
                Date dateFinish = format.parse(dateRegerchd);

                String dateGunesNegarchd = dateHelper.getDay() + "." + dateHelper.getMonth() + "." + dateHelper.getYear()+" "+tempVakitler.get(0).getGunes().toString();
                Date dateFinish2 = format.parse(dateGunesNegarchd);

                String dateAksamInner = dateHelper.getDay() + "." + dateHelper.getMonth() + "." + dateHelper.getYear() + " 00:00";
                format.parse(dateAksamInner);

                gunduz.setImageResource(R.drawable.ic_baseline_brightness_low_24);
                gece.setImageResource(R.drawable.ic_baseline_brightness_3_24);

                // Sunrise minus now, which is positive because this branch runs only before
                // sunrise.
                long diffFinsh2 = dateFinish2.getTime() - dateFinish.getTime();

                long diff22 = (diffFinsh2);

                int days = (int) (diff22 / (1000*60*60*24));

                diff22 = diff22 - (days * (1000 * 60 * 60 * 24));

                int hours = (int) ((diff22 ) /
                        (1000 * 60 * 60));

                diff22 = diff22 - (hours * (1000 * 60 * 60));

                int mins = (int) (diff22) / (1000*60);

                Log.i("log_tag","Hours: "+hours+", Mins: "+mins);
                txtKalansure.setText("Kalan Süre " + hours + " Saat " + mins + " Dakika");

                dateGunesNegarchd = dateHelper.getDay() + "." + dateHelper.getMonth() + "." + dateHelper.getYear()+" "+tempVakitler.get(0).getGunes().toString();
                dateFinish2 = format.parse(dateGunesNegarchd);
                dateAksamInner = dateHelper.getDay() + "." + dateHelper.getMonth() + "." + dateHelper.getYear() + " "+tempVakitler.get(0).getAksam().toString();
                Date dateZeroFinalMax = format.parse(dateAksamInner);

                // Daylight length in milliseconds; for example, 06:00 to 18:30 gives 45,000,000,
                // which fits in an int.
                long fark = dateZeroFinalMax.getTime() - dateFinish2.getTime();

                // The bar stays at zero in this case; it fills only when the view is built between
                // sunrise and evening.
                seekbar.setMax((int)fark);
                seekbar.setProgress(0);

            } else {
                long resultInHour = diff - 0;

                int days = (int) (resultInHour / (1000*60*60*24));

                resultInHour = resultInHour - (days * (1000 * 60 * 60 * 24));

                int hours = (int) ((resultInHour ) /
                        (1000 * 60 * 60));

                resultInHour = resultInHour - (hours * (1000 * 60 * 60));

                int mins = (int) (resultInHour) / (1000*60);

                Log.i("log_tag","Hours: "+hours+", Mins: "+mins);
                txtKalansure.setText("Kalan Süre " + hours + " Saat " + mins + " Dakika");


                dateGunes = dateHelper.getDay() + "." + dateHelper.getMonth() + "." + dateHelper.getYear() + " " + tempVakitler.get(0).getGunes().toString();
                Date date4 = format.parse(dateGunes);

                String dateAksamIc = dateHelper.getDay() + "." + dateHelper.getMonth() + "." + dateHelper.getYear() + " " + tempVakitler.get(0).getAksam().toString();
                Date date3 = format.parse(dateAksamIc);

                int fark = (int) (date3.getTime() - date4.getTime());


                seekbar.setMax(fark);
                int toplanacak = (int)diff;
                // Elapsed time since sunrise is the span minus the time left. Example: sunrise
                // 06:00, evening 18:30 and now 12:00 give a max of 45,000,000 and a diff of
                // 23,400,000, so progress is 21,600,000, which is six hours in.
                seekbar.setProgress(fark - toplanacak);

                // This branch sets the two icons the other way round from the other two branches.
                gece.setImageResource(R.drawable.ic_baseline_brightness_low_24);
                gunduz.setImageResource(R.drawable.ic_baseline_brightness_3_24);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return view;
    }

    /**
     * Builds one entry per prayer in a fixed order, imsak through yatsi. Each entry holds the
     * name, the raw HH:mm string, the signed offset from now given by convertInternalTime, and the
     * row's date. A null time for any prayer throws inside convertInternalTime.
     */
    private ArrayList<ObjIntervalVakit> createTimeInterval(ObjEzanVakitleri temp) {
        ArrayList<ObjIntervalVakit> tempresult = new ArrayList<>();

        HashMap<String, String> temp2 = convertToDictionary(temp);

        long result;

        result = convertInternalTime(temp2.get("İMSAK"));
        tempresult.add(new ObjIntervalVakit("İMSAK", temp2.get("İMSAK").toString(), result, temp.getTarih().toString()));

        result = convertInternalTime(temp2.get("GÜNEŞ"));
        tempresult.add(new ObjIntervalVakit("GÜNEŞ", temp2.get("GÜNEŞ").toString(), result, temp.getTarih().toString()));

        result = convertInternalTime(temp2.get("İŞRAK"));
        tempresult.add(new ObjIntervalVakit("İŞRAK", temp2.get("İŞRAK").toString(), result, temp.getTarih().toString()));

        result = convertInternalTime(temp2.get("ÖĞLE"));
        tempresult.add(new ObjIntervalVakit("ÖĞLE", temp2.get("ÖĞLE").toString(), result, temp.getTarih().toString()));

        result = convertInternalTime(temp2.get("İKİNDİ"));
        tempresult.add(new ObjIntervalVakit("İKİNDİ", temp2.get("İKİNDİ").toString(), result, temp.getTarih().toString()));


        result = convertInternalTime(temp2.get("AKŞAM"));
        tempresult.add(new ObjIntervalVakit("AKŞAM", temp2.get("AKŞAM").toString(), result, temp.getTarih().toString()));

        result = convertInternalTime(temp2.get("YATSI"));
        tempresult.add(new ObjIntervalVakit("YATSI", temp2.get("YATSI").toString(), result, temp.getTarih().toString()));


        return tempresult;
    }


    /**
     * The keys are the uppercase Turkish prayer names that createTimeInterval looks up, so they
     * must match it character for character, including İ, Ğ and Ş.
     */
    private HashMap<String, String> convertToDictionary(ObjEzanVakitleri oj) {
        HashMap<String, String> result = new HashMap<String, String>();
        result.put("İMSAK", oj.getImsak());
        result.put("GÜNEŞ", oj.getGunes());
        result.put("İŞRAK", oj.getIsrak());
        result.put("ÖĞLE", oj.getOgle());
        result.put("İKİNDİ", oj.getIkindi());
        result.put("AKŞAM", oj.getAksam());
        result.put("YATSI", oj.getYatsi());

        return result;
    }

    /**
     * Returns now minus the given HH:mm time today, in milliseconds: positive once that time has
     * passed, negative before it. Both Date objects get the same year, month and day arguments, so
     * only hours and minutes affect the difference. Example: now 14:20 and input 12:05 give
     * 8,100,000. Input without a colon throws ArrayIndexOutOfBoundsException, and non-numeric
     * parts throw NumberFormatException.
     */
    public long convertInternalTime(String strTime) {

        String[] splits = strTime.split(":");

        Date actualDate = new Date();
        DateHelper dateHelper = new DateHelper(actualDate);

        int getSaat = Integer.parseInt(dateHelper.getHourOnly().toString());
        int getDakika = Integer.parseInt(dateHelper.getMinuteOnly().toString());

        Date FirstDate = new Date(dateHelper.getIntYear(), dateHelper.getIntMonth(), dateHelper.getIntDay(), getSaat, getDakika);
        Date SecondDate = new Date(dateHelper.getIntYear(), dateHelper.getIntMonth(), dateHelper.getIntDay(), Integer.parseInt(splits[0]), Integer.parseInt(splits[1]));

        long result = FirstDate.getTime() - SecondDate.getTime();

        return result;
    }


    /**
     * Fills the header from the device's Gregorian calendar. The weekday is read in English and
     * translated by returnDay. The summary shows the 1-based month and the day of the year; for
     * example, 10 February gives Miladi Yılın 2. Ayı 41. Günü.
     */
    public void viewMiladi() {
        isHijri = false;

        Calendar calendar = Calendar.getInstance();

        String whichday = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH);

        String toWhichDay = returnDay(whichday);
        txtWhicDay.setText(toWhichDay);

        txtDate.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));

        String m = returnMomthMiladi(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
        txtmAndYear.setText(m);

        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_YEAR);

        txtTotal.setText("Miladi Yılın " + (month + 1) + ". Ayı " + day + ". Günü");

    }

    /**
     * Converts today's date, taken at midnight through the GregorianCalendar, to Umm al-Qura and
     * fills the header. It then computes the Hijri day of the year as the days through the end of
     * this month minus the days left in it.
     */
    public void viewHijri() {
        isHijri = true;
        Calendar gre = Calendar.getInstance();
        GregorianCalendar gc = new GregorianCalendar(gre.get(Calendar.YEAR), gre.get(Calendar.MONTH), gre.get(Calendar.DAY_OF_MONTH));


        Calendar cal = new UmmalquraCalendar();
        cal.setTime(gc.getTime());

        String whichday = cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH);

        String toWhichDay = returnDay(whichday);
        txtWhicDay.setText(toWhichDay);

        txtDate.setText(String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
        txtmAndYear.setText(returnMomth(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)));


        // Days from the start of the Hijri year through the last day of the current month.
        int totalDay = returnWhichdayYear(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH));


        int month = cal.get(Calendar.MONTH) ;
        UmmalquraCalendar c = new UmmalquraCalendar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1);
        int days = c.lengthOfMonth();

        int basdan = cal.get(Calendar.DAY_OF_MONTH);

        // Days remaining in this month after today, so totalDay - result is today's day of the
        // year. Example: Safer 10, with a 30-day Muharrem and a 29-day Safer, gives 59 - 19 = 40.
        int result = days - basdan;


        // The Hijri day advances after the evening (aksam) prayer time
        try {
            arrEzanVakitleri = new ArrayList<>();
            arrEzanVakitleri.clear();
            DataBaseHandler localDataBase = new DataBaseHandler(getContext());
            localDataBase.openDataBase();
            arrEzanVakitleri = localDataBase.getAllEzanValues("select * from namazvakitleri");
            localDataBase.close();
            Date date = new Date();
            DateHelper dateHelper = new DateHelper(date);
             // Built as month.day.year; AFCallCevirici splits it on dots and reads index 1 as the
             // day and index 0 as the month.
             String bügüntarihi = dateHelper.getMonth()+"."+dateHelper.getDay()+"."+dateHelper.getYear();
             String aksamSaat = arrEzanVakitleri.get(0).getAksam().toString();
             String[] split = aksamSaat.split(":");

            // The request is asynchronous, and its reply may replace the txtDate and txtmAndYear
            // values set above; txtTotal comes only from the local calculation below.
            AFCallCevirici(bügüntarihi, split[0], split[1], dateHelper);


            // One day is added when the current hour is past the evening hour, or in the same hour
            // with a later minute; at exactly the evening minute the day is not yet advanced.
            if (Integer.parseInt(dateHelper.getHourOnly())>Integer.parseInt(split[0]))
            {
                txtTotal.setText("Hicri Yılın " + (month + 1) + ". Ayı " + (( totalDay - result) +1) + ". Günü");
            }
            else  if (Integer.parseInt(dateHelper.getHourOnly())==Integer.parseInt(split[0]))
            {
                if (Integer.parseInt(dateHelper.getMinuteOnly())>Integer.parseInt(split[1]))
                {
                    txtTotal.setText("Hicri Yılın " + (month + 1) + ". Ayı " + ((totalDay - result) +1)+ ". Günü");
                }
                else
                    txtTotal.setText("Hicri Yılın " + (month + 1) + ". Ayı " + (( totalDay - result)) + ". Günü");
            }
            else
                txtTotal.setText("Hicri Yılın " + (month + 1) + ". Ayı " + (( totalDay - result)) + ". Günü");

        } catch (Exception ex) {

            ex.printStackTrace();
        }

    }

    /**
     * Sends the day, month and year from totarih, the evening time (nsaat, ndakika) and the
     * current time (ssaat, sdakika) as a JSON POST to Utilities.GETHICRITARIH. If filling the body
     * throws, the partly built body is still sent. Errors are only logged.
     */
    private void AFCallCevirici(String totarih, final String bugünSaat, String bugünDakika, DateHelper dateHelper) {
        try {
            String yenisiSaat =totarih;
            String [] temp = yenisiSaat.split("\\.");
            JSONObject jsonBody = new JSONObject();
            try {
                jsonBody.put("gun",temp[1]);
                jsonBody.put("ay",temp[0]);
                jsonBody.put("yil",temp[2]);
                jsonBody.put("ndakika",bugünDakika);
                jsonBody.put("nsaat",bugünSaat);

                jsonBody.put("ssaat",dateHelper.getHourOnly());
                jsonBody.put("sdakika",dateHelper.getMinuteOnly());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            AndroidNetworking.post(Utilities.GETHICRITARIH)
                    .addJSONObjectBody(jsonBody)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {

                        @Override
                        public void onResponse(final JSONObject response) {
                            Log.e("asd","asd");

                            // The reply can arrive after the fragment is detached; with no
                            // activity, the update is dropped.
                            final Activity activity = getActivity();
                            if (activity == null) return;
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        txtDate.setText(response.getString("hicrigun"));
                                        // The server's month is taken as 1-based and shifted to
                                        // the 0-based index returnMomth expects; for example,
                                        // hicriay 9 maps to Ramazan.
                                        String m = returnMomth(Integer.parseInt(response.getString("hicriyil")), Integer.parseInt(response.getString("hicriay"))-1);
                                        txtmAndYear.setText(m);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                            });
                        }
                        @Override
                        public void onError(ANError error) {
                            Log.e("asd","asd");
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sums the lengths of months 0 through momth inclusive, so the result is the day of the year
     * of that month's last day; momth is 0-based like Calendar.MONTH.
     */
    public int returnWhichdayYear(int year, int momth) {

        int toplam1 = 0;
        for (int i = 0; i < momth; i++) {
            UmmalquraCalendar c = new UmmalquraCalendar(year, i, 1);
            int days = c.lengthOfMonth();
            toplam1 = toplam1 + days;
        }
        UmmalquraCalendar c1 = new UmmalquraCalendar(year, momth, 1);
        int days1 = c1.lengthOfMonth();

        return toplam1 + days1;
    }

    /**
     * Maps a 0-based Hijri month to its Turkish name followed by the year; any month outside 0 to
     * 11 yields an empty string.
     */
    public String returnMomth(int year, int month) {

/*
   01 Muharrem
   02 Safer
   03 Rebiülevvel
   04 Rebiülahir
   05 Cemaziyelevvel
   06 Cemaziyelahir
   07 Recep
   08 Şaban
   09 Ramazan
   10 Şevval
   11 Zilkade
   12 Zilhicce
 */

        if (month == 0)
            return "Muharrem " + (year);
        else if (month == 1)
            return "Safer " + (year);
        else if (month == 2)
            return "Rebiülevvel " + (year);
        else if (month == 3)
            return "Rebiülahir " + (year);
        else if (month == 4)
            return "Cemaziyelevvel " + year;
        else if (month == 5)
            return "Cemaziyelahir " + (year);
        else if (month == 6)
            return "Recep " + (year);
        else if (month == 7)
            return "Şaban " + (year);
        else if (month == 8)
            return "Ramazan " + (year);
        else if (month == 9)
            return "Şevval " + (year);
        else if (month == 10)
            return "Zilkade " + (year);
        else if (month == 11)
            return "Zilhicce " + (year);

        return "";


    }

    /**
     * Applies the same mapping to 0-based Gregorian months, with an empty string outside 0 to 11.
     */
    public String returnMomthMiladi(int year, int month) {

        if (month == 0)
            return "Ocak " + year;
        else if (month == 1)
            return "Şubat " + year;
        else if (month == 2)
            return "Mart " + year;
        else if (month == 3)
            return "Nisan " + year;
        else if (month == 4)
            return "Mayıs " + year;
        else if (month == 5)
            return "Haziran " + year;
        else if (month == 6)
            return "Temmuz " + (year);
        else if (month == 7)
            return "Ağustos " + (year);
        else if (month == 8)
            return "Eylül " + (year);
        else if (month == 9)
            return "Ekim " + (year);
        else if (month == 10)
            return "Kasım " + (year);
        else if (month == 11)
            return "Aralık " + (year);

        return "";


    }

    /**
     * Expects the full English weekday name, which is why both callers request Locale.ENGLISH; any
     * other input yields an empty string.
     */
    private String returnDay(String whichday) {


        if (whichday.equals("Monday"))
            return "Pazartesi";
        else if (whichday.equals("Tuesday"))
            return "Salı";
        else if (whichday.equals("Wednesday"))
            return "Çarşamba";
        else if (whichday.equals("Thursday"))
            return "Perşembe";
        else if (whichday.equals("Friday"))
            return "Cuma";
        else if (whichday.equals("Saturday"))
            return "Cumartesi";
        else if (whichday.equals("Sunday"))
            return "Pazar";

        return "";
    }


    private void createaa(Double source) {
    }


}
