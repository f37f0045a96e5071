/*
 * Shows one remote web page in a WebView, with a spinning ring and an overlay layout visible while
 * the page loads. onCreate inflates the layout, styles the ring, configures WebView settings and
 * starts the load. It then attaches a client whose page-start and page-finish callbacks show and
 * hide the ring and overlay together. Any failure during setup is printed, and the activity stays
 * open with whatever was set up.
 */
package com.welroza.akramedia;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.ldoublem.loadingviewlib.view.LVCircularRing;

public class ActivityNamazVaktiAciklama extends BaseActivity {

    WebView wView;
    LVCircularRing mLVCircularRing;
    /**
     * Overlay layout that is shown and hidden in step with the ring.
     */
    RelativeLayout lgone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assisting_layout);

        // Catches errors such as a failed cast when a view id does not match its expected type.
        try {

            setTitle("Namaz Vakti Hesaplama");


            lgone = (RelativeLayout) findViewById(R.id.lgone);

            mLVCircularRing = (LVCircularRing) findViewById(R.id.lv_circularringss);
            // Alpha 100 of 255 makes the ring's track partly transparent, with a white bar drawn
            // over it.
            mLVCircularRing.setViewColor(Color.argb(100,251,181,77));
            mLVCircularRing.setBarColor(Color.WHITE);

            wView = (WebView) findViewById(R.id.webView);
            wView.getSettings().setBuiltInZoomControls(true);
            wView.getSettings().setSupportZoom(false);
            wView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            wView.getSettings().setAllowFileAccess(true);
            wView.getSettings().setDomStorageEnabled(true);
            wView.getSettings().setJavaScriptEnabled(true);
            // A transparent background lets the layout behind show through until the page paints.
            wView.setBackgroundColor(Color.TRANSPARENT);
            wView.loadUrl("https://site.example/Araclar/NamazVakti");
            // Show the loading indicator while a page is loading
            wView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                     mLVCircularRing.startAnim();
                     mLVCircularRing.setVisibility(View.VISIBLE);
                     lgone.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                     // Stops the animation before hiding the ring and overlay, mirroring
                     // onPageStarted.
                     mLVCircularRing.stopAnim();
                     mLVCircularRing.setVisibility(View.GONE);
                     lgone.setVisibility(View.GONE);
                }
            });

        } catch (Exception hata) {
            hata.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Passes every menu item to BaseActivity, since this activity handles none itself.
        return super.onOptionsItemSelected(item);
    }
}
