/*
 * A fragment that picks one of four server loads from static state on ActivityKategori and shows
 * the result in either a grid or a vertical list. viewType 3 loads news into the recycler view
 * with tap-to-open detail. viewType 4 loads galleries into the recycler view. Any other value
 * loads subcategories or top-level categories into the grid, depending on Ozel. Each loader posts
 * a request with AndroidNetworking, passes the returned JSON array to a JSONParseManager parser,
 * replaces a field list, then builds the adapter on the UI thread and stops the loading ring. On
 * error, each loader stops the ring and shows a toast. Creating the view also hides
 * NewMainActivity.topFit and makes its btnHicriTakvim fully transparent.
 */
package com.welroza.akramedia;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.welroza.akramedia.Adapters.GalleryListAdapter;
import com.welroza.akramedia.Adapters.GridAdapters;
import com.welroza.akramedia.Adapters.NewsListAdapters;
import com.welroza.akramedia.Model.GalleryItemListObject;
import com.welroza.akramedia.Model.ObjHaberler;
import com.welroza.akramedia.Model.ObjKategoriler;
import com.welroza.akramedia.Model.SingleItemModel;
import com.welroza.akramedia.Utility.JSONParseManager;
import com.welroza.akramedia.Utility.RecyclerItemClickListener;
import com.welroza.akramedia.Utility.Utilities;
import com.ldoublem.loadingviewlib.view.LVCircularRing;

import java.util.ArrayList;

import org.json.JSONArray;

public class ActivityKategoriTumu extends Fragment {

    RecyclerView rView;
    /**
     * Replaced on every grid load and given both the display items and the raw category list.
     */
    GridAdapters gAdapters;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Filled by either AFCallTumu or AFCallTumuSubCategori, whichever onCreateView dispatched to.
     */
    ArrayList<ObjKategoriler> oArray;
    LVCircularRing mLVCircularRing;

    ArrayList<ObjHaberler> oArrayHaberler;
    ArrayList<GalleryItemListObject> oArrayGallery;
    GridView gridview;
    RelativeLayout lGone;

    /**
     * Set to this in onCreateView so the gallery runnable can pass the fragment to
     * GalleryListAdapter. Inside that anonymous Runnable, this would refer to the Runnable.
     */
    private ActivityKategoriTumu instance;

    public static String kategoriID;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // v stays null if inflation throws, and the catch below then returns null.
        View v = null;
        try {
            v = inflater.inflate(R.layout.activity_kategori_editor_layout, container, false);
            mLVCircularRing = (LVCircularRing) v.findViewById(R.id.lv_circularringss);
            rView = (RecyclerView) v.findViewById(R.id.recyclerView_haberler);
            lGone = (RelativeLayout) v.findViewById(R.id.lgone);
            // The ring track is white at alpha 100 of 255, so it is partly transparent. The moving
            // bar is opaque white.
            mLVCircularRing.setViewColor(Color.argb(100, 255, 255, 255));
            mLVCircularRing.setBarColor(Color.WHITE);

            // These are static views owned by NewMainActivity, so the change lasts after this
            // fragment is gone. Alpha 0 hides the button visually but leaves it in the layout.
            NewMainActivity.topFit.setVisibility(View.GONE);
            NewMainActivity.btnHicriTakvim.setAlpha(0);

            gridview = (GridView) v.findViewById(R.id.gridviewGrid);
            oArray = new ArrayList<>();
            oArrayHaberler = new ArrayList<>();
            oArrayGallery = new ArrayList<>();
            instance = this;
            // Worked cases: viewType 3 loads news and 4 loads galleries. Otherwise Ozel true or
            // null loads subcategories, and only Ozel false loads top-level categories.
            if (ActivityKategori.viewType == 3) {
                AFCallHaberler();
                // The listener is attached before the response arrives. Each position indexes
                // oArrayHaberler, which is the same list the news adapter is built from once
                // loading finishes.
                rView.addOnItemTouchListener(
                        new RecyclerItemClickListener(v.getContext(), new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                try {
                                    Fragment fragment = ActivityNewsDetail.newInstance();
                                    Bundle b = new Bundle();
                                    // The detail fragment receives the news primary key as a
                                    // string under "Banner", the whole item as a Serializable
                                    // under "objHaber", and the fixed type "Other".
                                    b.putString("Banner", String.valueOf(oArrayHaberler.get(position).getPkNews()));
                                    b.putSerializable("objHaber", oArrayHaberler.get(position));
                                    b.putString("strType", "Other");
                                    fragment.setArguments(b);

                                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                                    // The transaction replaces whatever is in frame_layout and is
                                    // not added to the back stack.
                                    fragmentTransaction.replace(R.id.frame_layout, fragment);
                                    fragmentTransaction.commit();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        })
                );
            } else if (ActivityKategori.viewType == 4) {
                AFCallGalleries();
            }
            else{
                if (ActivityKategori.Ozel != null) {
                    if (ActivityKategori.Ozel) {
                        AFCallTumuSubCategori();
                    } else {
                        AFCallTumu();
                    }
                }
                else {
                    AFCallTumuSubCategori();
                }
            }

        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        return  v;
    }



    /**
     * Only hides the refresh indicator and reloads nothing.
     */
    void refreshItems() {
        swipeRefreshLayout.setRefreshing(false);
    }


    private void AFCallTumu() {
        try {
            // Posts to the category-details endpoint with ActivityKategori.KategoriID as the cat
            // query parameter.
            AndroidNetworking.post(Utilities.returnQueryStringOpsMobile(Utilities.CATEGORIESDETAILS))
                    .addQueryParameter("cat", ActivityKategori.KategoriID)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(final JSONArray response) {
                            try {
                                // Clearing first empties the old list object, which an earlier
                                // grid adapter may still hold, before the field is pointed at the
                                // newly parsed list.
                                oArray.clear();
                                oArray = JSONParseManager.v2returnPrograms(response);

                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {

                                            ArrayList<SingleItemModel> singleItems = new ArrayList<>();
                                            // Each category becomes one grid item holding its
                                            // image URL, primary key and title. The count value is
                                            // a fixed string, and setOzel(false) is the only
                                            // difference from the subcategory builder.
                                            for (int i = 0; i < oArray.size(); i++) {
                                                SingleItemModel singleItem = new SingleItemModel();
                                                singleItem.setImageurl(oArray.get(i).getImageUrl().toString());
                                                singleItem.setMedyasayi("123123");
                                                singleItem.setOzel(false);
                                                singleItem.setPk(oArray.get(i).getPkProgramCategories().toString());
                                                singleItem.setTitle(oArray.get(i).getTitle().toString());
                                                singleItems.add(singleItem);
                                            }

                                            // The ring is stopped only after the adapter is set.
                                            // An exception while building the items skips these
                                            // calls, and the ring stays visible.
                                            gAdapters = new GridAdapters(getContext(), singleItems, oArray, true);
                                            gridview.setAdapter(gAdapters);
                                            mLVCircularRing.stopAnim();
                                            mLVCircularRing.setVisibility(View.GONE);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            // The grid keeps the empty state set up in onCreateView.
                            Log.e("asd", "asd" + error.getErrorBody());
                            mLVCircularRing.stopAnim();
                            mLVCircularRing.setVisibility(View.GONE);
                            // The response can arrive after the fragment has been detached, when
                            // getContext() is null, so the toast is skipped then.
                            if (getContext() != null) {
                                Toast.makeText(getContext(), "Beklenmedik bir hata ile karşılaşıldı.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same flow as AFCallTumu, except that it uses the SUBCATEGORIES endpoint and the
     * v2returnSubPrograms parser and marks every item with setOzel(true).
     */
    private void AFCallTumuSubCategori() {
        try {
            AndroidNetworking.post(Utilities.returnQueryStringOpsMobile(Utilities.SUBCATEGORIES))
                    .addQueryParameter("cat", ActivityKategori.KategoriID)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(final JSONArray response) {
                            try {
                                oArray.clear();
                                oArray = JSONParseManager.v2returnSubPrograms(response);
                                // If the fragment has been detached, getActivity() is null. The
                                // exception is caught by the outer catch and the ring is not
                                // stopped.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            ArrayList<SingleItemModel> singleItems = new ArrayList<>();
                                            for (int i = 0; i < oArray.size(); i++) {
                                                SingleItemModel singleItem = new SingleItemModel();
                                                singleItem.setImageurl(oArray.get(i).getImageUrl().toString());
                                                singleItem.setMedyasayi("123123");
                                                singleItem.setOzel(true);
                                                singleItem.setPk(oArray.get(i).getPkProgramCategories().toString());
                                                singleItem.setTitle(oArray.get(i).getTitle().toString());
                                                singleItems.add(singleItem);
                                            }

                                            gAdapters = new GridAdapters(getContext(), singleItems, oArray, true);
                                            gridview.setAdapter(gAdapters);
                                            mLVCircularRing.stopAnim();
                                            mLVCircularRing.setVisibility(View.GONE);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            Log.e("asd", "asd" + error.getErrorBody());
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

    /**
     * Loads news for the current KategoriID and shows them as a vertical list in place of the
     * grid.
     */
    private void AFCallHaberler() {
        try {
            AndroidNetworking.post(Utilities.returnQueryStringOpsMobile(Utilities.GUNCEL_HABER))
                    .addQueryParameter("cat", ActivityKategori.KategoriID)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(final JSONArray response) {
                            try {
                                oArrayHaberler.clear();
                                oArrayHaberler = JSONParseManager.v2returnHaberler(response, true);

                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The layout holds both the grid and the list, so the grid
                                        // is hidden before the list is shown.
                                        gridview.setVisibility(View.GONE);
                                        rView.setVisibility(View.VISIBLE);
                                        NewsListAdapters rcAdapter = new NewsListAdapters(getActivity(), oArrayHaberler);

                                        LinearLayoutManager llm = new LinearLayoutManager(getActivity());

                                        rView.setLayoutManager(llm);
                                        rView.setItemAnimator(new DefaultItemAnimator());
                                        rView.setAdapter(rcAdapter);

                                        mLVCircularRing.stopAnim();
                                        mLVCircularRing.setVisibility(View.GONE);
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            // Unlike the other handlers, this one does not log the error body.
                            Log.e("asd", "asd");
                            // The list stays unset.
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


    /**
     * No cat parameter is sent, so the gallery list is the same whatever the selected category.
     */
    private void AFCallGalleries() {
        try {
            AndroidNetworking.post(Utilities.returnQueryStringOpsMobile(Utilities.GALLERIES))
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(final JSONArray response) {
                            try {
                                oArrayGallery.clear();
                                oArrayGallery = JSONParseManager.v2returnGalleries(response);

                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        gridview.setVisibility(View.GONE);
                                        rView.setVisibility(View.VISIBLE);
                                        // requireContext() throws if the fragment is no longer
                                        // attached. That exception is not caught inside this
                                        // runnable, unlike the grid runnables.
                                        GalleryListAdapter galleryAdapter = new GalleryListAdapter(requireContext(),oArrayGallery, instance);

                                        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
                                        // VERTICAL is already the default orientation for
                                        // LinearLayoutManager, so this line states it explicitly.
                                        llm.setOrientation(LinearLayoutManager.VERTICAL);

                                        rView.setLayoutManager(llm);
                                        rView.setItemAnimator(new DefaultItemAnimator());
                                        rView.setAdapter(galleryAdapter);
                                        mLVCircularRing.stopAnim();
                                        mLVCircularRing.setVisibility(View.GONE);
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            // The error body is appended to the log, and the list is left unset.
                            Log.e("asd", "asd" + error.getErrorBody());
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
