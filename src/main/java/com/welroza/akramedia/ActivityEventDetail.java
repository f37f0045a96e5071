/*
 * Shows one calendar event passed in the intent extra "object": title, details and link come
 * straight from the ObjCalenderModel, while the date line is built from the first ten characters
 * of its start time. onCreate fills the views, then AFCallCeviriciMiladi posts that day, month and
 * year to a server and writes the returned date into txtMiladi when the reply arrives. The bottom
 * bar with the delete button shows only for events whose time format is "1". Deleting removes the
 * event from the local database, broadcasts "reloadGrid" and closes the screen.
 */
package com.welroza.akramedia;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.welroza.akramedia.Model.ObjCalenderModel;
import com.welroza.akramedia.Utility.Utilities;
import com.welroza.akramedia.UtilsClass.HijriDataBaseHandler;
import com.whinc.widget.fontview.FontTextView;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityEventDetail extends BaseActivity{

    FontTextView txtMiladi,txtHicri,txtDesc,txtLink,txthijriTitle;
    RelativeLayout relativeBottomBar;
    ImageButton btnDeleteEvent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_detail_layout);
        // Everything below sits in one try, so a missing extra, or a start time too short or
        // without three dash-separated parts, stops setup at that point and the later views get no
        // text or listeners; the exception is only printed.
        try{

            txtMiladi = findViewById(R.id.txtmiladiText);
            txtHicri= findViewById(R.id.txtHicriText);
            txtDesc= findViewById(R.id.txtDescText);
            txtLink= findViewById(R.id.txtLinkText);
            txthijriTitle= findViewById(R.id.txthijriTitle);
            btnDeleteEvent= findViewById(R.id.btnDeleteEvent);


            final ObjCalenderModel oc = ( ObjCalenderModel ) getIntent().getSerializableExtra("object");
            Log.e("asd","asd");

            txthijriTitle.setText(oc.getTitle());

            // The start time is read as year-month-day from its first ten characters; for
            // "0005-07-00" gunhi becomes {"0005","07","00"}.
            String sss= oc.getStartTime().substring(0,10).trim();
            String gunhi[]= sss.split("-");
            int gun=1;
            // A day of 0 is shown and sent as 1. Other days are parsed, which drops leading zeros,
            // while month and year keep theirs: "0005-07-00" gives "Tam Gün\n1.07.0005".
            if(Integer.parseInt(gunhi[2])==0){
                gun=1;

            }else{
                gun=Integer.parseInt(gunhi[2]);
            }
            txtHicri.setText("Tam Gün\n"+gun+"."+
                    gunhi[1]+"."+
                    gunhi[0]);
            // The request runs asynchronously, so txtMiladi keeps its layout text until the reply
            // comes and keeps it if the request fails.
            AFCallCeviriciMiladi(String.valueOf(gun),gunhi[1],gunhi[0]);
            txtDesc.setText(oc.getDetails());
            txtLink.setText(oc.getLink());
            txtLink.setMovementMethod( LinkMovementMethod.getInstance());
            txtLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = "http://"+ oc.getLink() ;
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
            });
            relativeBottomBar=findViewById(R.id.relativeBottomBar);
            // Only a time format of exactly "1" shows the bar; any other value hides it.
            if(oc.getTimeFormat().equals("1")){
                relativeBottomBar.setVisibility(View.VISIBLE);
            }
            else{
                relativeBottomBar.setVisibility(View.GONE);
            }

            btnDeleteEvent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HijriDataBaseHandler hijriDataBaseHandler;
                    // Opens the database, asks it to delete from table "NewEvents" where "UniqeID"
                    // matches this event's id, and closes it before the "reloadGrid" broadcast, so
                    // listeners reload only after the delete is done.
                    hijriDataBaseHandler=new HijriDataBaseHandler(ActivityEventDetail.this);
                    hijriDataBaseHandler.openDataBase();
                    hijriDataBaseHandler.deleteRowFromTable("NewEvents","UniqeID",oc.getUniqueID());
                    hijriDataBaseHandler.close();
                    LocalBroadcastManager.getInstance(ActivityEventDetail.this).sendBroadcast(new Intent("reloadGrid"));
                    finish();
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }


    }
    /**
     * Posts {gun, ay, yil} as a JSON body to Utilities.GETMILADITARIH. The reply's "miladitarih"
     * is cut at its first space and split on dots, and the first three pieces are shown: "a.b.c
     * rest" gives "Tam Gün\na.b.c". Errors are ignored.
     */
    private void AFCallCeviriciMiladi(final String gun,final String ay,final String yil){
        try{


            JSONObject object = new JSONObject();
            try {
                object.put("gun",gun);
                object.put("ay",ay);
                object.put("yil",yil);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            AndroidNetworking.post(Utilities.GETMILADITARIH)
                    .addJSONObjectBody(object)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(final JSONObject response) {

                            try{

                                // The text change goes through runOnUiThread, so it runs on the
                                // main thread whatever thread delivered the response.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String miladi="";
                                        try {
                                            miladi= response.getString("miladitarih");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        String miladiTarih[]=miladi.split(" ");
                                        String tarihler[]=miladiTarih[0].split("\\.");
                                        txtMiladi.setText("Tam Gün\n"+tarihler[0]+"."+tarihler[1]+"."+tarihler[2]);
                                    }});


                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError error) {

                        }
                    });




        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);

    }
}
