/*
 * Loads one news article by the guid in the fragment's arguments, fills a header image, a title
 * and a WebView with it, and turns taps on media links inside the article into playback on the
 * app's shared player. onCreateView wires the views and the share buttons, reads guidID and starts
 * AFCallHaberDetay. That call's response stores aHaberler and calls reloadWebViewHtml, which
 * installs the WebViewClient before loading the HTML. The share buttons read aHaberler, so until
 * that response arrives a tap throws inside their catch and nothing is shared. Media link taps go
 * through AFCallMediaDetails, which sets Utilities.PROGRAMBILGI and MEDIAID, starts
 * NewMainActivity's player and broadcasts "reloadUi".
 */
package com.welroza.akramedia;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.welroza.akramedia.Model.ObjHaberDetay;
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

/**
 * News article detail shown inside frame_layout. The fragment form of ActivityNewsDetailActivity:
 * it reads the same keys from its arguments ("strType", "strGuid", "Banner"), loads the detail
 * (NEWS_DETAIL_ID), shows it in a WebView and plays media linked from the article text.
 */
public class ActivityNewsDetail extends Fragment {

    /**
     * Parsed detail records. It is null until the detail request succeeds, and only index 0 is
     * ever read, by the share listener and by the response handler.
     */
    ArrayList<ObjHaberDetay> aHaberler;
    ImageView haberImg;
    FontTextView txtBaslikView;
    WebView webview;
    RelativeLayout rView;
    ImageView imgButton;
    ImageView imgSocialBottom;
    /**
     * Sent as the "guid" query parameter. It stays null when the fragment has no arguments, and
     * the request is still sent with it.
     */
    String guidID;
    /**
     * Spinner that is shown in onCreateView and hidden once the HTML is handed to the WebView or
     * the detail request fails.
     */
    LVCircularRing mLVCircularRing;

    /**
     * Sets no arguments. The strType, strGuid and Banner keys must be supplied through
     * setArguments before the view is created, or guidID stays null.
     */
    public static ActivityNewsDetail newInstance() {
        ActivityNewsDetail fragment = new ActivityNewsDetail();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.activitynewsdetail, container, false);
            rView = (RelativeLayout) view.findViewById(R.id.rView);
            imgButton = (ImageView) view.findViewById(R.id.imgSocial);
            imgSocialBottom = (ImageView) view.findViewById(R.id.imgSocialBottom);
            webview = (WebView) view.findViewById(R.id.webinfo);

            // Both share buttons build the same text as the Activity version: title, newline,
            // base URL + pkNews + "/" + friendly title + "/?share=h" + pkNews.
            View.OnClickListener shareClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The slug comes from Utilities.returnFrendlyUrl on the title. It throws,
                        // and is caught below, while aHaberler is still null.
                        final String shareUrlText = Utilities.returnFrendlyUrl(aHaberler.get(0).getmTitle());
                        // Only the base plus pkNews part has its spaces escaped as %20. The slug
                        // and the share suffix are appended without this replacement.
                        final String shareUrl = ("https://news.example/Haber/haberDetay/" + aHaberler.get(0).
                                getPkNews()).replace(" ", "%20");
                        String shareFinalTxt = "/?share=h" + aHaberler.get(0).getPkNews();

                        ShareManager.showShareDialog(getActivity(), aHaberler.get(0).getmTitle() + "\n" + shareUrl + "/" + shareUrlText + shareFinalTxt);
                    } catch (Exception er) {
                        er.printStackTrace();
                    }
                }
            };
            // One listener serves both the header share icon and the bottom share icon.
            imgSocialBottom.setOnClickListener(shareClick);
            imgButton.setOnClickListener(shareClick);

            mLVCircularRing = (LVCircularRing) view.findViewById(R.id.lv_circularring);
            // The ring is semi-transparent white (alpha 100 of 255) with a solid white bar.
            mLVCircularRing.setViewColor(Color.argb(100, 255, 255, 255));
            mLVCircularRing.setBarColor(Color.WHITE);
            mLVCircularRing.setVisibility(View.VISIBLE);

            haberImg = (ImageView) view.findViewById(R.id.haberImg);
            txtBaslikView = (FontTextView) view.findViewById(R.id.txtBaslik);

            // Arguments are read once, before the request is sent. A null bundle leaves guidID
            // null.
            Bundle args = getArguments();
            if (args != null) {
                String strType = args.getString("strType");
                // Banner and Special items carry the guid in "strGuid"; every other strType
                // carries it under the "Banner" key.
                if ("Banner".equals(strType) || "Special".equals(strType)) {
                    guidID = args.getString("strGuid");
                } else {
                    guidID = args.getString("Banner");
                }
            }
            // The request is started last, after every view its response touches has been looked
            // up.
            AFCallHaberDetay();
        } catch (Exception er) {
            er.printStackTrace();
        }
        return view;
    }

    /**
     * Shows one article: html is the body, strTitle the header text and strImage the header image
     * URL. It returns early when the fragment is detached or its view was never built, so a late
     * network reply cannot touch a missing WebView.
     */
    public void reloadWebViewHtml(String html, String strTitle, String strImage) {
        try {
            if (getActivity() == null || webview == null) {
                return;
            }
            // The dialog is created up front, and it is only configured and shown if the WebView
            // reports an error.
            final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
            webview.getSettings().setJavaScriptEnabled(true);
            webview.setWebViewClient(new WebViewClient() {

                // Returning true means this code handled the link and the WebView does not
                // navigate. Returning false lets the WebView load the URL itself.
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    Boolean flag = false;
                    try {
                        if (url.contains("media.cshtml")) {
                            // The media guid is whatever follows the first "=".
                            String[] parseString = url.split("=");
                            // For a URL such as "…/media.cshtml?g=ABC", split("=") gives two
                            // parts, and "ABC" is the guid requested.
                            AFCallMediaDetails(parseString[1]);
                            flag = true;
                        } else {
                            // Any other link stops the shared player and resets both play buttons.
                            if (NewMainActivity.mPlayer != null && NewMainActivity.mPlayer.isPlaying()) {
                                NewMainActivity.btnplayMusicModal.setImageResource(R.mipmap.imgplay);
                                NewMainActivity.btnplayMusic.setImageResource(R.mipmap.imgplay);
                                NewMainActivity.mPlayer.stop();
                                NewMainActivity.mPlayer.reset();
                            }
                            // Only http and https links go to an outside viewer. Any other scheme
                            // returns false and stays in the WebView, though the player has
                            // already been stopped.
                            if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                                webView.getContext().startActivity(
                                        new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                flag = true;
                            }
                        }
                    } catch (Exception er) {
                        er.printStackTrace();
                    }
                    return flag;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // The overlay is hidden only once the page has finished rendering.
                    rView.setVisibility(View.GONE);
                }

                // An error is reported twice: as a short toast and as the prepared dialog. The
                // dialog's OK button only dismisses it.
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    Toast.makeText(view.getContext(), "Hata!" + description, Toast.LENGTH_SHORT).show();
                    alertDialog.setTitle("Error");
                    alertDialog.setMessage(description);
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alertDialog.show();
                }
            });

            // The title and header image are set before the HTML is loaded.
            txtBaslikView.setText(strTitle);
            Glide.with(this).load(strImage)
                    .fitCenter().transition(DrawableTransitionOptions.withCrossFade()).into(haberImg);
            // Transparent background, so the HTML is wrapped in white text.
            webview.setBackgroundColor(0x00000000);
            // The body is trimmed before it is wrapped. A null html throws here and jumps to the
            // catch, so the spinner stays visible.
            String htmlVal = "<font color='white'>" + html.trim() + "</font>";

            Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/RobotoCondensed-Regular.ttf");
            webview.getSettings().setFantasyFontFamily(font + "");
            // The viewport meta is placed as a head before the wrapped body, so the page uses the
            // device's own density.
            String dataStr = "<head><meta name='viewport' content='target-densityDpi=device-dpi'/></head>" + htmlVal;
            // No base URL and no history URL are given; the markup is passed as UTF-8 text.
            webview.loadDataWithBaseURL(null, dataStr, "text/html", "utf-8", null);
            webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            // The spinner is hidden as soon as loading is queued. The rView overlay waits for
            // onPageFinished.
            mLVCircularRing.setVisibility(View.GONE);
        } catch (Exception er) {
            er.printStackTrace();
        }
    }

    /**
     * Only the first detail record is shown. Errors are only logged.
     */
    private void AFCallHaberDetay() {
        try {
            // POSTs to the mobile query URL for NEWS_DETAIL_ID with the guid as a query parameter
            // and expects a JSON array back.
            AndroidNetworking.post(Utilities.returnQueryStringOpsMobile(Utilities.NEWS_DETAIL_ID))
                    .addQueryParameter("guid", guidID).setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(JSONArray response) {
                            try {
                                // If the parsed list is empty, get(0) throws, and the catch below
                                // hides the spinner and shows a toast.
                                aHaberler = JSONParseManager.v2returnHaberDetayNew(response);
                                reloadWebViewHtml(aHaberler.get(0).getNewsText(), aHaberler.get(0).getmTitle(), aHaberler.get(0).getImageUrl());
                            } catch (Exception er) {
                                er.printStackTrace();
                                mLVCircularRing.setVisibility(View.GONE);
                                // getContext() is null once the fragment is detached, so the toast
                                // is skipped in that case.
                                if (getContext() != null) {
                                    Toast.makeText(getContext(), "Hata!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            Log.e("asd", "asd");
                            mLVCircularRing.setVisibility(View.GONE);
                            if (getContext() != null) {
                                Toast.makeText(getContext(), "Hata!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } catch (Exception er) {
            er.printStackTrace();
        }
    }

    /**
     * The guid goes in a JSON body here, unlike the detail call. "Value" holds a JSON array
     * encoded as a string; its first element is played.
     */
    private void AFCallMediaDetails(String strGuidId) {
        try {
            // If put fails, the body is sent without a guid; the failure is only printed.
            JSONObject postjson = new JSONObject();
            try {
                postjson.put("guid", strGuidId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // GETMEDIADETAILFORNEWS is used as the URL directly, not passed through a query-string
            // helper as the detail call is.
            AndroidNetworking.post(Utilities.GETMEDIADETAILFORNEWS)
                    .addJSONObjectBody(postjson)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // A missing "Value" key or an empty array throws here or at
                                // get(0), and the catch ends the handler with nothing played.
                                String queryRecult = response.getString("Value");
                                JSONArray jsonArray = new JSONArray(queryRecult);
                                JSONObject myArray = new JSONObject(jsonArray.get(0).toString());

                                // The conversion reuses ActivityNewsDetailActivity.returnObject,
                                // so both news screens build objProgramBilgi the same way.
                                objProgramBilgi oPode = ActivityNewsDetailActivity.returnObject(myArray);
                                // The shared Utilities fields are set to this item and its stream
                                // URL before playback starts.
                                Utilities.PROGRAMBILGI = oPode;
                                Utilities.MEDIAID = oPode.getWowzaUrl();

                                // Hands the stream URL, title and pkMedia to
                                // NewMainActivity.playOtherSound.
                                NewMainActivity.playOtherSound(getActivity(), oPode.getWowzaUrl(), false, false, oPode.getTitle(),
                                        oPode.getPkMedia());
                                NewMainActivity.audioLenght = 0;
                                // requireActivity throws if the fragment is detached, and the
                                // catch then swallows it. Otherwise "reloadUi" is sent locally
                                // after the new item is set.
                                LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(new Intent("reloadUi"));
                            } catch (Exception er) {
                                er.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            if (getContext() != null) {
                                Toast.makeText(getContext(), "Hata!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } catch (Exception er) {
            er.printStackTrace();
        }
    }
}
