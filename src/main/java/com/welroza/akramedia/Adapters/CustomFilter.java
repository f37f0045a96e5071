/*
 * Country picker filter. NameFilter matches on getSehirIsmi, and publishResults swaps each result
 * list into the adapter and redraws it. An empty query hands the full filterList back to the
 * adapter.
 */
package com.welroza.akramedia.Adapters;

import com.welroza.akramedia.Model.ObjCountry;

import java.util.ArrayList;

/** Filters CountryItemAdapters by country name; the adapter's itemsList is pointed at each result. */
public class CustomFilter extends NameFilter<ObjCountry> {

    CountryItemAdapters adapter;

    public CustomFilter(ArrayList<ObjCountry> filterList, CountryItemAdapters adapter) {
        super(filterList);
        this.adapter = adapter;
    }

    @Override
    String name(ObjCountry item) {
        return item.getSehirIsmi();
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.itemsList = (ArrayList<ObjCountry>) results.values;
        adapter.notifyDataSetChanged();
    }
}
