/*
 * Lists saved cities in a vertical RecyclerView. onCreate reads every row of the havadurumu table
 * through DataBaseHandler and turns each row into an ObjSehirler. Each one carries that row's city
 * name plus fixed degree, felt and country values, and the list goes to CitysAdapters. The add
 * button opens ActivityKonumEkle. The database handler lives in a field from onCreate until
 * onDestroy closes it, and any setup failure is printed, leaving the views that were already
 * built.
 */
package com.welroza.akramedia;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welroza.akramedia.Adapters.CitysAdapters;
import com.welroza.akramedia.Model.ObjHavaDurumu;
import com.welroza.akramedia.Model.ObjSehirler;
import com.welroza.akramedia.UtilsClass.DataBaseHandler;

import java.util.ArrayList;

public class ActivityWeatherSelect extends BaseActivity {
    ImageButton imgbtnMenu,imgbtnEkle,imgbtnAyarlar;
    ArrayList<ObjSehirler> arrItems;
    RecyclerView my_recycler_view;
    ArrayList<ObjHavaDurumu> arrItemsHava;
    DataBaseHandler dbHandler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_select_layout);
        setTitle("Şehirler");
        try{
            arrItemsHava=new ArrayList<>();
            arrItems=new ArrayList<>();
            imgbtnMenu=(ImageButton)findViewById(R.id.imgbtnMenu);
            imgbtnEkle=(ImageButton) findViewById(R.id.imgbtnEkle);
            imgbtnAyarlar=(ImageButton)findViewById(R.id.imgbtnAyarlar);
            my_recycler_view=(RecyclerView)findViewById(R.id.recycler_view_list_sehir);
            imgbtnEkle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(ActivityWeatherSelect.this,ActivityKonumEkle.class);
                    startActivity(intent);
                }
            });
            // The inner try means a database or adapter failure cannot undo the add-button
            // listener, which is already attached by this point.
            try{
                arrItemsHava.clear();
                arrItems.clear();
             // The handler is opened here and kept in a field; it is closed in onDestroy.
             dbHandler = new DataBaseHandler(ActivityWeatherSelect.this);
                dbHandler.openDataBase();
             arrItemsHava=dbHandler.getAllHavaDurumuSehir("select * from havadurumu");
             // One ObjSehirler is made per table row, in the order the query returns them; an
             // empty table gives an empty list and an empty RecyclerView.
             for(int i=0;i<arrItemsHava.size();i++)
             {
                 ObjSehirler sehir=new ObjSehirler();
                 sehir.setDerece("10");
                 sehir.setHissedilen("19");
                 // getSehirismi() must not be null, or toString() throws and the inner catch
                 // leaves the RecyclerView with no adapter.
                 sehir.setSehir(arrItemsHava.get(i).getSehirismi().toString());
                 sehir.setUlke("Türkiye");
                 arrItems.add(sehir);
             }
                // setHasFixedSize tells RecyclerView that adapter content changes will not change
                // its own size, so it can skip re-measuring itself.
                my_recycler_view.setHasFixedSize(true);
                CitysAdapters mAdapter = new CitysAdapters(ActivityWeatherSelect.this,arrItems);
                my_recycler_view.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                my_recycler_view.setAdapter(mAdapter);
         }
         catch (Exception ex)
         {
             ex.printStackTrace();
         }
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }
@Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // dbHandler stays null when onCreate failed before creating it, so this check avoids
        // calling close on a handler that was never made.
        if (dbHandler != null) {
            dbHandler.close();
        }
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {



        return super.onOptionsItemSelected(item);
    }
}
