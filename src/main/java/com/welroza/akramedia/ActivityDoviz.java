/*
 * Loads a JSON object from GETDOVIZ off the UI thread with CallDoviz, parses it with
 * JSONParseManager.returnDoviz and binds the result to the RecyclerView on the UI thread.
 * imgbtnEkle opens ActivityDovizListe. The request runs once per onCreate, so the list is fetched
 * again whenever the activity is recreated.
 */
package com.welroza.akramedia;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welroza.akramedia.Adapters.DovizAdapters;
import com.welroza.akramedia.Utility.JSONHelper;
import com.welroza.akramedia.Utility.JSONParseManager;
import com.welroza.akramedia.Utility.Utilities;

import java.util.ArrayList;

import org.json.JSONObject;

public class ActivityDoviz extends BaseActivity {
ImageButton imgbtnMenu,imgbtnEkle,imgbtnAyarlar;
    RecyclerView my_recycler_view;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doviz);
        setTitle(getResources().getString(R.string.title_doviz));
        imgbtnMenu=(ImageButton)findViewById(R.id.imgbtnMenu);
        imgbtnEkle=(ImageButton)findViewById(R.id.imgbtnEkle);
        imgbtnAyarlar=(ImageButton)findViewById(R.id.imgbtnAyarlar);
        imgbtnEkle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent act = new Intent(ActivityDoviz.this, ActivityDovizListe.class);
                startActivity(act);
            }
        });
        my_recycler_view = (RecyclerView) findViewById(R.id.recycler_view_doviz);
        new CallDoviz(ActivityDoviz.this).execute();
    }


    /**
     * The network call runs in doInBackground, and only the view setup is posted to the UI thread,
     * because views may only be touched there.
     */
    private class CallDoviz extends AsyncTask<Object, Object, Void> {
        Context context;
        public CallDoviz(Context context){
            this.context = context;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Object... params) {

            JSONObject jObj = null;
            jObj = JSONHelper.QueryDoviz(Utilities.GETDOVIZ);
            final ArrayList sonuc;
            // A null result from QueryDoviz leaves the RecyclerView with no adapter and shows
            // nothing to the user.
            if(jObj != null ){
                // The parsed list is held in the final sonuc so the Runnable can read it once it
                // runs on the UI thread.
                sonuc = JSONParseManager.returnDoviz(jObj);
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            my_recycler_view.setHasFixedSize(true);

                            DovizAdapters adapter = new DovizAdapters(ActivityDoviz.this, sonuc);
                            my_recycler_view.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                            my_recycler_view.setAdapter(adapter);
                        }
                    });
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

        }
    }

}
