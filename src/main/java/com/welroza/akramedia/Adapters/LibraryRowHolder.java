package com.welroza.akramedia.Adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welroza.akramedia.R;
import com.whinc.widget.fontview.FontTextView;

/**
 * Row of LibraryAdapters, inflated from library_item: one title looked up once per row.
 */
public class LibraryRowHolder extends RecyclerView.ViewHolder {
    protected FontTextView itemTitle;

    public LibraryRowHolder(View view) {
        super(view);
        this.itemTitle = (FontTextView) view.findViewById(R.id.itemTitle);
    }
}
