package com.welroza.akramedia.Adapters;

import android.graphics.Color;
import android.view.View;

import com.welroza.akramedia.Model.ObjSingleSelection;

import java.util.ArrayList;

/**
 * Single-choice list of the user's lists (NewMainActivity.showListDialog). Rows come from
 * SingleSelectAdapters; this adds the row click callback and highlights the selected row.
 */
public class SingleAdapter extends SingleSelectAdapters {

    private OnItemClickLitener mOnItemClickLitener;
    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;

    public SingleAdapter(ArrayList<ObjSingleSelection> itemsList) {
        // The context is only used by getImage, which this list never calls.
        super(null, itemsList);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Selecting the selected row again clears the selection, as the caller's arrSelectedIndex does.
     */
    public void setSelection(int position) {
        selectedPosition = (selectedPosition == position) ? -1 : position;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final SingleSelectRowItemHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setBackgroundColor(position == selectedPosition ? Color.parseColor("#DDDDDD") : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemLongClick(view, holder.getAdapterPosition());
                }
                return true;
            }
        });
    }
}
