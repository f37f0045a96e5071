/*
 * Shows notification images in a RecyclerView, one image per row. At bind time each
 * ObjNoticiation's image URL field is treated as a mipmap resource name, resolved to a resource id
 * and loaded into the row's ImageView through Glide, with R.mipmap.placeholderimg as the error
 * image. The constructor keeps the given list by reference, and a null list shows zero rows.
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
import com.welroza.akramedia.Model.ObjNoticiation;
import com.welroza.akramedia.R;

import java.util.ArrayList;

public class NotificationCenterAdapters extends RecyclerView.Adapter<NotificationCenterAdapters.NotificationRowItemHolder> {

    private ArrayList<ObjNoticiation> itemsList;
    private Context mContext;
    private String catID;

    public class NotificationRowItemHolder extends RecyclerView.ViewHolder {


        protected ImageView imgNotifi;

        public NotificationRowItemHolder(View view) {
            super(view);
            imgNotifi = (ImageView) view.findViewById(R.id.imgNotficiation);

        }
    }

    public NotificationCenterAdapters(Context context, ArrayList<ObjNoticiation> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;

    }

    @Override
    public NotificationCenterAdapters.NotificationRowItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with a null root means the layout parameters declared on the card's root
        // element are not applied against the RecyclerView parent.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_single_item_card, null);
        NotificationCenterAdapters.NotificationRowItemHolder nm = new NotificationCenterAdapters.NotificationRowItemHolder(v);
        return nm;
    }

    @Override
    public void onBindViewHolder(NotificationRowItemHolder holder, int position) {
        try {
            // Any exception here, such as a null image URL, is caught and printed, and the holder
            // keeps whatever image it had before.
            ObjNoticiation cbModel = itemsList.get(position);
            // The image URL holds the name of a mipmap resource
            int id = holder.itemView.getResources().getIdentifier(cbModel.getImageUrl().toString(), "mipmap", holder.itemView.getContext().getPackageName());
            // getIdentifier returns 0 when no mipmap with that name exists in this package.
            Glide.with(mContext).
                    load(id).
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    centerCrop().
                    error(R.mipmap.placeholderimg).
                    into(holder.imgNotifi);


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Resolves a mipmap name to its id in this app's package and returns 0 when there is no such
     * resource.
     */
    public int getImage(String imageName) {

        int drawableResourceId = mContext.getResources().getIdentifier(imageName, "mipmap", mContext.getPackageName());

        return drawableResourceId;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return (null != itemsList ? itemsList.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // Stores the row's image URL string in catID and then returns RecyclerView's default id.
        catID = this.itemsList.get(position).getImageUrl().toString();
        return super.getItemId(position);
    }
}
