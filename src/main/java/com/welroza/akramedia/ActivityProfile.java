/*
 * Lets the signed-in member view and edit their profile. onCreate reads the stored token and user
 * ID, wires up the country and city pickers and the save button, then requests the profile so that
 * the fields are filled from the server. onResume also loads the country and city from storage
 * each time the screen comes to the foreground. Saving checks the form in steps (required fields,
 * then email, then the two password fields) and only then posts a JSON body. The ulke and sehir
 * fields carry the chosen country and city between these steps, and the static SehirID is sent as
 * the coordinate key.
 */
package com.welroza.akramedia;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.welroza.akramedia.Utility.Utilities;
import com.ldoublem.loadingviewlib.view.LVCircularRing;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityProfile extends BaseActivity {

    EditText txtIsim,txtSoyisim,txtUlke,txtSehir,txtEmail,txtParola,txtTelefon,txtParolaTekrar;
    ImageButton btnHesabimiGuncelle;

    LVCircularRing mLVCircularRing;

    /**
     * Hold the stored token and user ID, read once in onCreate and passed to the update call.
     */
    String Token,UserID;

    /**
     * Hold the country and city names as last loaded from the server or from storage. The city
     * picker needs ulke, and on save both values are sent from these fields rather than from the
     * text in the boxes.
     */
    String ulke,sehir;

    /**
     * Static, so it keeps its value across instances. It is sent as fkkoordinat on save, and
     * nothing in this class assigns it.
     */
    public static String SehirID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_layout);

        setTitle("Profilim");

        mLVCircularRing = (LVCircularRing) findViewById(R.id.lv_circularring);
        mLVCircularRing.setViewColor(Color.argb(100, 255, 255, 255));
        mLVCircularRing.setBarColor(Color.WHITE);

        // Read before the listeners are set, so the save handler can use them.
        Token = Utilities.readExecute(ActivityProfile.this,Utilities.APPTOKEN);
        UserID = Utilities.readExecute(ActivityProfile.this, Utilities.APPUSERID);

        txtIsim = (EditText) findViewById(R.id.txtIsim);
        txtSoyisim = (EditText) findViewById(R.id.txtSoyisim);
        txtUlke = (EditText) findViewById(R.id.txtUlke);
        txtSehir = (EditText) findViewById(R.id.txtSehir);
        txtEmail = (EditText) findViewById(R.id.txtEmail);
        txtParola = (EditText) findViewById(R.id.txtParola);
        txtTelefon = (EditText) findViewById(R.id.txtTelefon);
        txtParolaTekrar = (EditText) findViewById(R.id.txtParolaTekrar);
        btnHesabimiGuncelle = (ImageButton) findViewById(R.id.btnHesabimiGuncelle);


        // Opens the country screen, and when this screen comes back, onResume reloads the country
        // from storage.
        txtUlke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i= new Intent(ActivityProfile.this,ActivityUlke.class);
                startActivity(i);
            }
        });


        txtSehir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The city picker needs a country, which is passed to it as the "ulke" extra. If
                // ulke is empty or missing, a toast is shown instead.
                if (ulke == null || ulke.length() == 0){
                    Toast.makeText(ActivityProfile.this, "Lütfen öncelikle ülke seçiniz", Toast.LENGTH_LONG).show();
                }
                else {

                    Intent i= new Intent(ActivityProfile.this,ActivitySehir.class);
                    i.putExtra("ulke",ulke);
                    startActivity(i);
                }
            }
        });



        btnHesabimiGuncelle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // This stops when the name, country or city is empty, the fields that sign-up
                // requires. Surname and phone may stay empty, as sign-up allows; an empty
                // email fails the email check that follows.
                if (txtIsim.getText().length() == 0 || txtUlke.getText().length() == 0 || txtSehir.getText().length() == 0){

                    Toast.makeText(ActivityProfile.this, "Lütfen ilgili alanları boş geçmeyiniz", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    if (!Utilities.emailValidator(txtEmail.getText().toString())){
                        Toast.makeText(ActivityProfile.this, "Lütfen geçerli bir email adresi giriniz", Toast.LENGTH_LONG).show();
                    }

                    else
                        {
                        // If only one password field is empty, the update stops with a toast.
                        // With both empty, the profile is saved without a new password.
                        if ((txtParola.getText().length() == 0) != (txtParolaTekrar.getText().length() == 0)){
                            Toast.makeText(ActivityProfile.this, "Lütfen parola kısmını boş geçmeyiniz", Toast.LENGTH_SHORT).show();

                        }

                        else if(txtParola.getText().length() == 0 && txtParolaTekrar.getText().length() == 0){

                            // When both password fields are empty, the update is sent with an
                            // empty password string.
                            AFCallProfileUPDATE(UserID,Token,txtIsim.getText().toString(),txtSoyisim.getText().toString(),txtTelefon.getText().toString(),txtEmail.getText().toString(),sehir,ulke,txtParola.getText().toString(),SehirID);
                        }
                        else {


                            Log.e("asdasd","asdasd");
                            // The two passwords count as equal only when they match exactly.
                            if (!txtParola.getText().toString().equals(txtParolaTekrar.getText().toString())) {

                                Toast.makeText(ActivityProfile.this, "Parolalar uyuşmuyor. Lütfen geçerli bir parola giriniz", Toast.LENGTH_SHORT).show();


                            } else {
                                // When the passwords match, the same call is made, this time
                                // carrying the new password.
                                AFCallProfileUPDATE(UserID, Token, txtIsim.getText().toString(), txtSoyisim.getText().toString(), txtTelefon.getText().toString(), txtEmail.getText().toString(), sehir, ulke, txtParola.getText().toString(),SehirID);

                            }
                        }
                        }
                }

            }
        });


        // These locals shadow the fields of the same name and hold the same stored values.
        String Token = Utilities.readExecute(ActivityProfile.this,Utilities.APPTOKEN);
        String UserID = Utilities.readExecute(ActivityProfile.this,Utilities.APPUSERID);
        // The profile request runs asynchronously, so it may finish before or after onResume fills
        // in the country and city.
        AFCallProfile(UserID,Token);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    private void AFCallProfileUPDATE(String UserId, String Token,String txtIsim,String txtSoyisim,String txtTelefon,String txtEmail,String sehir,String ulke,String parola,String fkKoordinat) {
        try {


            // Builds the request body from the given values. The X-API-KEY header below is read
            // from storage again rather than taken from the Token argument.
            JSONObject jo = new JSONObject();
            try {
                jo.put("name", txtIsim);
                jo.put("surname", txtSoyisim);
                jo.put("tel", txtTelefon);
                jo.put("city", sehir);
                jo.put("ulke", ulke);
                jo.put("password", parola);
                jo.put("fkkoordinat", fkKoordinat);
            } catch (JSONException e) {
                // A failed put is only printed, and the request is still sent with the keys added
                // so far.
                e.printStackTrace();
            }
            mLVCircularRing.setVisibility(View.VISIBLE);
            mLVCircularRing.startAnim();

            AndroidNetworking.post(Utilities.GETPROFILEUPDATE)
                    .addHeaders("X-API-KEY",Utilities.readExecute(ActivityProfile.this,Utilities.APPTOKEN))
                    .addJSONObjectBody(jo)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {


                                // The ring is hidden before parsing, so it goes away even when the
                                // reply lacks sonuc.
                                mLVCircularRing.setVisibility(View.GONE);
                                mLVCircularRing.stopAnim();

                                // The server's result text is shown to the member unchanged. A
                                // missing sonuc key throws, and the exception is only printed.
                                String sonuc = response.getString("sonuc");

                                Utilities.showMessage(ActivityProfile.this,sonuc);

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            Log.e("asd", "asd");
                            mLVCircularRing.setVisibility(View.GONE);
                            mLVCircularRing.stopAnim();
                            // Network and server errors end with a long toast asking the member to
                            // try again.
                            Toast.makeText(ActivityProfile.this, "Profil güncellenemedi. Lütfen tekrar deneyiniz", Toast.LENGTH_LONG).show();
                        }
                    });

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    private void AFCallProfile(String UserId, String Token) {
        try {
            // Fetches the profile with the token as X-API-KEY and copies it into the form on the
            // main thread.
            mLVCircularRing.setVisibility(View.VISIBLE);
            mLVCircularRing.startAnim();

            AndroidNetworking.post(Utilities.GETPROFILE)
                    .addHeaders("X-API-KEY",Token)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(final JSONObject response) {
                            try {

                                mLVCircularRing.setVisibility(View.GONE);
                                mLVCircularRing.stopAnim();

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {

                                            // getString throws when a key is missing, so the
                                            // fields after that key keep their old text while the
                                            // earlier ones already hold the server values.
                                            txtIsim.setText(response.getString("ad").toString());
                                            txtSoyisim.setText(response.getString("soyad").toString());
                                            txtUlke.setText(response.getString("ulke").toString());
                                            // ulke is taken from the field just set, so the city
                                            // picker can open as soon as the profile has loaded.
                                            ulke = txtUlke.getText().toString();

                                            // sehir is read after the server value is written, so
                                            // a save keeps the member's city.
                                            txtSehir.setText(response.getString("sehir").toString());
                                            sehir = txtSehir.getText().toString();
                                            txtEmail.setText(response.getString("email").toString());
                                            txtTelefon.setText(response.getString("tel").toString());


                                        }
                                        catch (Exception ex)
                                        {
                                            ex.printStackTrace();
                                        }
                                    }
                                });

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // A failed load only hides the ring and leaves the form as it was.
                            Log.e("asd", "asd");
                            mLVCircularRing.setVisibility(View.GONE);
                            mLVCircularRing.stopAnim();


                        }
                    });

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }



    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs after onCreate and again each time the screen returns, so the stored country
            // and city replace what the fields show. If the profile response arrives later, its
            // values replace these instead.
            ulke = Utilities.readExecute(ActivityProfile.this, "ULKE");
            txtUlke.setText(ulke);

            sehir = Utilities.readExecute(ActivityProfile.this, "SEHIR");
            txtSehir.setText(sehir);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
