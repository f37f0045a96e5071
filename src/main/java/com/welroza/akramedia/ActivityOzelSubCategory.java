/*
 * Shows the sub-categories of one category as a grid of images inside a fragment. When the view is
 * created it reads the static category title and ID, hides the main activity's top bar and posts a
 * request for that category's children. The JSON array that comes back is parsed into
 * ObjKategoriler, mapped to SingleItemModel rows and handed, together with the parsed list, to a
 * GridAdaptersOzel. The toolbar back button picks the screen to return to from
 * NewMainActivity.whichPage, a static marker that other screens also read and write, and most
 * branches reset that marker.
 */
package com.welroza.akramedia;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.welroza.akramedia.Adapters.GridAdaptersOzel;
import com.welroza.akramedia.Model.ObjKategoriler;
import com.welroza.akramedia.Model.SingleItemModel;
import com.welroza.akramedia.Utility.JSONParseManager;
import com.welroza.akramedia.Utility.Utilities;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

import org.json.JSONArray;

public class ActivityOzelSubCategory extends Fragment {

    GridView gridview;

    LVCircularRing mLVCircularRing;
    RelativeLayout lGone;

    /**
     * These are static inputs that a caller must set before showing this fragment. The title is
     * read once in onCreateView and the ID only when the request is built, so a later change
     * affects just the next instance or request.
     */
    public static String kategoriID;
    public static String kategoriTitle;

    /**
     * Creates the fragment with no arguments, because all of its input arrives through the static
     * kategoriID and kategoriTitle fields.
     */
    public static ActivityOzelSubCategory newInstance() {
        ActivityOzelSubCategory f = new ActivityOzelSubCategory();
        return f;
    }

    GridAdaptersOzel gAdapters;
    /**
     * Holds the parsed categories. Each response replaces this list rather than filling it, and
     * the list is also passed to the adapter beside the display rows.
     */
    ArrayList<ObjKategoriler> oArray;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If inflation throws, view stays null and onCreateView returns null after printing the
        // stack trace. A later exception returns the view as far as it was set up.
        View view = null;
        try {

            view = inflater.inflate(R.layout.activity_ozel_kat, container, false);


            Toolbar toolbar = (Toolbar) view.findViewById(R.id.mytoolbarkategoriid);
            ImageButton imgBack = (ImageButton) toolbar.findViewById(R.id.imgBack);
            FontTextView haberTitle = (FontTextView) toolbar.findViewById(R.id.haberTitle);
            haberTitle.setText(kategoriTitle);


            // Navigate back to the page this list was opened from
            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each branch replaces the content frame with the screen that whichPage points
                    // to and adds the change to the back stack with a close transition. The
                    // branches differ in that target, in whether the top bar is shown, in the new
                    // whichPage value and in whether Utilities.ISMAINPAGE is reset.
                    if (NewMainActivity.whichPage.equals("MediaKategoriler")){

                        NewMainActivity.whichPage = "mainpage";
                        Fragment fragment = FragmentMedia.newInstance();


                        // Going back to the media categories fades the top bar in, while the two
                        // list screens below hide it instead.
                        NewMainActivity.topFit.setVisibility(View.VISIBLE);
                        NewMainActivity.topFit.animate().alpha(1);

                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                        ft.replace(R.id.frame_layout, fragment);
                        ft.addToBackStack(null);
                        ft.commit();
                        Utilities.ISMAINPAGE = "mainpage";

                    }
                    else if (NewMainActivity.whichPage.equals("sonraDinleyeceklerim")) {

                        NewMainActivity.whichPage = "mainpage";
                        Fragment fragment = ActivitySonraDinle.newInstance();


                        NewMainActivity.topFit.setVisibility(View.GONE);
                        NewMainActivity.topFit.animate().alpha(0);

                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                        ft.replace(R.id.frame_layout, fragment);
                        ft.addToBackStack(null);
                        ft.commit();
                        Utilities.ISMAINPAGE = "mainpage";

                    }
                    else if (NewMainActivity.whichPage.equals("takipEttiklerim")){

                        NewMainActivity.whichPage = "mainpage";
                        Fragment fragment = ActivityTakipEttiklerim.newInstance();


                        NewMainActivity.topFit.setVisibility(View.GONE);
                        NewMainActivity.topFit.animate().alpha(0);

                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                        ft.replace(R.id.frame_layout, fragment);
                        ft.addToBackStack(null);
                        ft.commit();
                        Utilities.ISMAINPAGE = "mainpage";
                    }
                    else if (NewMainActivity.whichPage.equals("Kategoriler")) {

                        // This branch leaves whichPage at Kategoriler and does not change
                        // Utilities.ISMAINPAGE, unlike the branches above.
                        Fragment fragment = FragmentMainPage.newInstance();

                        NewMainActivity.topFit.setVisibility(View.VISIBLE);
                        NewMainActivity.topFit.animate().alpha(1);
                        NewMainActivity.btnHicriTakvim.setAlpha(1);
                        NewMainActivity.whichPage = "Kategoriler";


                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                        ft.replace(R.id.frame_layout, fragment);
                        ft.addToBackStack(null);
                        ft.commit();
                    }
                    else if (NewMainActivity.whichPage.equals("KategoriSubDetay")){


                        Fragment fragment = ActivityKategori.newInstance();

                        NewMainActivity.topFit.setVisibility(View.VISIBLE);
                        NewMainActivity.topFit.animate().alpha(1);
                        NewMainActivity.btnHicriTakvim.setAlpha(1);
                        // The sub-detail case returns to the category screen and marks the page as
                        // Kategori.
                        NewMainActivity.whichPage = "Kategori";

                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                        ft.replace(R.id.frame_layout, fragment);
                        ft.addToBackStack(null);
                        ft.commit();


                    }
                    else {

                        // Any other marker, including one that no branch above matches, falls back
                        // to the category screen with whichPage set to btnHome.
                        NewMainActivity.whichPage = "btnHome";
                        Fragment fragment = ActivityKategori.newInstance();


                        NewMainActivity.topFit.setVisibility(View.VISIBLE);
                        NewMainActivity.topFit.animate().alpha(1);
                        NewMainActivity.btnHicriTakvim.setAlpha(1);

                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                        ft.replace(R.id.frame_layout, fragment);
                        ft.addToBackStack(null);
                        ft.commit();
                        Utilities.ISMAINPAGE = "mainpage";

                    }
                }
            });

            mLVCircularRing = (LVCircularRing) view.findViewById(R.id.lv_circularringss);
            lGone = (RelativeLayout) view.findViewById(R.id.lgone);

            // The ring is drawn as a translucent white track (alpha 100 of 255) under a solid
            // white bar.
            mLVCircularRing.setViewColor(Color.argb(100, 255, 255, 255));
            mLVCircularRing.setBarColor(Color.WHITE);

            // The top bar stays hidden while this list is shown, and the back handler shows it
            // again for the targets that need it.
            NewMainActivity.topFit.setVisibility(View.GONE);


            gridview = (GridView) view.findViewById(R.id.gridviewGrid);
            // The list starts empty so that the response handler can clear it even before the
            // first result arrives.
            oArray = new ArrayList<ObjKategoriler>();


            // The request runs asynchronously, so the grid stays empty until its response is
            // handled.
            AFCallTumuSubCategori();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return view;
    }






    private void AFCallTumuSubCategori() {
        try {

            // Posts to the category-details address with the category ID as the cat query
            // parameter and expects a JSON array in return.
            AndroidNetworking.post(Utilities.returnQueryStringOpsMobile(Utilities.CATEGORIESDETAILS))
                    .addQueryParameter("cat", kategoriID)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(JSONArray response) {
                            try {

                                // Clearing empties the list object that an earlier adapter still
                                // holds, and the parser's new list then takes its place.
                                oArray.clear();

                                oArray = JSONParseManager.v2returnSubProgramsSub(response);


                                // Rows and adapter are built on the main thread because they touch
                                // the GridView. If the fragment has been detached, getActivity()
                                // returns null and the outer catch prints the resulting exception.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {

                                            ArrayList<SingleItemModel> s = new ArrayList<>();

                                            // Builds one display row per parsed category, in
                                            // server order, each marked as ozel and keyed by the
                                            // category's primary key. An empty array gives an
                                            // empty grid.
                                            for (int i = 0; i < oArray.size(); i++) {
                                                SingleItemModel sm = new SingleItemModel();

                                                sm.setImageurl(oArray.get(i).getImageUrl().toString());
                                                sm.setMedyasayi("123123");
                                                sm.setOzel(true);
                                                sm.setPk(oArray.get(i).getPkProgramCategories().toString());
                                                sm.setTitle(oArray.get(i).getTitle().toString());

                                                s.add(sm);
                                            }

                                            // The adapter receives the display rows and the parsed
                                            // categories together, and both lists have the same
                                            // length and order.
                                            gAdapters = new GridAdaptersOzel(getContext(), s,oArray, true);
                                            gridview.setAdapter(gAdapters);

                                            // The loading ring is stopped only after the adapter
                                            // is in place.
                                            mLVCircularRing.stopAnim();
                                            mLVCircularRing.setVisibility(View.GONE);

                                        } catch (Exception ex) {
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
                            Log.e("asd", "asd");
                            // On failure the ring is hidden, and the toast is shown only while the
                            // fragment still has a context, which it lacks once detached.
                            mLVCircularRing.stopAnim();
                            mLVCircularRing.setVisibility(View.GONE);
                            if (getContext() != null) {
                                Toast.makeText(getContext(), "Beklenmedik bir hata ile karşılaşıldı.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

}
