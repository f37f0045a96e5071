/*
 * An activity that lists the cities of the country named in the "ulke" extra of its intent.
 * onCreate reads that extra, wires the search box and calls AFCallSehirler. That method posts
 * {"ulke": country} to Utilities.GETSEHIRLER; on the UI thread the JSON array it gets back is
 * parsed into ObjCitys, sorted by city name in CollectionArrays, and shown through a new
 * CityItemsAdapters. Text typed in the search box filters that adapter once it exists.
 */
package com.welroza.akramedia;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.SearchView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.welroza.akramedia.Adapters.CityItemsAdapters;
import com.welroza.akramedia.Model.ObjCitys;
import com.welroza.akramedia.Utility.JSONParseManager;
import com.welroza.akramedia.Utility.Utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivitySehir extends BaseActivity {

    RecyclerView rView;
    /**
     * The response replaces this list, and the adapter gets the sorted instance.
     */
    ArrayList<ObjCitys> oCountry;
    /**
     * This stays null until the first successful response, and the search listener checks for
     * that.
     */
    CityItemsAdapters sAdapters;
    SearchView searchViewText;
    /**
     * The country name sent to the server, taken from the intent extras in onCreate.
     */
    String ulkee;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ulke);
        setTitle("Şehirler");
        oCountry = new ArrayList<>();
        rView = findViewById(R.id.recycler_view_ulke);
        Intent intent = getIntent();
        // The launching intent must carry extras with an "ulke" string; getExtras() returns null
        // when there are none, and this line is not inside a try.
        ulkee = intent.getExtras().getString("ulke");
        //region Autocomplete
        searchViewText = findViewById(R.id.searchViewText);
        searchViewText.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Returning false leaves submit handling to the SearchView; filtering already
                // happens as the user types.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // the adapter exists only once the city list has loaded
                if (sAdapters != null) {
                    sAdapters.getFilter().filter(newText);
                }
                return false;
            }
        });
        //endregion
        AFCallSehirler();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    //AFCallSehirler
    private void AFCallSehirler() {
        try {

            JSONObject jsonObject = new JSONObject();
            // The request body has a single key, "ulke", which holds the country from the intent.
            jsonObject.put("ulke",ulkee.toString());
            AndroidNetworking.post(Utilities.GETSEHIRLER)
                    .addJSONObjectBody(jsonObject)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build().getAsJSONArray(new JSONArrayRequestListener() {
                @Override
                public void onResponse(final JSONArray response) {
                    // The list and the RecyclerView are only changed on the UI thread, so the
                    // search listener sees either the old adapter or the new one, never a
                    // half-built one.
                    ActivitySehir.this.runOnUiThread(new Runnable(){
                        @Override
                        public void run() {
                            oCountry.clear();
                            oCountry = JSONParseManager.v2returnCitys(response);

                        // Sorting comes before the adapter is created, so the filter starts from
                        // name order.
                        CollectionArrays(oCountry);
                            sAdapters = new CityItemsAdapters(ActivitySehir.this, oCountry);
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(ActivitySehir.this);
                            //LayoutManager yi ekiyoruzki itemslara göre düzgün bi recycler listemiz olsun.
                            rView.setLayoutManager(mLayoutManager);
                            rView.setItemAnimator(new DefaultItemAnimator());
                            rView.setAdapter(sAdapters);
                        }
                    });

                }
                @Override
                public void onError(ANError error) {
                    // On failure the error is only logged; sAdapters stays null, so typing in the
                    // search box does nothing.
                    Log.e("asd","asd");
                }
            });

        }catch (Exception ex){
            ex.printStackTrace();
        }

    }
    //endregion

    private void CollectionArrays(ArrayList<ObjCitys> objCityss){
        // This sorts in place with String.compareTo, which is case-sensitive and compares by
        // character code. For example, "Adana" comes before "Bursa", but "adana" comes after
        // "Zonguldak". A null city name would throw.
        Collections.sort(objCityss, new Comparator<ObjCitys>() {
            @Override
            public int compare(ObjCitys o1, ObjCitys o2) {
                return o1.getSehirIsmi().compareTo(o2.getSehirIsmi());
            }
        });
    }
}
