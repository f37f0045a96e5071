/*
 * Shows a fragment titled from the static strTitle, with a grid of twenty fixed items that all
 * carry the same placeholder values. Tapping any item replaces the fragment with a fresh instance
 * of itself, and the back button swaps in the category screen.
 */
package com.welroza.akramedia;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.welroza.akramedia.Adapters.GridAdapters;
import com.welroza.akramedia.Model.SingleItemModel;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

public class ActivityProgramDetay extends Fragment {

    /**
     * Must be set before the view is created, since the title is read only in onCreateView.
     */
    public static String strTitle;

    public static ActivityProgramDetay newInstance() {
        ActivityProgramDetay f = new ActivityProgramDetay();

        return f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {

            view = inflater.inflate(R.layout.activity_program_detay, container, false);


            Toolbar toolbar = (Toolbar) view.findViewById(R.id.mytoolbarkategoriid);
            ImageButton imgBack = (ImageButton) toolbar.findViewById(R.id.imgBack);
            FontTextView haberTitle = (FontTextView) toolbar.findViewById(R.id.haberTitle);
            haberTitle.setText(strTitle);


            // Navigate back to the category page
            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Fragment fragment = ActivityKategori.newInstance();


                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    // No back-stack entry is added, so the system back button does not return to
                    // this screen.
                    ft.replace(R.id.frame_layout, fragment);

                    ft.commit();
                }
            });




            GridView gridview = (GridView) view.findViewById(R.id.gridview);

            ArrayList<SingleItemModel> s = new ArrayList<>();

            // Adds twenty rows with identical placeholder content, whatever strTitle holds.
            for (int i = 0; i < 20; i++) {
                SingleItemModel sm = new SingleItemModel();

                sm.setImageurl("asdasd");
                sm.setMedyasayi("123123");
                sm.setPk("asd");
                sm.setTitle("asdasddsad");

                s.add(sm);
            }
            gridview.setAdapter(new GridAdapters(getActivity(),s,false));

            // Any item click opens this same screen again, whatever the position.
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // This is also committed without a back-stack entry, and the new instance
                    // reads the same strTitle.
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, ActivityProgramDetay.newInstance()).commit();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

}
