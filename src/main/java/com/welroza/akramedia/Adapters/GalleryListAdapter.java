/*
 * Shows titled gallery sections stacked in a list, each with its own horizontal row of tiles
 * driven by a GalleryItemAdapter. Each holder builds its inner adapter and layout manager once,
 * starting from an empty list. Binding only swaps in the section's items through updateList, so
 * recycled rows reuse their inner adapter. When a fragment instance is given, it is passed to each
 * inner adapter, which removes it when a tile opens the detail view.
 */
package com.welroza.akramedia.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welroza.akramedia.Model.GalleryItemListObject;
import com.welroza.akramedia.R;

import java.util.ArrayList;

public class GalleryListAdapter extends RecyclerView.Adapter<GalleryListAdapter.ViewHolder> {
    Context mContext;
    ArrayList<GalleryItemListObject> galleryItemListObjects;
    /**
     * Null unless the second constructor is used; it decides which inner adapter constructor each
     * holder uses.
     */
    Fragment instance=null;


    public GalleryListAdapter(Context mContext, ArrayList<GalleryItemListObject> galleryItemListObjects) {
        this.mContext = mContext;
        this.galleryItemListObjects = galleryItemListObjects;
    }

    public GalleryListAdapter(Context mContext, ArrayList<GalleryItemListObject> galleryItemListObjects,Fragment instance) {
        this.mContext = mContext;
        this.galleryItemListObjects = galleryItemListObjects;
        this.instance = instance;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The section list must be non-null and hold an entry at every position below
        // getItemCount.
        GalleryItemListObject list = galleryItemListObjects.get(position);
        holder.txtTitle.setText(list.getTitle());

        // Refreshes the inner row with this section's tiles, replacing those of any section the
        // holder showed before.
        holder.sAdapters.updateList(list.getList());
    }

    @Override
    public int getItemCount() {
        return galleryItemListObjects.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        RecyclerView recyclerVGalleryItems;
        GalleryItemAdapter sAdapters;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtView_title);
            recyclerVGalleryItems = itemView.findViewById(R.id.recyclerView_galleryItems);


            // Inner adapters are built in non-main-page mode, so tapping a tile opens the detail
            // view for that section's own list.
            if (instance!= null) {
                sAdapters = new GalleryItemAdapter(itemView.getContext(), new ArrayList<GalleryItemListObject.GalleryItem>(),false,instance);
            } else
            {
                sAdapters = new GalleryItemAdapter(itemView.getContext(), new ArrayList<GalleryItemListObject.GalleryItem>(),false);
            }

            // Horizontal and not reversed, so tiles scroll sideways in the order of the section's
            // list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerVGalleryItems.getContext(), RecyclerView.HORIZONTAL, false);
            recyclerVGalleryItems.setLayoutManager(layoutManager);
            recyclerVGalleryItems.setItemAnimator(new DefaultItemAnimator());
            recyclerVGalleryItems.setAdapter(sAdapters);


        }
    }
}
