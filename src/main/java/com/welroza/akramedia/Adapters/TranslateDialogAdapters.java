package com.welroza.akramedia.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.welroza.akramedia.Model.ObjCountry;

import java.util.ArrayList;

/**
 * Spinner adapter over ObjCountry. Count, items and row text are read from the values field, so
 * the list passed in must stay non-null for the adapter's lifetime.
 */
public class TranslateDialogAdapters extends ArrayAdapter<ObjCountry> {

    private Context context;
    private ArrayList<ObjCountry> values;

    public TranslateDialogAdapters(Context context, int textViewResourceId, ArrayList<ObjCountry> values) {
        super(context, textViewResourceId, values);
        this.context = context;
        this.values = values;
    }

    public int getCount() {
        return values.size();
    }

    public ObjCountry getItem(int position) {
        return values.get(position);
    }

    /**
     * The id is just the position, so an item's id changes if the list is reordered.
     */
    public long getItemId(int position) {
        return position;
    }

    // This is for the "passive" state of the spinner
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A dynamic TextView is created for each spinner item
        TextView label = new TextView(context);
        // The padding and the height below are in pixels, not dp.
        label.setPadding(17,0,0,0);
        label.setTextColor(Color.BLACK);
        // The current item is taken from the values list at the current position
        label.setText( values.get(position).getSehirIsmi());

        // And finally return the dynamic view for each spinner item
        return label;
    }

    // And here is when the "chooser" is popped up
    // Normally is the same view, but you can customize it if you want
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView label = new TextView(context);
        // Dropdown rows get a fixed 120-pixel height. convertView is never reused in either
        // method, so a new TextView is built on every call.
        label.setHeight(120);
        label.setPadding(20,20,20,20);
        label.setTextColor(Color.BLACK);
        label.setText(values.get(position).getSehirIsmi());

        return label;
    }




}
