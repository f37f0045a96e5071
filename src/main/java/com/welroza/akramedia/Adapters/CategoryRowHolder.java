/*
 * Holds the views of one category row, found once by id when the holder is built, so
 * CategoryAdapters can fill them on each bind without looking them up again.
 */
package com.welroza.akramedia.Adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welroza.akramedia.R;
import com.welroza.akramedia.Utility.RecyclerviewItemClick;

public class CategoryRowHolder extends RecyclerView.ViewHolder {

    protected TextView txtTitle,txtTitle1,txtTitle2,txtDateee;
    protected ImageView imgSubCat;
    protected ImageButton btnMore;
    private RecyclerviewItemClick mListener;

    public CategoryRowHolder(View view) {
        super(view);
        this.txtTitle = (TextView) view.findViewById(R.id.txtCategoryTitle);
        this.txtTitle1 = (TextView) view.findViewById(R.id.txtCategoryTitle1);
        this.txtTitle2 = (TextView) view.findViewById(R.id.txtCategoryTitle2);
        this.txtDateee = (TextView) view.findViewById(R.id.txtDateee);
        this.imgSubCat = (ImageView) view.findViewById(R.id.imgSubCat);
        // The button comes from the view with id imgMore and anchors the overflow popup.
        this.btnMore = (ImageButton) view.findViewById(R.id.imgMore);
    }

}
