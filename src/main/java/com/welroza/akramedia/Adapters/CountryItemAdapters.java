/*
 * Lists country names so the user can pick one. A tap stores the chosen name in settings, clears
 * the stored city and closes the hosting activity. Filtering is handed to a CustomFilter, created
 * on first request over the list given to the constructor.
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

import com.welroza.akramedia.Model.ObjCountry;
import com.welroza.akramedia.R;
import com.welroza.akramedia.Utility.Utilities;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

public class CountryItemAdapters extends RecyclerView.Adapter<CountryItemAdapters.CountryRowHolder> implements Filterable {

    ArrayList<ObjCountry> itemsList;
    private Context mContext;
    private String catID;
    private CustomFilter filter;
    ArrayList<ObjCountry> filterList;
    public CountryItemAdapters(Context context, ArrayList<ObjCountry> itemLists) {
        this.itemsList = itemLists;
        this.mContext = context;
        // Both fields refer to the same list object at construction, and the filter receives this
        // reference.
        this.filterList = itemLists;
    }

    @Override
    public CountryRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {


        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_country_item_cards, null);
        CountryRowHolder mh = new CountryRowHolder(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(final CountryRowHolder countryRowHolder, int i) {
        try
        {
            final  ObjCountry cbModel=itemsList.get(i);

            // getSehirIsmi supplies both the label shown here and the value stored on tap. A null
            // value throws, and the catch leaves the row without text or listener.
            countryRowHolder.txtUlkeismigetir.setText(cbModel.getSehirIsmi().toString());

            countryRowHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Saved under "ULKE", and the city of the previous country is cleared.
                    // mContext must be an Activity, or the cast before finish() throws on tap.
                    Utilities.setExecute(countryRowHolder.itemView.getContext(),"ULKE",cbModel.getSehirIsmi().toString());
                    // Both settings writes use the row view's context, while finish() goes through
                    // mContext.
                    Utilities.setExecute(countryRowHolder.itemView.getContext(),"SEHIR","");
                    ( (Activity)mContext).finish();
                }
            });

        }catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }


    @Override
    public int getItemCount()
    {
        // A null list is reported as having no rows.
        return (null != itemsList ?itemsList.size():0);
    }

    public class CountryRowHolder extends RecyclerView.ViewHolder {

        protected FontTextView txtUlkeismigetir;

        public CountryRowHolder(View v) {
            super(v);


            txtUlkeismigetir=(FontTextView)v.findViewById(R.id.txtUlkeismigetir);


        }

    }
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
    @Override
    public long getItemId(int items)
    {

        // Stores the name at the given position in catID, then returns the base adapter's default
        // ID.
        catID =itemsList.get(items).getSehirIsmi().toString();
        return super.getItemId(items);
    }
    @Override
    public Filter getFilter() {

        if (filter==null) {
            // Built once on the first call and returned unchanged afterwards, so it keeps the list
            // reference it was created with.
            filter=new CustomFilter(filterList,this);
        }


        return filter;
    }

}
