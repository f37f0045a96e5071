/*
 * Shows a horizontal, snapping gallery of items that arrive as a JSON string in the fragment
 * arguments, optionally scrolled to a start index. While the fragment is resumed, the main menu
 * and player are hidden through NewMainActivity, and onPause shows them again. The back button
 * points ActivityKategori's shared static fields at a gallery listing. It then replaces this
 * fragment with either that category screen or the main page, depending on the isMainPage
 * argument.
 */
package com.welroza.akramedia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welroza.akramedia.Adapters.GalleryItemAdapter;
import com.welroza.akramedia.Model.GalleryItemListObject;

import java.util.ArrayList;

public class GalleryItemDetailFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // View
        View v = inflater.inflate(R.layout.fragment_gallery_item_detail, container, false);

        // Arguments
        String galleryItemDetail = getArguments().getString("itemDetailList", null);
        // getArguments() is used without a null check, so callers must always supply a bundle.
        // Missing keys default to a null list, index 0 and isMainPage false.
        int index = getArguments().getInt("index", 0);
        boolean isMainPage = getArguments().getBoolean("isMainPage", false);

        // ArrayList
        ArrayList<GalleryItemListObject.GalleryItem> galleryItemLists = new ArrayList<>();
        // Without JSON the list stays empty, no adapter is attached below, and the gallery shows
        // nothing.
        if (galleryItemDetail != null) {
            galleryItemLists = new Gson().fromJson(galleryItemDetail, new TypeToken<ArrayList<GalleryItemListObject.GalleryItem>>() {
            }.getType());
        }

        // RecyclerView for Gallery
        RecyclerView galleryRecyclerView = v.findViewById(R.id.recyclerView_galleryItemDetail_gallery);
        galleryRecyclerView.setHasFixedSize(true);
        galleryRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(galleryRecyclerView);
        galleryRecyclerView.setNestedScrollingEnabled(true);
        if (!galleryItemLists.isEmpty()) {
            GalleryItemAdapter galleryItemAdapter = new GalleryItemAdapter(requireContext(), galleryItemLists, false, true);
            galleryRecyclerView.setAdapter(galleryItemAdapter);
        }
        // Index 0 is already the starting position, so a smooth scroll is requested only for later
        // items.
        if (index > 0) {
            galleryRecyclerView.smoothScrollToPosition(index);
        }

        // Back button
        v.findViewById(R.id.txt_galleryItemDetail_backward).setOnClickListener(view -> {
            NewMainActivity.showMenuAndPlayer();
            // If isMainPage is false, the back button returns to ActivityKategori, which reads the
            // static fields set just below before the commit runs. If true, it returns to
            // FragmentMainPage, but those fields are still changed.
            Fragment fragment = !isMainPage ? ActivityKategori.newInstance() : FragmentMainPage.newInstance();
            ActivityKategori.Ozel = false;
            ActivityKategori.KategoriID = "-1";
            ActivityKategori.hTitleString = "Galeriler";
            ActivityKategori.viewType = 4;
            FragmentTransaction fm = ((AppCompatActivity)requireContext()).getSupportFragmentManager().beginTransaction();
            // The remove and replace happen in one transaction with no back-stack entry, so
            // pressing Back afterwards does not return here.
            fm.remove(this);
            fm.replace(R.id.frame_layout, fragment);
            fm.commit();
        });

        // Return
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Paired with onPause, so the menu and player stay hidden only while this fragment is
        // resumed.
        NewMainActivity.hideMenuAndPlayer();

    }

    @Override
    public void onPause() {
        super.onPause();

        NewMainActivity.showMenuAndPlayer();

    }

}
