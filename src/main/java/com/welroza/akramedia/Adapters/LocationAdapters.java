package com.welroza.akramedia.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welroza.akramedia.Model.ObjSehirler;
import com.welroza.akramedia.R;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

/**
 * Shows one row per ObjSehirler, labelled with getSehir and getUlke.
 */
public class LocationAdapters extends RecyclerView.Adapter<LocationAdapters.LocationItemRowHolder> {
    private ArrayList<ObjSehirler> itemsList;
    private Context mContext;
    private String catID;



    /**
     * The list is kept by reference, not copied. Later changes show only after a notify call on
     * this adapter.
     */
    public LocationAdapters(Context context, ArrayList<ObjSehirler> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;
    }

    @Override
    public LocationItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.location_item_card, null);
        return new LocationItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(final LocationItemRowHolder holder, final int position) {
        try{

            final ObjSehirler singleItem = itemsList.get(position);
            // Joins the two values with a comma and a space: "A" and "B" give "A, B". A null from
            // either is shown as empty text.
            Object sehir = singleItem.getSehir();
            Object ulke = singleItem.getUlke();
            holder.txtSehirIsim.setText((sehir != null ? sehir.toString() : "") + ", " + (ulke != null ? ulke.toString() : ""));


            // The listener sits on the text view rather than itemView, so only taps on the text
            // reach it.
            holder.txtSehirIsim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {



                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }


    }



    /**
     * getIdentifier returns 0 when the app package has no mipmap with this name.
     */
    public int getImage(String imageName) {

        int drawableResourceId = mContext.getResources().getIdentifier(imageName, "mipmap", mContext.getPackageName());
        return drawableResourceId;
    }

    //It is used to return the total items in the List. The size of ArrayList.
    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are drawn.
        return (itemsList != null ? itemsList.size() : 0);
    }


    //This is used to return the type of View. Which you want to implement.
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    //The method is used to return any Id number at that position
    @Override
    public long getItemId(int position) {
        // Stores getSehir in catID. The returned id is the base NO_ID.
        catID = itemsList.get(position).getSehir().toString();

        return super.getItemId(position);
    }

    public class LocationItemRowHolder extends RecyclerView.ViewHolder {
        protected FontTextView txtSehirIsim;

        public LocationItemRowHolder(View view) {
            super(view);

            this.txtSehirIsim = (FontTextView) view.findViewById(R.id.txtSehirIsim);

        }
    }
}
