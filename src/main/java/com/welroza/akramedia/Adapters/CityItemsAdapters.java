/*
 * Lists city names so the user can pick one. A tap stores the name under "SEHIR" in settings,
 * copies the city ID into static fields of the sign-up fragment and the profile activity, and
 * closes the hosting activity. Filtering goes through a CustomFilterCity, created on first request
 * over the list passed to the constructor.
 */
package com.welroza.akramedia.Adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.welroza.akramedia.ActivityProfile;
import com.welroza.akramedia.FragmentSignUp;
import com.welroza.akramedia.Model.ObjCitys;
import com.welroza.akramedia.R;
import com.welroza.akramedia.Utility.Utilities;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

public class CityItemsAdapters extends RecyclerView.Adapter<CityItemsAdapters.CityRowHolder> implements Filterable {
    ArrayList<ObjCitys> itemsList;
    private Context mContext;
    private String catID;
    private CustomFilterCity filter;
    ArrayList<ObjCitys> filterList;

    public CityItemsAdapters(Context context, ArrayList<ObjCitys> itemLists) {
        this.itemsList = itemLists;
        this.mContext = context;
        // itemsList and filterList start as the same list object, and the filter is built over
        // this reference.
        this.filterList = itemLists;
    }

    @Override
    public CityRowHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_country_item_cards, null);
        CityRowHolder mh = new CityRowHolder(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(final CityRowHolder holder, int i) {
        try {
            final ObjCitys cbModel = itemsList.get(i);
            holder.txtUlkeismigetir.setText(cbModel.getSehirIsmi().toString());
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // All three values are written before finish(). Because mContext is cast to
                    // Activity, the adapter must be built with an Activity context.
                    Utilities.setExecute(mContext, "SEHIR", cbModel.getSehirIsmi().toString());
                    FragmentSignUp.SehirID=cbModel.getSehirID().toString();
                    ActivityProfile.SehirID=cbModel.getSehirID().toString();
                    ((Activity) mContext).finish();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return (null != itemsList ? itemsList.size() : 0);
    }

    public class CityRowHolder extends RecyclerView.ViewHolder {
        protected FontTextView txtUlkeismigetir;

        public CityRowHolder(View v) {
            super(v);
            txtUlkeismigetir = (FontTextView) v.findViewById(R.id.txtUlkeismigetir);
        }

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int items) {

        // Stores the city name at the given position in catID, then returns the base adapter's
        // default ID.
        catID = itemsList.get(items).getSehirIsmi().toString();
        return super.getItemId(items);
    }

    @Override
    public Filter getFilter() {

        // The filter is created once and then reused, so later calls get the same instance, built
        // over the list held at that first call.
        if (filter == null) {
            filter = new CustomFilterCity(filterList, this);
        }


        return filter;
    }

}
