/*
 * Activity that lists countries. On creation it posts to Utilities.GETULKELER, parses the JSON
 * array into ObjCountry items, sorts them by getSehirIsmi and shows them through
 * CountryItemAdapters. The search box filters the shown items through the adapter's own filter as
 * each character is typed. sAdapters stays null until the reply arrives, and the query listener
 * checks for that.
 */
package com.welroza.akramedia;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.SearchView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.welroza.akramedia.Adapters.CountryItemAdapters;
import com.welroza.akramedia.Model.ObjCountry;
import com.welroza.akramedia.Utility.JSONParseManager;
import com.welroza.akramedia.Utility.Utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;

public class ActivityUlke extends BaseActivity {

    ArrayList<ObjCountry> oCountry;
    RecyclerView              rView;
    CountryItemAdapters sAdapters;
    SearchView searchViewText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ulke);
        setTitle("Ülkeler");

        oCountry = new ArrayList<>();
        rView = (RecyclerView) findViewById(R.id.recycler_view_ulke);

        searchViewText = (SearchView) findViewById(R.id.searchViewText);

        searchViewText.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Returning false leaves submit handling to the SearchView; filtering already
                // happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Adapter'i filtrelemek için onun içindeki filter metodunu kullanıyoruz.
                // Liste henüz yüklenmediyse adapter yok.
                if (sAdapters != null) {
                    sAdapters.getFilter().filter(newText);
                }
                return false;
            }
        });
        AFCallUlkeler();


    }

    /**
     * Called whenever an item in your options menu is selected
     */

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    private void AFCallUlkeler() {
        try {
            AndroidNetworking.post(Utilities.GETULKELER)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(final JSONArray response) {
                            // The list and the RecyclerView's adapter are replaced on the UI
                            // thread, since this callback may not run there.
                            ActivityUlke.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Empties the previous list before the reference is pointed at
                                    // the freshly parsed one.
                                    oCountry.clear();
                                    oCountry = JSONParseManager.v2returnCountry(response);
                                    // Sorted in place before the adapter is made, so the adapter
                                    // and its filter start from the sorted order.
                                    CollectionArrays(oCountry);
                                    sAdapters = new CountryItemAdapters(ActivityUlke.this, oCountry);
                                    LinearLayoutManager llm = new LinearLayoutManager(ActivityUlke.this);
                                    rView.setLayoutManager(llm);
                                    rView.setItemAnimator(new DefaultItemAnimator());
                                    rView.setAdapter(sAdapters);

                                }
                            });

                        }

                        // Failures are ignored. The list stays empty, and typing in the search box
                        // does nothing because no adapter exists.
                        @Override
                        public void onError(ANError error) {
                        }

                        ;
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Sorts the given list in place by getSehirIsmi, in ascending compareTo order. The caller's
     * list is changed and nothing is returned.
     */
    private void CollectionArrays(ArrayList<ObjCountry> collArray) {
        Collections.sort(collArray, new Comparator<ObjCountry>() {
            @Override
            public int compare(ObjCountry object1, ObjCountry object2) {

                return object1.getSehirIsmi().compareTo(object2.getSehirIsmi());
            }
        });

    }

}
