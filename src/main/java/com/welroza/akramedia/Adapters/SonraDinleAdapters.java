/*
 * Shows "listen later" entries with a thumbnail and a title. Tapping the row or its more button
 * sets static fields on ActivityCategoryDetail, ActivityKategori and NewMainActivity, then puts
 * ActivityCategoryDetail for that entry into frame_layout. createPopup builds a menu that either
 * publishes the entry as the current program, through Utilities.PROGRAMBILGI and a "reloadUi"
 * local broadcast, or records the row and sends "favRemove". A failed bind resets the row to a
 * placeholder with no title or listeners, so it does not keep a previous item's content or
 * handlers.
 */
package com.welroza.akramedia.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welroza.akramedia.ActivityBegendiklerim;
import com.welroza.akramedia.ActivityCategoryDetail;
import com.welroza.akramedia.ActivityKategori;
import com.welroza.akramedia.Model.ObjSonraDinle;
import com.welroza.akramedia.Model.objProgramBilgi;
import com.welroza.akramedia.NewMainActivity;
import com.welroza.akramedia.R;
import com.welroza.akramedia.Utility.Utilities;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

public class SonraDinleAdapters extends RecyclerView.Adapter<SonraDinleAdapters.SonraRowItemHolder> {


    private ArrayList<ObjSonraDinle> itemsList;
    private Context mContext;

    private String catID;

    public SonraDinleAdapters(Context context, ArrayList<ObjSonraDinle> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;
    }

    @Override
    public SonraRowItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent; RecyclerView attaches it afterwards.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.favlist_layout, null);
        return new SonraRowItemHolder(v);
    }

    @Override
    public void onBindViewHolder(SonraRowItemHolder holder, int position) {

        try {

            // Final so both click listeners can capture this entry.
            final ObjSonraDinle cbModel = itemsList.get(position);


            // An empty image URL falls back to the launcher icon, looked up by name. A null URL
            // throws; the catch then shows the placeholder with no title and no listeners.
            if (cbModel.getImageUrl().toString().length() == 0) {

                // getImage resolves the launcher icon by name to its mipmap id.
                Glide.with(mContext)
                        .load(getImage("ic_launcher"))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .error(R.mipmap.placeholderimg)
                        .into(holder.itemImage);

            } else {

                Glide.with(mContext)
                        .load(cbModel.getImageUrl().toString())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .error(R.mipmap.placeholderimg)
                        .into(holder.itemImage);

            }


            // A null title throws here, after the image load has started; the catch below cancels
            // that load.
            holder.tvTitle.setText(cbModel.getLatersTitle().toString());

            // The more button and the whole row run the same navigation, so a change to one should
            // be mirrored in the other.
            holder.btnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Fragment pageFragment = ActivityCategoryDetail.newInstance();

                    // currentTab 1 and isMedia true are set together each time. whichPage records
                    // that navigation came from this list.
                    ActivityKategori.currentTab = 1;
                    ActivityCategoryDetail.isMedia = true;

                    NewMainActivity.whichPage = "sonraDinleyeceklerim";

                    ActivityCategoryDetail.prgTitle = cbModel.getLatersTitle().toString();

                    // The entry's getFkItem value becomes the program key for the detail screen,
                    // and its title becomes the header.
                    ActivityCategoryDetail.pkprogram = cbModel.getFkItem().toString();

                    // The context must be a FragmentActivity, or this cast throws.
                    FragmentTransaction mFragmentTransaction = ((FragmentActivity)mContext).getSupportFragmentManager().beginTransaction();
                    mFragmentTransaction.replace(R.id.frame_layout, pageFragment);
                    mFragmentTransaction.commit();


                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    Fragment pageFragment = ActivityCategoryDetail.newInstance();

                    ActivityKategori.currentTab = 1;
                    ActivityCategoryDetail.isMedia = true;

                    NewMainActivity.whichPage = "sonraDinleyeceklerim";

                    ActivityCategoryDetail.prgTitle = cbModel.getLatersTitle().toString();

                    ActivityCategoryDetail.pkprogram = cbModel.getFkItem().toString();

                    FragmentTransaction mFragmentTransaction = ((FragmentActivity)mContext).getSupportFragmentManager().beginTransaction();
                    mFragmentTransaction.replace(R.id.frame_layout, pageFragment);
                    mFragmentTransaction.commit();


                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
            // Cancels any pending Glide request on this view, so a late result cannot overwrite
            // the placeholder.
            Glide.with(mContext).clear(holder.itemImage);
            holder.itemImage.setImageResource(R.mipmap.placeholderimg);
            holder.tvTitle.setText("");
            // Removing both listeners keeps a tap on a failed row from acting on an item
            // previously bound to this holder.
            holder.btnMore.setOnClickListener(null);
            holder.itemView.setOnClickListener(null);
        }



    }

    /**
     * Copies the entry's image URL and title into a new program-info object, then shows a popup
     * anchored at the more button. SelectionRow is the position to report if the entry is removed.
     */
    private void createPopup(SonraRowItemHolder holder, ObjSonraDinle dinle, int SelectionRow) {

        objProgramBilgi oBilgi = new objProgramBilgi();

        oBilgi.setImageUrl(dinle.getImageUrl());
        oBilgi.setResim(dinle.getImageUrl());
        oBilgi.setProgramName(dinle.getLatersTitle());
        oBilgi.setTitle(dinle.getLatersTitle());
        oBilgi.setWowzaUrl("asd");

        PopupMenu popup = new PopupMenu(mContext, holder.btnMore);
        popup.getMenuInflater().inflate(R.menu.popup_favs, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                if (item.getItemId() == R.id.id_simdiCal) {

                    try {

                        // The shared program is set before the broadcast goes out, so it is
                        // already in place when "reloadUi" is delivered.
                        Utilities.PROGRAMBILGI = oBilgi;

                        Intent intent = new Intent("reloadUi");
                        LocalBroadcastManager.getInstance(holder.itemView.getContext()).sendBroadcast(intent);



                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                } else if (item.getItemId() == R.id.id_favCikar) {

                    // The row is handed over through a static field because the "favRemove" intent
                    // carries no extras.
                    ActivityBegendiklerim.selectionRow = SelectionRow;

                    Intent intent = new Intent("favRemove");
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                }

                // Returning false reports the menu click as not consumed.
                return false;
            }
        });

        popup.show();

    }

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
        catID = itemsList.get(position).getLatersTitle().toString();
        return super.getItemId(position);
    }

    /**
     * Caches the image, the two text views and the more button of one row.
     */
    public class SonraRowItemHolder extends RecyclerView.ViewHolder {
        protected ImageView itemImage;
        protected FontTextView tvTitle, tvTitleCounter;
        protected ImageButton btnMore;


        public SonraRowItemHolder(View view) {
            super(view);

            this.itemImage = (ImageView) view.findViewById(R.id.itemImage);
            this.tvTitle = (FontTextView) view.findViewById(R.id.tvTitle);
            this.tvTitleCounter =(FontTextView) view.findViewById(R.id.tvTitleCounter);
            // Looked up through itemView, which is the same view passed to the constructor.
            this.btnMore = (ImageButton) itemView.findViewById(R.id.imgMore);

        }
    }
}
