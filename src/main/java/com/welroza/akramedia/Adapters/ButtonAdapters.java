/*
 * Binds bot reply buttons to a RecyclerView. Each row shows its title, and a tap only forwards the
 * button's id and type as a local broadcast rather than acting on it here. The adapter keeps the
 * list it was given and uses the context only to reach LocalBroadcastManager.
 */
package com.welroza.akramedia.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welroza.akramedia.Model.ChatBotButtonModel;
import com.welroza.akramedia.R;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

/**
 * Buttons of a bot "button_template" reply, one row per ChatBotButtonModel. A tap sends the
 * button's id and type to FragmentChatBot as the local broadcast "BroadCastSendButton".
 */
public class ButtonAdapters extends RecyclerView.Adapter<ButtonAdapters.ButtonItemRowHolder> {
    private ArrayList<ChatBotButtonModel> itemsList;
    /**
     * Used only to get the LocalBroadcastManager inside click handlers.
     */
    private Context mContext;

    public ButtonAdapters(Context context, ArrayList<ChatBotButtonModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;
    }

    @Override
    public ButtonItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so the layout params on the row XML's root are
        // not applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.singleline_item_cards, null);
        return new ButtonItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(final ButtonItemRowHolder holder, final int position) {
        try {
            // The item is captured as final so that the click sends this row's own values.
            final ChatBotButtonModel singleItem = itemsList.get(position);
            // A null title shows as an empty row instead of throwing.
            holder.fItem.setText(singleItem.getBtnTitle() == null ? "" : singleItem.getBtnTitle().toString());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // FragmentChatBot's receiver reads both extras.
                    Intent intent = new Intent("BroadCastSendButton");
                    intent.putExtra("btnPkID", singleItem.getBtnPkID());
                    intent.putExtra("btnType", singleItem.getBtntype());
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return (itemsList != null ? itemsList.size() : 0);
    }

    public class ButtonItemRowHolder extends RecyclerView.ViewHolder {
        protected FontTextView fItem;

        public ButtonItemRowHolder(View view) {
            super(view);
            this.fItem = (FontTextView) view.findViewById(R.id.itemTitle);
        }
    }
}
