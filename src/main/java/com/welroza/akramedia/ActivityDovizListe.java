/*
 * Shows ten entries in a vertical list through CityAdaptersNamaz, each with the fixed values "10",
 * "19", "İstanbul" and "Türkiye". Nothing is loaded from the network or from storage here.
 */
package com.welroza.akramedia;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welroza.akramedia.Adapters.CityAdaptersNamaz;
import com.welroza.akramedia.Model.ObjSehirler;

import java.util.ArrayList;

public class ActivityDovizListe extends BaseActivity {
    RecyclerView my_recycler_view;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doviz_layout);

        my_recycler_view = (RecyclerView) findViewById(R.id.recycler_view_list);
        ArrayList<ObjSehirler> arrSehirler=new ArrayList<>();
        // Each pass creates a new ObjSehirler, so the ten rows are separate objects with equal
        // contents.
        for (int i = 0; i < 10; i++) {
            ObjSehirler p=new ObjSehirler();
            p.setDerece("10");
            p.setHissedilen("19");
            p.setSehir("İstanbul");
            p.setUlke("Türkiye");
            arrSehirler.add(p);
        }
        // setHasFixedSize tells the RecyclerView that changes to its items don't change its own
        // size, so it can skip some layout passes.
        my_recycler_view.setHasFixedSize(true);
        CityAdaptersNamaz adapter = new CityAdaptersNamaz(ActivityDovizListe.this, arrSehirler);
        my_recycler_view.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        my_recycler_view.setAdapter(adapter);
        setTitle("Döviz Listesi");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }
}
