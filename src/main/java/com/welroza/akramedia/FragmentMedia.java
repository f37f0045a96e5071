/*
 * Builds the media tab in steps. onCreateView seeds allSampleData with a search row, updates
 * NewMainActivity's static header state, embeds the radio list as a child fragment and starts
 * AFCallEditorList. That request appends a picks section and sets the main list's adapter; on
 * success or failure it then chains to AFCallKategoriler, which fills the second list and hides
 * the spinner. The two requests run one after the other, so categories appear only after the picks
 * call has returned.
 */
package com.welroza.akramedia;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.welroza.akramedia.Adapters.NewKategoriAdapters;
import com.welroza.akramedia.Adapters.RecyclerViewDataAdapter;
import com.welroza.akramedia.Model.ObjEditorSelect;
import com.welroza.akramedia.Model.ObjKategoriler;
import com.welroza.akramedia.Model.SectionDataModel;
import com.welroza.akramedia.Model.SingleItemModel;
import com.welroza.akramedia.Utility.JSONParseManager;
import com.welroza.akramedia.Utility.Utilities;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * The "Medya" bottom tab: the editor's picks ("Önerilerimiz") as a home-like section, the radio
 * stations, then the media categories. Items carry the page "MediaKategoriler", so the screens opened from here step
 * back to this tab.
 */
public class FragmentMedia extends Fragment {

    /**
     * Main list, holding the search row and, on success, the picks section.
     */
    RecyclerView mRec;
    /**
     * Category list, filled only by AFCallKategoriler.
     */
    RecyclerView rKategoriler;
    LVCircularRing mLVCircularRing;
    /**
     * Rows of mRec in display order. Index 0 is the search row, and the picks section is appended
     * after it.
     */
    ArrayList<SectionDataModel> allSampleData;

    /**
     * No arguments are needed, because all content is fetched in onCreateView.
     */
    public static FragmentMedia newInstance() {
        FragmentMedia f = new FragmentMedia();
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = null;
        try {
            v = inflater.inflate(R.layout.fragment_media, container, false);
            mLVCircularRing = (LVCircularRing) v.findViewById(R.id.lv_circularring);
            // The ring is semi-transparent white (alpha 100 of 255) with a solid white bar.
            mLVCircularRing.setViewColor(Color.argb(100, 255, 255, 255));
            mLVCircularRing.setBarColor(Color.WHITE);
            mRec = (RecyclerView) v.findViewById(R.id.my_recycler_view);
            rKategoriler = (RecyclerView) v.findViewById(R.id.recyclerViewKategoriler);
            // A fresh list is made for each view, so a recreated view does not repeat rows.
            allSampleData = new ArrayList<SectionDataModel>();
            // The media search row (RecyclerViewDataAdapter's TYPE_ITEM_SEARCH) opens SearchviewActivity.
            SectionDataModel search = new SectionDataModel();
            search.setRowType(RecyclerViewDataAdapter.TYPE_ITEM_SEARCH);
            allSampleData.add(search);

            // Static fields on NewMainActivity are set here: bennerdeyim becomes "medya", the
            // header strip is shown and the Hijri calendar button is made fully opaque.
            NewMainActivity.bennerdeyim = "medya";
            NewMainActivity.topFit.setVisibility(View.VISIBLE);
            NewMainActivity.btnHicriTakvim.setAlpha(1);

            // The radio stations (ActivityRadyo, a tab root like this one) sit between the picks and the categories.
            getChildFragmentManager().beginTransaction().replace(R.id.radyoContainer, ActivityRadyo.newInstance()).commit();
            // The picks request starts after the child fragment transaction is queued. commit()
            // runs that transaction later, not at once.
            AFCallEditorList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    /**
     * Editor's picks (cat 8, as on the home page), then the categories.
     */
    private void AFCallEditorList() {
        try {
            // cat=8 goes as a query parameter, and the reply is read as a JSON array.
            AndroidNetworking.post(Utilities.returnQueryString(Utilities.MEDIA_EDITOR_LIST))
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .addQueryParameter("cat", "8")
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(final JSONArray response) {
                            try {
                                ArrayList<ObjEditorSelect> list = JSONParseManager.v2returnEditorSelectValue(response);

                                SectionDataModel section = new SectionDataModel();
                                section.setHeaderTitle("Önerilerimiz");
                                ArrayList<SingleItemModel> singleItem = new ArrayList<SingleItemModel>();
                                // Each pick is copied field by field into a SingleItemModel.
                                // OzelGundem is always false and the page is always
                                // "MediaKategoriler".
                                for (int i = 0; i < list.size(); i++) {
                                    ObjEditorSelect obj = list.get(i);
                                    SingleItemModel single = new SingleItemModel();
                                    single.setTitle(obj.getTitle());
                                    single.setImageurl(obj.getImageUrl());
                                    single.setPk(obj.getFkItem());
                                    single.setMedyasayi(obj.getMediaSayisi());
                                    single.setSingleType(obj.getType());
                                    single.setStrWorzaUrl(obj.getWowzaUrl());
                                    single.setOzelGundem(false);
                                    single.setGuid(obj.getGuid());
                                    single.setBaslik(obj.getBaslik());
                                    single.setMedyaUrl(obj.getMediaUrl());
                                    single.setSayfa("MediaKategoriler");
                                    singleItem.add(single);
                                }
                                // This row type makes RecyclerViewDataAdapter show the section as
                                // the special grid.
                                section.setRowType(RecyclerViewDataAdapter.TYPE_ITEM_SPECIALGRID);
                                section.setAllItemsInSection(singleItem);
                                allSampleData.add(section);

                                // The adapter is set only after the section is added, so both rows
                                // appear together.
                                mRec.setHasFixedSize(true);
                                mRec.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                                mRec.setAdapter(new RecyclerViewDataAdapter(getActivity(), allSampleData));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // This call sits outside the try, so categories still load when
                            // parsing the picks fails; in that case mRec gets no adapter.
                            AFCallKategoriler();
                        }

                        @Override
                        public void onError(ANError error) {
                            Log.e("asd", "asd");
                            // On failure the list shows only the search row, and categories are
                            // then requested as on success.
                            mRec.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                            mRec.setAdapter(new RecyclerViewDataAdapter(getActivity(), allSampleData));
                            AFCallKategoriler();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Media categories; a tap opens ActivityKategori with the category's viewType.
     */
    private void AFCallKategoriler() {
        try {
            // No query parameters are sent; the whole category list is fetched.
            AndroidNetworking.post(Utilities.returnQueryString(Utilities.MEDIA_CATEGORY))
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(final JSONArray response) {
                            try {
                                ArrayList<ObjKategoriler> list = JSONParseManager.v2returnKategoriler(response);
                                // Every category gets the same page value as the picks above.
                                for (int i = 0; i < list.size(); i++) {
                                    list.get(i).setSayfa("MediaKategoriler");
                                }
                                NewKategoriAdapters adapter = new NewKategoriAdapters(getActivity(), list, true);
                                rKategoriler.setLayoutManager(new LinearLayoutManager(getContext()));
                                rKategoriler.setItemAnimator(new DefaultItemAnimator());
                                rKategoriler.setAdapter(adapter);
                                // Only the success path stops the animation; the error path just
                                // hides the ring.
                                mLVCircularRing.stopAnim();
                                mLVCircularRing.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            Log.e("asd", "asd");
                            mLVCircularRing.setVisibility(View.GONE);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
