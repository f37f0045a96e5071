/*
 * Shows the media items of one playlist, each row with an image, program name and title. Tapping a
 * row or its more button opens the same popup menu, and its four handled choices start playback,
 * send "loginuyari" or "programCikar", open a share dialog, or send "addBegendiklerim". Most
 * choices hand off work by writing static fields of NewMainActivity, ActivityListeDetay or
 * Utilities and then sending a local broadcast. Those fields are the state shared with the
 * receivers and are written before each broadcast. convertProgramBilgi copies an item into the
 * objProgramBilgi form stored in Utilities.PROGRAMBILGI.
 */
package com.welroza.akramedia.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.PopupMenu;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.welroza.akramedia.ActivityListeDetay;
import com.welroza.akramedia.Model.ObjListeDetay;
import com.welroza.akramedia.Model.objProgramBilgi;
import com.welroza.akramedia.NewMainActivity;
import com.welroza.akramedia.R;
import com.welroza.akramedia.Utility.ShareManager;
import com.welroza.akramedia.Utility.Utilities;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

public class ObjListeDetayAdapters extends RecyclerView.Adapter<ObjListeDetayAdapters.ListDetayRowItemHolder> {

    private ArrayList<ObjListeDetay> itemsList;
    private Context mContext;
    private String catID;

    public class ListDetayRowItemHolder extends RecyclerView.ViewHolder {


        protected FontTextView detayTitle, detayText;
        protected ImageView detayImage;
        protected ImageButton btnMore;

        public ListDetayRowItemHolder(View view) {
            super(view);
            detayTitle = (FontTextView) view.findViewById(R.id.tvTitle);
            detayText = (FontTextView) view.findViewById(R.id.tvTitleCounter);
            detayImage = (ImageView) view.findViewById(R.id.itemImage);
            btnMore = (ImageButton) itemView.findViewById(R.id.imgMore);

        }
    }

    public ObjListeDetayAdapters(Context context, ArrayList<ObjListeDetay> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;

    }

    @Override
    public ObjListeDetayAdapters.ListDetayRowItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // A null root means the root layout parameters of favlist_layout are not applied against
        // the parent.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.favlist_layout, null);
        ListDetayRowItemHolder nm = new ListDetayRowItemHolder(v);
        return nm;
    }

    @Override
    public void onBindViewHolder(ListDetayRowItemHolder holder, int position) {
        // A null image, name or title is bound as empty so the row does not keep its recycled
        // contents.
        try {
            // The whole bind is one try block, so an exception at any step is printed and the
            // remaining steps for this row are skipped.
            final ObjListeDetay cbModel = itemsList.get(position);


            // Fall back to the bundled image when the item has none
            if (cbModel.getResim() == null || cbModel.getResim().toString().length() == 0) {
                Glide.with(holder.itemView.getContext()).
                        load(getImage("akra")).
                        centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .placeholder(R.mipmap.placeholderimg)
                        .into(holder.detayImage);
            } else {
                // The item's image value is passed to Glide as returned by getResim, with no
                // conversion.
                Glide.with(holder.itemView.getContext()).
                        load(cbModel.getResim()).
                        centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .placeholder(R.mipmap.placeholderimg)
                        .into(holder.detayImage);
            }


            holder.detayTitle.setText(cbModel.getProgramName() == null ? "" : cbModel.getProgramName().toString());
            holder.detayText.setText(cbModel.getTitle() == null ? "" : cbModel.getTitle().toString());

            // Both this button and the whole row open the same popup, and in both cases it is
            // anchored on btnMore.
            holder.btnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createPopup(holder, cbModel);

                }
            });


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    createPopup(holder, cbModel);

                }
            });


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Resolves a mipmap name to its id in this package and returns 0 if it does not exist.
     */
    public int getImage(String imageName) {

        int drawableResourceId = mContext.getResources().getIdentifier(imageName, "mipmap", mContext.getPackageName());

        return drawableResourceId;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return (null != itemsList ? itemsList.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    @Override
    public long getItemId(int position) {
        // Stores the item title in catID and then returns RecyclerView's default id.
        catID = this.itemsList.get(position).getTitle().toString();
        return super.getItemId(position);
    }


    /**
     * Builds the menu from menu_listedetay on btnMore; every branch works on the item captured
     * when the row was bound.
     */
    private void createPopup(ListDetayRowItemHolder holder, final ObjListeDetay ofavList) {
        PopupMenu popup = new PopupMenu(mContext, holder.btnMore);

        MenuInflater inflater = popup.getMenuInflater();

        inflater.inflate(R.menu.menu_listedetay, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.id_listeDetay_simdiCal) {
                    // Starts the item's stream, then records in NewMainActivity what is playing:
                    // the list key, mode "List", the media key and an audio length reset to 0.
                    // MEDIAID and PROGRAMBILGI are updated before "reloadUi" so the receiver sees
                    // the new item. A null field makes toString throw, and the catch then skips
                    // the remaining assignments and the broadcast.
                    try {

                                               NewMainActivity.playOtherSound(holder.itemView.getContext(), ofavList.getWowzaUrl().toString(), false, false, "", "");
                    NewMainActivity.cListValue = ofavList.getPkCalmaListesi().toString();
                    NewMainActivity.isListorMedya = "List";
                    NewMainActivity.pkMedia=ofavList.getPkmedia().toString();
                    NewMainActivity.audioLenght = 0;
                    Utilities.MEDIAID =ofavList.getWowzaUrl().toString();
                    Utilities.PROGRAMBILGI=convertProgramBilgi(ofavList);
                    Intent intent =new Intent("reloadUi");
                    LocalBroadcastManager.getInstance( holder.itemView.getContext()).sendBroadcast(intent);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                } else if (item.getItemId() == R.id.id_listeSil_medyaCikar) {
                    // With an empty stored token, the keys are still saved but only "loginuyari"
                    // is sent. The two branches fill pkCalmaListesiProgram from different getters:
                    // getPkCalmaListesiProgram here and getPkCalmaListesi below.
                    if (Utilities.readExecute(mContext, Utilities.APPTOKEN).length() == 0) {
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("loginuyari"));
                        ActivityListeDetay.pkMedia = ofavList.getPkmedia();
                        ActivityListeDetay.pkCalmaListesiProgram = ofavList.getPkCalmaListesiProgram();
                    } else {
                        ActivityListeDetay.pkMedia = ofavList.getPkmedia();
                        ActivityListeDetay.pkCalmaListesiProgram = ofavList.getPkCalmaListesi();
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("programCikar"));
                    }

                } else if (item.getItemId() == R.id.id_paylas) {
                    // Spaces in the stream name are escaped. Example: a name "a b" ends up as
                    // "a%20b" in the path.
                    String url = "http://cdn.streaming-host.example/vods3/_definst_/"+ofavList.getWowzaUrl().toString()+"/playlist.m3u8";
                    url = url.replace(" ", "%20");
                    // Example: pkmedia 42 gives "/?share=m42", which is appended after the media
                    // key in the shared link that follows the program name.
                    String url2 = "/?share=m"+ofavList.getPkmedia();
                    ShareManager.showShareDialog(holder.itemView.getContext(), ofavList.getProgramName()+" https://media-app.example/Medya/MedyaDetay/"+ofavList.getPkmedia()+url2);

                } else if (item.getItemId() == R.id.id_begendiklerim) {
                    // Set before the broadcast because the "addBegendiklerim" receiver reads
                    // PROGRAMBILGI.
                    Utilities.MEDIAID = ofavList.getWowzaUrl().toString();
                    Utilities.PROGRAMBILGI = convertProgramBilgi(ofavList);
                    Intent intent = new Intent("addBegendiklerim");
                    LocalBroadcastManager.getInstance( holder.itemView.getContext()).sendBroadcast(intent);
                }


                // Returning false reports the menu click as not consumed here.
                return false;
            }
        });

        popup.show();
    }


    /**
     * Copies the fields used for playback and display. getResim fills both imageUrl and resim, and
     * getProgram fills fkPrograms. Each value is passed on as the getter returns it.
     */
    private objProgramBilgi convertProgramBilgi(ObjListeDetay ofavList) {
        objProgramBilgi o = new objProgramBilgi();
        o.setImageUrl(ofavList.getResim());
        o.setResim(ofavList.getResim());
        o.setWowzaUrl(ofavList.getWowzaUrl());
        o.setFkPrograms(ofavList.getProgram());
        o.setTitle(ofavList.getTitle());
        o.setProgramName(ofavList.getProgramName());
        o.setPkMedia(ofavList.getPkmedia());

        return o;
    }

    /**
     * Builds a smaller objProgramBilgi than convertProgramBilgi does, leaving imageUrl and
     * fkPrograms unset.
     */
    public objProgramBilgi returnOBilgi( ObjListeDetay ofavList){
        objProgramBilgi o = new objProgramBilgi();
        o.setTitle(ofavList.getTitle());
        o.setResim(ofavList.getResim());
        o.setPkMedia(ofavList.getPkmedia());
        o.setProgramName(ofavList.getProgramName());
        o.setWowzaUrl(ofavList.getWowzaUrl());
        return o;
    }



}
