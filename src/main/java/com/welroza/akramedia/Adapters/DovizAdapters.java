/*
 * Shows currency rates in a list. The first row acts as a header with buy and sell column titles,
 * and each later row shows one entry's name, buy and sell values and an icon. The class also
 * implements the helper library's RVHAdapter, so a swipe removes an entry and a drag swaps two
 * entries in the list passed to the constructor. Each change is followed by the matching item
 * notification so the view animates it.
 */
package com.welroza.akramedia.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welroza.akramedia.Model.ObjDoviz;
import com.welroza.akramedia.R;
import com.whinc.widget.fontview.FontTextView;

import github.nisrulz.recyclerviewhelper.RVHAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class DovizAdapters extends RecyclerView.Adapter<DovizAdapters.DovizItemRowHolder>
        implements RVHAdapter {
    private ArrayList<ObjDoviz> itemsList;
    private Context mContext;
    private String catID;

    public DovizAdapters(Context context, ArrayList<ObjDoviz> itemLists) {
        this.itemsList = itemLists;
        this.mContext = context;
    }

    @Override
    public DovizItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {


        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.doviz_item_card, null);
        DovizItemRowHolder mh = new DovizItemRowHolder(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(DovizItemRowHolder holder, int i) {
        try {

            // Position 0 is always the header. Its list element is fetched, but none of its fields
            // are shown, so the list's first element never appears as a rate.
            if (i == 0) {

                final ObjDoviz cbModel = itemsList.get(i);

                holder.dovizAdi.setText("");
                holder.dovizAlis.setText("ALIŞ");
                // Header titles are drawn in gray #808D97; the data branch does not set a text
                // color.
                holder.dovizAlis.setTextColor(Color.parseColor("#808D97"));
                holder.dovizVeris.setText("SATIŞ");
                holder.dovizVeris.setTextColor(Color.parseColor("#808D97"));
                holder.dovizImg.setVisibility(View.INVISIBLE);
            } else {
                final ObjDoviz cbModel = itemsList.get(i);

                holder.dovizAdi.setText(cbModel.getDovizAd().toString());
                holder.dovizAlis.setText(cbModel.getDovizAlis().toString());
                holder.dovizVeris.setText(cbModel.getDovizVeris().toString());
                // Icon visibility is set in both branches, so a holder recycled from the header
                // row gets its icon back.
                holder.dovizImg.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Looks up a mipmap resource ID by name in the app package. getIdentifier returns 0 when
     * nothing matches.
     */
    public int getImage(String imageName) {
        int drawableResourceId = mContext.getResources().getIdentifier(imageName, "mipmap", mContext.getPackageName());
        return drawableResourceId;
    }

    @Override
    public int getItemCount() {
        return (null != itemsList ? itemsList.size() : 0);
    }

    public class DovizItemRowHolder extends RecyclerView.ViewHolder {

        protected FontTextView dovizAdi;
        protected FontTextView dovizAlis;
        protected FontTextView dovizVeris;
        protected ImageView dovizImg;

        public DovizItemRowHolder(View v) {
            super(v);

            dovizAdi = (FontTextView) v.findViewById(R.id.txtDovizAdi);
            dovizAlis = (FontTextView) v.findViewById(R.id.txtDovizAlis);
            dovizVeris = (FontTextView) v.findViewById(R.id.txtDovizVeris);
            dovizImg = (ImageView) v.findViewById(R.id.dovizImg);

        }

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int items) {

        // Stores the currency name at the given position in catID and returns the base adapter's
        // default ID.
        catID = itemsList.get(items).getDovizIsmi().toString();
        return super.getItemId(items);
    }

    /**
     * The swipe direction is ignored; a swipe either way removes the entry at that position.
     */
    @Override
    public void onItemDismiss(int position, int swipedirection) {
        remove(position);
    }

    @Override
    public boolean onItemMove(int startPos, int endPos) {
        // The return value is false after every move, whatever the positions.
        swap(startPos, endPos);
        return false;
    }

    private void remove(int index) {
        itemsList.remove(index);
        // Only the removed row is notified, so the rows below it shift up with an animation
        // instead of a full redraw.
        notifyItemRemoved(index);

    }

    private void swap(int firstPosition, int secondPosition) {
        // Exchanges just the two given elements. For example, swap(1, 3) on [H, A, B, C] gives [H,
        // C, B, A].
        Collections.swap(itemsList, firstPosition, secondPosition);
        notifyItemMoved(firstPosition, secondPosition);
    }


}
