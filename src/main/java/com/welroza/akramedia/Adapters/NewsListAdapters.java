package com.welroza.akramedia.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welroza.akramedia.Model.ObjHaberler;
import com.welroza.akramedia.R;

import java.util.ArrayList;

/**
 * A news list with image, title and optional description. No tap handling.
 */
public class NewsListAdapters extends RecyclerView.Adapter<NewsListRowHolder> {
    private FragmentManager fmManager;
    private ArrayList<ObjHaberler> gamesList;
    private Context context;

    //Constructor
    public NewsListAdapters(Context context, ArrayList<ObjHaberler> gamesList) {
        this.context = context;
        this.gamesList = gamesList;
    }

    public NewsListAdapters(Context context, ArrayList<ObjHaberler> gamesList, FragmentManager fmManager) {
        this.context = context;
        this.gamesList = gamesList;
        this.fmManager = fmManager;
    }

    //Sets the view for a Card
    @Override
    public NewsListRowHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.news_single_card, null);
        return new NewsListRowHolder(v);
    }

    //It is used to bind the data with the List Items.
    @Override
    public void onBindViewHolder(NewsListRowHolder NewsListRowHolder, int i) {
        // Read outside the try, so a bad index escapes.
        ObjHaberler games = gamesList.get(i);

        try {
            NewsListRowHolder.itemTitle.setText(games.getTitle().toString());
            // A null description clears the text, so a recycled row does not keep the previous
            // item's description.
            if (games.getDescription() != null){
                NewsListRowHolder.itemDesc.setText((games.getDescription().toString()));
            } else {
                NewsListRowHolder.itemDesc.setText("");
            }
            // Caches source and transformed images on disk. A failed load shows resimstok.
            Glide.with(context).load(games.getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().error(R.mipmap.resimstok)
                    .into(NewsListRowHolder.haberResim);

        }catch (Exception ex){
            ex.printStackTrace();
        }


    }


    //It is used to return the total items in the List. The size of ArrayList.
    @Override
    public int getItemCount() {
        // gamesList must not be null.
        return gamesList.size();
    }




}
