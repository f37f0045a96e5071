/*
 * Lists playlists as RecyclerView rows, each with the list name and a fixed menu icon. Row taps
 * and popup choices do not act directly. They store the chosen position in a static field of
 * ActivityListelerim (positionC for opening, positionDelete for delete and rename) and then send a
 * local broadcast ("gotoList", "deleteList" or "renameList") for a receiver to handle. Each static
 * field is written before its broadcast so the receiver reads the new value. A nested AsyncTask
 * sends a delete request to the server and, when the server reports success, removes the row at
 * flangint and dismisses dialogSure.
 */
package com.welroza.akramedia.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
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
import com.welroza.akramedia.ActivityListelerim;
import com.welroza.akramedia.Model.ObjListeler;
import com.welroza.akramedia.R;
import com.welroza.akramedia.Utility.JSONHelper;
import com.welroza.akramedia.Utility.Utilities;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

import org.json.JSONObject;

public class ObjListAdapters extends RecyclerView.Adapter<ObjListAdapters.ListRowItemHolder> {
    /**
     * Index of the row that CallListeSil removes after a successful delete; it starts at 0.
     */
    public int flangint = 0;
    /**
     * CallListeSil dismisses this dialog in both result branches; if it is null, dismiss throws
     * inside the try and the row is not removed.
     */
    Dialog dialogSure;
    private ArrayList<ObjListeler> itemsList;
    private Context mContext;
    private String catID;

    public class ListRowItemHolder extends RecyclerView.ViewHolder {


        protected ImageButton btnMore;
        protected FontTextView settingItem;
        protected ImageView settingImageview;

        public ListRowItemHolder(View view) {
            super(view);
            settingItem = (FontTextView) view.findViewById(R.id.settingItem);
            settingImageview = (ImageView) view.findViewById(R.id.settingsitemImageID);
            btnMore = (ImageButton) itemView.findViewById(R.id.imgMore);

        }
    }

    public ObjListAdapters(Context context, ArrayList<ObjListeler> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;

    }

    @Override
    public ObjListAdapters.ListRowItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_row_single_item, null);
        ListRowItemHolder nm = new ListRowItemHolder(v);
        return nm;
    }

    @Override
    public void onBindViewHolder(ListRowItemHolder holder, int position) {
        try {
            final ObjListeler cbModel = itemsList.get(position);


            // The icon is always the "whitemenu" mipmap and never comes from the model; the
            // placeholder is shown while it loads.
            Glide.with(holder.itemView.getContext()).
                    load(getImage("whitemenu")).
                    centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.mipmap.placeholderimg)
                    .into(holder.settingImageview);

            // A null list name makes toString throw here, so the catch skips setting both click
            // listeners for this bind.
            holder.settingItem.setText(cbModel.getListe().toString());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Set first so the "gotoList" receiver reads the tapped row.
                    ActivityListelerim.positionC = position;
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("gotoList"));
                }
            });

            holder.btnMore.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View finalView) {

                    ActivityListelerim.positionC = position;
                    // The position is stored before the popup opens, so a later "Detail" choice
                    // and a plain row tap both leave positionC on this row.
                    createPopup(holder, position, cbModel);

                }

            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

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
        // Stores the list name in catID and then returns RecyclerView's default id.
        catID = this.itemsList.get(position).getListe().toString();
        return super.getItemId(position);
    }


    /**
     * Builds the overflow menu from popup_listemenu and anchors it to this row's btnMore.
     * id_listeDetay repeats the row tap (positionC plus "gotoList"). id_listeSil and
     * id_listeDuzenle both store the row in positionDelete and differ only in the action they
     * send, "deleteList" or "renameList".
     */
    private void createPopup(ListRowItemHolder holder, final int selectionRow, final ObjListeler liste) {
        PopupMenu popup = new PopupMenu(mContext, holder.btnMore);

        MenuInflater inflater = popup.getMenuInflater();

        inflater.inflate(R.menu.popup_listemenu, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {

                if (item.getItemId() == R.id.id_listeDetay) {
                    ActivityListelerim.positionC = selectionRow;
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("gotoList"));
                } else if (item.getItemId() == R.id.id_listeSil) {
                    ActivityListelerim.positionDelete = selectionRow;
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("deleteList"));
                } else if (item.getItemId() == R.id.id_listeDuzenle) {
                    ActivityListelerim.positionDelete = selectionRow;
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("renameList"));
                }
                // Returning false reports the menu click as not consumed by this listener.
                return false;
            }
        });

        popup.show();
    }


    /**
     * Deletes one playlist on the server. The constructor reads the stored token and user id,
     * doInBackground sends the request with the list's primary key, and onPostExecute applies the
     * reply on the main thread.
     */
    private class CallListeSil extends AsyncTask<Object, Object, Void> {

        Context context;
        String Token = "";
        String UserID = "";
        ObjListeler oList;
        JSONObject jsonObject;

        public CallListeSil(Context context, ObjListeler oList) {
            this.context = context;
            this.oList = oList;
            // Read at construction time on the calling thread, so doInBackground only uses the
            // captured strings.
            Token = Utilities.readExecute(context, Utilities.APPTOKEN);
            UserID = Utilities.readExecute(this.context, Utilities.APPUSERID);


        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        protected Void doInBackground(Object... params) {

            // A null reply leaves jsonObject null, and then onPostExecute changes nothing and
            // leaves the dialog open.
            jsonObject = JSONHelper.QueryListeSil(UserID, Token, oList.getPkCalmaListesi().toString(), Utilities.GETLISTDELETE);

            return null;
        }


        /**
         * Runs on the main thread, which owns the dialog and the list.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            String IsError;
            String strReturn;
            if (jsonObject != null) {
                try {
                    IsError = jsonObject.getString("IsError");
                    strReturn = jsonObject.getString("Message");
                    // IsError equal to 1 closes the dialog and shows the server's Message. Any
                    // other integer is treated as success. A non-numeric value makes parseInt
                    // throw, the catch prints it, and nothing changes.
                    if (Integer.parseInt(IsError) == 1) {
                        dialogSure.dismiss();
                        Utilities.showMessage(context,strReturn);

                    } else {
                        dialogSure.dismiss();

                        // Removes by flangint and not by looking up oList, then notifies only that
                        // row so RecyclerView animates one removal. Example: with 5 rows and
                        // flangint 2, row 2 goes and rows 3 and 4 become 2 and 3.
                        itemsList.remove(flangint);
                        notifyItemRemoved(flangint);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }


}
