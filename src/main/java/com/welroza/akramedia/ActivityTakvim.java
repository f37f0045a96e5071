/*
 * Converts dates between the Gregorian and Hijri calendars by asking a server, using two rows of
 * three WheelViews for day, month and year. Selecting on a Gregorian wheel sends a month.day.year
 * string to AFCallCeviriciHicri, which posts it to GETHICRITARIH and moves the Hijri wheels to the
 * returned date. Selecting on a Hijri wheel sends day, month and year to AFCallCeviriciMiladi,
 * which posts to GETMILADITARIH and moves the Gregorian wheels. randomData supplies the fixed
 * wheel contents, and the same year lists are searched to turn a returned year into a wheel index.
 * onCreate builds the wheels, sets the Gregorian ones to today and requests the matching Hijri
 * date once.
 */
package com.welroza.akramedia;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.welroza.akramedia.Utility.ShareManager;
import com.welroza.akramedia.Utility.Utilities;
import com.welroza.akramedia.Utility.WheelView;
import com.luseen.datelibrary.DateHelper;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityTakvim extends AppCompatActivity {

    /** toolbar */
    public Toolbar myToolbar ;

    /**
     * Gregorian wheels; each one's listener reads the current selections of the others to build a
     * full date.
     */
    private WheelView wheelMiladiGun,wheelMiladiAy,wheelMiladiYil;
    private WheelView wheelHicriGun,wheelHicriAy,wheelHicriYil;

    /**
     * Tags that tell randomData which list to build, values 0 to 5, one per wheel.
     */
    private static int TAKVIM_MILADI_GUN = 0;
    private static int TAKVIM_MILADI_AY = 1;
    private static int TAKVIM_MILADI_YIL = 2;

    private static int TAKVIM_HICRI_GUN = 3;
    private static int TAKVIM_HICRI_AY = 4;
    private static int TAKVIM_HICRI_YIL = 5;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takvim);
// Setup failures are only logged, leaving the screen with whatever wheels were already wired.
try {
    myToolbar = (Toolbar) findViewById(R.id.toolbarwithshare);

    ImageButton imgBack = myToolbar.findViewById(R.id.imgBack);
    ImageButton imgshare = myToolbar.findViewById(R.id.imgshare);

    imgshare.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the share dialog with a fixed link, not the selected dates.
            ShareManager.showShareDialog(ActivityTakvim.this, "http://calendar-share.example"+"/?share=a");
        }
    });


    FontTextView sonraDinleText = (FontTextView) myToolbar.findViewById(R.id.sonraDinleText);
    sonraDinleText.setText("Takvim Çevirici");


    imgBack.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            finish();

        }
    });
    /** miladi takvim*/
    wheelMiladiGun = (WheelView)findViewById(R.id.miladi_gun);
    wheelMiladiGun.setOffset(2);
    // Builds month.day.year with the month from the month wheel's selected index plus one, the day
    // as the callback index minus one, and the year as the year wheel's item text.
    wheelMiladiGun.setOnWheelViewListener(new WheelView.OnWheelViewListener(){

        @Override
        public void onSelected(int index, String item) {
            super.onSelected(index, item);

            /** bu kısım seçilen tarihin hicri karşılığını göstermek için */
            AFCallCeviriciHicri(String.valueOf(wheelMiladiAy.getSeletedIndex()+1)+"."+String.valueOf(index-1)+"."+ wheelMiladiYil.getSeletedItem());

        }
    });
    List<String> data;
    data = randomData(TAKVIM_MILADI_GUN);
    wheelMiladiGun.setItems(data);
    /**miladi ay*/
    wheelMiladiAy = (WheelView)findViewById(R.id.miladi_ay);
    wheelMiladiAy.setOffset(2);
    data = randomData(TAKVIM_MILADI_AY);
    wheelMiladiAy.setItems(data);
    // Here the month comes from the callback index minus one and the day from the day wheel's
    // selected index plus one, in the same month.day.year order.
    wheelMiladiAy.setOnWheelViewListener(new WheelView.OnWheelViewListener(){
        @Override
        public void onSelected(int index, String item) {
            super.onSelected(index, item);
            AFCallCeviriciHicri(String.valueOf(index-1)+"."+String.valueOf(wheelMiladiGun.getSeletedIndex()+1)+"."+ wheelMiladiYil.getSeletedItem() );
        }
    });
    /**miladi yıl*/
    wheelMiladiYil = (WheelView)findViewById(R.id.miladi_yil);
    wheelMiladiYil.setOffset(2);
    data = randomData(TAKVIM_MILADI_YIL);
    wheelMiladiYil.setItems(data);
    // The year is the selected item text itself, e.g. "2024", so no index lookup is needed.
    wheelMiladiYil.setOnWheelViewListener(new WheelView.OnWheelViewListener(){
        @Override
        public void onSelected(int index, String item) {
            super.onSelected(index, item);
            AFCallCeviriciHicri(String.valueOf(wheelMiladiAy.getSeletedIndex()+1)+"."+String.valueOf(wheelMiladiGun.getSeletedIndex()+1)+"."+ item);

        }
    });
    /** hicri takvim*/
    wheelHicriGun = (WheelView)findViewById(R.id.hicri_gun);
    wheelHicriGun.setOffset(2);
    data = randomData(TAKVIM_HICRI_GUN);
    wheelHicriGun.setItems(data);
    // All three Hijri listeners ignore their arguments and read every wheel, sending day and month
    // as selected index plus one and the year as item text, e.g. "1445".
    wheelHicriGun.setOnWheelViewListener(new WheelView.OnWheelViewListener(){
        @Override
        public void onSelected(int index, String item) {
            super.onSelected(index, item);
            AFCallCeviriciMiladi(String.valueOf(wheelHicriGun.getSeletedIndex()+1),String.valueOf(wheelHicriAy.getSeletedIndex()+1),String.valueOf(wheelHicriYil.getSeletedItem()));
        }
    });

    /**hicri ay */
    wheelHicriAy = (WheelView)findViewById(R.id.hicri_ay);
    wheelHicriAy.setOffset(2);
    data = randomData(TAKVIM_HICRI_AY);
    wheelHicriAy.setItems(data);
    wheelHicriAy.setOnWheelViewListener(new WheelView.OnWheelViewListener(){
        @Override
        public void onSelected(int index, String item) {
            super.onSelected(index, item);
            AFCallCeviriciMiladi(String.valueOf(wheelHicriGun.getSeletedIndex()+1),String.valueOf(wheelHicriAy.getSeletedIndex()+1),String.valueOf(wheelHicriYil.getSeletedItem()));

        }
    });

    /**hicri yıl */
    wheelHicriYil = (WheelView)findViewById(R.id.hicri_yil);
    wheelHicriYil.setOffset(2);
    data = randomData(TAKVIM_HICRI_YIL);
    wheelHicriYil.setItems(data);
    wheelHicriYil.setOnWheelViewListener(new WheelView.OnWheelViewListener(){
        @Override
        public void onSelected(int index, String item) {
            super.onSelected(index, item);
            AFCallCeviriciMiladi(String.valueOf(wheelHicriGun.getSeletedIndex()+1),String.valueOf(wheelHicriAy.getSeletedIndex()+1),String.valueOf(wheelHicriYil.getSeletedItem()));

        }
    });

            Date utilDate = new Date();
            DateHelper dateHelper = new DateHelper(utilDate);
            /** mevcut günü aldık burada.*/

            String dateX = dateHelper.getMonth()+"."+dateHelper.getDay()+"."+dateHelper.getYear();

            // Day and month wheels take zero-based indexes, so day 15 becomes index 14 and March
            // becomes index 2.
            wheelMiladiGun.setSeletion(dateHelper.getIntDay()-1);
            wheelMiladiAy.setSeletion(dateHelper.getIntMonth()-1);
            wheelMiladiYil.items.size();
            int intSelected = 0;

            // Finds today's year in the 1900 to 2077 range, e.g. 2024 gives index 124; a year
            // outside that range leaves index 0, which is 1900.
            for (int i =0; i < 178; i++){

                if (dateHelper.getIntYear() == i+1900){

                    intSelected = i;
                }
            }

            wheelMiladiYil.setSeletion(intSelected);

            // Requests the Hijri date for today so both rows start in step.
            AFCallCeviriciHicri(dateX);

        }catch (Exception e){
            e.printStackTrace();
        }


    }
    /**
     * Returns a new list for the given tag: days 1 to 31, twelve month names, Gregorian years 1900
     * to 2077 (178 items) or Hijri years 1350 to 1499 (150 items); an unknown tag gives an empty
     * list. The year ranges must match the loop in onCreate and the response handlers, which
     * search these lists by text.
     */
    private ArrayList<String> randomData(int tag) {
        ArrayList<String> data = new ArrayList<String>();
        if (tag == TAKVIM_MILADI_GUN){
            for (int i = 0; i<31;i++){
                data.add(String.valueOf(i+1));
            }
        }else if (tag == TAKVIM_MILADI_AY){
            // Month names are display text only; the selected index, not the name, is what gets
            // sent to the server.
            data.add(" Ocak ");
            data.add(" Şubat ");
            data.add(" Mart ");
            data.add(" Nisan ");
            data.add(" Mayıs ");
            data.add(" Haziran ");
            data.add(" Temmuz ");
            data.add(" Ağustos ");
            data.add(" Eylül ");
            data.add(" Ekim ");
            data.add(" Kasım ");
            data.add(" Aralık ");
        }else if (tag == TAKVIM_MILADI_YIL){
            for (int i = 0; i<178;i++){
                data.add(String.valueOf(i+1900));
            }
        }else if (tag == TAKVIM_HICRI_GUN){
            for (int i = 0; i<31;i++){
                data.add(String.valueOf(i+1));
            }
        }else if (tag == TAKVIM_HICRI_AY){
            data.add(" Muharrem ");
            data.add(" Safer ");
            data.add(" Rebiülevvel ");
            data.add(" Rebiülahir ");
            data.add("Cemaziyelevvel");
            data.add("Cemaziyelahir");
            data.add(" Recep ");
            data.add(" Şaban ");
            data.add(" Ramazan ");
            data.add(" Şevval ");
            data.add(" Zilkade ");
            data.add(" Zilhicce ");
        }else if (tag == TAKVIM_HICRI_YIL){
            for (int i = 0; i<150;i++){
                data.add(String.valueOf(i+1350));
            }
        }

        return data;
    }
    /**
     * Expects "month.day.year"; e.g. "3.15.2024" is posted as gun 15, ay 3, yil 2024. A string
     * with fewer than three parts throws into the outer catch and no request is sent.
     */
    private void AFCallCeviriciHicri(String dateMiladi) {
        try {

            // split takes a regular expression, so the dot is escaped.
            String[] splitDateAy = dateMiladi.split("\\.");
            JSONObject params = new JSONObject();
            try {
                params.put("gun", splitDateAy[1]);
                params.put("ay", splitDateAy[0]);
                params.put("yil", splitDateAy[2]);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            AndroidNetworking.post(Utilities.GETHICRITARIH)
                    .addJSONObjectBody(params)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(final JSONObject response) {
                            try {

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {

                                            // hicrigun and hicriay are one-based, so 9 selects
                                            // index 8; a missing key stops here and leaves the
                                            // remaining wheels as they were.
                                            wheelHicriGun.setSeletion(Integer.parseInt(response.getString("hicrigun"))-1);
                                            wheelHicriAy.setSeletion(Integer.parseInt(response.getString("hicriay"))-1);

                                            List<String> data;
                                            data = randomData(TAKVIM_HICRI_YIL);
                                            // The returned year is matched against the wheel's own
                                            // text list, e.g. "1445" is index 95; a year outside
                                            // 1350 to 1499 leaves the year wheel unchanged.
                                            for (int i= 0 ; i < data.size(); i++){

                                                if (response.getString("hicriyil").equals(data.get(i).toString())){

                                                    wheelHicriYil.setSeletion(i);
                                                }


                                            }
                                        }catch (JSONException e) {
                                            e.printStackTrace();

                                        }
                                    }
                                });
                            }catch (Exception e){
                                e.printStackTrace();

                            }
                        }
                        @Override
                        public void onError(ANError anError) {

                            // A failed request only shows a toast; the wheels keep their current
                            // selections.
                            Toast.makeText(ActivityTakvim.this, "Tarih çevrilemedi", Toast.LENGTH_SHORT).show();

                        }
                    });

        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Callers pass the Hijri wheels' day, month and year, which are posted unchanged as gun, ay
     * and yil.
     */
    private void AFCallCeviriciMiladi(String dateMiladiGun, String dateMiladiAy, String dateMiladiYil) {
        try {

            JSONObject params = new JSONObject();
            try {
                params.put("gun", dateMiladiGun);
                params.put("ay", dateMiladiAy);
                params.put("yil", dateMiladiYil);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            AndroidNetworking.post(Utilities.GETMILADITARIH)
                    .addJSONObjectBody(params)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(final JSONObject response) {
                            try {

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                            String miladitarih = null;
                                            try {
                                                miladitarih = response.getString("miladitarih");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            // yanıtta tarih yoksa seçimleri değiştirme
                                            if (miladitarih == null) {
                                                return;
                                            }
                                            // miladitarih is read as "day.month.year" followed by
                                            // a space and anything else, e.g. "15.03.2024
                                            // 00:00:00" gives day index 14, month index 2 and year
                                            // "2024"; the day comes first here, unlike the
                                            // month-first string the Gregorian listeners send.
                                            String[] gunler = miladitarih.split(" ");
                                            String[] tarih = gunler[0].split("\\.");

                                            wheelMiladiGun.setSeletion(Integer.parseInt(tarih[0])-1);
                                            wheelMiladiAy.setSeletion(Integer.parseInt(tarih[1])-1);

                                            List<String> data;
                                            data = randomData(TAKVIM_MILADI_YIL);
                                            // A year outside 1900 to 2077 finds no match and
                                            // leaves the year wheel where it was.
                                            for (int i= 0 ; i < data.size(); i++){

                                                if (tarih[2].equals(data.get(i).toString())){

                                                    wheelMiladiYil.setSeletion(i);
                                                }


                                            }
                                    }
                                });
                            }catch (Exception e){
                                e.printStackTrace();

                            }
                        }
                        @Override
                        public void onError(ANError anError) {

                            // As with the Hijri request, a failure only shows a toast and the
                            // Gregorian wheels keep their selections.
                            Toast.makeText(ActivityTakvim.this, "Tarih çevrilemedi", Toast.LENGTH_SHORT).show();

                        }
                    });

        }catch (Exception e){
            e.printStackTrace();
        }

    }


}
