/*
 * Lets the user pick a country and then one of its cities from searchable dialogs, and saves that
 * city to the server. Countries load once in onCreate, and cities load each time a country is
 * picked. Both lists are sorted by name on the UI thread before any dialog reads them. The fields
 * arrItems, arrItemSehir, ulkee and sehirID carry state between taps: picking a country resets the
 * city choice, and saving is allowed only after both are set. A successful save stores the
 * returned id and coordinates, sends "ReloadNamazVakti" as a local broadcast and closes the
 * screen.
 */
package com.welroza.akramedia;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.welroza.akramedia.Model.ObjCitys;
import com.welroza.akramedia.Model.ObjCountry;
import com.welroza.akramedia.Utility.JSONParseManager;
import com.welroza.akramedia.Utility.SpinnerDialogSehir;
import com.welroza.akramedia.Utility.SpinnerDialogTranslate;
import com.welroza.akramedia.Utility.Utilities;
import com.welroza.cgselect.OnSearchItemSelected;
import com.welroza.cgselect.SearchListItem;
import com.welroza.cgselect.SearchableDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityCustomCity extends BaseActivity {
    EditText txtkonum,txtSehir,txtUlke;
    /**
     * Id of the chosen city as a string. An empty value means no city is chosen, which the save
     * button checks. Choosing a new country sets it back to empty.
     */
    String sehirID="";
    Button btn;
    RecyclerView my_recycler_view;
    /**
     * Cities of the country in ulkee. Each AFCallSehirler response replaces this with a new list
     * instead of refilling it, so code must read the field again rather than keep an old
     * reference.
     */
    ArrayList<ObjCitys> arrItemSehir;
    ArrayList<ObjCountry> arrItems;
    SearchableDialog searchableDialog;
    /**
     * Name of the country last picked. AFCallSehirler sends it as "ulke", and it stays null until
     * a country is picked.
     */
    String ulkee;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_sehir_ekle);
        setTitle("Şehir Değiştir");
        Utilities.readExecute(ActivityCustomCity.this,Utilities.APPTOKEN);
        Utilities.readExecute(ActivityCustomCity.this,Utilities.APPUSERID);
        btn=(Button)findViewById(R.id.btnSehirEkle);
        btn.setText("ŞEHİR KAYDET");
        // Checks run in order: a country must be set in txtUlke, then sehirID must be non-empty.
        // Only then is the save request sent.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(txtUlke.getText().length()==0){
                    Toast.makeText(ActivityCustomCity.this, "Öncelikle ülke seçmelisiniz",Toast.LENGTH_SHORT).show();
                }else if(sehirID.length()==0){
                    Toast.makeText(ActivityCustomCity.this, "Şehir seçmelisiniz",Toast.LENGTH_SHORT).show();
                }
                else{
                    AFCallSehirKaydet(sehirID);

                }
            }
        });
        txtkonum=(EditText)findViewById(R.id.edtKonum);
        txtSehir=(EditText)findViewById(R.id.txtSehirSecim);
        txtUlke=(EditText)findViewById(R.id.txtUlkeSecim);
        txtUlke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    // Countries are fetched in onCreate. If that request failed or hasn't
                    // finished, arrItems is still empty, so this tap starts the fetch again and
                    // the user must tap once more to see the dialog.
                    if(arrItems.size()>0){
                        ArrayList<SearchListItem> items=new ArrayList<>();
                        // ids are 1-based positions in the list
                        for(int pa = 0; pa < arrItems.size(); ) {
                            ObjCountry p = arrItems.get(pa);
                            items.add(new SearchListItem(++pa,p.getSehirIsmi()));
                        }

                        searchableDialog= new SearchableDialog(ActivityCustomCity.this,items,"Ülke seçiniz");
                        // Changing the country drops any city already chosen. The text, sehirID
                        // and the old city list are cleared before the new country's cities are
                        // requested, so a save can't pair the new country with a city from the old
                        // one.
                        searchableDialog.setOnItemSelected(new OnSearchItemSelected() {
                            @Override
                            public void onClick(int position, SearchListItem item) {
                                txtUlke.setText(item.getTitle());
                                ulkee=item.getTitle();
                                txtSehir.setText("");
                                sehirID="";
                                arrItemSehir.clear();
                                AFCallSehirler();
                            }
                        });
                        searchableDialog.show();
                    }else{
                        AFCallUlkeler();
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
        txtSehir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(txtUlke.getText().length()==0){
                    Toast.makeText(ActivityCustomCity.this, "Öncelikle ülke seçmelisiniz",Toast.LENGTH_SHORT).show();
                }else{
                    try{
                        // This retries the same way as for countries: an empty city list starts
                        // AFCallSehirler with the current ulkee, and the dialog appears on a later
                        // tap.
                        if(arrItemSehir.size()>0){
                            ArrayList<SearchListItem> items=new ArrayList<>();
                            for(int pa = 0; pa < arrItemSehir.size(); pa++) {
                                ObjCitys p = arrItemSehir.get(pa);
                                // Dialog item ids are the server city ids parsed as int. A
                                // non-numeric id throws NumberFormatException, which the outer
                                // catch only logs, so no dialog opens.
                                items.add(new SearchListItem(Integer.parseInt(p.getSehirID()),p.getSehirIsmi()));
                            }

                            searchableDialog= new SearchableDialog(ActivityCustomCity.this,items,"Şehir seçiniz");
                            searchableDialog.setOnItemSelected(new OnSearchItemSelected() {
                                @Override
                                public void onClick(int position, SearchListItem item) {
                                    try{
                                        txtSehir.setText(item.getTitle());
                                        // The id goes through int and back to a string: "42"
                                        // becomes 42 and then "42" again, while "042" would come
                                        // back as "42".
                                        sehirID=String.valueOf(item.getId());
                                    }catch (Exception ex){
                                        Toast.makeText(ActivityCustomCity.this, "Şehirler yüklenemedi.Tekrar deneyiniz.",Toast.LENGTH_SHORT).show();
                                    }

                                }
                            });
                            searchableDialog.show();
                        }else{
                            AFCallSehirler();
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            }
        });
        txtkonum.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/RobotoCondensed-Regular.ttf"));
        my_recycler_view = (RecyclerView) findViewById(R.id.recycler_view_list);
        // Both lists are created here, after the listeners are set. The click handlers can only
        // run once onCreate has returned, so the lists exist by then.
        arrItems=new ArrayList<ObjCountry>();
        arrItemSehir=new ArrayList<ObjCitys>();
        // Starts the country fetch at once, so the first tap on txtUlke usually finds arrItems
        // filled.
        AFCallUlkeler();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    private void showTranslateList(final ArrayList<ObjCountry> sources,int deger)
    {
        try {
            SpinnerDialogTranslate dialog3=new SpinnerDialogTranslate(ActivityCustomCity.this,sources,new SpinnerDialogTranslate.DialogListener(){
                @Override
                public void ready(int n) {
                    txtUlke.setText(sources.get(n).getSehirIsmi());
                    ulkee=sources.get(n).getSehirIsmi();
                    AFCallSehirler();

                }
                @Override
                public void cancelled() {

                }

            },deger);

            dialog3.show();
        }catch (Exception ex){

        }
    }

    private void showCityList(final ArrayList<ObjCitys> sources,int deger)
    {
        try {
            SpinnerDialogSehir dialog3=new SpinnerDialogSehir(ActivityCustomCity.this,sources,new SpinnerDialogSehir.DialogListener(){
                @Override
                public void ready(int n) {
                    try{
                        txtSehir.setText(arrItemSehir.get(n).getSehirIsmi());
                        sehirID=arrItemSehir.get(n).getSehirID();
                    }catch (Exception ex){
                        Toast.makeText(ActivityCustomCity.this, "Şehirler yüklenemedi.Tekrar deneyiniz.",Toast.LENGTH_SHORT).show();
                    }

                }
                @Override
                public void cancelled() {

                }

            },deger);

            dialog3.show();
        }catch (Exception ex){

        }
    }

    /**
     * Posts to GETULKELER with no body. On success it swaps in a freshly parsed country list
     * sorted by name. On error it only logs, leaving arrItems as it was.
     */
    private void AFCallUlkeler(){
        try{
            Utilities.returnQueryString(Utilities.GETULKELER);
            AndroidNetworking.post(Utilities.GETULKELER)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(final JSONArray response) {

                            // The list is replaced and sorted on the UI thread, so the click
                            // handlers, which also run there, never see it half built.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // clear() empties the old list object before the field is
                                    // pointed at the new list returned by the parser.
                                    arrItems.clear();
                                    arrItems = JSONParseManager.v2returnCountry(response);
                                    CollectionArrays(arrItems);

                                }
                            });
                        }
                        @Override
                        public void onError(ANError error) {
                            // handle error
                            Log.e("asd","asd");
                        }
                    });

        }catch (Exception ex){
            ex.printStackTrace();
        }

    }


    /**
     * Sends {"ulke": ulkee} to GETSEHIRLER; while ulkee is null, JSONObject.put drops the key and
     * the body is an empty object. A response replaces arrItemSehir with the parsed list sorted by
     * name. An error only logs, so the list stays empty after a country change and the next tap on
     * txtSehir retries.
     */
    private void AFCallSehirler(){
        try{
            JSONObject json=new JSONObject();
            try {
                json.put("ulke",ulkee);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AndroidNetworking.post(Utilities.GETSEHIRLER)
                    .addJSONObjectBody(json)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(final JSONArray response) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    arrItemSehir.clear();
                                    arrItemSehir =JSONParseManager.v2returnCitys(response);
                                    CollectionArraysCity(arrItemSehir);

                                }
                            });
                        }
                        @Override
                        public void onError(ANError error) {
                            // handle error
                            Log.e("asd","asd");
                        }
                    });

        }catch (Exception ex){
            ex.printStackTrace();
        }

    }


    /**
     * Posts {"sehirId": id} with the token saved under APPTOKEN as the X-API-KEY header. The
     * parameter hides the field of the same name, but both hold the same value when the save
     * button calls this.
     */
    private void AFCallSehirKaydet(String sehirID){
        try{
            JSONObject json=new JSONObject();
            try {
                json.put("sehirId",sehirID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AndroidNetworking.post(Utilities.GETSEHIRKAYDET)
                    .addHeaders("X-API-KEY",Utilities.readExecute(ActivityCustomCity.this,Utilities.APPTOKEN) )
                    .addJSONObjectBody(json)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(JSONArray response) {
                            try{
                                // Expects an object with "enlem", "boylam" and "id" as the first
                                // element. An empty array or a missing key throws JSONException;
                                // the catch shows a message, and the screen stays open.
                                JSONObject objJSON= new JSONObject(String.valueOf(response.get(0)));
                                String enlem=objJSON.getString("enlem");
                                String boylam=objJSON.getString("boylam");
                                // This local sehirID, read from the response, is what gets stored
                                // under SEHIRID, not the value that was sent.
                                String sehirID=objJSON.getString("id");
                                Utilities.setExecute(ActivityCustomCity.this,Utilities.SEHIRID,sehirID);
                                Utilities.setExecute(ActivityCustomCity.this,Utilities.ENLEM,enlem);
                                Utilities.setExecute(ActivityCustomCity.this,Utilities.BOYLAM,boylam);
                                Utilities.showMessage(ActivityCustomCity.this, "Şehir başarı ile kaydedilmiştir");
                                // Receivers registered with LocalBroadcastManager for
                                // "ReloadNamazVakti" can read the id and coordinates stored just
                                // above. The screen closes only after a successful save, so on
                                // failure the user can try again.
                                LocalBroadcastManager.getInstance(ActivityCustomCity.this).sendBroadcast(new Intent("ReloadNamazVakti"));
                                finish();
                            }catch (JSONException ex){
                                ex.printStackTrace();
                                Utilities.showMessage(ActivityCustomCity.this, "Şehir kaydedilemedi. Lütfen daha sonra tekrar deneyiniz");
                            }

                        }
                        @Override
                        public void onError(ANError error) {
                            // handle error
                            Log.e("asd","asd");
                            // On a network or server error the chosen country and city stay in
                            // place, so pressing the button again resends the same id.
                            Utilities.showMessage(ActivityCustomCity.this, "Şehir kaydedilemedi. Lütfen daha sonra tekrar deneyiniz");
                        }
                    });

        }catch (Exception ex){
            ex.printStackTrace();
        }

    }



    /**
     * Sorts in place with String.compareTo, which compares UTF-16 code units and ignores locale.
     * For example, "Şile" (Ş is U+015E) lands after "Zonguldak", and names starting in lowercase
     * come after all uppercase ones. A null name throws NullPointerException.
     */
    private void CollectionArrays(ArrayList<ObjCountry> aa){
        Collections.sort(aa, new Comparator<ObjCountry>() {
            @Override
            public int compare(ObjCountry lhs, ObjCountry rhs) {
                return lhs.getSehirIsmi().compareTo(rhs.getSehirIsmi());
            }
        });
    }

    /**
     * Applies the same ordering as CollectionArrays to the city list, by getSehirIsmi.
     */
    private void CollectionArraysCity(ArrayList<ObjCitys> aa){
        Collections.sort(aa, new Comparator<ObjCitys>() {
            @Override
            public int compare(ObjCitys lhs, ObjCitys rhs) {
                return lhs.getSehirIsmi().compareTo(rhs.getSehirIsmi());
            }
        });
    }

}
