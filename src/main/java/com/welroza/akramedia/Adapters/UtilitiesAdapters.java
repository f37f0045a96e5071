/*
 * Feeds a RecyclerView from a list of strings and shows one mipmap image per row, taking each
 * string as a resource name. onCreateViewHolder inflates utilities_items into a
 * UtilitiesRowHolder. onBindViewHolder turns the string at the bound position into a resource id
 * and sets it on the holder's image view. The row count is the list size, so the list must not be
 * null.
 */
package com.welroza.akramedia.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welroza.akramedia.R;

import java.util.ArrayList;

public class UtilitiesAdapters extends RecyclerView.Adapter<UtilitiesRowHolder> {
    private ArrayList<String> gamesList;
    private Context context;
    private FragmentManager  fmManager;

    public UtilitiesAdapters(Context context, ArrayList<String> gamesList) {
        this.context=context;
        this.gamesList = gamesList;
    }
    public UtilitiesAdapters(Context context, ArrayList<String> gamesList, FragmentManager fmManager) {
        this.context=context;
        this.gamesList = gamesList;
        this.fmManager=fmManager;
    }
    @Override
    public UtilitiesRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.utilities_items,null);
        UtilitiesRowHolder mh = new UtilitiesRowHolder(v);
        return mh;
    }

    public void onBindViewHolder(UtilitiesRowHolder holder, final int position) {

        String menuItem = gamesList.get(position);
        String imagen = menuItem ;

       // getIdentifier searches mipmap resources in the package named here and returns 0 when no
       // resource has that name.
       int img = context.getResources().getIdentifier(imagen, "mipmap", "com.server.akramedia");
        try{
            holder.UtilImage.setImageResource(img);
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
        holder.UtilImage.setImageResource(img);
    }
    @Override
    public int getItemCount() {
        return gamesList.size();
    }
}
