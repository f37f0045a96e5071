/*
 * Binds special news items to RecyclerView cards, each with a cropped image, a title and buttons
 * for sharing on Facebook, Twitter, WhatsApp or a generic chooser. A tap on a card replaces the
 * main frame layout's fragment with a news detail fragment. onCreateViewHolder inflates the card
 * and caches its views; onBindViewHolder reads the item at the position and fills the views. It
 * then attaches listeners that keep a reference to that item. The share text is always derived
 * from the item's pk and title at tap time.
 */
package com.welroza.akramedia.Adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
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
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

public class SpecialNewsMNCAdapters extends RecyclerView.Adapter<SpecialNewsMNCAdapters.SpecialNewsItemRowHolder> {
    /**
     * Rows are read from this list by index; when it is null, getItemCount reports 0.
     */
    private ArrayList<SingleItemModel> itemsList;
    /**
     * Must be a FragmentActivity for card taps to navigate; it also drives Glide, share dialogs
     * and resource lookup.
     */
    private Context mContext;
    private String catID;

    public SpecialNewsMNCAdapters(Context context, ArrayList<SingleItemModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;

    }

    @Override
    public SpecialNewsItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.special_new_item_card, null);
        SpecialNewsItemRowHolder mh = new SpecialNewsItemRowHolder(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(final SpecialNewsItemRowHolder holder, int i) {
        try {

            // Each listener below closes over this item, so a tap shares or opens the item bound
            // at that moment. If any step throws, the trace is printed and later steps for this
            // row do not run.
            final SingleItemModel singleItemCategories = itemsList.get(i);

            holder.txtTitlee.setText(singleItemCategories.getTitle());

            // A center-cropped image cached on disk in both original and resized form; the
            // placeholder mipmap replaces it when the load fails.
            Glide.with(mContext)
                    .load(singleItemCategories.getImageurl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .error(R.mipmap.placeholderimg)
                    .into(holder.itemImageOzel);
            holder.btnfacebook.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // The item pk is appended to the detail path and spaces are encoded as %20, so
                    // a pk of "7 8" yields "7%208". Only the link, not the title, goes to
                    // Facebook.
                    String link = "https://news.example/Haber/haberDetay/" + singleItemCategories.getPk();
                    String fixlink = link.replace(" ", "%20");
                    ShareManager.showShareDialog(mContext, fixlink, ShareManager.ShareType.Facebook);
                }
            });
            holder.btntwitter.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    String link = "https://news.example/Haber/haberDetay/" + singleItemCategories.getPk();
                    String fixlink = link.replace(" ", "%20");
                    // Title, newline, link: the title leads the shared text.
                    String body = singleItemCategories.getTitle() + "\n" + fixlink;

                    ShareManager.showShareDialog(mContext, body, ShareManager.ShareType.Twitter);
                }
            });
            holder.btnwhatsapp.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    String link = "https://news.example/Haber/haberDetay/" + singleItemCategories.getPk();
                    String fixlink = link.replace(" ", "%20");
                    String body = singleItemCategories.getTitle() + "\n" + fixlink;

                    ShareManager.showShareDialog(mContext, body, ShareManager.ShareType.Whatsapp);
                }
            });

            holder.btnSocialnew.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    String title = Utilities.returnFrendlyUrl(singleItemCategories.getTitle());
                    String link = "https://news.example/Haber/haberDetay/" + singleItemCategories.getPk();
                    String fixlink = link.replace(" ", "%20");
                    // The query adds the letter h before the pk, so pk 42 becomes "/?share=h42".
                    String pk = "/?share=" + "h" + singleItemCategories.getPk();

                    // For pk 42 the text is the title, a newline, then the link extended by "/42/"
                    // + friendly title + "/?share=h42". It goes to the dialog overload without a
                    // share type.
                    String body = singleItemCategories.getTitle() + "\n" + fixlink + "/" + title + pk;
                    ShareManager.showShareDialog(mContext, body);
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    try {
                        // The item pk fills both strGuid and strPk, the media pk fills Banner, and
                        // strType is fixed to Special. A null media pk throws here, so nothing is
                        // navigated and the trace is printed.
                        Fragment fragment = ActivityNewsDetail.newInstance();
                        Bundle args = new Bundle();
                        args.putString("Banner", singleItemCategories.getPkMedya().toString());
                        args.putString("strGuid", singleItemCategories.getPk().toString());
                        args.putString("strType", "Special");
                        args.putString("strPk", singleItemCategories.getPk().toString());
                        fragment.setArguments(args);
                        // A context that is not a FragmentActivity makes this cast throw, and the
                        // catch below swallows it. The transaction replaces the frame content with
                        // no back stack entry.
                        FragmentManager fm = ((FragmentActivity) mContext).getSupportFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.replace(R.id.frame_layout, fragment);
                        ft.commit();
                        // Set after commit, which only schedules the transaction, so the value is
                        // in place when the detail fragment starts.
                        NewMainActivity.whichPage = "Kategoriler";
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Looks up a mipmap resource by name in this package; the result is 0 if the name does not
     * resolve.
     */
    public int getImage(String imageName) {
        int drawableResourceId = mContext.getResources().getIdentifier(imageName, "mipmap", mContext.getPackageName());
        return drawableResourceId;
    }

    @Override
    public int getItemCount() {
        return (null != itemsList ? itemsList.size() : 0);
    }

    /**
     * Keeps the card's image, title view and four share buttons, found once per inflated card.
     */
    public class SpecialNewsItemRowHolder extends RecyclerView.ViewHolder {
        protected ImageView itemImageOzel;
        protected FontTextView txtTitlee;
        protected ImageView btnfacebook;
        protected ImageView btntwitter;
        protected ImageView btnwhatsapp;
        protected ImageView btnSocialnew;

        public SpecialNewsItemRowHolder(View view) {
            super(view);
            this.itemImageOzel = (ImageView) view.findViewById(R.id.itemImageOzel);
            this.txtTitlee = (FontTextView) view.findViewById(R.id.itemTitleGradient);
            this.btnfacebook = (ImageView) view.findViewById(R.id.btnfacebook);
            this.btntwitter = (ImageView) view.findViewById(R.id.btntwitter);
            this.btnwhatsapp = (ImageView) view.findViewById(R.id.btnwhatsapp);
            this.btnSocialnew = (ImageView) view.findViewById(R.id.btnSocialnew);
        }
    }

    /**
     * Keeps the single default view type, so all cards use one layout.
     */
    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // Writes the row's pk into catID, then returns the default NO_ID; an out-of-range position
        // throws.
        catID = this.itemsList.get(position).getPk().toString();

        return super.getItemId(position);
    }

}
