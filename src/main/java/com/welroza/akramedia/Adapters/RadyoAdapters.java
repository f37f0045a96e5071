/*
 * Shows a list of radio items as rows. Each row holds only one image, which Glide loads from the
 * item's image value, centre-cropped, with a placeholder mipmap if loading fails. Each holder
 * looks up its ImageView once when its row is inflated, and onBindViewHolder only sets the image,
 * so rows carry no text and no click handling.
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
import com.welroza.akramedia.Model.ObjRadyolar;
import com.welroza.akramedia.R;

import java.util.ArrayList;

/**
 * The list is held by reference, so changes to it appear only after the adapter is notified.
 */
public class RadyoAdapters  extends RecyclerView.Adapter<RadyoAdapters.RadyoRowItemHolder> {
    private ArrayList<ObjRadyolar> itemsList;
    private Context mContext;
    private String catID;

    public RadyoAdapters(Context context, ArrayList<ObjRadyolar> itemsList){
        this.itemsList = itemsList;
        this.mContext = context;
    }

    @Override
    public RadyoAdapters.RadyoRowItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.radyo_single_item_layout, null);
        RadyoAdapters.RadyoRowItemHolder mh = new RadyoAdapters.RadyoRowItemHolder(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(RadyoAdapters.RadyoRowItemHolder radyoRowItemHolder, int i) {
        // A null image value loads as a null model, so the error image is shown. Any other failure
        // while binding is printed and swallowed, so a recycled row keeps the image it showed before.
        try {
            final ObjRadyolar singleItem = itemsList.get(i);
            // DiskCacheStrategy.ALL keeps both the downloaded image and the centre-cropped result
            // on disk. A row that scrolls back into view is then served from cache, not fetched
            // again.
            Glide.with(mContext).load(singleItem.getRadyoImage() == null ? null : singleItem.getRadyoImage().toString()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop().error(R.mipmap.placeholderimg).into(radyoRowItemHolder.imgRadyo);
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public int getImage(String imageName) {
        // Looks a name up in the app's mipmap resources. getIdentifier returns 0 when no mipmap
        // has that name, so callers must treat 0 as not found.
        int drawableResourceId = this.mContext.getResources().getIdentifier(imageName, "mipmap", this.mContext.getPackageName());
        return drawableResourceId;
    }

    @Override
    public long getItemId(int position) {
        // Stores the row's text in catID as a side effect. It then returns the base adapter's id,
        // which is RecyclerView.NO_ID.
        catID = itemsList.get(position).getRadyoText().toString();
        return  super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so itemsList.get in binding is never reached.
        return (null != itemsList ? itemsList.size() : 0);
    }

    public class RadyoRowItemHolder extends RecyclerView.ViewHolder {
        protected ImageView imgRadyo;
        public RadyoRowItemHolder(View view){
            super(view);
            this.imgRadyo = (ImageView) view.findViewById(R.id.imRadyoResimler);
        }
    }
}
