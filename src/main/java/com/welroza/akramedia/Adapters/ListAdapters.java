package com.welroza.akramedia.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welroza.akramedia.Model.ChatBotButtonModel;
import com.welroza.akramedia.R;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

/**
 * Shows one row per ChatBotButtonModel with its button title. Rows are tappable, but taps do
 * nothing.
 */
public class ListAdapters extends RecyclerView.Adapter<ListAdapters.ListItemRowHolder> {
    private ArrayList<ChatBotButtonModel> itemsList;
    private Context mContext;
    private String catID;



    /**
     * The list is kept by reference, not copied. Later changes to it appear only after the
     * matching notify call on this adapter.
     */
    public ListAdapters(Context context, ArrayList<ChatBotButtonModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;
    }

    @Override
    public ListItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.singleline_item_cards, null);
        return new ListItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(final ListItemRowHolder holder, final int position) {
        // A null title shows as empty text, so a recycled row never keeps the text from its
        // previous bind.
        try{

            final ChatBotButtonModel singleItem = itemsList.get(position);
            holder.fItem.setText(singleItem.getBtnTitle() != null ? singleItem.getBtnTitle().toString() : "");


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {



                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }


    }



    /**
     * Looks up a mipmap by name in the app's own package. getIdentifier returns 0 when no resource
     * has that name.
     */
    public int getImage(String imageName) {

        int drawableResourceId = mContext.getResources().getIdentifier(imageName, "mipmap", mContext.getPackageName());
        return drawableResourceId;
    }

    //It is used to return the total items in the List. The size of ArrayList.
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of throwing.
        return (itemsList != null ? itemsList.size() : 0);
    }


    //This is used to return the type of View. Which you want to implement.
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    //The method is used to return any Id number at that position
    @Override
    public long getItemId(int position) {
        // Records the title in catID as a side effect. The returned id is the base NO_ID.
        catID = itemsList.get(position).getBtnTitle().toString();

        return super.getItemId(position);
    }

    public class ListItemRowHolder extends RecyclerView.ViewHolder {
        protected FontTextView fItem;

        public ListItemRowHolder(View view) {
            super(view);

            this.fItem = (FontTextView) view.findViewById(R.id.itemTitle);

        }
    }
}
