/*
 * Runs a registration screen that collects name, surname, the values stored under ULKE and SEHIR,
 * email and a password entered twice. It checks these in a fixed order and posts them as JSON to
 * Utilities.GETREGISTER. Tapping the txtUlke and txtSehir fields opens ActivityUlke or
 * ActivitySehir. onResume reloads both fields from Utilities storage each time this screen returns
 * to the front. The agreement label opens a non-cancelable web dialog whose decline button closes
 * the whole screen. After any successful reply a toast is shown and the activity finishes; on
 * error the server's "sonuc" text, or a general message, is shown.
 */
package com.welroza.akramedia;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.welroza.akramedia.Model.ObjCountry;
import com.welroza.akramedia.Utility.JSONParseManager;
import com.welroza.akramedia.Utility.Utilities;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentSignUp extends BaseActivity {

    EditText txtIsim,txtSoyisim,txtUlke,txtSehir,txtEmail,txtParola,txtParolaTekrar;
    ImageButton btnGirisYap;
    CheckBox checkGizlilik;
    FontTextView txtUnderLine;
    ArrayList<ObjCountry> oCountry;
    String ulke,sehir;
    /**
     * Public static and never assigned in this class; whatever value it holds when the register
     * button is pressed is sent as "fkkoordinat".
     */
    public static String SehirID;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.singup_layout);
        setTitle("Üye Ol");


        oCountry=new ArrayList<>();

        txtIsim=findViewById(R.id.txtIsim);
        txtSoyisim=findViewById(R.id.txtSoyisim);
        txtUlke=findViewById(R.id.txtUlke);
        txtSehir=findViewById(R.id.txtSehir);
        txtEmail=findViewById(R.id.txtEmail);
        txtParola=findViewById(R.id.txtParola);
        txtParolaTekrar=findViewById(R.id.txtParolaTekrar);
        btnGirisYap=findViewById(R.id.btnGirisYap);
        checkGizlilik=findViewById(R.id.checkGizlilik);
        txtUnderLine=findViewById(R.id.txtUnderLine);

        // Underlines the whole label, from 0 to its length, so it reads as a link to the agreement
        // dialog.
        SpannableString content=new SpannableString("Gizlilik sözleşmesini onaylıyorum");
        content.setSpan(new UnderlineSpan(),0,content.length(),0);
        txtUnderLine.setText(content);

        txtUnderLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPrivacy();
            }
        });
        checkGizlilik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the view's selected flag, not its checked state; the register handler
                // reads isSelected, so the two must change together.
                if(checkGizlilik.isSelected()==false) checkGizlilik.setSelected(true);
                else checkGizlilik.setSelected(false);
            }
        });

        txtUlke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FragmentSignUp.this,ActivityUlke.class);
                startActivity(intent);
            }
        });


        txtSehir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // ulke is read in onResume, which runs before the user can click; it is null until a
               // country has been chosen on this install.
               if(ulke==null || ulke.length()==0)
               {
                   Toast.makeText(FragmentSignUp.this,"Lütfen öncelikle ülke seçiniz",Toast.LENGTH_LONG).show();
               } else {
                   // Passes the current ULKE value so ActivitySehir receives it as the "ulke"
                   // extra.
                   Intent intent = new Intent(FragmentSignUp.this,ActivitySehir.class);
                   intent.putExtra("ulke",ulke);
                   startActivity(intent);
               }
            }
        });
        btnGirisYap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order: required fields, password match, email format, then
                // agreement, and the first that fails shows its toast and stops. Surname is not
                // checked, and an empty password passes when both password fields are empty.
                if(txtEmail.getText().length()==0 || txtIsim.length()==0 || txtUlke.length()==0 || txtSehir.length()==0) {
                    Toast.makeText(FragmentSignUp.this,"Lütfen ilgili alanları boş geçmeyiniz",Toast.LENGTH_LONG).show();
                } else
                {
                    if(txtParola.getText().toString().equals(txtParolaTekrar.getText().toString()) == false) {
                        Toast.makeText(FragmentSignUp.this,"Girmiş olduğunuz şifreler uyumlu değil. Lütfen kontrol ediniz",Toast.LENGTH_LONG).show();
                    } else {
                        if(Utilities.emailValidator(txtEmail.getText().toString().trim()) == false) {
                            Toast.makeText(FragmentSignUp.this,"Lütfen geçerli bir email adresi giriniz",Toast.LENGTH_LONG).show();
                        } else {
                            if(checkGizlilik.isSelected())
                            {
                                // tel is always sent as an empty string, and SehirID goes in as
                                // the last argument, fkkoordinat.
                                AFCallRegister(txtIsim.getText().toString(),txtSoyisim.getText().toString(),"",txtParola.getText().toString(),
                                        txtUlke.getText().toString(),txtEmail.getText().toString(),txtSehir.getText().toString(),SehirID);
                            } else {
                                Toast.makeText(FragmentSignUp.this,"Lütfen gizlilik sözleşmesini onaylayınız",Toast.LENGTH_LONG).show();
                            }

                        }
                    }
                }
            }
        });
    }


    private void showPrivacy()
    {
        // Builds the agreement dialog: a WebView with JavaScript and DOM storage enabled loads the
        // page, and two buttons decide the outcome.
        final Dialog dialog=new Dialog(this);
        dialog.setContentView(R.layout.privacypol_layout);
        WebView myWebView = (WebView) dialog.findViewById(R.id.privacyweb);
        myWebView.getSettings().setBuiltInZoomControls(true);
        myWebView.getSettings().setSupportZoom(false);
        myWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        myWebView.getSettings().setAllowFileAccess(true);
        myWebView.getSettings().setDomStorageEnabled(true);
        myWebView.getSettings().setJavaScriptEnabled(true);
        // A fully transparent background, so the dialog's own background shows through the page.
        myWebView.setBackgroundColor(0x00000000);
        myWebView.loadUrl("https://privacy.example/PrivacyMobileApp.html");
        ImageButton btnHayir=dialog.findViewById(R.id.btnHayir);
        btnHayir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dialog.dismiss();
               // Declining closes both the dialog and this sign-up activity.
               FragmentSignUp.this.finish();
            }
        });
        ImageButton btnEvet=dialog.findViewById(R.id.btnEvet);
        btnEvet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Not cancelable, so back or an outside tap cannot close it; only the two buttons can.
        dialog.setCancelable(false);
        dialog.show();
    }
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs on first start and after each return from ActivityUlke or ActivitySehir, so the
            // fields show the latest stored choices and ulke is up to date for the txtSehir check.
            ulke=Utilities.readExecute(FragmentSignUp.this,"ULKE");
            txtUlke.setText(ulke);
            sehir=Utilities.readExecute(FragmentSignUp.this,"SEHIR");
            txtSehir.setText(sehir);
        }
        catch (Exception e)
        {e.printStackTrace();}
    }
    /**
     * Builds the JSON body from the arguments and posts it with no API key header, expecting a
     * JSON object in reply.
     */
    private void AFCallRegister(String name , String surname, String tel, String password, String country, String email,String city,String fkkoordinat)
    {
        try{
            Utilities.returnQueryString(Utilities.GETREGISTER);
            JSONObject jsonObject=new JSONObject();
            try {
                // Name and surname are trimmed and sent each in its own field.
                jsonObject.put("name",name.trim());
                jsonObject.put("surname",surname.trim());
                jsonObject.put("tel",tel.trim());
                // The password is sent untrimmed, unlike name, surname, tel and email, so leading
                // or trailing spaces stay part of it.
                jsonObject.put("password",password);
                jsonObject.put("email",email.trim());
                jsonObject.put("city",city);
                jsonObject.put("fkkoordinat",fkkoordinat);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            AndroidNetworking.post(Utilities.GETREGISTER)
                    .addJSONObjectBody(jsonObject)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response)
                        {
                          // The parse result is not used; any successful reply leads to the
                          // success toast and finish on the UI thread.
                          JSONParseManager.returnSonucss(response);
                          FragmentSignUp.this.runOnUiThread(new Runnable() {
                              @Override
                              public void run() {
                                  Toast.makeText(FragmentSignUp.this,"Hesabınız başarı ile oluşturuldu.",Toast.LENGTH_LONG).show();
                                  FragmentSignUp.this.finish();
                              }
                          });
                        }
                        @Override
                        public void onError(ANError anError) {
                            try
                            {
                                // The error body must be JSON with a "sonuc" string, which is
                                // shown as a toast. Otherwise the exception is printed and a
                                // general failure message is shown.
                                JSONObject jsonObject=new JSONObject(anError.getErrorBody());
                                String sonuc=jsonObject.getString("sonuc");
                                Log.e("asd","asd");
                                // Shows the server's own message briefly; a body that is not JSON,
                                // or has no "sonuc", falls to the catch and the long general
                                // failure toast.
                                Toast.makeText(FragmentSignUp.this,sonuc,Toast.LENGTH_SHORT).show();
                            }catch (Exception e){
                                e.printStackTrace();
                                Toast.makeText(FragmentSignUp.this,"Kayıt işlemi başarısız oldu. Lütfen tekrar deneyiniz",Toast.LENGTH_LONG).show();
                            }
                        }
                    });
        }
        catch (Exception e)
        {e.printStackTrace();}
    }
}
