/*
 * Shows social project cards (image plus title). A tap opens the ActivityKategori fragment for
 * that project inside frame_layout of the hosting activity. Values for that screen travel through
 * static fields on ActivityKategori and NewMainActivity, set before the fragment transaction is
 * committed. The context must be an AppCompatActivity, because the click handler casts it to reach
 * the fragment manager.
 */
package com.welroza.akramedia.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welroza.akramedia.ActivityKategori;
import com.welroza.akramedia.Model.SingleItemModel;
import com.welroza.akramedia.NewMainActivity;
import com.welroza.akramedia.R;

import java.util.ArrayList;

public class SocialProjectAdapters extends RecyclerView.Adapter<SocialProjectAdapters.ViewHolder> {

    //Arrays Lists
    ArrayList<SingleItemModel> socialProjectItemList;

    //Context
    Context context;

    //Constructor
    public SocialProjectAdapters(ArrayList<SingleItemModel> socialProjectItemList, Context context) {
        this.socialProjectItemList = socialProjectItemList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching, so the row gets layout params from the
        // RecyclerView.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.social_project_item,viewGroup,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        final SingleItemModel singleItemModel = socialProjectItemList.get(i);

        viewHolder.socialItemTitle.setText(singleItemModel.getTitle());

        //Glide
        String imgURL = "https://media-site.example/api/"+singleItemModel.getImageurl();

        // The model's image path is appended to the fixed API base; on error the resimstok mipmap
        // is shown.
        Glide.with(context)
                .load(imgURL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .error(R.mipmap.resimstok).into(viewHolder.socialItemImg);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String projeID = "";

                // A pk of "47" or "54" is rewritten to "35" on the model object itself. The list
                // entry therefore keeps "35" for later binds and clicks. For any other pk, projeID
                // stays empty and is not used.
                if(singleItemModel.getPk().equals("47") || singleItemModel.getPk().equals("54")){
                    projeID = "35";
                    singleItemModel.setPk(projeID);
                }

                // Both page markers are set to "anasayfa" before the new fragment is shown.
                NewMainActivity.whichPage = "anasayfa";
                NewMainActivity.bennerdeyim = "anasayfa";

                Fragment pageFragment = ActivityKategori.newInstance();
                // These static fields are global, so the most recent tap determines what the
                // category screen sees. viewType 3 and Ozel false are set on every tap from this
                // list.
                ActivityKategori.Ozel = false;
                ActivityKategori.KategoriID = singleItemModel.getPk().toString();
                ActivityKategori.hTitleString = singleItemModel.getTitle();
                ActivityKategori.viewType = 3;

                // This cast throws ClassCastException if the adapter was built with a context that
                // is not an AppCompatActivity.
                FragmentTransaction pageFragmentTransaction = ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                pageFragmentTransaction.replace(R.id.frame_layout, pageFragment);
                // Replace removes whatever fragment currently fills frame_layout, and commit
                // schedules the change rather than running it at once.
                pageFragmentTransaction.commit();

            }
        });

    }

    @Override
    public int getItemCount() {
        // Assumes a non-null list.
        return socialProjectItemList.size();
    }

    /**
     * Caches the image and title views of one project card.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView socialItemImg;
        TextView socialItemTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            socialItemImg = itemView.findViewById(R.id.socialItemImage);
            socialItemTitle = itemView.findViewById(R.id.socialItemTitle);

        }
    }
}
