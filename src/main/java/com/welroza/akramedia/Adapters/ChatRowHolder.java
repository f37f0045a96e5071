/*
 * Holds the image and question text views of one chat row. They are found by ID once, when the
 * holder is built, so binding code can fill them without repeated lookups.
 */
package com.welroza.akramedia.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welroza.akramedia.R;

public class ChatRowHolder extends RecyclerView.ViewHolder {
    protected ImageView itemImage;
    protected TextView itemQueestions;

    public ChatRowHolder(View v) {
        super(v);
        itemImage = (ImageView) v.findViewById(R.id.itemImage);
        itemQueestions = (TextView) v.findViewById(R.id.itemQuestions);
    }

}
