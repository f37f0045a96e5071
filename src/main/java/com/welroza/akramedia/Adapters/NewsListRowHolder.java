/*
 * Holds the image, title and description views of one news card, found once when the holder is
 * created so NewsListAdapters can rebind them on every scroll.
 */
package com.welroza.akramedia.Adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welroza.akramedia.R;
import com.whinc.widget.fontview.FontTextView;

public class NewsListRowHolder extends RecyclerView.ViewHolder {
    protected ImageView haberResim;
    protected FontTextView itemTitle, itemDesc;

    public NewsListRowHolder(View view) {
        super(view);
        this.haberResim = (ImageView) view.findViewById(R.id.haberResim);
        this.itemTitle = (FontTextView) view.findViewById(R.id.txtHaberBaslik);
        this.itemDesc = (FontTextView) view.findViewById(R.id.txtHaberDetay);

    }
}
