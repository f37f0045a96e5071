/*
 * Shows a remote qibla-finder page in a WebView with the same loading overlay as
 * AssistingActivity, but every navigation is loaded inside this view by the client itself. When a
 * navigation starts at one exact URL, the screen broadcasts bbNewGotoQibla through
 * LocalBroadcastManager and closes itself one second later. The page is scaled to fit the screen
 * width, and setup errors are printed.
 */
package com.welroza.akramedia;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ldoublem.loadingviewlib.view.LVCircularRing;

public class AssistingActivityHaremi extends BaseActivity {
    LVCircularRing mLVCircularRing;
    WebView wView;
    RelativeLayout lgone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assisting_layout);
        try{
            setTitle("");
            lgone=(RelativeLayout)findViewById(R.id.lgone);
            mLVCircularRing=(LVCircularRing)findViewById(R.id.lv_circularringss);
            mLVCircularRing.setViewColor(Color.argb(100,251,181,77));
            mLVCircularRing.setBarColor(Color.WHITE);
            wView=(WebView)findViewById(R.id.webView);

            wView.getSettings().setBuiltInZoomControls(true);
            wView.getSettings().setSupportZoom(false);
            wView.clearCache(true);
            // Unlike AssistingActivity, scripts on this page may open windows automatically.
            wView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            wView.getSettings().setAllowFileAccess(false);
            wView.getSettings().setDomStorageEnabled(true);
            wView.getSettings().setJavaScriptEnabled(true);
            wView.getSettings().setLoadsImagesAutomatically(true);
            // Initial scale 1, together with overview mode and a wide viewport, starts the WebView
            // fully zoomed out, so a wide page fits the screen width.
            wView.setInitialScale(1);

            wView.getSettings().setLoadWithOverviewMode(true);
            wView.getSettings().setUseWideViewPort (true);

            wView.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // Leaving for the store page closes this screen and notifies the qibla screen
                    if(url.equals("https://play.google.com/store/apps/details?id=com.welroza.akramedia"))
                    {
                        // The Handler posts to the current UI thread's Looper, so the broadcast
                        // and finish run there after 1000 ms; the overlay shown below stays up for
                        // that second.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LocalBroadcastManager.getInstance(AssistingActivityHaremi.this).sendBroadcast(new Intent("bbNewGotoQibla"));
                                AssistingActivityHaremi.this.finish();
                            }
                        }, 1000);
                    }
                    mLVCircularRing.startAnim();
                    mLVCircularRing.setVisibility(View.VISIBLE);
                    lgone.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    mLVCircularRing.stopAnim();
                    mLVCircularRing.setVisibility(View.GONE);
                   runOnUiThread(new Runnable() {
                       @Override
                       public void run() {
                           lgone.setVisibility(View.GONE);
                       }
                   });
                }
                // This overload is called on API levels before 24, and the WebResourceRequest
                // overload from 24 on. Both load the URL into this same view and return true so
                // the default handling is skipped.
                @SuppressWarnings("deprecation")
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    Log.i("asdad", "loading: deprecation");
                    return true;

                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                            // Because each link comes back through loadUrl, onPageStarted fires
                            // for it as well, which is how the exact-URL check above sees the
                            // navigation.
                            view.loadUrl(request.getUrl().toString());
                        Log.i("asdasd", "loading: build.VERSION_CODES.N");

                        return true;

                }

                }


            );


            wView.setBackgroundColor(0x00000000);
            wView.loadUrl("https://media-portal.example/Araclar/KibleBulucu/#");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
