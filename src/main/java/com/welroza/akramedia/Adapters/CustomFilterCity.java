/*
 * City picker filter. NameFilter matches on getSehirIsmi, and publishResults swaps each result
 * list into the adapter and redraws it. An empty query hands the full filterList back.
 */
package com.welroza.akramedia.Adapters;

import com.welroza.akramedia.Model.ObjCitys;

import java.util.ArrayList;

/** Filters CityItemsAdapters by city name; the adapter's itemsList is pointed at each result. */
public class CustomFilterCity extends NameFilter<ObjCitys> {

    CityItemsAdapters adapter;

    public CustomFilterCity(ArrayList<ObjCitys> filterList, CityItemsAdapters adapter) {
        super(filterList);
        this.adapter = adapter;
    }

    @Override
    String name(ObjCitys item) {
        return item.getSehirIsmi();
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.itemsList = (ArrayList<ObjCitys>) results.values;
        adapter.notifyDataSetChanged();
    }
}
