/*
 * Lists settings entries, each a name with an icon. The model holds the icon as a mipmap resource
 * name, which getImage turns into an id that Glide loads with a cross-fade and a placeholder. Any
 * exception while binding a row is printed, and the row keeps whatever it showed before.
 */
package com.welroza.akramedia.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.welroza.akramedia.Model.SettingsItems;
import com.welroza.akramedia.R;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

public class SettingsAdapters extends RecyclerView.Adapter<SettingsAdapters.SettingsAdaptersRowHolder> {


    private ArrayList<SettingsItems> itemsList;
    private Context mContext;

    private String catID;


    public SettingsAdapters(Context context, ArrayList<SettingsItems> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;
    }

    @Override
    public SettingsAdaptersRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent; RecyclerView attaches it afterwards.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_row_single_item, null);
        return new SettingsAdaptersRowHolder(v);


    }

    @Override
    public void onBindViewHolder(SettingsAdaptersRowHolder holder, int position) {

        try {

            // A null name or image field throws inside the try, which skips the rest of this bind.
            SettingsItems bModel = itemsList.get(position);

            holder.settingItem.setText(bModel.getSettingName().toString());

            // The image field is a resource name, not a URL. A name with no matching mipmap gives
            // id 0.
            int resId = getImage(bModel.getSettingImageUrl().toString());
            Glide.with(holder.itemView.getContext())
                    .load(resId)
                    .centerCrop()
                    .transition(new DrawableTransitionOptions().crossFade())
                    .placeholder(R.mipmap.placeholderimg)
                    .into(holder.settingImageview);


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
        // Stores the row's setting name in catID before returning the base class id.
        catID = itemsList.get(position).getSettingName().toString();
        return super.getItemId(position);
    }

    /**
     * Caches the label and icon views of one settings row.
     */
    public class SettingsAdaptersRowHolder extends RecyclerView.ViewHolder {
        protected FontTextView settingItem;
        protected ImageView settingImageview;

        public SettingsAdaptersRowHolder(View view) {
            super(view);

            this.settingItem = (FontTextView) view.findViewById(R.id.settingItem);
            this.settingImageview = (ImageView) view.findViewById(R.id.settingsitemImageID);

        }

    }
}
