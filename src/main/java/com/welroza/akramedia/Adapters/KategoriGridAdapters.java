/*
 * Binds ObjKategoriler entries to RecyclerView cards from R.layout.video_item_card_detail. Each
 * card shows a title, a second line built from the category key, and a Glide-loaded image. Tapping
 * the image opens ActivityNewsDetailActivity with the item's key as strGuid and strType set to
 * Banner. KategoriItemRows looks up its three views once, so binding only fills them.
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
import com.welroza.akramedia.ActivityNewsDetailActivity;
import com.welroza.akramedia.Model.ObjKategoriler;
import com.welroza.akramedia.R;

import java.util.ArrayList;

public class KategoriGridAdapters
        extends RecyclerView.Adapter<KategoriGridAdapters.KategoriItemRows>{

    private ArrayList<ObjKategoriler> itemsList;
    private Context mContext;
    private String catID;
    public KategoriGridAdapters(Context context,ArrayList<ObjKategoriler> itemsList){

        this.itemsList = itemsList;
        this.mContext = context;

    }

    @Override
    public KategoriItemRows onCreateViewHolder(ViewGroup viewGroup, int viewType){
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.video_item_card_detail, null);
        KategoriItemRows mh = new KategoriItemRows(v);
        return mh;
    }


    /**
     * The whole bind sits in a try. If getPkProgramCategories returns null, toString throws, the
     * error is logged, and the row keeps whatever the recycled holder showed before.
     */
    @Override
    public void onBindViewHolder(final KategoriItemRows holder, int i){
        try {


            final ObjKategoriler singleItem = itemsList.get(i);
            // For example, a key of 17 displays "17 okunma".
            holder.visibleVal.setText(singleItem.getPkProgramCategories().toString() + " okunma");
            holder.tvTitle.setText(singleItem.getTitle());
            // The listener captures this bind's singleItem and holder. When the holder is rebound,
            // the next bind replaces this listener with one for the new item.
            holder.itemImageNews.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent i = new Intent(holder.itemView.getContext(), ActivityNewsDetailActivity.class);
                    i.putExtra("strGuid",singleItem.getPkProgramCategories().toString());
                    i.putExtra("strType","Banner");
                    holder.itemView.getContext().startActivity(i);
                }
            });

            Glide.with(mContext).load(singleItem.getImageUrl()).
                    diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().error(R.mipmap.placeholderimg).
                    into(holder.itemImageNews);



            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                } });
        }
        catch (Exception e){e.printStackTrace();}
    }

    /**
     * Looks up a mipmap resource id by name in this app's package. Resources.getIdentifier returns
     * 0 when nothing matches.
     */
    public int getImage(String imageName) {

        int drawableResourceId = mContext.getResources().getIdentifier(imageName, "mipmap", mContext.getPackageName());

        return drawableResourceId;
    }
    @Override
    public int getItemCount(){
        // A null list counts as empty and gives zero rows.
        return (null != itemsList ? itemsList.size() : 0);
    }
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        catID = itemsList.get(position).getImageUrl().toString();
        return super.getItemId(position);
    }


    /**
     * Caches tvTitle, itemImageNews and the tvTitleSecond view (as visibleVal) so onBindViewHolder
     * needs no further findViewById calls.
     */
    public class KategoriItemRows extends  RecyclerView.ViewHolder{
        protected TextView visibleVal;
        protected TextView tvTitle;
        protected ImageView itemImageNews;
        public KategoriItemRows(View view) {
            super(view);
            this.tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            this.itemImageNews = (ImageView) view.findViewById(R.id.itemImageNews);
            this.visibleVal=(TextView)view.findViewById(R.id.tvTitleSecond);

        }
    }



}
