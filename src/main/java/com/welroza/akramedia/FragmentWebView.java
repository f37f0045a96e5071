/*
 * Displays a web page for the item held in the static ssModel inside a WebView, with a toolbar
 * title, a back button and a loading ring. Callers must set ssModel and isMedia before the view is
 * created, because onCreateView reads both directly. The page address is a fixed base joined to
 * the model's path, and a WebViewClient shows the ring and overlay while pages load. The back
 * button chooses the screen to return to from isMedia and the shared NewMainActivity.whichPage. It
 * then updates that value, the top bar and Utilities.ISMAINPAGE, and replaces the main frame.
 */
package com.welroza.akramedia;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.welroza.akramedia.Model.ObjListeler;
import com.welroza.akramedia.Model.SingleItemModel;
import com.welroza.akramedia.Utility.Utilities;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

public class FragmentWebView extends Fragment {
    public static FragmentWebView newInstance() {
        FragmentWebView f = new FragmentWebView();
        return f;
    }

    WebView wView;
    Dialog dialog;
    ArrayList<ObjListeler> arrList;
    /**
     * Holds the item to display and is shared by all instances. onCreateView dereferences it
     * without a check, so it must be set beforehand.
     */
    public static SingleItemModel ssModel;
    public static int fkItem;
    /**
     * Selects the back-button branch. When true, the target depends on whichPage. When false, the
     * back button always returns to FragmentMainPage.
     */
    public static boolean isMedia;


    /**
     * Overlay shown while a page loads and hidden when loading finishes, in step with the ring.
     */
    RelativeLayout lGone;


    LVCircularRing mLVCircularRing;

    String UserID;
    String Token;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View view = null;
            try {
                // Cleared on entry. The media branches of the back handler set it to "mainpage"
                // again.
                Utilities.ISMAINPAGE = "";
                view = inflater.inflate(R.layout.activity_webview,
                        container, false);

                Token = Utilities.readExecute(getActivity(), Utilities.APPTOKEN);
                UserID = Utilities.readExecute(getActivity(), Utilities.APPUSERID);

                mLVCircularRing = (LVCircularRing) view.findViewById(R.id.lv_circularringss);

                lGone = (RelativeLayout) view.findViewById(R.id.lgone);

                // The ring background has alpha 100 of 255 and the bar is white. The animation
                // starts now, so it is already spinning before the first onPageStarted.
                mLVCircularRing.setViewColor(Color.argb(100, 0, 31, 49));
                mLVCircularRing.setBarColor(Color.WHITE);
                mLVCircularRing.startAnim();

                arrList = new ArrayList<>();
                Toolbar myToolbar = (Toolbar) view.findViewById(R.id.mytoolbarkategoriid);
                ImageButton imgBack = (ImageButton) myToolbar.findViewById(R.id.imgBack);
                FontTextView headerTitle = myToolbar.findViewById(R.id.haberTitle);
                // A marquee scrolls a long title only when the view is single-line and selected,
                // so all three calls are needed.
                headerTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                headerTitle.setSingleLine(true);
                headerTitle.setSelected(true);

                // Uses getBaslik when it is non-empty and falls back to getTitle otherwise.
                if (ssModel.getBaslik().length() != 0) {
                    headerTitle.setText(ssModel.getBaslik());
                } else {
                    headerTitle.setText(ssModel.getTitle());
                }

                Token = Utilities.readExecute(getActivity(), Utilities.APPTOKEN);
                UserID = Utilities.readExecute(getActivity(), Utilities.APPUSERID);

                imgBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // whichPage is tested in this order: "MediaKategoriler", then
                        // "sonraDinleyeceklerim", then "takipEttiklerim", and any other value goes
                        // to category detail. Each branch rewrites whichPage, replaces
                        // frame_layout with a back-stack entry and sets ISMAINPAGE to "mainpage".
                        if (isMedia) {
                            if(NewMainActivity.whichPage.equals("MediaKategoriler")) {
                                NewMainActivity.whichPage = "mainpage";
                                FragmentMedia fragment = FragmentMedia.newInstance();
                                NewMainActivity.topFit.setVisibility(View.VISIBLE);
                                NewMainActivity.topFit.animate().alpha(1);
                                NewMainActivity.btnHicriTakvim.setAlpha(1f);
                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                                ft.replace(R.id.frame_layout, fragment);
                                ft.addToBackStack(null);
                                ft.commit();
                                Utilities.ISMAINPAGE = "mainpage";
                            } else {
                                if(NewMainActivity.whichPage.equals("sonraDinleyeceklerim")) {
                                    NewMainActivity.whichPage = "mainpage";
                                    ActivitySonraDinle fragment = ActivitySonraDinle.newInstance();
                                    // The saved-list and followed-list screens hide the top bar,
                                    // with visibility GONE and alpha 0. The media-categories and
                                    // category-detail screens show it with alpha 1.
                                    NewMainActivity.topFit.setVisibility(View.GONE);
                                    NewMainActivity.topFit.animate().alpha(0);
                                    NewMainActivity.btnHicriTakvim.setAlpha(0f);
                                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                                    ft.replace(R.id.frame_layout, fragment);
                                    ft.addToBackStack(null);
                                    ft.commit();
                                    Utilities.ISMAINPAGE = "mainpage";
                                }else {
                                    if(NewMainActivity.whichPage.equals("takipEttiklerim")) {
                                        NewMainActivity.whichPage = "mainpage";
                                        ActivityTakipEttiklerim fragment = ActivityTakipEttiklerim.newInstance();
                                        NewMainActivity.topFit.setVisibility(View.GONE);
                                        NewMainActivity.topFit.animate().alpha(0);
                                        NewMainActivity.btnHicriTakvim.setAlpha(0f);
                                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                                        ft.replace(R.id.frame_layout, fragment);
                                        ft.addToBackStack(null);
                                        ft.commit();
                                        Utilities.ISMAINPAGE = "mainpage";
                                    }else {
                                        // This is the fallback for any other whichPage value, so
                                        // it sets "KategoriDetay" rather than "mainpage".
                                        NewMainActivity.whichPage = "KategoriDetay";
                                        Fragment fragment = ActivityKategori.newInstance();
                                        NewMainActivity.topFit.setVisibility(View.VISIBLE);
                                        NewMainActivity.topFit.animate().alpha(1);
                                        NewMainActivity.btnHicriTakvim.setAlpha(1f);
                                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                                        ft.replace(R.id.frame_layout, fragment);
                                        ft.addToBackStack(null);
                                        ft.commit();
                                        Utilities.ISMAINPAGE = "mainpage";
                                    }
                                }
                            }
                        } else {
                            // Non-media items always return to FragmentMainPage and set whichPage
                            // to "Kategoriler". ISMAINPAGE keeps the empty value set on entry.
                            FragmentMainPage fragment = FragmentMainPage.newInstance();
                            NewMainActivity.topFit.setVisibility(View.VISIBLE);
                            NewMainActivity.topFit.animate().alpha(1);
                            NewMainActivity.btnHicriTakvim.setAlpha(1f);
                            NewMainActivity.whichPage = "Kategoriler";
                            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                            ft.replace(R.id.frame_layout, fragment);
                            ft.addToBackStack(null);
                            ft.commit();
                        }
                    }
                });

                wView = (WebView) view.findViewById(R.id.webView);
                // The loaded page gets JavaScript, DOM storage, automatic window opening and file
                // access.
                wView.getSettings().setBuiltInZoomControls(true);
                wView.getSettings().setSupportZoom(false);
                wView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                wView.getSettings().setAllowFileAccess(true);
                wView.getSettings().setDomStorageEnabled(true);
                wView.getSettings().setJavaScriptEnabled(true);
                wView.setBackgroundColor(Color.TRANSPARENT);
                // The address is the site's fixed base followed by ssModel's path string. For
                // example, a path of "a/b" loads the base with "a/b" appended.
                wView.loadUrl("https://media-portal.example/" + ssModel.getStrWorzaUrl().toString());
                // onPageStarted shows the ring and overlay, and onPageFinished hides both, so they
                // follow each navigation inside the WebView.
                wView.setWebViewClient(new WebViewClient(){
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon)
                    {
                        super.onPageStarted(view, url, favicon);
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

            } catch (Exception e) {
                // If setup fails, the error is printed and the view is returned in whatever state
                // it reached, possibly null.
                e.printStackTrace();
            }

            return view;
        }

}
