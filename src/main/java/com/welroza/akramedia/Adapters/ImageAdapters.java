/*
 * Feeds a grid of ObjHaberler items, each shown as an image and a title from R.layout.new_item.
 * getView inflates a new row on every call, loads the item's image URL through Glide with a
 * cross-fade and placeholder, and sets the title text.
 */
package com.welroza.akramedia.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.welroza.akramedia.Model.ObjHaberler;
import com.welroza.akramedia.R;

import java.util.ArrayList;

public class ImageAdapters extends BaseAdapter{
    private Context mContext;
    private ArrayList<ObjHaberler> stringList;


    /**
     * Shared across calls and reassigned in every getView, so it refers only to the last row
     * built.
     */
    private TextView tvTitle;
    public ImageAdapters(Context c, ArrayList<ObjHaberler> strList) {
        mContext = c;
        stringList=strList;
    }
    public int getCount() {

        return stringList.size();
    }


    /**
     * The row is inflated before the null check, and inflate returns a view, so the else branch
     * does the binding. Both getImageUrl and getTitle are followed by toString, so a null from
     * either throws there.
     */
    public View getView(int position, View convertView, ViewGroup parent)
    {
        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View gridView = inflater.inflate(R.layout.new_item, null);

         ObjHaberler content=stringList.get(position);
        if (gridView==null)
        {
            try{
            ImageView picture;





            gridView = new View(mContext);
              picture = (ImageView) gridView
                     .findViewById(R.id.grid_item_image);
            tvTitle=(TextView)gridView.findViewById(R.id.tvTitle);

            Glide.with(gridView.getContext())
                    .load(content.getImageUrl().toString())
                    .centerCrop()
                    .transition(new DrawableTransitionOptions().crossFade())
                    .placeholder(R.mipmap.placeholderimg)
                    .into(picture);
            tvTitle.setText(content.getTitle().toString());
            }
            catch (final Exception e)
            {
                e.printStackTrace();
            }
        }
        else{
            ImageView picture = (ImageView) gridView
                    .findViewById(R.id.grid_item_image);
            tvTitle=(TextView)gridView.findViewById(R.id.tvTitle);
                // R.mipmap.placeholderimg is shown while the image loads, and centerCrop fills the
                // ImageView.
                Glide.with(gridView.getContext())
                        .load(content.getImageUrl().toString())
                        .centerCrop()
                        .transition(new DrawableTransitionOptions().crossFade())
                        .placeholder(R.mipmap.placeholderimg)
                        .into(picture);

            tvTitle.setText(content.getTitle().toString());
            return gridView;
        }



        return gridView;
    }

    public ObjHaberler getItem(int position) {

        return null;
    }


    public long getItemId(int position) {
        return 0;
    }

}
