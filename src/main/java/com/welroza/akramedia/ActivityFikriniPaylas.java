/*
 * Feedback screen: the user types a name, message, optional email and optional phone, and
 * AFCallSend posts them to Utilities.GETSENDMESSAGE. Of the six image buttons, four open fixed web
 * pages, one opens a messaging link with a preset number and one opens a mail composer. The send
 * button checks only that name and message are non-empty. A reply whose "durum" is "OK" shows its
 * "sonuc" text and clears all four fields. A reply with any other "durum" shows a failure toast
 * and keeps the input.
 */
package com.welroza.akramedia;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.welroza.akramedia.Utility.Utilities;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityFikriniPaylas extends BaseActivity {

    EditText txtName;
    EditText txtEmail;
    EditText txtThink;
    EditText txdtTelefon;
    ImageButton btnface,btntwit,btnins,btnlink,btnwhat,btnemail;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fikrini_paylas);
        setTitle("Fikrini Bizimle Paylaş");
        try{

            txtName = (EditText) findViewById( R.id.txtName );
            txtEmail = (EditText) findViewById( R.id.txdtEmail );
            txtThink = (EditText) findViewById( R.id.txtThink );
            txdtTelefon = (EditText) findViewById( R.id.txdtTelefon );
            btnface= (ImageButton) findViewById( R.id.btnface );
            btntwit= (ImageButton) findViewById( R.id.btntwit );
            btnwhat= (ImageButton) findViewById( R.id.btnwhat );
            btnlink= (ImageButton) findViewById( R.id.btnlink );
            btnemail= (ImageButton) findViewById( R.id.btnem );
            btnins= (ImageButton) findViewById( R.id.btnins );
            // Each of the web buttons starts ACTION_VIEW on a fixed address; nothing is passed
            // from the form.
            btnins.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/examplebrand/"));
                    startActivity(intent);
                }
            });
            btnface.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplebrand/"));
                    startActivity(intent);
                }
            });
            btntwit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/examplebrand?lang=tr"));
                    startActivity(intent);
                }
            });
            btnwhat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String msg = "";
                        // The link carries the fixed number and an empty text, so the chat opens
                        // with no message filled in; any exception from building or launching it
                        // is printed and ignored.
                        String toNumber = "+900000000000";
                        Intent sendIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(String.format("https://api.whatsapp.com/send?phone=%s&text=%s", toNumber, msg)));
                        startActivity(sendIntent);
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            });
            btnlink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.linkedin.com/company/examplebrand/"));
                    startActivity(intent);
                }
            });
            btnemail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_SENDTO with a mailto URI offers only apps that handle mailto. The
                    // subject is filled in and the body left empty.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto","contact@examplebrand.example", null));
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Fikrini Bizimle Paylaş");
                    startActivity(Intent.createChooser(intent, "Mesajınız"));
                }
            });
            ImageButton btnSendThink=(ImageButton)findViewById( R.id.btnSendThink );
            btnSendThink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // length() counts raw characters, so a name or message of only spaces passes.
                    // Email and phone may be empty here because AFCallSend fills them.
                    if(txtName.length()==0 || txtThink.length()==0) {
                        Toast.makeText(ActivityFikriniPaylas.this, "Lütfen ilgili yerleri doldurunuz", Toast.LENGTH_LONG).show();
                    }else{
                        // Only the email is trimmed before sending; name, message and phone go as
                        // typed.
                        AFCallSend(txtName.getText().toString(),txtEmail.getText().toString().trim(),txtThink.getText().toString(),txdtTelefon.getText().toString());
                    }
                }
            });

            // Hidden here and again in onResume, before super runs, so the form is shown without
            // the keyboard over it.
            Utilities.hideKeyboard(this);


        }catch (Exception ex){
            ex.printStackTrace();
        }


    }
    @Override
    protected void onResume() {
        Utilities.hideKeyboard(this);
        super.onResume();

    }

    /**
     * Empty email or phone become ".", and both are packed into the single "email" field as
     * "<email> tel: <phone>": an empty email and phone "555" give ". tel: 555". "programid" is a
     * fixed value. Any exception while building the body skips the request and is only printed.
     */
    private void AFCallSend(final String Name, final String Email, final String Text, final String Phone){
        try{

            String EmailUst=".";
            String PhoneUst=".";
            if(Email.length()==0){
                EmailUst=".";
            }else{
                EmailUst=Email;
            }
            if(Phone.length()==0){
                PhoneUst=".";
            }else{
                PhoneUst=  Phone;
            }
            JSONObject object = new JSONObject();
            object.put("isim",Name.toString());
            object.put("email",EmailUst.toString().trim() +" tel: "+PhoneUst);
            object.put("programid","Examplebrand");
            object.put("mesaj",Text.toString());

            AndroidNetworking.post(Utilities.GETSENDMESSAGE)
                    .addJSONObjectBody(object)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {

                                // A reply without "durum" or "sonuc" throws JSONException, which
                                // is only printed: no toast appears and the fields keep their
                                // text.
                                if(response.getString("durum").toString().equals("OK")){
                                    Toast.makeText(ActivityFikriniPaylas.this,response.getString("sonuc"), Toast.LENGTH_LONG).show();
                                    txtEmail.setText("");
                                    txtName.setText("");
                                    txtThink.setText("");
                                    txdtTelefon.setText("");
                                }else{
                                    Toast.makeText(ActivityFikriniPaylas.this, "Mesajınız iletilemedi. Lütfen daha sonra tekrar deneyiniz", Toast.LENGTH_LONG).show();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Network errors show a message, and the typed text stays in place for
                        // another try.
                        @Override
                        public void onError(ANError error) {
                            Toast.makeText(ActivityFikriniPaylas.this, "Mesajınız iletilemedi. Lütfen daha sonra tekrar deneyiniz", Toast.LENGTH_LONG).show();
                        }
                    });


        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
