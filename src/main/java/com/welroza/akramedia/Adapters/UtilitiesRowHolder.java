/*
 * Holds the image view with id idImage from one utilities row, looked up once so that each bind
 * can reuse it.
 */
package com.welroza.akramedia.Adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welroza.akramedia.R;

public class UtilitiesRowHolder extends RecyclerView.ViewHolder{
    protected ImageView UtilImage;
    public UtilitiesRowHolder(View view) {
        super(view);
        this.UtilImage = (ImageView) view.findViewById(R.id.idImage);
    }
}
