/*
 * Shows a remote support page in a WebView, with a loading ring over it. onCreate configures the
 * WebView, hides the overlay and installs two clients before loading the page. The WebViewClient
 * shows the overlay and starts the ring when a page starts, and hides both when it finishes. The
 * WebChromeClient turns JavaScript alerts into native dialogs. Setup errors are printed and leave
 * the screen partly built.
 */
package com.welroza.akramedia;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.ldoublem.loadingviewlib.view.LVCircularRing;

public class AssistingActivity extends BaseActivity {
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
            // Alpha is 100 out of 255, so the ring's view color is partly see-through.
            mLVCircularRing.setViewColor(Color.argb(100,251,181,77));
            mLVCircularRing.setBarColor(Color.WHITE);
            wView=(WebView)findViewById(R.id.webView);

            wView.getSettings().setBuiltInZoomControls(true);
            wView.getSettings().setSupportZoom(false);
            // Passing true clears disk files as well as memory, so each opening of this screen
            // fetches the page again.
            wView.clearCache(true);
            wView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
            wView.getSettings().setAllowFileAccess(false);
            wView.getSettings().setDomStorageEnabled(true);
            // JavaScript and DOM storage are enabled, while scripts may not open windows on their
            // own and file access is off.
            wView.getSettings().setJavaScriptEnabled(true);

        // The overlay starts hidden and appears only once onPageStarted fires for the first load.
        lgone.setVisibility(View.GONE);

            wView.setWebViewClient(new WebViewClient(){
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
                    mLVCircularRing.stopAnim();
                    mLVCircularRing.setVisibility(View.GONE);
                   runOnUiThread(new Runnable() {
                       @Override
                       public void run() {
                           lgone.setVisibility(View.GONE);
                       }
                   });
                }
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
                    Log.e("qe1", webResourceRequest.getUrl().toString());
                    // The default result lets the WebView load the link itself; the URL is only
                    // logged.
                    return super.shouldOverrideUrlLoading(view, webResourceRequest);

                }
            });

            wView.setWebChromeClient(new WebChromeClient(){
                @Override
                public void getVisitedHistory(ValueCallback<String[]> callback) {
                    Log.e("asd", callback.toString());

                    super.getVisitedHistory(callback);
                }

                @Override
                public boolean onJsAlert(final WebView view, String url, String message, final JsResult result) {
                    // The dialog is built from the WebView's context and shows the page's alert
                    // message; its one button only dismisses it.
                    AlertDialog dialg =new AlertDialog.Builder(view.getContext())
                            .setTitle("Uyarı")
                            .setMessage(message)
                            .setPositiveButton("Tamam",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                        }
                                    }).create();
                    dialg.show();

                    dialg.getButton(DialogInterface.BUTTON_NEGATIVE)
                            .setTextColor(Color.BLACK);
                    dialg.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                            Color.BLACK);
                    dialg.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.BLACK);
                    // Confirming at once lets the page's alert() call return without waiting for
                    // the button. Returning true keeps the WebView from showing its own dialog.
                    result.confirm();

                    return true;
                }
            });

// A transparent background lets the activity layout show through until the page paints.
wView.setBackgroundColor(Color.TRANSPARENT);
            wView.loadUrl("https://media-portal.example/Kurumsal/DestekOl");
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
