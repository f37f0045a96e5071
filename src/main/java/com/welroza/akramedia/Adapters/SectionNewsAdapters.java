/*
 * Shows news items as cards with a description, a title, a short date and an image. Tapping the
 * image opens ActivityNewsDetail in R.id.frame_layout with pkMedya as the guid. The four share
 * buttons build news-detail links from pkMedya, and each share listener reads the item again by
 * the position captured at bind time. A failure anywhere in binding is printed, and any step after
 * it for that row is skipped.
 */
package com.welroza.akramedia.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welroza.akramedia.ActivityNewsDetail;
import com.welroza.akramedia.Model.SingleItemModel;
import com.welroza.akramedia.NewMainActivity;
import com.welroza.akramedia.R;
import com.welroza.akramedia.Utility.ShareManager;
import com.welroza.akramedia.Utility.Utilities;

import java.util.ArrayList;

public class SectionNewsAdapters extends RecyclerView.Adapter<SectionNewsAdapters.SectionNewsItemRowHolder> {


    /**
     * Held by reference; a null list counts as zero rows in getItemCount.
     */
    private ArrayList<SingleItemModel> itemsList;
    /**
     * Cast to FragmentActivity when the image is tapped, so it must be a fragment host for the
     * detail screen to open.
     */
    private Context mContext;
    private String catID;

    public SectionNewsAdapters(Context context, ArrayList<SingleItemModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;
    }

    @Override
    public SectionNewsItemRowHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_news_item_card, null);
        SectionNewsItemRowHolder mh = new SectionNewsItemRowHolder(v);

        return mh;

    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(final SectionNewsItemRowHolder holder, final int position) {

        try {

            final SingleItemModel singleItem = itemsList.get(position);
            // A null description is shown as empty text so the rest of the bind still runs.
            holder.visibleVal.setText(singleItem.getDescription() == null ? "" : singleItem.getDescription().toString());
            holder.visibleVal.setVisibility(View.VISIBLE);
            // Binding sets the title directly; only the description gets a null check.
            holder.tvTitle.setText(singleItem.getTitle());
            holder.itemImageNews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        Fragment fragment = ActivityNewsDetail.newInstance();
                        final Bundle b = new Bundle();
                        // pkMedya is sent as the guid, so a null pkMedya throws here, the catch
                        // prints it, and no detail screen opens.
                        b.putString("strGuid", singleItem.getPkMedya().toString());
                        b.putString("strType", "Banner");
                        fragment.setArguments(b);
                        FragmentTransaction fts = ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction();
                        fts.replace(R.id.frame_layout, fragment).commit();

                        // whichPage is set after commit, which runs the transaction
                        // asynchronously, so the value is in place before the fragment starts.
                        NewMainActivity.whichPage = "Kategoriler";
                    } catch (Exception ex){

                        ex.printStackTrace();
                    }
                }
            });

            // Date arrives as yyyy-MM-dd...; reorder to dd.MM.yyyy
            String dstr = "";
            // getDate must not be null: a null throws into the outer catch, which skips the image
            // load and the share listeners for this row.
            if (singleItem.getDate().length() >= 10) {
                String[] dtSpl = singleItem.getDate().substring(0, 10).split("-");
                // A date shorter than 10 characters or with fewer than two dashes leaves the
                // clock empty; the image still loads.
                if (dtSpl.length >= 3) {
                    // The first ten characters split on "-" give year, month and day, which are
                    // joined again as day.month.year to match the "dd.MM.yyyy" pattern passed
                    // next.
                    String mydate = dtSpl[2] + "." + dtSpl[1] + "." + dtSpl[0];
                    // Utilities formats the reordered date with that pattern, and the result
                    // becomes the text of itemClock.
                    dstr = Utilities.getShortDateStringWithPattern(mydate,"dd.MM.yyyy");
                }
            }
            holder.itemClock.setText(dstr);
            Glide.with(mContext).load(singleItem.getImageurl()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop().error(R.mipmap.placeholderimg).into(holder.itemImageNews);

            // Taps on the card outside the image and the buttons do nothing; only the image opens
            // the detail.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            holder.btnfacebook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the item at the position captured when the row was bound, at the time
                    // of the tap.
                    final SingleItemModel singleItem = itemsList.get(position);
                    // Facebook links by pkMedya; Twitter and WhatsApp also link by pkMedya with
                    // the title first.
                    ShareManager.showShareDialog(mContext, "https://newsportal.example/Haber/haberDetay/" + singleItem.getPkMedya(), ShareManager.ShareType.Facebook);
                }
            });

            holder.btntwitter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final SingleItemModel singleItem = itemsList.get(position);
                    ShareManager.showShareDialog(mContext, singleItem.getTitle() + " " + "https://newsportal.example/Haber/haberDetay/" + singleItem.getPkMedya(), ShareManager.ShareType.Twitter);
                }
            });

            holder.btnwhatsapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final SingleItemModel singleItem = itemsList.get(position);
                    ShareManager.showShareDialog(mContext, singleItem.getTitle() + " " + "https://newsportal.example/Haber/haberDetay/" + singleItem.getPkMedya(), ShareManager.ShareType.Whatsapp);
                }
            });

            holder.btnSocialnew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    final SingleItemModel singleItem = itemsList.get(position);
                    String spacestr = Utilities.returnFrendlyUrl(singleItem.getTitle());
                    String myparams = "/?share=h" + singleItem.getPkMedya();
                    // Builds the title, "- ", then the news link with the title slug and
                    // "/?share=h" plus pkMedya. For pkMedya "5" the link ends
                    // ".../haberDetay/5/<slug>/?share=h5". Spaces are not encoded here.
                    ShareManager.showShareDialog(mContext,  singleItem.getTitle() + "- https://newsportal.example/Haber/haberDetay/" + singleItem.getPkMedya() + "/" + spacestr + myparams);

                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns 0 when no mipmap has the given name.
     */
    public int getImage(String imageName) {
        int drawableResourceId = this.mContext.getResources().getIdentifier(imageName, "mipmap", this.mContext.getPackageName());
        return drawableResourceId;
    }

    @Override
    public long getItemId(int position) {

        // Stores the item's pk in catID and returns RecyclerView.NO_ID from the base adapter.
        catID = itemsList.get(position).getPk().toString();
        return super.getItemId(position);
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return (null != itemsList ? itemsList.size() : 0);
    }

    /**
     * Finds each view once per inflated card; the description goes in newsDesc and the title in
     * newsTitle.
     */
    public class SectionNewsItemRowHolder extends RecyclerView.ViewHolder {

        protected TextView tvTitle;
        protected ImageView itemImageNews;
        protected TextView visibleVal;
        protected TextView itemClock;
        protected ImageView btnfacebook;
        protected ImageView btntwitter;
        protected ImageView btnwhatsapp;
        protected ImageView btnSocialnew;


        public SectionNewsItemRowHolder(View view) {
            super(view);
            this.tvTitle = (TextView) view.findViewById(R.id.newsTitle);
            this.itemImageNews = (ImageView) view.findViewById(R.id.itemImageNews);
            this.visibleVal = (TextView) view.findViewById(R.id.newsDesc);
            this.itemClock = (TextView) view.findViewById(R.id.itemClock);
            this.btnfacebook = (ImageView) view.findViewById(R.id.btnfacebook);
            this.btntwitter = (ImageView) view.findViewById(R.id.btntwitter);
            this.btnwhatsapp = (ImageView) view.findViewById(R.id.btnwhatsapp);
            this.btnSocialnew = (ImageView) view.findViewById(R.id.btnSocialnew);
        }

    }

}
