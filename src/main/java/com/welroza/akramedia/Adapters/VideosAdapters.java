/*
 * Shows a list of video objects in a RecyclerView as image cards. Each row inflates
 * video_item_card_detail. Binding loads the video's image URL through Glide into the card's image
 * view, cropped to fill it, with a placeholder shown when loading fails. An exception during
 * binding is printed and the row keeps its previous image. A null list gives zero rows.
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
import com.welroza.akramedia.Model.ObjVideolar;
import com.welroza.akramedia.R;

import java.util.ArrayList;

public class VideosAdapters extends RecyclerView.Adapter<VideosAdapters.VideoItemRows> {
    private ArrayList<ObjVideolar> itemsList;
    private Context mContext;
    private String catID;
    public VideosAdapters(Context context, ArrayList<ObjVideolar> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;
    }

    @Override
    public VideoItemRows onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_item_card_detail, null);
        VideoItemRows mh = new VideoItemRows(v);
        return mh;
    }


    @Override
    public void onBindViewHolder(VideoItemRows videoItemRows, int i) {
        try{
            ObjVideolar video = itemsList.get(i);

            // DiskCacheStrategy.ALL keeps both the downloaded data and the cropped result on disk,
            // so a row that scrolls back into view is not fetched again.
            Glide.with(mContext).load(video.getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().
                    error(R.mipmap.placeholderimg)
                    .into(videoItemRows.videoImg);

        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Looks up a mipmap resource id by name in the app's own package and returns 0 when no
     * resource has that name.
     */
    public int getImage(String imageName) {
        return mContext.getResources().getIdentifier(imageName, "mipmap", mContext.getPackageName());
    }
    @Override
    public int getItemCount() {
        return (null != itemsList ? itemsList.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {

        // Stores the id of the video at this position in catID. The value returned is still the
        // base adapter's item id, not one taken from the video.
        catID= itemsList.get(position).getPkVideo().toString();
        return super.getItemId(position);

    }


    /**
     * Caches the card's image view, looked up once when the row is created.
     */
    public class VideoItemRows extends RecyclerView.ViewHolder {
        protected ImageView videoImg;
        public VideoItemRows(View view) {
            super(view);
            this.videoImg = (ImageView) view.findViewById(R.id.videoImg);
        }
    }
}
