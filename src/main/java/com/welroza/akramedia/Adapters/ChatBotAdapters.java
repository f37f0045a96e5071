/*
 * Displays a chat bot conversation in which each ChatBotDataModel's button type picks the row
 * kind. Type 0 gives a question card with a nested ButtonAdapters list, 2 gives a plain text card,
 * and any other value gives a question card with a nested ListAdapters list. Entries whose bot
 * flag is false use the regular condensed font, and the others use the bold one. Binding
 * dispatches on the holder's class, so getItemViewType and onCreateViewHolder keep the row kind
 * and holder matched. A null list counts as zero rows.
 */
package com.welroza.akramedia.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welroza.akramedia.Model.ChatBotButtonModel;
import com.welroza.akramedia.Model.ChatBotDataModel;
import com.welroza.akramedia.R;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

public class ChatBotAdapters extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType. The values 0 and 2 equal the button types that
     * select them, while TYPE_LIST covers every other button type.
     */
    private static final int TYPE_GENERIC = 2;
    private static final int TYPE_BUTTON = 0;
    private static final int TYPE_LIST = 1;

    private ArrayList<ChatBotDataModel> dataList;
    private Context mContext;

    /**
     * Keeps the caller's list, which is read at each bind and each count.
     */
    public ChatBotAdapters(Context context, ArrayList<ChatBotDataModel> data) {
        this.dataList = data;
        this.mContext = context;

    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The button and list kinds inflate the same card layout, but their holders look up
        // different nested RecyclerView ids.
        if (viewType == TYPE_BUTTON) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.button_yesorno_cards, parent, false);
            return new ButtonViewHolder(v);

        } else if (viewType == TYPE_LIST) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.button_yesorno_cards, parent, false);
            return new ListViewHolder(v);

        } else if (viewType == TYPE_GENERIC) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.generic_item_cards, parent, false);
            return new GenericViewHolder(v);

        }

        // getItemViewType returns only the three types above, so this line is not reached through
        // it.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Each branch reads the entry's text and buttons from its payload. An exception, such as a
        // missing payload, is printed, and the row keeps whatever it showed before.
        if (holder instanceof ButtonViewHolder) {
           try
           {
               ButtonViewHolder viewHolder = (ButtonViewHolder) holder;
               String chUrlText = dataList.get(position).getPayloads().getChText().toString();
               ArrayList<ChatBotButtonModel> markAsList = dataList.get(position).getPayloads().getAllButton();

               Typeface approach;
               if(dataList.get(position).getBot() == false)
                   approach = Typeface.createFromAsset(mContext.getAssets(),"fonts/RobotoCondensed-Regular.ttf");

               else
                   approach = Typeface.createFromAsset(mContext.getAssets(),"fonts/RobotoCondensed-Bold.ttf");


               viewHolder.itemTitle.setTypeface(approach);
               viewHolder.itemTitle.setText(chUrlText);

               // A fresh ButtonAdapters is built on every bind for this entry's buttons and laid
               // out vertically.
               ButtonAdapters adapter = new ButtonAdapters(mContext,markAsList);
               viewHolder.recycler_view_list.setHasFixedSize(true);
               LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
               viewHolder.recycler_view_list.setLayoutManager(mLayoutManager);
               viewHolder.recycler_view_list.setAdapter(adapter);
               // Nested scrolling is off so the outer conversation list handles the scrolling.
               viewHolder.recycler_view_list.setNestedScrollingEnabled(false);
           }catch (Exception ex){ex.printStackTrace();}

        }
        else if (holder instanceof GenericViewHolder) {
            // Generic rows show only the payload text, and their buttons are not displayed.
            try {
                GenericViewHolder viewHolder = (GenericViewHolder) holder;
                String chUrlText = dataList.get(position).getPayloads().getChText().toString();
                ArrayList<ChatBotButtonModel> markAsList = dataList.get(position).getPayloads().getAllButton();

                viewHolder.cbText.setText(chUrlText);
                Typeface approach ;
                if(dataList.get(position).getBot() == false) {
                     approach = Typeface.createFromAsset(mContext.getAssets(), "fonts/RobotoCondensed-Regular.ttf");

                }else {
                     approach = Typeface.createFromAsset(mContext.getAssets(),"fonts/RobotoCondensed-Bold.ttf");

                }

                viewHolder.cbText.setTypeface(approach);
                viewHolder.cbText.setText(chUrlText);

            }catch (Exception ex){ex.printStackTrace();}

        }
        else if (holder instanceof ListViewHolder) {
           try
           {
               ListViewHolder viewHolder = (ListViewHolder) holder;
               String chUrlText = dataList.get(position).getPayloads().getChText().toString();
               ArrayList<ChatBotButtonModel> markAsList = dataList.get(position).getPayloads().getAllButton();

               Typeface approach;
               if(dataList.get(position).getBot() == false)
                   approach = Typeface.createFromAsset(mContext.getAssets(),"fonts/RobotoCondensed-Regular.ttf");

               else
                    approach = Typeface.createFromAsset(mContext.getAssets(),"fonts/RobotoCondensed-Bold.ttf");


               viewHolder.itemTitle.setTypeface(approach);
               viewHolder.itemTitle.setText(chUrlText);

               // Same setup as the button branch, but with ListAdapters for the nested list.
               ListAdapters adapter = new ListAdapters(mContext, markAsList);
               viewHolder.recycler_view_list.setHasFixedSize(true);
               LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
               viewHolder.recycler_view_list.setLayoutManager(mLayoutManager);
               viewHolder.recycler_view_list.setAdapter(adapter);
               viewHolder.recycler_view_list.setNestedScrollingEnabled(false);
           }catch (Exception ex){ex.printStackTrace();}

        }


    }


    /**
     * Maps the button type to a view type: 0 gives TYPE_BUTTON, 2 gives TYPE_GENERIC, and 1 or 5
     * gives TYPE_LIST.
     */
    @Override
    public int getItemViewType(int position) {

        if(dataList.get(position).getButtonType() ==0) {

            return TYPE_BUTTON;
        }
        else if(dataList.get(position).getButtonType() == 2) {

            return TYPE_GENERIC;
        }
        else
            return TYPE_LIST;

    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return (dataList != null ? dataList.size() : 0);
    }

    /**
     * Holder for a plain text row with a single FontTextView.
     */
    private class GenericViewHolder extends RecyclerView.ViewHolder {
        FontTextView cbText;

        public GenericViewHolder(View itemView) {
            super(itemView);
            cbText = (FontTextView) itemView.findViewById(R.id.cbText);
        }

    }

    /**
     * Holder for a list row: the question text plus the nested list with id recycler_view_list.
     */
    private class ListViewHolder extends RecyclerView.ViewHolder {
        FontTextView itemTitle;

        RecyclerView recycler_view_list;

        public ListViewHolder(View itemView) {
            super(itemView);
            itemTitle = (FontTextView) itemView.findViewById(R.id.cbQuestionText);

            recycler_view_list = (RecyclerView) itemView.findViewById(R.id.recycler_view_list);
        }
    }



    /**
     * Holder for a button row: the question text plus the nested list with id
     * recycler_view_list_buttontype.
     */
    private class ButtonViewHolder extends RecyclerView.ViewHolder {
        FontTextView itemTitle;
        RecyclerView recycler_view_list;

        public ButtonViewHolder(View itemView) {
            super(itemView);
            itemTitle =  (FontTextView) itemView.findViewById(R.id.cbQuestionText);

            recycler_view_list = (RecyclerView) itemView.findViewById(R.id.recycler_view_list_buttontype);
        }

    }

}
