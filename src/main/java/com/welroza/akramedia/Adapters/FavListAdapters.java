/*
 * Shows a list of favorite media entries as rows with an image, a program name and a favorite
 * value. A tap on a row or on its more-button opens a popup with play, share and remove actions.
 * Play starts playback through NewMainActivity, copies the entry into static fields of
 * NewMainActivity and Utilities, then sends a local "reloadUi" broadcast. Remove writes the row
 * position into ActivityBegendiklerim.selectionRow before sending a local "favRemove" broadcast,
 * so that static field already holds the row when the broadcast goes out.
 */
package com.welroza.akramedia.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.PopupMenu;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welroza.akramedia.ActivityBegendiklerim;
import com.welroza.akramedia.Model.ObjFavList;
import com.welroza.akramedia.Model.objProgramBilgi;
import com.welroza.akramedia.NewMainActivity;
import com.welroza.akramedia.R;
import com.welroza.akramedia.Utility.ShareManager;
import com.welroza.akramedia.Utility.Utilities;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

public class FavListAdapters extends RecyclerView.Adapter<FavListAdapters.FavRowItemHolder> {
    /**
     * Backing list, kept by reference from the constructor; getItemCount reports zero rows when it
     * is null.
     */
    private ArrayList<ObjFavList> itemsList;
    private Context mContext;

    /**
     * Written by getItemId with the favorite value of the row it was last asked about.
     */
    private String catID;

    public FavListAdapters(Context mContext,ArrayList<ObjFavList> itemsList) {
        this.itemsList = itemsList;
        this.mContext = mContext;
    }

    @Override
    public FavRowItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v=  LayoutInflater.from(parent.getContext()).inflate(R.layout.favlist_layout,null);
        FavListAdapters.FavRowItemHolder mh = new FavListAdapters.FavRowItemHolder(v);

        return mh;
    }

    @Override
    public void onBindViewHolder(FavRowItemHolder holder,int position) {



        // If binding throws, for example on a null image path, the error is printed and the row
        // is reset to the placeholder with empty texts and no listeners.
        try {
            ObjFavList cbModel = itemsList.get(position);

            // An empty image path falls back to the launcher mipmap, looked up by name through
            // getImage; any other path is appended to the fixed host prefix. In both cases a
            // failed load shows the placeholder.
            if (cbModel.getImageUrl().toString().length()==0)
            {
                Glide.with(mContext)
                        .load(getImage("ic_launcher"))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .error(R.mipmap.placeholderimg)
                        .into(holder.itemImage);

            }
            else
            {
                Glide.with(mContext)
                        .load("https://app.example/" + cbModel.getImageUrl().toString())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .error(R.mipmap.placeholderimg)
                        .into(holder.itemImage);



            }

            // A null name or favorite value shows empty text instead of failing on toString.
            holder.tvTitle.setText(cbModel.getProgramName() == null ? "" : cbModel.getProgramName().toString());
            holder.tvTitleCounter.setText(cbModel.getFav() == null ? "" : cbModel.getFav().toString());


            // The button and the whole row open the same popup, with the position captured when
            // this row was bound.
            holder.btnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    createPopup(holder,cbModel,position);

                }
            });


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    createPopup(holder,cbModel,position);
                }
            });





        }
        catch (Exception err)
        {
            err.printStackTrace();
            Glide.with(mContext).clear(holder.itemImage);
            holder.itemImage.setImageResource(R.mipmap.placeholderimg);
            holder.tvTitle.setText("");
            holder.tvTitleCounter.setText("");
            holder.btnMore.setOnClickListener(null);
            holder.itemView.setOnClickListener(null);
        }


    }

    /**
     * Resolves a mipmap by name at run time; Resources.getIdentifier returns 0 when no resource of
     * that name exists.
     */
    public int getImage(String imageName) {

        int drawableResourceId = mContext.getResources().getIdentifier(imageName, "mipmap", mContext.getPackageName());

        return drawableResourceId;
    }

    @Override
    public int getItemCount() {

        // A null list is treated as empty, so the RecyclerView shows no rows.
        return (null != itemsList ? itemsList.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Stores the row's favorite value in catID as a side effect, then returns the base class id
     * unchanged; a null favorite value throws here.
     */
    @Override
    public long getItemId(int position) {
        ObjFavList mTemp = itemsList.get(position);
        catID = mTemp.getFav().toString();
        return super.getItemId(position);
    }




    /**
     * Caches the image, the two texts and the more-button of one row layout, so binding does not
     * repeat the view lookups.
     */
    public class FavRowItemHolder extends RecyclerView.ViewHolder {

        protected ImageView itemImage;
        protected FontTextView tvTitle;
        protected FontTextView tvTitleCounter;
        protected ImageButton btnMore;

        public FavRowItemHolder(View itemView) {
            super(itemView);

            itemImage =  itemView.findViewById(R.id.itemImage);
            tvTitle =  itemView.findViewById(R.id.tvTitle);
            tvTitleCounter =  itemView.findViewById(R.id.tvTitleCounter);
            btnMore = itemView.findViewById(R.id.imgMore);

        }
    }


    /**
     * The popup is anchored to the more-button even when the row itself was tapped; SelectionRow
     * is the bound position that the remove action publishes.
     */
    private void createPopup(FavRowItemHolder holder,ObjFavList oListe,int SelectionRow)
    {

        objProgramBilgi sobProgramBilgi = new objProgramBilgi();
        sobProgramBilgi.setImageUrl(oListe.getImageUrl());
        sobProgramBilgi.setResim(oListe.getImageUrl());
        sobProgramBilgi.setProgramName(oListe.getProgramName());
        sobProgramBilgi.setTitle(oListe.getProgramName());
        sobProgramBilgi.setWowzaUrl(oListe.getWowzaUrl());


        PopupMenu popup = new PopupMenu(mContext, holder.btnMore);
        popup.getMenuInflater().inflate(R.menu.popup_favs, popup.getMenu());



        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {


                // Play passes an empty media id and title, starts playback, and only then updates
                // the static fields and sends the reload broadcast. If any getter returns null,
                // the exception is printed and the remaining assignments and the broadcast are
                // skipped.
                if(item.getItemId() == R.id.id_simdiCal){
                    try {
                        String sMediaID = "";
                        String sBaslik = "";

                        NewMainActivity.playOtherSound(holder.itemView.getContext(),oListe.getWowzaUrl().toString(),false,false,sMediaID,sBaslik);
                        NewMainActivity.audioLenght = 0;

                        Utilities.MEDIAID = oListe.getWowzaUrl().toString();
                        // Built by returnOBilgi, which fills pkMedia from fkItem but leaves the
                        // image url field unset.
                        Utilities.PROGRAMBILGI = returnOBilgi(oListe);
                        NewMainActivity.cListValue = oListe.getFkMember().toString();
                        NewMainActivity.isListorMedya = "Favorilerim";
                        NewMainActivity.pkMedia = oListe.getFkItem().toString();


                        Intent svc = new Intent("reloadUi");
                        LocalBroadcastManager.getInstance(holder.itemView.getContext()).sendBroadcast(svc);


                    }
                    catch (Exception error)
                    {
                        error.printStackTrace();
                    }

                }
                else if(item.getItemId() == R.id.id_favPaylas){
                    try {
                        String sUrl = "http://cdn.example/vods3/_definst_/" + oListe.getWowzaUrl().toString() + "/playlist.m3u8";
                        String sPaylas = sUrl.replace(" ", "%20");
                        String extra = "/?share=m" + oListe.getFkItem();
                        ShareManager.showShareDialog(holder.itemView.getContext(), oListe.getProgramName() + " - " + oListe.getFav() + "\n" + "https://app.example/Medya/MedyaDetay/" + oListe.getFkItem() + extra);

                    }
                    catch (Exception error)
                    {
                        error.printStackTrace();
                    }

                }
                else if(item.getItemId() == R.id.id_favCikar){

                    // The field is set before sending, so the row index is already in place when
                    // "favRemove" is delivered.
                    ActivityBegendiklerim.selectionRow = SelectionRow;
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(new  Intent("favRemove"));;


                }
                // Returns false for every item, so each click is reported as not handled.
                return false;
            }
        });

        popup.show();


    }

    /**
     * Maps a favorite entry to program info for Utilities.PROGRAMBILGI: title and program name
     * both take the program name, the image path goes to resim, and fkItem becomes pkMedia.
     */
    public objProgramBilgi returnOBilgi(ObjFavList oListe)
    {
        objProgramBilgi sobProgramBilgi = new objProgramBilgi();
        sobProgramBilgi.setTitle(oListe.getProgramName());
        sobProgramBilgi.setResim(oListe.getImageUrl());
        sobProgramBilgi.setPkMedia(oListe.getFkItem());
        sobProgramBilgi.setProgramName(oListe.getProgramName());
        sobProgramBilgi.setWowzaUrl(oListe.getWowzaUrl());

        return sobProgramBilgi;
    }




}
