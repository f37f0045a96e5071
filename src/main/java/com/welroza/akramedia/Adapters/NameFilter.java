package com.welroza.akramedia.Adapters;

import android.widget.Filter;

import java.util.ArrayList;

/**
 * Filters a picker's rows by name (CustomFilter, CustomFilterCity). filterList is the full list
 * and stays whole; the subclass hands each result to its adapter.
 */
abstract class NameFilter<T> extends Filter {

    ArrayList<T> filterList;

    NameFilter(ArrayList<T> filterList) {
        this.filterList = filterList;
    }

    abstract String name(T item);

    //Invoked in a worker thread to filter the data according to the constraint.
    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // A null or empty constraint restores the full list.
        if (constraint != null && constraint.length() > 0) {
            ArrayList<T> filtered = new ArrayList<T>();
            for (int i = 0; i < filterList.size(); i++) {
                // Case-insensitive substring test on the name.
                if (name(filterList.get(i)).toUpperCase()
                        .contains(constraint.toString().toUpperCase())) {
                    filtered.add(filterList.get(i));
                }
            }
            results.count = filtered.size();
            results.values = filtered;
        } else {
            results.count = filterList.size();
            results.values = filterList;
        }
        return results;
    }
}
