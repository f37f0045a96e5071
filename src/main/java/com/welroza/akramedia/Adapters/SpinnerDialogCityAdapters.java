/*
 * Adapts a list of city objects for a spinner, showing each city's name in black both in the
 * closed spinner and in its drop-down. The drop-down rows are taller and more padded than the
 * closed view.
 */
package com.welroza.akramedia.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.welroza.akramedia.Model.ObjCitys;

import java.util.ArrayList;

public class SpinnerDialogCityAdapters extends ArrayAdapter<ObjCitys> {

    private Context context;
    /**
     * The same list is given to the superclass; count, items and labels all read it, so it must
     * not be null.
     */
    private ArrayList<ObjCitys> values;

    public SpinnerDialogCityAdapters(Context context, int textViewResourceId,
                                     ArrayList<ObjCitys> values) {
        super(context, textViewResourceId, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public int getCount() {
        return values.size() ;
    }

    @Override
    public ObjCitys getItem(int position) {
        return values.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes if the list is reordered.
        return position;
    }

    // This is for the "passive" state of the spinner
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new TextView is built on each call and convertView is not reused; the left padding of
        // 17 is in raw pixels.
        TextView label = new TextView(context);
        label.setPadding(17, 0, 0, 0);
        label.setTextColor(Color.BLACK);
        label.setText(values.get(position).getSehirIsmi());
        return label;
    }

    // And here is when the "chooser" is popped up
    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        TextView label = new TextView(context);
        // A height of 120 and padding of 20 on every side are raw pixels, not scaled for screen
        // density.
        label.setHeight(120);
        label.setPadding(20, 20, 20, 20);//left,top,right,bot
        label.setTextColor(Color.BLACK);
        label.setText(values.get(position).getSehirIsmi());

        return label;
    }

}
