/*
 * Renders the month grid's day cells, one per ObjCalenderModel entry. Each cell is styled from
 * three inputs: the selectedIndex fixed at construction, the model's today flag and its eventOk
 * flag. The selection cannot change afterwards, so showing a new selection needs a new adapter.
 */
package com.welroza.akramedia.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.welroza.akramedia.Model.ObjCalenderModel;
import com.welroza.akramedia.R;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

/**
 * Day cells of the Hijri month grid (ActivityEtkinlikFragment). Padding cells have an empty
 * title. The selected cell is filled with the accent colour, today with the primary colour, and
 * days with an event are shown bold in the accent colour.
 */
public class CalenderGridAdapters extends BaseAdapter {
    private LayoutInflater mInflater;
    private ArrayList<ObjCalenderModel> gunListesi;
    /**
     * Grid position of the filled cell. A value outside the list fills no cell.
     */
    private int selectedIndex;

    public CalenderGridAdapters(Context context, ArrayList<ObjCalenderModel> gunListesi, int selectedIndex) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.gunListesi = gunListesi;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        // The list must not be null. Padding cells count as entries.
        return gunListesi.size();
    }

    @Override
    public ObjCalenderModel getItem(int i) {
        return gunListesi.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled cell is reused when given, so every style below is set on each call to clear
        // the previous day's look.
        View satirView = view != null ? view : mInflater.inflate(R.layout.kategori_item_single_card, viewGroup, false);
        FontTextView txtGun = satirView.findViewById(R.id.itemKategoriIsmi);
        ObjCalenderModel gun = gunListesi.get(i);

        txtGun.setText(gun.getTitle());
        ((LinearLayout) satirView).setGravity(Gravity.CENTER);
        // Boolean.TRUE.equals treats a null flag as false.
        txtGun.setTypeface(null, Boolean.TRUE.equals(gun.getEventOk()) ? Typeface.BOLD : Typeface.NORMAL);
        int yaziRengi = Boolean.TRUE.equals(gun.getEventOk()) ? Color.parseColor("#F5A623") : Color.BLACK;
        int arkaPlan = Color.TRANSPARENT;
        // Selection wins over today, so a selected today cell gets the accent fill. An event day
        // keeps its bold text when selected or today, but its colour turns white.
        if (i == selectedIndex) {
            arkaPlan = Color.parseColor("#F5A623");
            yaziRengi = Color.WHITE;
        } else if (Boolean.TRUE.equals(gun.getToday())) {
            arkaPlan = Color.parseColor("#1F4E5F");
            yaziRengi = Color.WHITE;
        }
        satirView.setBackgroundColor(arkaPlan);
        txtGun.setTextColor(yaziRengi);
        return satirView;
    }
}
