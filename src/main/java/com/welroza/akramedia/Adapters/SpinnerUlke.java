/*
 * Adapts a list of country objects for a spinner, labelling each entry with the name its
 * getSehirIsmi returns in black. The closed spinner uses a slim row, and the drop-down uses a
 * taller, padded one.
 */
package com.welroza.akramedia.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.welroza.akramedia.Model.ObjCountry;

import java.util.ArrayList;

public class SpinnerUlke extends ArrayAdapter<ObjCountry> {

    private Context context;
    /**
     * Also passed to the superclass; getCount, getItem and both views index into it, so it must be
     * non-null.
     */
    private ArrayList<ObjCountry> values;

    public SpinnerUlke(Context context, int textViewResourceId,
                       ArrayList<ObjCountry> values) {
        super(context, textViewResourceId, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public int getCount() {
        return values.size() ;
    }

    @Override
    public ObjCountry getItem(int position) {
        return values.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it shifts whenever entries move.
        return position;
    }

    // This is for the "passive" state of the spinner
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Creates a fresh TextView per call, ignoring convertView, with 17 pixels of left padding
        // only.
        TextView label = new TextView(context);
        label.setPadding(17, 0, 0, 0);
        label.setTextColor(Color.BLACK);
        // toString is called on the name here, so a null name throws while the closed view is
        // drawn.
        label.setText(values.get(position).getSehirIsmi().toString());
        return label;
    }

    // And here is when the "chooser" is popped up
    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        TextView label = new TextView(context);
        // Drop-down rows are 180 pixels high with 20 pixels of padding on each side, in raw
        // pixels.
        label.setHeight(180);
        label.setPadding(20, 20, 20, 20);
        label.setTextColor(Color.BLACK);
        label.setText(values.get(position).getSehirIsmi());

        return label;
    }

}
