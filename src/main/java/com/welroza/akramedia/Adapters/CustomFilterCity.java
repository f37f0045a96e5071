package com.welroza.akramedia.Adapters;

import android.widget.Filter;

import com.welroza.akramedia.Model.ObjCitys;

import java.util.ArrayList;

/**
 * Filters CityItemsAdapters by city name. filterList is the full list and stays whole; the
 * adapter's itemsList is pointed at each result.
 */
public class CustomFilterCity extends Filter {

    CityItemsAdapters adapter;
    ArrayList<ObjCitys> filterList;

    public CustomFilterCity(ArrayList<ObjCitys> filterList, CityItemsAdapters adapter) {
        this.adapter = adapter;
        this.filterList = filterList;
    }

    //Invoked in a worker thread to filter the data according to the constraint.
    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // A null or empty constraint restores the full list.
        if (constraint != null && constraint.length() > 0) {
            ArrayList<ObjCitys> filteredCities = new ArrayList<ObjCitys>();
            for (int i = 0; i < filterList.size(); i++) {
                // Case-insensitive substring test on the name.
                if (filterList.get(i).getSehirIsmi().toUpperCase()
                        .contains(constraint.toString().toUpperCase())) {
                    filteredCities.add(filterList.get(i));
                }
            }
            results.count = filteredCities.size();
            results.values = filteredCities;
        } else {
            results.count = filterList.size();
            results.values = filterList;
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.itemsList = (ArrayList<ObjCitys>) results.values;
        adapter.notifyDataSetChanged();
    }
}
