/*
 * Shows video items as cards, each with a title and a Glide-loaded thumbnail. Tapping a card opens
 * ActivityVideoplayer with the item's media URL and title as extras. The share icon builds a link
 * from the item's two keys and passes it, with a text prefix, to ShareManager. The adapter keeps
 * the caller's list reference, so later changes to that list appear once the caller notifies the
 * adapter.
 */
package com.welroza.akramedia.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welroza.akramedia.ActivityVideoplayer;
import com.welroza.akramedia.Model.SingleItemModel;
import com.welroza.akramedia.R;
import com.welroza.akramedia.Utility.ShareManager;

import java.util.ArrayList;

public class SectionVideoAdapters extends RecyclerView.Adapter<SectionVideoAdapters.SingleVideoItemRowHolder> {


    private ArrayList<SingleItemModel> itemsList;
    private Context mContext;

    private String catID;


    public SectionVideoAdapters(Context context, ArrayList<SingleItemModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;
    }

    @Override
    public SingleVideoItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent; RecyclerView attaches it afterwards.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_video_item_card, null);
        SingleVideoItemRowHolder mh = new SingleVideoItemRowHolder(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(SingleVideoItemRowHolder holder, int position) {

        // Declared final so the click listeners below can capture the bound item. Each bind sets
        // fresh listeners, replacing those left on a recycled holder.
        final SingleItemModel singleItem = itemsList.get(position);

        holder.tvTitle.setText(singleItem.getTitle());

          // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk. If the
          // load fails, the placeholder mipmap is shown instead.
          Glide.with(mContext)
                .load(singleItem.getImageurl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
                .error(R.mipmap.placeholderimg)
                .into(holder.itemImage);


        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The player receives the media URL and the title under these exact extra keys.
                Intent Video_Intent = new Intent(v.getContext(), ActivityVideoplayer.class);
                Video_Intent.putExtra("videoAdress",singleItem.getMedyaUrl());
                Video_Intent.putExtra("videoTitle",singleItem.getTitle());
                v.getContext().startActivity(Video_Intent);

            }
        });

        holder.btnSocialnew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with pk 12 and pkMedya 7, the link ends in "7/?share=v12". Only spaces
                // are then encoded, as %20, across the whole link; other characters pass through
                // unchanged.
                String imgname = "/?share=v"+singleItem.getPk();
                String u = "https://media-site.example/Medya/Videodetay/"+singleItem.getPkMedya()+imgname;
                u = u.replace(" ", "%20");

                // The shared text is getBaslik, " - ", getTitle, a newline, and then the link.
                ShareManager.showShareDialog(mContext, singleItem.getBaslik()+" - "+singleItem.getTitle()+"\n"+u);
            }
        });


    }

    /**
     * Resolves a mipmap resource name to its id; Resources.getIdentifier returns 0 when no
     * resource has that name.
     */
    public  int getImage(String imageName) {
        return mContext.getResources().getIdentifier(imageName, "mipmap", mContext.getPackageName());
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so RecyclerView shows no rows instead of throwing.
        return (null != itemsList ? itemsList.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // Stores the row's pk text in catID. The returned value comes from the base class, which
        // gives RecyclerView.NO_ID.
        catID = itemsList.get(position).getPk().toString();
        return super.getItemId(position);
    }

    /**
     * Looks up the card's views once per inflated row, so later binds only set content.
     */
    public class SingleVideoItemRowHolder extends RecyclerView.ViewHolder {

        protected TextView tvTitle;
        protected ImageView itemImage;
        protected TextView visibleVal;
        protected ImageView btnSocialnew;


        public SingleVideoItemRowHolder(View view) {
            super(view);

            this.tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            this.itemImage = (ImageView) view.findViewById(R.id.itemImage);
            this.visibleVal = (TextView) view.findViewById(R.id.tvTitleSecond);
            this.btnSocialnew = (ImageView)view.findViewById(R.id.btnSocialnew);

        }

    }
}
