/*
 * Binds a plain text list, one row per ObjSingleSelection, using getMyListe as the label. It only
 * sets text and attaches no listeners, so any reaction to taps has to be wired up outside this
 * class.
 */
package com.welroza.akramedia.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welroza.akramedia.Model.ObjSingleSelection;
import com.welroza.akramedia.R;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

public class SingleSelectAdapters extends RecyclerView.Adapter<SingleSelectAdapters.SingleSelectRowItemHolder> {

    private ArrayList<ObjSingleSelection> itemsList;
    private Context mContext;

    private String catID;


    public SingleSelectAdapters(Context context, ArrayList<ObjSingleSelection> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;
    }

    @Override
    public SingleSelectRowItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the library_item layout, inflated without a parent.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.library_item, null);
        return new SingleSelectRowItemHolder(v);
    }

    @Override
    public void onBindViewHolder(SingleSelectRowItemHolder holder, int position) {

        try {

            ObjSingleSelection singleSelection = itemsList.get(position);
            // A null label throws; the catch prints it, and the row keeps its previous text.
            holder.txtItemName.setText(singleSelection.getMyListe().toString());

        }catch (Exception ex){
            ex.printStackTrace();
        }


    }

    public  int getImage(String imageName) {
        return mContext.getResources().getIdentifier(imageName, "mipmap", mContext.getPackageName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (null != itemsList ? itemsList.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // Records the row's label in catID, then defers to the base class id.
        catID = itemsList.get(position).getMyListe().toString();
        return super.getItemId(position);
    }

    /**
     * Holds only the title view of the reused layout.
     */
    public class SingleSelectRowItemHolder extends RecyclerView.ViewHolder {
        protected FontTextView txtItemName;

        public SingleSelectRowItemHolder(View view) {
            super(view);

            this.txtItemName = (FontTextView) view.findViewById(R.id.itemTitle);

        }

    }
}
