/*
 * Lists ObjKategoriler entries by name and, on a tap, opens either the videos activity or a
 * category fragment, chosen by the item's view type. The click handler maps view types 1, 3 and 4
 * to a page name in NewMainActivity.whichPage. It then copies the item's key, title and view type,
 * and that page name, into static fields of ActivityKategori, and replaces frame_layout in the
 * hosting activity with a new ActivityKategori. The isMediaDetail flag, fixed at construction,
 * changes only the page name chosen for view type 3.
 */
package com.welroza.akramedia.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.welroza.akramedia.ActivityKategori;
import com.welroza.akramedia.ActivityVideos;
import com.welroza.akramedia.Model.ObjKategoriler;
import com.welroza.akramedia.NewMainActivity;
import com.welroza.akramedia.R;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

public class NewKategoriAdapters extends RecyclerView.Adapter<NewKategoriAdapters.KategoriRowItemHolder> {
    private ArrayList<ObjKategoriler> itemsList;
    private Context mContext;
    private String catID;
    /**
     * Defaults to false, which is what the two-argument constructor leaves in place.
     */
    private boolean isMediaDetail = false;

    public NewKategoriAdapters(Context context, ArrayList<ObjKategoriler> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;
    }

    public NewKategoriAdapters(Context context, ArrayList<ObjKategoriler> itemsList, boolean isMediaDetail) {
        this.itemsList = itemsList;
        this.mContext = context;
        this.isMediaDetail = isMediaDetail;
    }

    @Override
    public KategoriRowItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.kategori_item_single_card, null);
        return new KategoriRowItemHolder(v);
    }

    @Override
    public void onBindViewHolder(final KategoriRowItemHolder holder, final int position) {
        try{

            final ObjKategoriler cbModel = itemsList.get(position);

            holder.KategoriName.setText(cbModel.getCategoryName());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Fragment kategoriFragment;

                    // View type 2 opens ActivityVideos with no extras and skips the fragment path,
                    // so none of the static fields below are touched.
                    if (cbModel.getViewType() == 2) {

                        Intent intent = new Intent(holder.itemView.getContext(), ActivityVideos.class);
                        holder.itemView.getContext().startActivity(intent);

                    } else {

                        if (cbModel.getViewType() == 1) {
                            NewMainActivity.whichPage = "MediaKategoriler";

                        } else if (cbModel.getViewType() == 3) {

                            //ID:47 ve ID:54 --> 35 NO'LU PROGRAM KATEGORİSİNDEN İÇERİK GÖSTERİLECEK.

                            if (cbModel.pkProgramCategories.equals("47") || cbModel.pkProgramCategories.equals("54")){
                                // This writes into the model held in the list, so the item keeps
                                // key "35" for later taps; a second tap finds no match and leaves
                                // it as it is.
                                cbModel.setPkProgramCategories("35");
                            }

                            if (!isMediaDetail) {
                                NewMainActivity.whichPage = "HaberKategoriler";
                            }else {
                                NewMainActivity.whichPage = "MediaKategoriler";
                            }

                        } else if (cbModel.getViewType() == 4) {
                            // A view type outside 1, 3 and 4 sets no page name, so whichPage keeps
                            // whatever value an earlier tap or other code left in it.
                            NewMainActivity.whichPage = "GaleriKategoriler";
                        }

                        kategoriFragment = ActivityKategori.newInstance();

                        ActivityKategori.Ozel = cbModel.getOzel();
                        ActivityKategori.KategoriID = cbModel.getPkProgramCategories().toString();
                        ActivityKategori.hTitleString = cbModel.getCategoryName().toString();
                        ActivityKategori.viewType = cbModel.getViewType();
                        // Copied after the branch above, so both static whichPage fields hold the
                        // same page name for this tap.
                        ActivityKategori.whichPage = NewMainActivity.whichPage;

                        // The Context from the constructor must be an AppCompatActivity with a
                        // frame_layout container. The cast runs when the row is tapped, outside
                        // the try that wraps binding.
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
        // Keeps the category name in catID and returns the base default, so this adapter reports
        // no stable ids.
        catID = itemsList.get(position).getCategoryName().toString();

        return super.getItemId(position);
    }

    /**
     * Holds the single name view of kategori_item_single_card, found once when the holder is
     * created.
     */
    public class KategoriRowItemHolder extends RecyclerView.ViewHolder {
        protected FontTextView KategoriName;

        public KategoriRowItemHolder(View view) {
            super(view);

            this.KategoriName = (FontTextView) view.findViewById(R.id.itemKategoriIsmi);

        }
    }
}
