/*
 * Lists the user's followed items, each with an image and a title, and lets the user open one or
 * stop following it. Binding fills a row and attaches two listeners. A tap on the row sets static
 * fields on the category detail, category and main screens, then swaps the category detail
 * fragment into the frame layout. The more button opens a popup whose remove item posts the stored
 * user id, token and the row's favourite pk to the server. A successful reply drops the matching
 * row from the shared list and redraws the list; a failure shows a toast.
 */
package com.welroza.akramedia.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welroza.akramedia.ActivityCategoryDetail;
import com.welroza.akramedia.ActivityKategori;
import com.welroza.akramedia.Model.ObjTakipEttiklerim;
import com.welroza.akramedia.NewMainActivity;
import com.welroza.akramedia.R;
import com.welroza.akramedia.Utility.Utilities;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TakipEttiklerimAdapters extends RecyclerView.Adapter<TakipEttiklerimAdapters.TakipEttiklerimRowItemHolder> {
    /**
     * The caller's list; the removal callback deletes from it in place, so the caller sees the
     * change as well.
     */
    private ArrayList<ObjTakipEttiklerim> itemsList;
    /**
     * Must be a FragmentActivity for row taps; it is also used for Glide, the popup menu, stored
     * credentials and toasts.
     */
    private Context mContext;
    private String catID;
    /**
     * Position of the row last tapped, by the more button or the row itself.
     */
    int removeList = 0;

    public TakipEttiklerimAdapters(Context context, ArrayList<ObjTakipEttiklerim> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;

    }

    @Override
    public TakipEttiklerimRowItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.favlist_layout, null);
        TakipEttiklerimRowItemHolder mh = new TakipEttiklerimRowItemHolder(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(final TakipEttiklerimRowItemHolder holder, final int position) {
        try {
            // Listeners capture this model and the bind-time position. After a removal,
            // notifyDataSetChanged rebinds every row, so the captured positions are renewed.
            final ObjTakipEttiklerim cbModel = itemsList.get(position);

            // An empty image URL shows the launcher mipmap looked up by name; a null URL throws
            // and the catch shows the placeholder with no title and no listeners.
            if (cbModel.getImageUrl().toString().length() == 0) {

                Glide.with(mContext)
                        .load(getImage("ic_launcher"))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .error(R.mipmap.placeholderimg)
                        .into(holder.itemImage);
            } else {

                Glide.with(mContext)
                        .load(cbModel.getImageUrl().toString())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .error(R.mipmap.placeholderimg)
                        .into(holder.itemImage);
            }

            // The title shows the item's subs value; a null value throws into the catch below.
            holder.tvTitle.setText(cbModel.getSubs().toString());

            holder.btnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removeList = position;
                    // The more button only records the position and opens the popup; nothing is
                    // removed until the menu item is chosen.
                    createPopup(holder, cbModel, position);
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    removeList = position;
                    // The fragment receives no arguments bundle; the program title, program id,
                    // media flag and tab index travel in static fields, all set here before the
                    // commit.
                    Fragment fragment = ActivityCategoryDetail.newInstance();

                    ActivityKategori.currentTab = 1;
                    ActivityCategoryDetail.isMedia = true;
                    NewMainActivity.whichPage = "takipEttiklerim";
                    ActivityCategoryDetail.prgTitle = cbModel.getSubs().toString();
                    ActivityCategoryDetail.pkprogram = cbModel.getFkItem().toString();

                    FragmentManager fm = ((FragmentActivity) mContext).getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.frame_layout, fragment);
                    ft.commit();

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            // Resets the recycled holder so a failed bind shows neither the previous row's image,
            // title nor tap actions; clear also cancels any pending Glide load into the view.
            Glide.with(mContext).clear(holder.itemImage);
            holder.itemImage.setImageResource(R.mipmap.placeholderimg);
            holder.tvTitle.setText("");
            holder.btnMore.setOnClickListener(null);
            holder.itemView.setOnClickListener(null);

        }

    }

    private void createPopup(TakipEttiklerimRowItemHolder holder, ObjTakipEttiklerim cbModel, int position) {
        // Removal is keyed by the favourite pk, not by position, so the right row is still found
        // if the list shifted before the reply arrives.
        final String fkItem = cbModel.getPkFavori();

        PopupMenu popupMenu = new PopupMenu(mContext, holder.btnMore);
        popupMenu.getMenuInflater().inflate(R.menu.menu_takipettiklerim, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the remove item acts: it reads the saved token and user id and sends the
                // request. Returning false reports the click as not consumed.
                if (item.getItemId() == R.id.id_takiplerimdenCikar) {
                    //remove from the followed list
                    String APPTOKEN = Utilities.readExecute(mContext, Utilities.APPTOKEN);
                    String APPUSERID = Utilities.readExecute(mContext, Utilities.APPUSERID);

                    AFCallTakipEttiklerimSil(APPUSERID, APPTOKEN, fkItem);

                }
                return false;
            }
        });

        popupMenu.show();

    }

    /**
     * Resolves a mipmap id by name in this package; it yields 0 for an unknown name, which leaves
     * Glide to show the error placeholder.
     */
    public int getImage(String imageName) {
        int drawableResourceId = mContext.getResources().getIdentifier(imageName, "mipmap", mContext.getPackageName());
        return drawableResourceId;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return (null != itemsList ? itemsList.size() : 0);
    }

    /**
     * Caches the row's image, title, counter text and more button, found once per inflated row.
     */
    public class TakipEttiklerimRowItemHolder extends RecyclerView.ViewHolder {
        protected ImageView itemImage;
        protected FontTextView tvTitle;
        protected FontTextView tvTitleCounter;
        protected ImageButton btnMore;

        public TakipEttiklerimRowItemHolder(View view) {
            super(view);
            this.itemImage = (ImageView) view.findViewById(R.id.itemImage);
            this.tvTitle = (FontTextView) view.findViewById(R.id.tvTitle);
            this.tvTitleCounter = (FontTextView) view.findViewById(R.id.tvTitleCounter);
            this.btnMore = (ImageButton) itemView.findViewById(R.id.imgMore);
        }
    }

    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // Stores the row's subs text in catID, then returns the default NO_ID; an out-of-range
        // position or a null subs throws.
        catID = this.itemsList.get(position).getSubs().toString();

        return super.getItemId(position);
    }

    //ANDROID NETWORKING
    private void AFCallTakipEttiklerimSil(String APPUSERID, String APPTOKEN, final String fkItem) {
        try {

            // The body is {"id": user id, "token": token, "subid": favourite pk}. If a put fails,
            // the error is printed and the body is sent with whatever fields were added.
            JSONObject jsonParams = new JSONObject();
            try {
                jsonParams.put("id", APPUSERID);
                jsonParams.put("token", APPTOKEN);
                jsonParams.put("subid", fkItem);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Posted to GETSUBSCIKAR at medium priority with tag "test". The callbacks run later,
            // so the list may change between the tap and the reply.
            AndroidNetworking.post(Utilities.GETSUBSCIKAR)
                    .addJSONObjectBody(jsonParams) // posting json
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                Log.e("asdasd", "adsasd");
                                // Any successful response removes the row whose favourite pk was
                                // sent, whatever its content; if none matches, the list stays as
                                // is.
                                for (int i = 0; i < itemsList.size(); i++) {
                                    // Only the first row with this favourite pk is removed; the
                                    // loop breaks, so any later duplicate stays.
                                    if (fkItem.equals(itemsList.get(i).getPkFavori())) {
                                        itemsList.remove(i);
                                        break;
                                    }
                                }
                                // Redraws every row, which also rebinds the listeners with updated
                                // positions.
                                notifyDataSetChanged();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(ANError anError) {
                            // handle error
                            Toast.makeText(mContext, "Beklenmedik bir hata ile karşılaşıldı.", Toast.LENGTH_SHORT).show();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
