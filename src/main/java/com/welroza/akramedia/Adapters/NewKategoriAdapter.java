/*
 * Lists ObjKategoriler entries as image cards and routes a tap either to the videos activity or to
 * a category fragment swapped into the hosting activity. Each bind sets the category name, loads
 * the image through Glide and hides the share icon, and the click handler uses the item's getSayfa
 * value to pick the destination. For a category destination it writes the page kind to
 * NewMainActivity.whichPage and the item's values to static fields of ActivityKategori. It then
 * replaces the content of frame_layout with a new ActivityKategori instance.
 */
package com.welroza.akramedia.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welroza.akramedia.ActivityKategori;
import com.welroza.akramedia.ActivityVideos;
import com.welroza.akramedia.Model.ObjKategoriler;
import com.welroza.akramedia.NewMainActivity;
import com.welroza.akramedia.R;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

public class NewKategoriAdapter extends RecyclerView.Adapter<NewKategoriAdapter.SingleItemRowHolder> {

    private ArrayList<ObjKategoriler> itemsList;
    private Context mContext;
    /**
     * Overwritten by getItemId with the key of the row it is asked about; nothing else in this
     * adapter sets it.
     */
    private String catID;

    public NewKategoriAdapter(Context context, ArrayList<ObjKategoriler> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;
    }


    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_single_card, null);
        return new SingleItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(final SingleItemRowHolder holder, int i) {
        try{

            final ObjKategoriler singleItem = itemsList.get(i);
            holder.lnrColorTile2.setText(singleItem.getCategoryName());
            // If a load fails, Glide shows placeholderimg; DiskCacheStrategy.ALL keeps both the
            // fetched image and the cropped result on disk, so rebinding a row can reuse them.
            Glide.with(mContext).load(singleItem.getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().error(R.mipmap.placeholderimg)
                    .into(holder.itemImage);
            holder.btnSocialnew.setVisibility(View.GONE);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The match is exact and case-sensitive. Only "VideolarGit" opens
                    // ActivityVideos, which gets no extras; every other value leads to the
                    // category fragment.
                    if (singleItem.getSayfa().equals("VideolarGit")){

                        Intent intent = new Intent(holder.itemView.getContext(), ActivityVideos.class);
                        holder.itemView.getContext().startActivity(intent);

                    } else {
                        Fragment kategoriFragment = ActivityKategori.newInstance();

                        // Any value other than "MediaKategoriler", including an unknown page name,
                        // is recorded as "Kategoriler".
                        if (singleItem.getSayfa().equals("MediaKategoriler")){

                            NewMainActivity.whichPage = "MediaKategoriler";

                        } else{

                            NewMainActivity.whichPage = "Kategoriler";

                        }

                        // These are static fields, so they always hold the last tapped row's
                        // values, and they are written before the transaction is committed.
                        ActivityKategori.Ozel = singleItem.getOzel();
                        ActivityKategori.KategoriID = singleItem.getPkProgramCategories().toString();
                        ActivityKategori.hTitleString = singleItem.getCategoryName().toString();

                        // The cast requires the Context given to the constructor to be an
                        // AppCompatActivity whose layout has frame_layout. It runs when the row is
                        // tapped, outside the try that wraps binding.
                        FragmentTransaction transaction = ((AppCompatActivity)mContext).getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.frame_layout, kategoriFragment);
                        transaction.commit();

                    }



                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }
    /**
     * Resolves a mipmap by name in the app's own package; getIdentifier returns 0 when no such
     * resource exists.
     */
    public int getImage(String imageName) {

        int drawableResourceId = mContext.getResources().getIdentifier(imageName, "mipmap", mContext.getPackageName());
        return drawableResourceId;
    }

    //It is used to return the total items in the List. The size of ArrayList.
    @Override
    public int getItemCount() {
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
        // Only records the category key in catID; the return value is the RecyclerView default, so
        // rows get no stable ids.
        catID = itemsList.get(position).getPkProgramCategories().toString();
        return super.getItemId(position);
    }

    /**
     * Looks up every view of list_single_card once per holder. onBindViewHolder uses only
     * itemImage, lnrColorTile2 and btnSocialnew, and any id missing from the layout leaves its
     * field null.
     */
    public class SingleItemRowHolder extends RecyclerView.ViewHolder {
        protected TextView tvTitle;
        protected TextView visibleVal;
        protected ImageView itemImage;
        protected LinearLayout lnrColor;
        protected FontTextView lnrColorTile,lnrColorTile2;
        protected ImageView btnfacebook, btntwitter, btnwhatsapp,btnSocialnew;



        public SingleItemRowHolder(View view) {
            super(view);

            this.tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            this.itemImage = (ImageView) view.findViewById(R.id.itemImage);
            this.visibleVal = (TextView) view.findViewById(R.id.tvTitleSecond);
            this.lnrColor = (LinearLayout) view.findViewById(R.id.lnrColor);
            this.lnrColorTile = (FontTextView) view.findViewById(R.id.mainTitle);
            this.lnrColorTile2 = (FontTextView) view.findViewById(R.id.mainTitle2);
            this.btnfacebook = (ImageView) view.findViewById(R.id.btnfacebook);
            this.btntwitter = (ImageView) view.findViewById(R.id.btntwitter);
            this.btnwhatsapp = (ImageView) view.findViewById(R.id.btnwhatsapp);
            this.btnSocialnew = (ImageView) view.findViewById(R.id.btnSocialnew);


        }
    }
}
