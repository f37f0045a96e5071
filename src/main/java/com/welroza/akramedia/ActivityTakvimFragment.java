/*
 * Shows a Gregorian-to-Hijri date converter as two sets of three wheel pickers, each set being
 * day, month and year. Scrolling a Gregorian wheel posts that date to a conversion service through
 * AFCallCeviriciHicri and moves the Hijri wheels to the answer. Scrolling a Hijri wheel does the
 * reverse through AFCallCeviriciMiladi. The six wheel fields are shared by all listeners and
 * callbacks, so each request reads the other wheels' current selections. On creation the Gregorian
 * wheels are set to today's date and one conversion is sent, so both sets start in agreement.
 */
package com.welroza.akramedia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.welroza.akramedia.Utility.Utilities;
import com.welroza.akramedia.Utility.WheelView;
import com.luseen.datelibrary.DateHelper;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityTakvimFragment extends Fragment {

    /**
     * Codes passed to randomData to pick which item list is built. Each value matches one branch
     * there: 0 to 2 for the Gregorian day, month and year wheels, and 3 to 5 for the Hijri ones.
     */
    private static int TAKVIM_HICRI_AY = 4;
    private static int TAKVIM_MILADI_GUN = 0;
    private static int TAKVIM_MILADI_AY = 1;
    private static int TAKVIM_MILADI_YIL = 2;
    private static int TAKVIM_HICRI_GUN = 3;
    private static int TAKVIM_HICRI_YIL = 5;
    public  Toolbar         myToolbar;
    private WheelView wheelMiladiGun;
    private WheelView wheelMiladiAy;
    private WheelView wheelMiladiYil;
    private WheelView wheelHicriGun;
    private WheelView wheelHicriAy;
    private WheelView wheelHicriYil;

    /**
     * Day numbers 29, 30 and 31, filled in onCreateView. The Gregorian error handler retries a
     * failed conversion one day earlier only when the selected day is in this list. Each new view
     * adds the three values again, which does not change the result of contains().
     */
    private ArrayList<Integer> dayList = new ArrayList<>();


    public static ActivityTakvimFragment newInstance() {
        return new ActivityTakvimFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        dayList.add(29);
        dayList.add(30);
        dayList.add(31);

        View myView = null;
        // Two nested try blocks. A failure while inflating leaves myView null, and that null is
        // returned. A failure while wiring the wheels is printed, and the partly set up view is
        // still returned.
        try {
            myView = inflater.inflate(R.layout.activity_takvim, container, false);
            try {

                wheelMiladiGun = (WheelView) myView.findViewById(R.id.miladi_gun);//takvim - milatde günler picker
                wheelMiladiGun.setOffset(2);

                wheelMiladiGun.setOnWheelViewListener(new WheelView.OnWheelViewListener() {

                    @Override
                    public void onSelected(int selectedIndex, String item) {
                        super.onSelected(selectedIndex, item);
                        // Builds the date as month.day.year, the order in which
                        // AFCallCeviriciHicri splits it. The month is the month wheel's index plus
                        // one, the day is this callback's selectedIndex minus one, and the year is
                        // the year wheel's item text.
                        AFCallCeviriciHicri(String.valueOf((wheelMiladiAy.getSeletedIndex() + 1)) + "." + String.valueOf(selectedIndex - 1) + "." + String.valueOf(wheelMiladiYil.getSeletedItem()));

                    }
                });

                // 31 day items, "1" to "31", so index i stands for day i+1.
                wheelMiladiGun.setItems(randomData(TAKVIM_MILADI_GUN));


                wheelMiladiAy = (WheelView) myView.findViewById(R.id.miladi_ay);//takvim - milatde aylar picker
                wheelMiladiAy.setOffset(2);
                wheelMiladiAy.setItems(randomData(TAKVIM_MILADI_AY));
                wheelMiladiAy.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex, String item) {
                        super.onSelected(selectedIndex, item);
                        // Same month.day.year string, here taking the month from this callback's
                        // selectedIndex minus one and the day from the day wheel's index plus one.
                        AFCallCeviriciHicri(String.valueOf(selectedIndex - 1) + "." + String.valueOf((wheelMiladiGun.getSeletedIndex() + 1)) + "." + String.valueOf(wheelMiladiYil.getSeletedItem()));
                    }
                });

                wheelMiladiYil = (WheelView) myView.findViewById(R.id.miladi_yil);//takvim - milatde yıllar picker

                wheelMiladiYil.setOffset(2);
                // Years "1900" to "2077", 178 items, so index i is year 1900+i.
                wheelMiladiYil.setItems(randomData(TAKVIM_MILADI_YIL));


                wheelMiladiYil.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex, String item) {
                        super.onSelected(selectedIndex, item);
                        // Here the year is the selected item itself; for example, month index 2,
                        // day index 14 and item "1990" give "3.15.1990".
                        AFCallCeviriciHicri(String.valueOf(wheelMiladiAy.getSeletedIndex() + 1) + "." + String.valueOf((wheelMiladiGun.getSeletedIndex() + 1)) + "." + item);


                    }
                });

                wheelHicriGun = (WheelView) myView.findViewById(R.id.hicri_gun);//takvim - hicride günler picker
                wheelHicriGun.setOffset(2);
                wheelHicriGun.setItems(randomData(TAKVIM_HICRI_GUN));

                wheelHicriGun.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex, String item) {
                        super.onSelected(selectedIndex, item);
                        // Every Hijri wheel sends the same three values: day and month as index
                        // plus one, and the year as the year wheel's item. Moving any one of them
                        // therefore converts the full Hijri date.
                        AFCallCeviriciMiladi(String.valueOf(wheelHicriGun.getSeletedIndex() + 1), String.valueOf(wheelHicriAy.getSeletedIndex() + 1), String.valueOf(wheelHicriYil.getSeletedItem()));

                    }
                });


                wheelHicriAy = (WheelView) myView.findViewById(R.id.hicri_ay);//takvim - hicride aylar picker
                wheelHicriAy.setOffset(2);
                wheelHicriAy.setItems(randomData(TAKVIM_HICRI_AY));
                wheelHicriAy.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex, String item) {
                        super.onSelected(selectedIndex, item);

                        AFCallCeviriciMiladi(String.valueOf(wheelHicriGun.getSeletedIndex() + 1), String.valueOf(wheelHicriAy.getSeletedIndex() + 1), String.valueOf(wheelHicriYil.getSeletedItem()));

                    }
                });

                wheelHicriYil = (WheelView) myView.findViewById(R.id.hicri_yil);//takvim - hicride yıllar picker
                wheelHicriYil.setOffset(2);
                // Hijri years "1350" to "1499", 150 items.
                wheelHicriYil.setItems(randomData(TAKVIM_HICRI_YIL));

                wheelHicriYil.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex, String item) {
                        super.onSelected(selectedIndex, item);
                        AFCallCeviriciMiladi(String.valueOf(wheelHicriGun.getSeletedIndex() + 1), String.valueOf(wheelHicriAy.getSeletedIndex() + 1), String.valueOf(wheelHicriYil.getSeletedItem()));
                    }
                });

                Date currentTime = new Date();
                DateHelper helper = new DateHelper(currentTime);//bugunün tarihini alıyor


                // Today's date in the same month.day.year order the Gregorian listeners use; it is
                // sent below to set the Hijri wheels.
                String bugun = helper.getMonth() + "." + helper.getDay() + "." + helper.getYear();
                // Day and month indexes are the day and month numbers minus one, matching the
                // 1-based item lists.
                wheelMiladiGun.setSeletion(helper.getIntDay() - 1);
                wheelMiladiAy.setSeletion(helper.getIntMonth() - 1);
                wheelMiladiYil.items.size();
                int k = 0;
                // Finds today's year index in the 1900–2077 list by checking all 178 years. If the
                // year falls outside that range, k stays 0 and the wheel shows 1900.
                for (int i = 0; i < 178; i++) {
                    if (helper.getIntYear() == 1900 + i) {
                        k = i;
                    }
                }

                wheelMiladiYil.setSeletion(k);


                // One conversion at start-up, so the Hijri wheels show the Hijri form of today's
                // date.
                AFCallCeviriciHicri(bugun);


            } catch (Exception er) {
                er.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return myView;
    }


    /**
     * Builds the item list for one wheel from a TAKVIM_ code: 1-based day numbers (31 Gregorian,
     * 30 Hijri), the twelve month names in order, or consecutive year strings. Any other code
     * returns an empty list. The year lists are also rebuilt by the response handlers to find the
     * index of a returned year.
     */
    private ArrayList<String> randomData(int selectedPosition) {

        ArrayList<String> genericData = new ArrayList<>();
        int i = 0;
        if (selectedPosition == 0) {

            // i is incremented before being added, so the items run "1" to "31".
            while (i < 31) {
                i++;

                genericData.add(String.valueOf(i));
            }

        } else if (selectedPosition == 1) {

            genericData.add(" Ocak ");
            genericData.add(" Şubat ");
            genericData.add(" Mart ");
            genericData.add(" Nisan ");
            genericData.add(" Mayıs ");
            genericData.add(" Haziran ");
            genericData.add(" Temmuz ");
            genericData.add(" Ağustos ");
            genericData.add(" Eylül ");
            genericData.add(" Ekim ");
            genericData.add(" Kasım ");
            genericData.add(" Aralık ");
        } else if (selectedPosition == 2) {

            // Here i is added before being incremented, so the first item is 1900+0.
            while (i < 178) {
                genericData.add(String.valueOf(1900 + i));
                i++;
            }

        } else if (selectedPosition == 3) {

            while (i < 30) {
                i++;

                genericData.add(String.valueOf(i));
            }

        } else if (selectedPosition == 4) {
            genericData.add(" Muharrem ");
            genericData.add(" Safer ");
            genericData.add(" Rebiülevvel ");
            genericData.add(" Rebiülahir ");
            genericData.add("Cemaziyelevvel");
            genericData.add("Cemaziyelahir");
            genericData.add(" Recep ");
            genericData.add(" Şaban ");
            genericData.add(" Ramazan ");
            genericData.add(" Şevval ");
            genericData.add(" Zilkade ");
            genericData.add(" Zilhicce ");

        } else if (selectedPosition == 5) {
            while (i < 150) {
                genericData.add(String.valueOf(1350 + i));
                i++;
            }

        }
        return genericData;
    }


    /**
     * Converts a Gregorian date string in month.day.year form to Hijri. It posts day, month and
     * year as the JSON fields gun, ay and yil to Utilities.GETHICRITARIH, then moves the Hijri
     * wheels to the hicrigun, hicriay and hicriyil values of the reply.
     */
    private void AFCallCeviriciHicri(String Tarih) {
        try {

            // With fewer than three dot-separated parts, the index reads below throw, the outer
            // catch prints the error, and no request is sent.
            String[] tarihBodro = Tarih.split("\\.");

            JSONObject innerObject = new JSONObject();
            try {
                // Index 1 is the day and index 0 the month because callers build the string as
                // month.day.year.
                innerObject.put("gun", tarihBodro[1]);
                innerObject.put("ay", tarihBodro[0]);
                innerObject.put("yil", tarihBodro[2]);


            } catch (JSONException e) {
                e.printStackTrace();
            }

            AndroidNetworking.post(Utilities.GETHICRITARIH)
                    .addJSONObjectBody(innerObject)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(final JSONObject response) {
                            try {
                                // The reply is applied on the UI thread. If the fragment is no
                                // longer attached, getActivity() returns null, the exception is
                                // caught and printed, and the reply is dropped.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {


                                            // The service's day and month are 1-based and the
                                            // wheel indexes 0-based, hence the minus one.
                                            wheelHicriGun.setSeletion(Integer.parseInt(response.getString("hicrigun")) - 1); //takvim - hicride günü bir azaltıyor, gerçek değeri vericek
                                            wheelHicriAy.setSeletion(Integer.parseInt(response.getString("hicriay")) - 1);//takvim - hicride ayı bir azaltıyor, gerçek değeri verecek
                                            ArrayList<String> yil = randomData(TAKVIM_HICRI_YIL);
                                            // The year is matched as text against the 1350–1499
                                            // list. A year outside that list leaves the year wheel
                                            // where it was.
                                            for (int i = 0; i < yil.size(); i++) {
                                                if (response.getString("hicriyil").equals(yil.get(i).toString()))
                                                    wheelHicriYil.setSeletion(i);

                                            }

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }


                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError error) {

                            // On an HTTP 500 with a Gregorian day of 29, 30 or 31, the date is
                            // resent one day earlier. The day part is the plain index, which is
                            // the day minus one, and the wheel then steps back one. For example,
                            // 2.31 is retried as 2.30; if the service also rejects 2.30 and then
                            // 2.29, those days are still in the list, so 2.28 is tried next. Day
                            // 28 or below, or any other error code, shows a toast instead.
                            if (error.getErrorCode() == 500 && dayList.contains(wheelMiladiGun.getSeletedIndex() + 1)) { //takvim -  Milatde ki günler bir eksik veriliyor, gerçek değeri verecek
                                AFCallCeviriciHicri(String.valueOf((wheelMiladiAy.getSeletedIndex() + 1)) + "." + String.valueOf(wheelMiladiGun.getSeletedIndex()) + "." + String.valueOf(wheelMiladiYil.getSeletedItem()));
                                // The wheel moves after the retry string is built, because that
                                // string must read the index from before the step back.
                                wheelMiladiGun.setSeletion(wheelMiladiGun.getSeletedIndex() - 1);//takvim - Milatde ki günler bir eksik veriliyor, gerçek değeri verecek

                            } else if (getContext() != null) {
                                Toast.makeText(getContext(), "Tarih çevrilemedi", Toast.LENGTH_SHORT).show();
                            }
                        }


                    });
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Converts a Hijri day, month and year to Gregorian by posting them as gun, ay and yil to
     * Utilities.GETMILADITARIH and reading miladitarih from the reply.
     */
    private void AFCallCeviriciMiladi(String gun, String ay, String yil) {
        try {

            JSONObject innerObject = new JSONObject();
            try {
                innerObject.put("gun", gun);
                innerObject.put("ay", ay);
                innerObject.put("yil", yil);


            } catch (JSONException e) {
                e.printStackTrace();
            }

            AndroidNetworking.post(Utilities.GETMILADITARIH)
                    .addJSONObjectBody(innerObject)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(final JSONObject response) {
                            try {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String jsonReturn;
                                        try {
                                            // A missing miladitarih field becomes null, so it
                                            // falls into the retry branch below instead of
                                            // throwing.
                                            jsonReturn = response.getString("miladitarih");
                                        } catch (JSONException ex) {
                                            jsonReturn = null;
                                            ex.printStackTrace();
                                        }

                                        if (jsonReturn != null && !jsonReturn.equals("")) {
                                            // Only the text before the first space is used, split
                                            // on dots as day.month.year, the reverse of the
                                            // month.day.year string sent in the other direction.
                                            // For example, "15.03.1990" selects day index 14 and
                                            // month index 2.
                                            String[] tarihBolen = jsonReturn.split(" ");
                                            String[] Tarih = tarihBolen[0].split("\\.");

                                            wheelMiladiGun.setSeletion(Integer.parseInt(Tarih[0]) - 1); //takvim - miladide günü bir azaltıyor, gerçek değeri vericek
                                            wheelMiladiAy.setSeletion(Integer.parseInt(Tarih[1]) - 1);//takvim - miladide ayı bir azaltıyor, gerçek değeri verecek
                                            ArrayList<String> yil = randomData(TAKVIM_MILADI_YIL);
                                            for (int i = 0; i < yil.size(); i++) {
                                                if (Tarih[2].equals(yil.get(i).toString()))
                                                    wheelMiladiYil.setSeletion(i);

                                            }
                                        } else if (wheelHicriGun.getSeletedIndex() + 1 == 30) {

                                            AFCallCeviriciMiladi(String.valueOf(29), String.valueOf(wheelHicriAy.getSeletedIndex() + 1), String.valueOf(wheelHicriYil.getSeletedItem()));
                                            wheelHicriGun.setSeletion(wheelHicriGun.getSeletedIndex() - 1);//takvim - hicride ki günler bir eksik veriliyor, gerçek değeri verecek
                                        }


                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            // Unlike the Gregorian direction, errors here never trigger a retry.
                            if (getContext() != null) {
                                Toast.makeText(getContext(), "Tarih çevrilemedi", Toast.LENGTH_SHORT).show();
                            }
                        }


                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
