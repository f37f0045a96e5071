/*
 * Shows a list of ObjGecmis entries in a RecyclerView and handles their play and delete actions.
 * Each row gets an image (the entry's URL, or the mipmap named "akra" when the URL is empty), the
 * program name and the headline. Tapping the row or its more button opens a popup. "Play" starts
 * playback through NewMainActivity, sets shared static state on NewMainActivity and Utilities,
 * then broadcasts "reloadUi". "Delete" POSTs the entry's pk to the server and, on a response,
 * removes the matching entry from the list held by the adapter and refreshes.
 */
package com.welroza.akramedia.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.PopupMenu;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.welroza.akramedia.Model.ObjGecmis;
import com.welroza.akramedia.Model.objProgramBilgi;
import com.welroza.akramedia.NewMainActivity;
import com.welroza.akramedia.R;
import com.welroza.akramedia.Utility.Utilities;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GecmisAdapters extends  RecyclerView.Adapter<GecmisAdapters.GecmisRowItemHolder>
{
    Dialog dialogSure;
    private ArrayList<ObjGecmis> itemsList;
    private Context mContext;
    private String catID;

    public int flangint = 0;

    /**
     * Keeps the caller's list object by reference, not a copy, so the removal done after a delete
     * changes that same list for its other holders too.
     */
    public GecmisAdapters(Context context, ArrayList<ObjGecmis> itemsList1) {
        this.itemsList = itemsList1;
        this.mContext = context;
    }
    @Override
    public GecmisRowItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.favlist_layout, null);
        GecmisRowItemHolder mh = new GecmisRowItemHolder(v);
        return mh;
    }
    @Override
    public void onBindViewHolder(final GecmisRowItemHolder holder, final int position) {
        // Any exception while binding, such as a null getter result, is printed and the row is
        // reset to the placeholder with empty texts and no listeners.
        try{
            final ObjGecmis cbModel = itemsList.get(position);
            // An empty URL switches the image to the local resource looked up by getImage; a null
            // URL makes toString throw, which lands in the catch block below.
            if(cbModel.getImageUrl().toString().length()==0) {
                Glide
                        .with(holder.itemView.getContext())
                        .load(getImage("akra"))
                        .centerCrop()
                        .transition(new DrawableTransitionOptions().crossFade())
                        .placeholder(R.mipmap.placeholderimg)
                        .into(holder.settingImageview);
            }else{
                Glide
                        .with(holder.itemView.getContext())
                        .load(cbModel.getImageUrl())
                        .centerCrop()
                        .transition(new DrawableTransitionOptions().crossFade())
                        .placeholder(R.mipmap.placeholderimg)
                        .into(holder.settingImageview);
            }
            holder.tvTitle.setText(cbModel.getProgramName().toString());
            holder.tvTitleCounter.setText(cbModel.getBaslik().toString());

            // Both the button and the whole row open the same popup, and the popup is always
            // anchored to btnMore. The captured position stays current because a delete calls
            // notifyDataSetChanged, which rebinds every visible row.
            holder.btnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createPopup(holder,position,cbModel);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createPopup(holder,position,cbModel);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Glide.with(holder.itemView.getContext()).clear(holder.settingImageview);
            holder.settingImageview.setImageResource(R.mipmap.placeholderimg);
            holder.tvTitle.setText("");
            holder.tvTitleCounter.setText("");
            holder.btnMore.setOnClickListener(null);
            holder.itemView.setOnClickListener(null);
        }
    }
    /**
     * Resolves a mipmap resource by name at run time through getIdentifier, which returns 0 when
     * no resource has that name.
     */
    public int getImage(String imageName) {

        int drawableResourceId = mContext.getResources().getIdentifier(imageName, "mipmap", mContext.getPackageName());

        return drawableResourceId;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list rather than throwing.
        if (itemsList!=null)
        return (itemsList.size());
        else
            return 0;
    }

    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);

    }
    /**
     * Besides returning the default id (RecyclerView.NO_ID unless stable ids are set up), this
     * stores the headline of the entry at that position into catID as a side effect.
     */
    @Override
    public long getItemId(int position) {
        this.catID = this.itemsList.get(position).getBaslik().toString();
        return super.getItemId(position);
    }
    /**
     * Looks up the row's four views once per inflated layout so that binding only sets their
     * contents.
     */
    public class GecmisRowItemHolder extends RecyclerView.ViewHolder
    {
        protected  FontTextView tvTitle;
        protected  FontTextView tvTitleCounter;
        protected ImageView settingImageview;
        protected ImageButton btnMore;
        public GecmisRowItemHolder(View itemView) {
            super(itemView);
            this.tvTitle = (FontTextView) itemView.findViewById(R.id.tvTitle);
            this.tvTitleCounter = (FontTextView) itemView.findViewById(R.id.tvTitleCounter);
            this.settingImageview = (ImageView) itemView.findViewById(R.id.itemImage);
            this.btnMore = (ImageButton) itemView.findViewById(R.id.imgMore);
        }


    }

    /**
     * The popup offers two menu ids, and any other id falls through without action.
     */
    private void createPopup(GecmisRowItemHolder holder,int selectionRow, ObjGecmis oListe) {
        objProgramBilgi bilgi = new objProgramBilgi();

        bilgi.setImageUrl(oListe.getImageUrl());
        bilgi.setResim(oListe.getImageUrl());
        bilgi.setProgramName(oListe.getProgramName());
        bilgi.setTitle(oListe.getBaslik());
        bilgi.setWowzaUrl(oListe.getWowzaUrl());

        PopupMenu popup = new PopupMenu(mContext, holder.btnMore);
        popup.getMenuInflater().inflate(R.menu.popup_menugecmis, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Playback is started first, then the static fields are filled, and the broadcast
                // is sent last, so receivers of "reloadUi" see the new media id, program info,
                // source tag "Gecmis" and pk.
                if(item.getItemId() == R.id.id_simdiCal){
                    NewMainActivity.playOtherSound(holder.itemView.getContext(),oListe.getWowzaUrl().toString(),false,false,oListe.getBaslik(),oListe.getPkMedia());
                    NewMainActivity.audioLenght=0;
                    Utilities.MEDIAID=oListe.getWowzaUrl().toString();
                    Utilities.PROGRAMBILGI=returnOBilgi(oListe);
                    NewMainActivity.thisisradio=false;
                    // For history entries the list value comes from the member key, whereas the
                    // media grid fills the same field from the program key.
                    NewMainActivity.cListValue = oListe.getFkMember().toString();
                    NewMainActivity.isListorMedya = "Gecmis";
                    NewMainActivity.pkMedia = oListe.getPkMedia().toString();

                    Intent intent = new Intent("reloadUi");
                    LocalBroadcastManager.getInstance(holder.itemView.getContext()).sendBroadcast(intent);
                }
                else
                {
                    if(item.getItemId() == R.id.id_gecmisSil){
                        // Sends the entry's pPk, not its row, as the key to delete.
                        AFCallDeleteHistory(oListe.getpPk(),selectionRow);
                    }
                }

                // Returning false reports the menu click as not consumed.
                return false;
            }
        });

        popup.show();
    }
    /**
     * Sends the delete asynchronously as a JSON body {"pk": value} with an X-API-KEY header read
     * through Utilities.readExecute. The list only changes later, inside the response callback.
     */
    private void AFCallDeleteHistory(String oListe,int selectionrow)
    {
        try {

            JSONObject jsonObject = new JSONObject();
            try {
                // If building the body fails, the error is only printed and the request is still
                // sent.
                jsonObject.put("pk", oListe);
            }catch (JSONException e) {
                e.printStackTrace();
            }
            AndroidNetworking.post(Utilities.GETGECMISSIL)
                    .addJSONObjectBody(jsonObject) // posting json
                    .setTag("test")
                    .addHeaders("X-API-KEY",Utilities.readExecute(mContext,Utilities.APPTOKEN))
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Removes the entry whose pk was deleted on the server. If it is
                                // no longer in the list, the list is left as is.
                                for (int i = 0; i < itemsList.size(); i++) {
                                    if (TextUtils.equals(oListe, itemsList.get(i).getpPk())) {
                                        itemsList.remove(i);
                                        break;
                                    }
                                }
                                // Rebinds every row so the positions captured by the click
                                // listeners match the shortened list.
                                GecmisAdapters.this.notifyDataSetChanged();
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                        @Override
                        public void onError(ANError error) {
                            // On failure the list is left unchanged and only a log line is
                            // written.
                            Log.e("asd","asd");
                        }
                    });

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
    /**
     * Copies title, image (as resim), pkMedia, program name and stream URL into a new
     * objProgramBilgi, which the play action stores in Utilities.PROGRAMBILGI.
     */
    public objProgramBilgi returnOBilgi(ObjGecmis oListe)
    {
        objProgramBilgi bilgi = new objProgramBilgi();
        bilgi.setTitle(oListe.getBaslik());
        bilgi.setResim(oListe.getImageUrl());
        bilgi.setPkMedia(oListe.getPkMedia());
        bilgi.setProgramName(oListe.getProgramName());
        bilgi.setWowzaUrl(oListe.getWowzaUrl());
        return bilgi;
    }
}
