/*
 * Adds a city for the user by walking through a country choice, then a city choice, then a server
 * request. onCreate fetches the country list, and a country picked from a searchable dialog
 * triggers a fetch of that country's cities. A city picked from the second dialog stores its id in
 * sehirID, and the button posts that id with the stored app token. Choosing a country resets the
 * chosen city and the city list, so the city always belongs to the country currently shown. Both
 * lists are sorted by name when they arrive, and on success the screen shows a message and closes.
 */
package com.welroza.akramedia;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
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

public class ActivityKonumEkle extends BaseActivity {

    EditText txtkonum,txtSehir,txtUlke;
    RecyclerView my_recycler_view;
    SearchableDialog searchableDialog;
    ArrayList<ObjCountry> arrItems;
    ArrayList<ObjCitys> arrItemSehir;
    Button btn;
    /**
     * The chosen country's title, sent as the "ulke" value when cities are requested.
     */
    String ulkee;
    /**
     * An empty string means no city is chosen; the add button checks its length before sending.
     */
    String sehirID = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konum_ekle);
        setTitle("Şehir Ekle");

        // Read once in onCreate and captured by the button listener. AFCallSehirEkle reads the
        // token again for its header.
        String Token = Utilities.readExecute(this,Utilities.APPTOKEN);
        String UserID = Utilities.readExecute(this,Utilities.APPUSERID);

        btn = findViewById(R.id.btnSehirEkle);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: the country first, then the city. The request is sent only
                // when both are set.
                if(txtUlke.getText().length()==0){
                    Toast.makeText(ActivityKonumEkle.this,"Öncelikle ülke seçmelisiniz",Toast.LENGTH_SHORT).show();
                }else if (sehirID.length()==0){
                    Toast.makeText(ActivityKonumEkle.this,"Şehir seçmelisiniz",Toast.LENGTH_SHORT).show();
                }else {
                    AFCallSehirEkle(UserID,Token,sehirID);
                }
            }
        });

        txtkonum = findViewById(R.id.edtKonum);
        txtSehir = findViewById(R.id.txtSehirSecim);
        txtUlke = findViewById(R.id.txtUlkeSecim);

        txtUlke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // When countries are already loaded, the dialog is shown. Otherwise the list
                    // is fetched again, and because the fetch opens no dialog, the user must tap a
                    // second time after it arrives.
                    if(arrItems.size()>0){
                        final ArrayList<SearchListItem> x = new ArrayList<>();
                        for (int i = 0; i < arrItems.size(); i++) {
                            ObjCountry obj = arrItems.get(i);
                            // Item ids here are 1-based positions (i + 1), not server ids; the
                            // selection handler uses only the title.
                            x.add(new SearchListItem(i + 1, obj.getSehirIsmi()));
                        }
                        searchableDialog = new SearchableDialog(ActivityKonumEkle.this, x, "Ülke seçiniz");
                        searchableDialog.setOnItemSelected(new OnSearchItemSelected() {
                            @Override
                            public void onClick(int pos, SearchListItem item) {
                                txtUlke.setText(item.getTitle());
                                ulkee = item.getTitle();
                                // Clearing the city id, text and list before refetching stops a
                                // city from the previous country being submitted.
                                sehirID = "";
                                txtSehir.setText("");
                                arrItemSehir.clear();
                                AFCallSehirler();
                            }
                        });
                        searchableDialog.show();
                    }
                    else{
                        AFCallUlkeler();
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        txtSehir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cities depend on the chosen country, so an empty country field blocks the city
                // dialog.
                if (txtUlke.getText().length()==0){
                    Toast.makeText(ActivityKonumEkle.this,"Öncelikle ülke seçmelisiniz",Toast.LENGTH_SHORT).show();
                }else {
                    try {
                        if(arrItemSehir.size()>0){
                            final ArrayList<SearchListItem> x = new ArrayList<>();
                            for (int i = 0; i < arrItemSehir.size(); i++) {
                                ObjCitys obj = arrItemSehir.get(i);
                                // The id is the server's city id parsed as an int. A non-numeric
                                // id throws NumberFormatException, which the outer catch prints,
                                // and no dialog is shown.
                                x.add(new SearchListItem(Integer.parseInt(obj.getSehirID()), obj.getSehirIsmi()));
                            }
                            searchableDialog = new SearchableDialog(ActivityKonumEkle.this, x, "Şehir seçiniz");
                            searchableDialog.setOnItemSelected(new OnSearchItemSelected() {
                                @Override
                                public void onClick(int pos, SearchListItem item) {
                                    try {
                                        txtSehir.setText(item.getTitle());
                                        // The id goes through an int and back to text. For
                                        // example, "034" parses to 34 and is stored as "34".
                                        sehirID = String.valueOf(item.getId());
                                    } catch (Exception e) {
                                        Toast.makeText(ActivityKonumEkle.this,"Şehirler yüklenemedi.Tekrar deneyiniz.",Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                            searchableDialog.show();
                        }else {
                            AFCallSehirler();
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });

        txtkonum.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/RobotoCondensed-Regular.ttf"));
        my_recycler_view = (RecyclerView)findViewById(R.id.recycler_view_list);
        // Both lists are created before the first fetch, so the response handler and the click
        // listeners never see a null list.
        arrItems = new ArrayList<>();
        arrItemSehir = new ArrayList<>();
        AFCallUlkeler();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Offers the countries in a spinner dialog. Picking entry n sets the country field and ulkee
     * from that entry and then requests its cities.
     */
    private void showTranslateList (final ArrayList<ObjCountry> arrSehirler, int selectedIndex){
        try {
            SpinnerDialogTranslate spinnerDialog=new SpinnerDialogTranslate(ActivityKonumEkle.this,arrSehirler,new SpinnerDialogTranslate.DialogListener(){

                @Override
                public void ready(int n) {
                    txtUlke.setText(arrSehirler.get(n).getSehirIsmi());
                    ulkee = arrSehirler.get(n).getSehirIsmi();
                    AFCallSehirler();
                }

                @Override
                public void cancelled() {
                }

            },selectedIndex);

            spinnerDialog.show();
        }catch (Exception e){

        }
    }

    private void showCityList (final ArrayList<ObjCitys> arrSehirler, int selectedIndex){
        try {
            SpinnerDialogSehir spinnerDialog=new SpinnerDialogSehir(ActivityKonumEkle.this,arrSehirler,new SpinnerDialogSehir.DialogListener(){

                @Override
                public void ready(int n) {
                    try {
                        // The index n is looked up in the arrItemSehir field, not in the
                        // arrSehirler parameter. An out-of-range index is caught and reported with
                        // a toast.
                        txtSehir.setText(arrItemSehir.get(n).getSehirIsmi());
                        sehirID = arrItemSehir.get(n).getSehirID();

                    }
                    catch (Exception e){
                        Toast.makeText(ActivityKonumEkle.this,"Şehirler yüklenemedi.Tekrar deneyiniz.",Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void cancelled() {
                }

            },selectedIndex);

            spinnerDialog.show();
        }catch (Exception e){

        }
    }

    private void AFCallUlkeler() {
        try {
            Utilities.returnQueryString(Utilities.GETULKELER);

            // A POST with no body whose reply is parsed as a JSON array of countries.
            AndroidNetworking.post(Utilities.GETULKELER)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(final JSONArray response) {
                            // The list is replaced on the UI thread, the same thread where the
                            // click listeners read it.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    arrItems.clear();
                                    // The parser's list replaces the field, then CollectionArrays
                                    // sorts that same object in place, so arrItems ends up sorted.
                                    arrItems = JSONParseManager.v2returnCountry(response);
                                    CollectionArrays(arrItems);
                                }
                            });
                        }
                        @Override
                        public void onError(ANError error) {
                            // Failures are only logged, and arrItems keeps its previous contents.
                            // When it is still empty, the next tap on the country field fetches
                            // again.
                            Log.e("asd","asd");
                        }

                    });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void AFCallSehirler() {
        try {
            JSONObject obj = new JSONObject();
            try {
                // The body is {"ulke": <chosen country title>}.
                obj.put("ulke",ulkee);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            AndroidNetworking.post(Utilities.GETSEHIRLER)
                    .addJSONObjectBody(obj)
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
                                    // As with countries, the new list is assigned and then sorted
                                    // in place by name.
                                    arrItemSehir = JSONParseManager.v2returnCitys(response);
                                    CollectionArraysCity(arrItemSehir);
                                }
                            });

                        }
                        @Override
                        public void onError(ANError error) {
                            // Failures are only logged. After a country change the city list stays
                            // empty, so a tap on the city field retries the fetch.
                            Log.e("asd","asd");
                        }

                    });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void AFCallSehirEkle(String UserID,String Token,String SehirID) {
        try {
            JSONObject obj = new JSONObject();
            try {
                // The body carries only the city id under "fklocation"; the UserID and Token
                // parameters are not placed in it.
                obj.put("fklocation",SehirID);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            AndroidNetworking.post(Utilities.GETSEHIREKLE)
                    .addHeaders("X-API-KEY",Utilities.readExecute(this,Utilities.APPTOKEN))
                    .addJSONObjectBody(obj)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(final JSONObject response) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Utilities.showMessage(ActivityKonumEkle.this, "Şehir başarı ile eklenmiştir");
                                    // The screen closes only after a successful response, right
                                    // after the success message.
                                    ActivityKonumEkle.this.finish();
                                }
                            });
                        }
                        @Override
                        public void onError(ANError error) {
                            Log.e("asd","asd");
                            // On failure the screen stays open with its choices intact, so the
                            // user can press the button again.
                            Utilities.showMessage(ActivityKonumEkle.this, "Şehir eklenemedi. Lütfen daha sonra tekrar deneyiniz");
                        }

                    });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void CollectionArrays(ArrayList<ObjCountry> z) {

        Collections.sort(z, new Comparator<ObjCountry>() {
            @Override
            public int compare(ObjCountry  p1, ObjCountry  p2) {
                // String.compareTo orders by UTF-16 code units. Uppercase letters therefore come
                // before lowercase, and a name starting with "Ç" (U+00C7) sorts after one starting
                // with "Z".
                return p1.getSehirIsmi().compareTo(p2.getSehirIsmi()); // Ascending
            }
        });
    }

    private void CollectionArraysCity(ArrayList<ObjCitys> z) {

        Collections.sort(z, new Comparator<ObjCitys>() {
            @Override
            public int compare(ObjCitys  p1, ObjCitys  p2) {
                // Uses the same code-unit ordering as the country sort, applied to city names.
                return p1.getSehirIsmi().compareTo(p2.getSehirIsmi()); // Ascending
            }
        });
    }

}
