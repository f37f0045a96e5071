/*
 * The address travels in the fragment arguments under "url" and is read only at the end of
 * onCreateView, after the loading ring, the toolbar and both WebView clients are in place, so the
 * first page load already triggers them. customView is the one piece of state shared between
 * callbacks, and every call into the host activity first checks that it is a NewMainActivity. Any
 * exception while building the view is printed, and the inflated view, possibly only half set up,
 * is still returned.
 */
package com.welroza.akramedia;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.whinc.widget.fontview.FontTextView;

/**
 * Announcement popup that NewMainActivity.AFCheckPopup adds over the main screen: shows the given
 * address in a WebView. Back closes it through NewMainActivity.openMainPage(); a full-screen video
 * of the page is shown in the popup container through NewMainActivity.setUIVisibility.
 */
public class NotificationPopupFragment extends Fragment {
    /**
     * The address goes into the arguments Bundle rather than a field so it survives the system
     * recreating the fragment.
     */
    public static NotificationPopupFragment newInstance(String url) {
        NotificationPopupFragment f = new NotificationPopupFragment();
        Bundle oBundle = new Bundle();
        oBundle.putString("url", url);
        f.setArguments(oBundle);
        return f;
    }

    WebView wView;
    RelativeLayout lGone;
    LVCircularRing mLVCircularRing;
    /**
     * The full-screen view currently handed to the activity, or null; it pairs each show with
     * exactly one hide.
     */
    View customView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.activity_webview, container, false);
            // the popup covers the screen: touches must not fall through to the page below
            view.setClickable(true);
            view.setBackgroundColor(Color.WHITE);

            mLVCircularRing = (LVCircularRing) view.findViewById(R.id.lv_circularringss);
            lGone = (RelativeLayout) view.findViewById(R.id.lgone);
            mLVCircularRing.setViewColor(Color.argb(100, 0, 31, 49));
            mLVCircularRing.setBarColor(Color.WHITE);

            Toolbar myToolbar = (Toolbar) view.findViewById(R.id.mytoolbarkategoriid);
            ImageButton imgBack = (ImageButton) myToolbar.findViewById(R.id.imgBack);
            FontTextView headerTitle = myToolbar.findViewById(R.id.haberTitle);
            headerTitle.setText("Duyuru");
            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check also covers a detached fragment, where getActivity() is null, so
                    // the click then does nothing.
                    if (getActivity() instanceof NewMainActivity) {
                        ((NewMainActivity) getActivity()).openMainPage();
                    }
                }
            });

            wView = (WebView) view.findViewById(R.id.webView);
            // Both settings are applied before loadUrl below, so the first page already runs with
            // scripts and DOM storage.
            wView.getSettings().setDomStorageEnabled(true);
            wView.getSettings().setJavaScriptEnabled(true);
            // Setting a WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            wView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // A redirect fires another start and finish, so showing here and hiding in
                    // onPageFinished stays balanced.
                    mLVCircularRing.startAnim();
                    mLVCircularRing.setVisibility(View.VISIBLE);
                    lGone.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    mLVCircularRing.stopAnim();
                    mLVCircularRing.setVisibility(View.GONE);
                    lGone.setVisibility(View.GONE);
                }
            });
            wView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {
                    // A show request while customView is already set is ignored.
                    if (customView == null && getActivity() instanceof NewMainActivity) {
                        customView = view;
                        ((NewMainActivity) getActivity()).setUIVisibility(View.VISIBLE, customView);
                    }
                }

                @Override
                public void onHideCustomView() {
                    if (customView != null && getActivity() instanceof NewMainActivity) {
                        ((NewMainActivity) getActivity()).setUIVisibility(View.GONE, customView);
                        // Cleared so that the next full-screen request is accepted.
                        customView = null;
                        // the popup itself lives in the same container and stays open
                        NewMainActivity.frNotificationPopup.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Without arguments, for example when made by the plain constructor, getArguments() is
            // null; the exception is caught below and nothing is loaded.
            wView.loadUrl(getArguments().getString("url"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
