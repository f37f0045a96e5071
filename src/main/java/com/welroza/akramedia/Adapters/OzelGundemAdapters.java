/*
 * Shows one group as a RecyclerView, with a header row carrying the group title and image rows for
 * its entries. The constructor keeps the whole ObjOzelItemModel list but displays only the first
 * element's ObjOzelGundem entries, and the header title also comes from that first element. Each
 * entry's rowType picks its view type, and onCreateViewHolder and onBindViewHolder switch on that
 * type, so the data and not the position decides which rows are headers.
 */
package com.welroza.akramedia.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welroza.akramedia.Model.ObjOzelGundem;
import com.welroza.akramedia.Model.ObjOzelItemModel;
import com.welroza.akramedia.R;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

public class OzelGundemAdapters extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<ObjOzelGundem> dataList;

    private Context mContext;
    private ArrayList<ObjOzelItemModel> OrgArr;

    private class TypeHeaderViewHolder extends RecyclerView.ViewHolder {
        FontTextView ItemMaintext;

        public TypeHeaderViewHolder(View view) {
            super(view);

            ItemMaintext = (FontTextView) view.findViewById(R.id.ItemMaintext);


        }
    }

    private class TypeListViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImageView;


        public TypeListViewHolder(View view) {
            super(view);
            itemImageView = (ImageView) view.findViewById(R.id.itemImageOzelGundem);


        }
    }

    /**
     * getItemViewType decides by rowType and does not call this position test.
     */
    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_LIST = 1;


    public OzelGundemAdapters(Context context, ArrayList<ObjOzelItemModel> itemsList) {
        // Reads element 0 immediately, so an empty list throws here; the entry list is kept by
        // reference.
        this.dataList = itemsList.get(0).getArrOzelGundem();
        this.mContext = context;
        OrgArr = itemsList;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // Inflating with the parent and false applies the parent's layout parameters without
            // attaching the view, which RecyclerView does itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ozel_gundem_items, parent, false);
            TypeHeaderViewHolder nm = new TypeHeaderViewHolder(v);
            return nm;
        } else if (viewType == TYPE_LIST) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ozel_image_row_items, parent, false);
            TypeListViewHolder mh = new TypeListViewHolder(v);
            return mh;
        }
        // getItemViewType only returns TYPE_HEADER or TYPE_LIST, so this null is reached only for
        // other types.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof TypeHeaderViewHolder) {
            try {

                TypeHeaderViewHolder vh = (TypeHeaderViewHolder) holder;
                // Every header row shows the same group title, whatever its position.
                String Baslik = OrgArr.get(0).getOzelGundemItemTitle().toString();
                vh.ItemMaintext.setText(Baslik);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else if (holder instanceof TypeListViewHolder) {
            try {

                // Indexed by adapter position in the same list that gives view types, so header
                // entries take positions too. Example: rowTypes [0,1,1] give a header at 0 and
                // image rows at 1 and 2 loading entries 1 and 2.
                final ObjOzelGundem cbModel = dataList.get(position);


                final TypeListViewHolder vh = (TypeListViewHolder) holder;
                String Baslik = OrgArr.get(0).getOzelGundemItemTitle().toString();


                Glide.with(mContext).
                        load(cbModel.getoImgUrl().toString()).
                        diskCacheStrategy(DiskCacheStrategy.ALL).
                        centerCrop().
                        into(vh.itemImageView);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


    }

    @Override
    public int getItemViewType(int position) {

        // rowType 0 gives a header, and 1 or any other value gives an image row through the final
        // return.
        if (dataList.get(position).getRowType() == 0) {
            return TYPE_HEADER;
        } else if(dataList.get(position).getRowType() == 1){
            return TYPE_LIST;
        }
        return TYPE_LIST;
    }


    @Override
    public int getItemCount() {
        // A null entry list gives zero rows.
        return (null != dataList ? dataList.size() : 0);
    }


}
