/*
 * Holds the thumbnail, title and share icon of one video card, looking each one up once so
 * NewVideoAdapters can rebind rows without searching again.
 */
package com.welroza.akramedia.Adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welroza.akramedia.R;
import com.whinc.widget.fontview.FontTextView;

class NewVideoAdaptersRowHolder extends RecyclerView.ViewHolder {
    protected ImageView imgVideosTable;
    protected FontTextView ftitle;
    protected ImageView bntSocialNew;

    public NewVideoAdaptersRowHolder(View view) {
        super(view);
        this.imgVideosTable = (ImageView) view.findViewById(R.id.imgVideosTable);
        this.ftitle = (FontTextView) view.findViewById(R.id.ftitle);
        // The field spelled bntSocialNew is bound to the btnSocialnew id.
        this.bntSocialNew = (ImageView) view.findViewById(R.id.btnSocialnew);


    }
}
