/*
 * Shows ObjVideolar entries as cards with a thumbnail and a title, and uses the separate
 * NewVideoAdaptersRowHolder for its view lookups. A tap on a card starts ActivityVideoplayer with
 * the video's media address and title as extras. A tap on the share icon builds a text with the
 * title and a link, and passes it to ShareManager.showShareDialog.
 */
package com.welroza.akramedia.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.welroza.akramedia.ActivityVideoplayer;
import com.welroza.akramedia.Model.ObjVideolar;
import com.welroza.akramedia.R;
import com.welroza.akramedia.Utility.ShareManager;

import java.util.ArrayList;

public class NewVideoAdapters extends RecyclerView.Adapter<NewVideoAdaptersRowHolder> {
    private FragmentManager fmManager;
    private ArrayList<ObjVideolar> gamesList;
    private Context context;

    //Constructor
    public NewVideoAdapters(Context context, ArrayList<ObjVideolar> gamesList) {
        this.context = context;
        // Kept as passed in; getItemCount calls size on it directly, so it must not be null.
        this.gamesList = gamesList;
    }

    public NewVideoAdapters(Context context, ArrayList<ObjVideolar> gamesList, FragmentManager fmManager) {
        this.context = context;
        this.gamesList = gamesList;
        this.fmManager = fmManager;
    }


    //Sets the view for a Card
    @Override
    public NewVideoAdaptersRowHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.new_video_detail, null);
        return new NewVideoAdaptersRowHolder(v);
    }

    //It is used to bind the data with the List Items.
    @Override
    public void onBindViewHolder(NewVideoAdaptersRowHolder NewVideoAdaptersRowHolder, final int i) {
        final ObjVideolar games = gamesList.get(i);
        try {
            NewVideoAdaptersRowHolder.ftitle.setText(games.getTitle() != null ? games.getTitle().toString() : "");
            // fitCenter scales the whole image to fit inside the view, and the cross-fade animates
            // it in once it has loaded.
            Glide.with(context).load(games.getImageUrl()).fitCenter().transition(new DrawableTransitionOptions().crossFade()).diskCacheStrategy(DiskCacheStrategy.ALL).into(NewVideoAdaptersRowHolder.imgVideosTable);

            NewVideoAdaptersRowHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(v.getContext(), ActivityVideoplayer.class);
                    // The receiving activity has to read exactly the keys "videoAdress" and
                    // "videoTitle", so renaming either key here breaks the hand-off.
                    intent.putExtra("videoAdress", games.getMediaUrl());
                    intent.putExtra("videoTitle", games.getTitle());
                    v.getContext().startActivity(intent);
                }
            });
            NewVideoAdaptersRowHolder.bntSocialNew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The video key appears twice in the link, once in the path and once after
                    // "share=v", so a key of 12 makes the link end in "12/?share=v12". Spaces in
                    // the link become %20, and the title goes on the line above it; a null title
                    // prints as the word null.
                    String tetail = "/?share=v" + games.getPkVideo();
                    String detailData = "https://videos.example/Medya/Videodetay/" + games.getPkVideo() + tetail;
                    String realUrl = detailData.replace(" ", "%20");
                    String withTitle = games.getTitle() + "\n" + realUrl;

                    ShareManager.showShareDialog(context, withTitle);
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }



    }


    //It is used to return the total items in the List. The size of ArrayList.
    @Override
    public int getItemCount() {
        return gamesList.size();
    }




}
