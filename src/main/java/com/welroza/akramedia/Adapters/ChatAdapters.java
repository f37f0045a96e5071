/*
 * Shows a list of ObjLibrary items, and each row's image and text both come from the item's title.
 * The image is the mipmap resource whose name equals that title.
 */
package com.welroza.akramedia.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welroza.akramedia.Model.ObjLibrary;
import com.welroza.akramedia.R;

import java.util.ArrayList;

public class ChatAdapters extends RecyclerView.Adapter<ChatRowHolder> {

    private ArrayList<ObjLibrary> gamesList;

    private Context context;

    private FragmentManager fmManager;


    public ChatAdapters(Context context, ArrayList<ObjLibrary> gamesList) {
        this.context = context;
        this.gamesList = gamesList;
    }

    public ChatAdapters(Context context, ArrayList<ObjLibrary> gamesList, FragmentManager fragmentManager) {
        this.context = context;
        this.gamesList = gamesList;
        this.fmManager = fragmentManager;
    }

    @Override
    public ChatRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View layout = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.chat_items, null);
        ChatRowHolder mh = new ChatRowHolder(layout);
        return mh;
    }

    @Override
    public void onBindViewHolder(final ChatRowHolder categoryRowHolder, final int i) {

        ObjLibrary singleSport = gamesList.get(i);
        // The title doubles as the name of a mipmap resource
        int resID = context.getResources().getIdentifier(singleSport.getOTitle().toString(), "mipmap", "com.server.akramedia");


        // A failure while setting the image or text is printed, and the rest of the row is left
        // unset.
        try {
            categoryRowHolder.itemImage.setImageResource(resID);
            categoryRowHolder.itemQueestions.setText(singleSport.getOTitle().toString());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list given to the constructor.
        return gamesList.size();
    }

}
