/*
 * Shows special news items as cards and opens a news detail fragment when a card is tapped. Each
 * card has a cropped image, a title and four share buttons. RecyclerView calls onCreateViewHolder
 * to inflate a card and cache its views in the holder, then onBindViewHolder to fill that holder
 * from the item at a position. Binding also attaches click listeners that capture that item. Each
 * share button builds its text from the item's pk and title and passes it to ShareManager; a tap
 * on the card swaps the detail fragment into the host activity's frame layout.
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

public class SpecialNewsAdapters extends RecyclerView.Adapter<SpecialNewsAdapters.SpecialNewsItemRowHolder> {
    /**
     * Backing list, read by position and never changed here; a null list yields zero rows.
     */
    private ArrayList<SingleItemModel> itemsList;
    /**
     * Used for Glide, share dialogs and resource lookup, and cast to FragmentActivity for
     * navigation, so it must be an activity for card taps to open the detail screen.
     */
    private Context mContext;
    private String catID;

    public SpecialNewsAdapters(Context context, ArrayList<SingleItemModel> itemsList) {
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

            // The listeners capture this item, not the position, so each tap acts on the item
            // bound at that time. Any exception while binding is printed and the remaining steps
            // for this row are skipped.
            final SingleItemModel singleItemCategories = itemsList.get(i);

            holder.txtTitlee.setText(singleItemCategories.getTitle());

            // Loads the image URL cropped to fill the view, caching both source and transformed
            // result on disk; a failed load shows the placeholder mipmap.
            Glide.with(mContext)
                    .load(singleItemCategories.getImageurl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .error(R.mipmap.placeholderimg)
                    .into(holder.itemImageOzel);

            holder.btnfacebook.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // The link is the detail path with the pk appended, then every space becomes
                    // %20, so a pk of "12 3" ends the link with "12%203". Facebook receives only
                    // the link, without the title.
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
                    // The body puts the title first, then a newline, then the link.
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
                    // The share query is "/?share=h" followed by the pk, so pk 42 gives
                    // "/?share=h42".
                    String pk = "/?share=" + "h" + singleItemCategories.getPk();

                    // For pk 42 the body is the title, a newline, then the link ending in "/42/" +
                    // friendly title + "/?share=h42". This uses the overload without a share type.
                    String body = singleItemCategories.getTitle() + "\n" + fixlink + "/" + title + pk;
                    ShareManager.showShareDialog(mContext, body);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    try {
                        // Banner carries the media pk, strGuid and strPk both carry the item pk,
                        // and strType marks the source as Special. A null media pk throws before
                        // any navigation, and the catch only prints it.
                        Fragment fragment = ActivityNewsDetail.newInstance();
                        Bundle args = new Bundle();
                        args.putString("Banner", singleItemCategories.getPkMedya().toString());
                        args.putString("strGuid", singleItemCategories.getPk().toString());
                        args.putString("strType", "Special");
                        args.putString("strPk", singleItemCategories.getPk().toString());
                        fragment.setArguments(args);
                        // The cast throws if the context is not a FragmentActivity, and the catch
                        // below swallows it. The replace is not added to the back stack.
                        FragmentManager fm = ((FragmentActivity) mContext).getSupportFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.replace(R.id.frame_layout, fragment);
                        ft.commit();
                        // commit only schedules the transaction, so this static is already set
                        // when the new fragment starts.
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
     * Resolves a mipmap resource id by name in this app's package; getIdentifier returns 0 when no
     * such resource exists.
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
     * Caches the card's image, title and four share button views, so binding does not search the
     * layout each time.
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
     * Returns the default, so every card shares one view type and one layout.
     */
    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // Stores the pk of the row at this position in catID, then returns RecyclerView's default
        // NO_ID; a position outside the list throws.
        catID = this.itemsList.get(position).getPk().toString();

        return super.getItemId(position);
    }

}
