/*
 * A drop-down adapter over a list of strings that draws both the closed view and the list rows as
 * plain TextViews built in code. The selected item is white, left-padded text, and the rows are
 * black, padded and of fixed height. Count and item lookup read the list passed in, which is the
 * same list handed to the ArrayAdapter base.
 */
package com.welroza.akramedia;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CityArrayAdapter extends ArrayAdapter<String> {

    private Context context;
    private ArrayList<String> values;

    public CityArrayAdapter(Context context, int textViewResourceId, ArrayList<String> values) {
        super(context, textViewResourceId, values);
        this.context = context;
        this.values = values;
    }

    public int getCount(){
        return values.size();
    }

    public String getItem(int position){
        return values.get(position);
    }

    public long getItemId(int position){
        return (long)position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new TextView is built on each call and convertView is not used, so nothing from an
        // earlier row carries over.
        TextView label = new TextView(context);
        label.setPadding(17,0,0,0);
        label.setTextColor(Color.WHITE);
        /// ListView'a Atılacak Modele ait tanımlar
        label.setText(values.get(position).toString());
        return label;
    }
    // Dropdown Listesi İçin Yapılacaklar Burada Yapılıyor
    @Override
    public View getDropDownView(int position, View convertView,   ViewGroup parent) {
        TextView label = new TextView(context);
        // Height and padding are in pixels, so each row is 120 px tall at any screen density.
        label.setHeight(120);
        label.setPadding(20, 20, 20, 20);
        label.setTextColor(Color.BLACK);
        label.setText(values.get(position).toString());
        return label;
    }
}
