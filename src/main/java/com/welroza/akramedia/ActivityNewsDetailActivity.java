/*
 * Shows the detail of one news item. onCreate wires two share buttons and a loading ring, reads
 * the guid from the launching intent and requests the detail list. The response is parsed on the
 * UI thread, and the first record's HTML, title and image go to reloadWebViewHtml. Inside the
 * WebView, links containing "media.cshtml" fetch a media record through AFCallMediaDetails, which
 * stores it in Utilities, starts playback through NewMainActivity and broadcasts "reloadUi". Other
 * http(s) links stop the shared player if it is playing and open outside the app. aHaberler is
 * shared by the network callback and the share handlers.
 */
package com.welroza.akramedia;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.welroza.akramedia.Model.ObjHaberDetay;
import com.welroza.akramedia.Model.ObjHaberler;
import com.welroza.akramedia.Model.objProgramBilgi;
import com.welroza.akramedia.Utility.JSONParseManager;
import com.welroza.akramedia.Utility.ShareManager;
import com.welroza.akramedia.Utility.Utilities;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityNewsDetailActivity extends BaseActivity {

    /**
     * Assigned from the detail response in AFCallHaberDetay; only index 0 is ever read, both for
     * display and for sharing.
     */
    ArrayList<ObjHaberDetay> aHaberler;
    ObjHaberler oHaber;
    ImageView haberImg;
    FontTextView txtBaslikView;
    WebView webview;
    RelativeLayout rView;
    Boolean mainPage = false;
    Boolean isOpen = false;
    int first = 0;
    ImageView imgButton;
    ImageView imgSocialBottom;
    Bundle bundle;
    /**
     * Sent as the "guid" query parameter of the detail request; set in onCreate from intent extras
     * before that request starts.
     */
    String guidID;
    public LVCircularRing mLVCircularRing;
    /**
     * Recreated on every reloadWebViewHtml call and dismissed in onPageFinished only if it is
     * showing.
     */
    public static ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitynewsdetail);
        setTitle("Haberler");
        rView = (RelativeLayout) findViewById(R.id.rView);
        imgButton= (ImageView) findViewById(R.id.imgSocial);
        imgSocialBottom= (ImageView) findViewById(R.id.imgSocialBottom);

        // Both share buttons build exactly the same text, so a change to one handler should be
        // mirrored in the other.
        imgSocialBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Until the detail response has been parsed the list is null, so a tap before
                // loading finishes does nothing.
                if (aHaberler == null || aHaberler.isEmpty()) return;
                final String shareUrlText = Utilities.returnFrendlyUrl(aHaberler.get(0).getmTitle());
                // Spaces in the concatenated URL become %20. The shared text is the title, a
                // newline, this URL, "/", the friendly slug of the title, then "/?share=h" plus
                // the same id; for id 42 the tail is ".../42/<slug>/?share=h42".
                final String shareUrl=("https://news.example/Haber/haberDetay/"+   aHaberler.get(0).
                        getPkNews()).replace(" ","%20");
                String shareFinalTxt="/?share=h"+aHaberler.get(0).getPkNews();

                ShareManager.showShareDialog(ActivityNewsDetailActivity.this, aHaberler.get(0).getmTitle()+"\n"+shareUrl+"/"+shareUrlText+shareFinalTxt);
            }
        });
        imgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (aHaberler == null || aHaberler.isEmpty()) return;
                final String shareUrlText = Utilities.returnFrendlyUrl(aHaberler.get(0).getmTitle());
                final String shareUrl=("https://news.example/Haber/haberDetay/"+   aHaberler.get(0).
                        getPkNews()).replace(" ","%20");
                String shareFinalTxt="/?share=h"+aHaberler.get(0).getPkNews();

                ShareManager.showShareDialog(ActivityNewsDetailActivity.this, aHaberler.get(0).getmTitle()+"\n"+shareUrl+"/"+shareUrlText+shareFinalTxt);

            }
        });
        mLVCircularRing = (LVCircularRing) findViewById(R.id.lv_circularring);
        // The ring track is white at alpha 100 of 255 and the bar is opaque white. It stays
        // visible until the content is loaded or a request fails.
        mLVCircularRing.setViewColor(Color.argb(100, 255, 255, 255));
        mLVCircularRing.setBarColor(Color.WHITE);
        mLVCircularRing.setVisibility(View.VISIBLE);

        haberImg = (ImageView) findViewById(R.id.haberImg);
        txtBaslikView = (FontTextView) findViewById(R.id.txtBaslik);

        Intent myIntent = getIntent();
        if(myIntent!=null){
            String strType=myIntent.getStringExtra("strType");
            // The "Banner" and "Special" types both read the guid from "strGuid"; any other type
            // reads it from an extra keyed "Banner".
            if(strType.equals("Banner")){
                guidID=myIntent.getStringExtra("strGuid");
            }else if(strType.equals("Special")){
                guidID=myIntent.getStringExtra("strGuid");
            }else{
                guidID=myIntent.getStringExtra("Banner");
            }
             // The request is started in both branches, so it runs whatever the intent holds; its
             // result arrives later through callbacks.
             AFCallHaberDetay();
        }else{
              AFCallHaberDetay();
        }
    }

    /**
     * Configures the WebView and its link handling, then shows the title, the image and the HTML
     * body. If an exception is thrown before the last step, it is printed and the loading ring
     * stays visible.
     */
    public void reloadWebViewHtml(String  html,String strTitle,String strImage) {

        try{
            // Built once per load and reused by onReceivedError for every error reported for this
            // page.
            final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            pDialog =  new ProgressDialog(this);
            webview = (WebView) findViewById(R.id.webinfo);
            webview.getSettings().setJavaScriptEnabled(true);
            webview.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    // Returning true tells the WebView not to load the URL itself. The flag stays
                    // false when no branch handles the URL or an exception is caught, so the
                    // WebView loads it.
                    Boolean flag=false;
                    Log.e("asd","asdas");
                    try {

                        if(url.contains("media.cshtml")){
                            Log.e("asd","cshtml icierisinde");

                           // The media guid is the text between the first and second "="; for
                           // "x/media.cshtml?id=abc" the split gives ["x/media.cshtml?id", "abc"],
                           // so "abc" is sent.
                           String[] parseString=url.split("=");
                            Log.e("parseString",parseString[0]);
                            Log.e("parseString",parseString[1]);

                            AFCallMediaDetails(parseString[1].toString());

                            flag=true;

                            //handle the click
                        }else {

                            // Before leaving for an external link, the shared player is stopped
                            // and reset, and both play buttons show the play icon again.
                            if (NewMainActivity.mPlayer.isPlaying()) {

                                NewMainActivity.btnplayMusicModal.setImageResource(R.mipmap.imgplay);
                                NewMainActivity.btnplayMusic.setImageResource(R.mipmap.imgplay);
                                NewMainActivity.mPlayer.stop();
                                NewMainActivity.mPlayer.reset();
                            }
                            // Only http and https links are handed to an ACTION_VIEW intent; other
                            // schemes keep the flag false and load inside the WebView.
                            if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                                webView.getContext().startActivity(
                                        new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                flag=true;
                            }
                        }
                    }catch (Exception er){
                        er.printStackTrace();
                    }
                    return flag;
                }

                @Override
                public void onPageFinished(WebView view, String url)
                {
                    if (pDialog.isShowing()) {
                        pDialog.dismiss();
                    }
                    // The overlay view is hidden only after the page has rendered.
                    rView.setVisibility(View.GONE);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // Handle the error
                    Toast.makeText(ActivityNewsDetailActivity.this,"Hata!" + description, Toast.LENGTH_SHORT).show();
                    // Shows the same dialog instance with the error text; its OK button only
                    // closes it.
                    alertDialog.setTitle("Error");
                    alertDialog.setMessage(description);
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            return;
                        }
                    });
                    alertDialog.show();
                }
            });

            txtBaslikView.setText(strTitle);
            Glide.with(this).load(strImage)
                    .fitCenter().transition(DrawableTransitionOptions.withCrossFade()).into(haberImg);
            webview.getSettings();
            webview.setBackgroundColor(0x00000000);
            // The WebView background was just made transparent, and the trimmed body is wrapped so
            // that its text is drawn in white.
            String htmlVal = "<font color='white'>" +html.trim() + "</font>";

            Typeface font= Typeface.createFromAsset(getAssets(),"fonts/RobotoCondensed-Regular.ttf");
            webview.getSettings().setFantasyFontFamily(font+"");
            // The viewport tag asks for device-dpi density before the wrapped body is appended.
            String dataStr="<head><meta name='viewport' content='target-densityDpi=device-dpi'/></head>"+htmlVal;
            // With a null base URL, the HTML is loaded as UTF-8 text/html and has no base for
            // relative links.
            webview.loadDataWithBaseURL(null, dataStr, "text/html",  "utf-8", null);
            webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            // The ring is hidden once loading has been started, not when the page finishes.
            mLVCircularRing.setVisibility(View.GONE);
        }catch (Exception er){
            er.printStackTrace();
            return;
        }

    }

    /**
     * The detail list is parsed from the response, and only its first record is shown. Errors hide
     * the loading ring and show a short message.
     */
    private void AFCallHaberDetay() {
        try{
            // Posts with the guid as a query parameter and expects a JSON array back.
            AndroidNetworking.post(Utilities.returnQueryStringOpsMobile(Utilities.NEWS_DETAIL_ID))
                    .addQueryParameter("guid",guidID).setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(JSONArray response) {
                            try {
                                Log.e("asd","asda");
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        try{
                                            Log.e("asd","sdasd");
                                            // If the parsed list is empty, reading index 0 throws,
                                            // and the catch below hides the ring and shows the
                                            // short message.
                                            aHaberler = JSONParseManager.v2returnHaberDetayNew(response);
                                            reloadWebViewHtml(aHaberler.get(0).getNewsText(), aHaberler.get(0).getmTitle().toString(),aHaberler.get(0).getImageUrl().toString());

                                        }catch(Exception er){
                                            er.printStackTrace();
                                            mLVCircularRing.setVisibility(View.GONE);
                                            Toast.makeText(ActivityNewsDetailActivity.this, "Hata!", Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                });

                            }catch (Exception er){
                                er.printStackTrace();
                            }
                        }
                        @Override

                        public void onError(ANError error) {
                            // A network or HTTP failure takes the same visible path as a parse
                            // failure: the ring is hidden and a toast is shown.
                            Log.e("asd","asd");
                            mLVCircularRing.setVisibility(View.GONE);
                            Toast.makeText(ActivityNewsDetailActivity.this, "Hata!", Toast.LENGTH_SHORT).show();
                        }
                    });

        }catch (Exception er){
            er.printStackTrace();
            return;
        }
    }

    /**
     * Posts {"guid": strGuidId} as a JSON body. The response's "Value" field is a string holding
     * JSON array text, which is parsed a second time. Only its first element is used, to start
     * playback and refresh the player UI. Failures inside the response handling are only printed.
     */
    private void AFCallMediaDetails(String strGuidId){
        try{
            String urlQueryString = Utilities.GETMEDIADETAILFORNEWS;
            JSONObject postjson =null;
            postjson = new JSONObject();
            try {
                postjson.put("guid", strGuidId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            AndroidNetworking.post(urlQueryString)
                    .addJSONObjectBody(postjson)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                  try
                                    {
                                        Log.e("asd","sdasd");
                                        // For example, {"Value":"[{\"pkMedia\":\"7\",...}]"}
                                        // yields an array whose element 0 becomes the
                                        // objProgramBilgi.
                                        String queryRecult = (response.getString("Value"));
                                        JSONArray jsonArray = new JSONArray(queryRecult);
                                        JSONObject myArray = new JSONObject(jsonArray.get(0).toString());

                                        objProgramBilgi oPode = returnObject(myArray);
                                        // Stored in static Utilities fields so other screens can
                                        // read the current program; MEDIAID receives the same URL
                                        // that is passed to playOtherSound.
                                        Utilities.PROGRAMBILGI=oPode;
                                        Utilities.MEDIAID=oPode.getWowzaUrl().toString();

                                        NewMainActivity.playOtherSound(ActivityNewsDetailActivity.this,oPode.getWowzaUrl().toString(),false,false,oPode.getTitle(),
                                                oPode.getPkMedia());
                                        // The length counter is reset to 0 after the new sound
                                        // starts, and "reloadUi" is broadcast locally so
                                        // registered receivers refresh.
                                        NewMainActivity.audioLenght=0;
                                            Intent intent = new Intent("reloadUi");
                                            //send broadcast
                                            LocalBroadcastManager.getInstance(ActivityNewsDetailActivity.this).sendBroadcast(intent);
                                    }catch (Exception er){
                                        er.printStackTrace();
                                    }
                                }

                            });
                        }
                        @Override
                        public void onError(ANError anError) {
                            Toast.makeText(ActivityNewsDetailActivity.this, "Hata!", Toast.LENGTH_SHORT).show();
                        }

                    });


        }catch (Exception er){
            er.printStackTrace();
            return;
        }

    }

    /**
     * Copies ten string fields from the object; the key "duration" is lowercase, unlike the
     * others. getString throws on the first missing key, so fields before it keep their values,
     * later ones stay unset, and the object is still returned.
     */
    static objProgramBilgi returnObject(JSONObject jsonArray) {
        objProgramBilgi oPode=new objProgramBilgi();

        try {
                oPode.setPkMedia(jsonArray.getString("pkMedia"));
                oPode.setMediaUrl(jsonArray.getString("MediaUrl"));
                oPode.setWowzaUrl(jsonArray.getString("WowzaUrl"));
                oPode.setProgramName(jsonArray.getString("ProgramName"));
                oPode.setTitle(jsonArray.getString("Title"));
                oPode.setMediaGUID(jsonArray.getString("MediaGUID"));
                oPode.setImageUrl(jsonArray.getString("ImageUrl"));
                oPode.setDuration(jsonArray.getString("duration"));
                oPode.setInsertDttm(jsonArray.getString("InsertDttm"));
                oPode.setFkPrograms(jsonArray.getString("fkPrograms"));

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return oPode;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

            return super.onOptionsItemSelected(item);
    }


}
