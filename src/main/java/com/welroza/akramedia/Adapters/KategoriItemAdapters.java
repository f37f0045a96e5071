/*
 * Lists ObjKategoriler entries by category name, inflating R.layout.kategori_item_single_card for
 * every row and putting the name into its FontTextView.
 */
package com.welroza.akramedia.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.welroza.akramedia.Model.ObjKategoriler;
import com.welroza.akramedia.R;
import com.whinc.widget.fontview.FontTextView;

import java.util.List;

public class KategoriItemAdapters extends BaseAdapter {
    private LayoutInflater mInflater;

    private List<ObjKategoriler> mKisiListesi;

    public KategoriItemAdapters(Context context , List<ObjKategoriler> kisiListesi)
    {
        mInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mKisiListesi=kisiListesi;
    }


    @Override
    public int getCount() {
        return mKisiListesi.size();
    }

    /**
     * Returns the display name rather than the model, so getItem yields the same text the row
     * shows. A null name throws on toString.
     */
    @Override
    public String getItem(int i) {
        return mKisiListesi.get(i).getCategoryName().toString();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Inflates a fresh row on every call instead of reusing the passed view, so each row's text
     * comes only from the entry at i.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        View satirView;
        satirView=mInflater.inflate(R.layout.kategori_item_single_card, null);
        FontTextView tvIsmi=(FontTextView)satirView.findViewById(R.id.itemKategoriIsmi);

        tvIsmi.setText(mKisiListesi.get(i).getCategoryName().toString());
        return satirView;
    }
}
