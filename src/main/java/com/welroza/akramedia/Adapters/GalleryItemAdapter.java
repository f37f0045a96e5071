/*
 * Binds gallery images as tiles, each with a share button, and in some modes opens a
 * GalleryItemDetailFragment on tap. The constructor used fixes the mode. isMainPage shows titles
 * and reads the tapped section's list from singleSectionItems. isBigItem picks a larger layout
 * with the title hidden, and instance names a fragment to remove when navigating. On tap, the
 * chosen list is serialized with Gson and handed to the detail fragment along with the tapped
 * index. updateList swaps in a new list, so one adapter can be reused for different sections.
 */
package com.welroza.akramedia.Adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.welroza.akramedia.GalleryItemDetailFragment;
import com.welroza.akramedia.Model.GalleryItemListObject;
import com.welroza.akramedia.Model.SingleItemModel;
import com.welroza.akramedia.R;
import com.welroza.akramedia.Utility.ShareManager;

import java.util.ArrayList;

public class GalleryItemAdapter extends RecyclerView.Adapter<GalleryItemAdapter.ViewHolder> {
    Context mContext;
    ArrayList<GalleryItemListObject.GalleryItem> galleryItemList;
    boolean isMainPage;
    /**
     * Only the four-argument constructor with two booleans sets this; every other constructor
     * keeps the small tile layout.
     */
    boolean isBigItem = false;
    /**
     * Set only by the fragment constructor; when present, it is removed in the same transaction
     * that shows the detail view.
     */
    private Fragment instance;

    /**
     * Set only by the constructor that takes this list. The main-page tap reads the entry at the
     * tapped position, so whenever isMainPage is true it must be non-null and at least as long as
     * the gallery list.
     */
    ArrayList<SingleItemModel> singleSectionItems;

    public GalleryItemAdapter(Context mContext, ArrayList<GalleryItemListObject.GalleryItem> galleryItemList, boolean isMainPage) {
        this.galleryItemList = galleryItemList;
        this.mContext = mContext;
        this.isMainPage = isMainPage;
    }

    public GalleryItemAdapter(Context mContext, ArrayList<GalleryItemListObject.GalleryItem> galleryItemList, boolean isMainPage,Fragment instance) {
        this.galleryItemList = galleryItemList;
        this.mContext = mContext;
        this.isMainPage = isMainPage;
        this.instance = instance;


    }

    public GalleryItemAdapter(Context mContext, ArrayList<GalleryItemListObject.GalleryItem> galleryItemList, boolean isMainPage, ArrayList<SingleItemModel> singleSectionItems) {
        this.galleryItemList = galleryItemList;
        this.mContext = mContext;
        this.isMainPage = isMainPage;
        this.singleSectionItems = singleSectionItems;
    }

    public GalleryItemAdapter(Context mContext, ArrayList<GalleryItemListObject.GalleryItem> galleryItemList, boolean isMainPage, boolean isBigItem) {
        this.galleryItemList = galleryItemList;
        this.mContext = mContext;
        this.isMainPage = isMainPage;
        this.isBigItem = isBigItem;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
                // The layout is chosen per adapter, not per row, since viewType is ignored; big
                // tiles also hide their title during binding.
                if (!isBigItem)
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_item, parent, false);
                else
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_big_gallery_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final GalleryItemListObject.GalleryItem galleryItem = galleryItemList.get(position);
        // The image field is a relative path appended to the fixed API prefix; a failed load shows
        // the stock image.
        String imagePath = "https://app.example/api/" + galleryItem.getImage();

        if (isBigItem)
             holder.txtGalleryTitle.setVisibility(View.GONE);

        Glide.with(mContext)
                .load(imagePath)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .error(R.mipmap.resimstok)
                .into(holder.imgGalleryItem);

        // Share text is the title, a newline and the detail URL. With a pkImage of 7 the URL gets
        // "/?share=g7" appended; without a pkImage nothing is appended.
        String mainUrl = "https://app.example/Haber/GaleriDetay/" + galleryItem.getFriendlyurl();
        holder.btnSocial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String extra = "";
                if (galleryItem.getPkImage() != null) {
                    extra = "/?share=g" + galleryItem.getPkImage();
                }
                ShareManager.showShareDialog(mContext, galleryItem.getBaslik() + "\n" + mainUrl + extra);
            }
        });
        // Titles are written only in main-page mode, where the holder constructor also makes them
        // visible.
        if (isMainPage)
            holder.txtGalleryTitle.setText(galleryItem.getBaslik());

        // mContext must be an AppCompatActivity, or the cast in the click handler throws. The
        // detail fragment receives the whole current list as JSON plus the tapped position, and
        // replaces whatever sits in frame_layout.
        if (!isMainPage && !isBigItem) {
            //main pagedeki galerileri burada işlemiyoruz.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GalleryItemDetailFragment itemDetailsFrag = new GalleryItemDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("itemDetailList", new Gson().toJson(galleryItemList));
                    bundle.putInt("index", position);
                    bundle.putBoolean("isMainPage",isMainPage);
                    itemDetailsFrag.setArguments(bundle);
                    FragmentTransaction transaction = ((AppCompatActivity)mContext).getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_layout, itemDetailsFrag);
                    if (instance != null)
                        transaction.remove(instance);
                    transaction.commit();
                }
            });
        }

        // A main-page tap sends the list of the section at this position rather than
        // galleryItemList, with that same position as the index; no fragment is removed on this
        // path.
        if (isMainPage) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GalleryItemDetailFragment itemDetailsFrag = new GalleryItemDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("itemDetailList", new Gson().toJson(singleSectionItems.get(position).getList()));
                    bundle.putInt("index", position);
                    bundle.putBoolean("isMainPage",isMainPage);
                    itemDetailsFrag.setArguments(bundle);
                    FragmentTransaction transaction = ((AppCompatActivity)mContext).getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_layout, itemDetailsFrag);
                    transaction.commit();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
            // The list must be non-null; updateList is the way to replace it.
            return galleryItemList.size();
    }

    /**
     * Replaces the list reference and redraws every tile, since no finer-grained change is
     * reported.
     */
    public void updateList(ArrayList<GalleryItemListObject.GalleryItem> list) {
        galleryItemList = list;
        notifyDataSetChanged();
    }


    /**
     * Holds the image, share button and title of one tile; in main-page mode the title is made
     * visible when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgGalleryItem;
        ImageView btnSocial;
        TextView txtGalleryTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imgGalleryItem = itemView.findViewById(R.id.galleryItemImage);
            btnSocial = itemView.findViewById(R.id.btnSocialGallery);
            txtGalleryTitle = itemView.findViewById(R.id.txt_gallery_title);

            if (isMainPage)
                txtGalleryTitle.setVisibility(View.VISIBLE);
        }
    }
}
