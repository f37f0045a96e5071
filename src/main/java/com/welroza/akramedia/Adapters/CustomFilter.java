package com.welroza.akramedia.Adapters;

import android.widget.Filter;

import com.welroza.akramedia.Model.ObjCountry;

import java.util.ArrayList;

/**
 * Filters CountryItemAdapters by country name. filterList is the full list and stays whole; the
 * adapter's itemsList is pointed at each result.
 */
public class CustomFilter extends Filter {

    CountryItemAdapters adapter;
    ArrayList<ObjCountry> filterList;

    public CustomFilter(ArrayList<ObjCountry> filterList, CountryItemAdapters adapter) {
        this.adapter = adapter;
        this.filterList = filterList;
    }

    //Invoked in a worker thread to filter the data according to the constraint.
    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // A null or empty constraint restores the full list.
        if (constraint != null && constraint.length() > 0) {
            ArrayList<ObjCountry> filteredCountries = new ArrayList<ObjCountry>();
            for (int i = 0; i < filterList.size(); i++) {
                // Case-insensitive substring test on the name.
                if (filterList.get(i).getSehirIsmi().toUpperCase()
                        .contains(constraint.toString().toUpperCase())) {
                    filteredCountries.add(filterList.get(i));
                }
            }
            results.count = filteredCountries.size();
            results.values = filteredCountries;
        } else {
            results.count = filterList.size();
            results.values = filterList;
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.itemsList = (ArrayList<ObjCountry>) results.values;
        adapter.notifyDataSetChanged();
    }
}
