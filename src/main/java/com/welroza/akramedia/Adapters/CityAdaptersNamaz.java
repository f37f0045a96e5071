/*
 * Shows a list of city entries, one row each with its name, and lets the user remove a city on the
 * server through a popup menu. Tapping a row or its more button opens the popup. Choosing the
 * remove item posts the entry's location ID. On success, the matching entry is taken out of the
 * shared list and every row is redrawn. The token and user ID are read from stored settings in the
 * constructor. Row sizes are adjusted for two screen widths taken from the main activity's static
 * dimensions.
 */
package com.welroza.akramedia.Adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.welroza.akramedia.Model.ObjSehirler;
import com.welroza.akramedia.NewMainActivity;
import com.welroza.akramedia.R;
import com.welroza.akramedia.Utility.Utilities;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CityAdaptersNamaz extends RecyclerView.Adapter<CityAdaptersNamaz.CityItemRowHolder> {
    private ArrayList<ObjSehirler> itemsList;
    private Context mContext;
    private String catID;
    private String Token, UserID;
    /**
     * Index of the row whose popup was opened last. It is set on every tap before the popup shows;
     * the success callback removes the row by its location ID, not by this index.
     */
    int removeList=0;

    /**
     * The list is held by reference, not copied, so the removal in the request callback also
     * changes the caller's list. The stored token and user ID are read only once, here.
     */
    public CityAdaptersNamaz(Context context, ArrayList<ObjSehirler> itemLists) {
        this.itemsList = itemLists;
        this.mContext = context;
        Token = Utilities.readExecute(mContext, Utilities.APPTOKEN);
        UserID = Utilities.readExecute(mContext, Utilities.APPUSERID);
    }

    @Override
    public CityItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_item_namaz_sehir, null);
        CityItemRowHolder mh = new CityItemRowHolder(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(final CityItemRowHolder holder, int i) {
        try {
            // Only a first screen dimension of exactly 768 or 1080 changes the sizes. For 768 the
            // background becomes 768 by 200 pixels; for 1080 only the item width becomes 1080. A
            // value that does not parse as an integer throws, and the catch below then skips the
            // text and listeners for this row.
            if (Integer.parseInt(NewMainActivity.screenDim[0].toString()) == 768) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.holderBg.getLayoutParams();
                params.height = 200;
                params.width = 768;
                holder.holderBg.setLayoutParams(params);
            }
            if (Integer.parseInt(NewMainActivity.screenDim[0].toString()) == 1080) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.lyItem.getLayoutParams();
                params.width = 1080;
                holder.lyItem.setLayoutParams(params);
            }
            final ObjSehirler cbModel = itemsList.get(i);
            holder.txtSehirIsimgoster.setText(cbModel.Sehir);
            // Copied to a final local so the anonymous listeners can capture it. Its only use is
            // to set removeList.
            final int position=i;

            holder.btnMore.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    removeList=position;
                    createPopup(holder, cbModel);

                }
            });

            // A tap on the whole row opens the same popup as the more button. The popup is
            // anchored to that button in both cases.
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    removeList=position;
                    createPopup(holder, cbModel);

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Looks up a mipmap resource ID by name in the app's own package. getIdentifier returns 0 when
     * no resource matches.
     */
    public int getImage(String imageName) {
        int drawableResourceId = mContext.getResources().getIdentifier(imageName, "mipmap", mContext.getPackageName());
        return drawableResourceId;
    }

    @Override
    public int getItemCount() {
        // A null list is reported as having no rows.
        return (null != itemsList ? itemsList.size() : 0);
    }

    public class CityItemRowHolder extends RecyclerView.ViewHolder {
        protected Button btnItem;
        protected LinearLayout holderBg;
        protected LinearLayout lyItem;
        protected ImageButton btnMore;
        protected FontTextView txtSehirIsimgoster;

        public CityItemRowHolder(View v) {
            super(v);
            btnItem = (Button) v.findViewById(R.id.btnTemplete);
            holderBg = (LinearLayout) v.findViewById(R.id.holderbg);
            lyItem = (LinearLayout) v.findViewById(R.id.lyItem);
            txtSehirIsimgoster = (FontTextView) v.findViewById(R.id.txtSehirIsimgoster);
            btnMore = (ImageButton) itemView.findViewById(R.id.imgMore);
        }

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Stores the city name at the given position in catID, then returns the base adapter's default
     * ID.
     */
    @Override
    public long getItemId(int items) {

        catID = itemsList.get(items).getSehir().toString();
        return super.getItemId(items);
    }

    private void createPopup(final CityItemRowHolder holder, final ObjSehirler ofavList) {
        PopupMenu popup = new PopupMenu(mContext, holder.btnMore);
        //inflating menu from xml resource
        popup.getMenuInflater().inflate(R.menu.menu_sehirler, popup.getMenu());
        //adding click listener

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Only the remove entry is handled; any other menu item does nothing. Exceptions
                // while starting the request are printed and go no further.
                switch (item.getItemId()) {

                    case R.id.id_sehirCikar:

                        try {


                            AFCallSehirCikar(UserID, Token, ofavList.getSehirID());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                // False is returned for every item, so the click is never reported as handled.
                return false;
            }

        });
        //displaying the popup
        popup.show();

    }
    /**
     * Sends the location ID as a JSON object with the single key fklocation to the remove
     * endpoint. The header value is read from stored settings at send time, not taken from the
     * Token parameter.
     */
    private void AFCallSehirCikar(String UserID, String Token,String FKLocationID) {

        try {

            JSONObject jsonBody = new JSONObject();
            try {
                // If put throws, the exception is printed and the request still goes out with the
                // body as it stands.
                jsonBody.put("fklocation", FKLocationID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AndroidNetworking.post(Utilities.GETSEHIRCIKAR)
                    .addHeaders("X-API-KEY", Utilities.readExecute(mContext, Utilities.APPTOKEN))
                    .addJSONObjectBody(jsonBody)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                 Log.e("asdasd","adsasd");
                                 // Removes the city whose ID was sent in this request.
                                 // notifyDataSetChanged rebinds every row, so the
                                 // positions their listeners captured are refreshed.
                                 for (int k = 0; k < itemsList.size(); k++) {
                                     if (TextUtils.equals(FKLocationID, itemsList.get(k).getSehirID())) {
                                         itemsList.remove(k);
                                         break;
                                     }
                                 }
                                 notifyDataSetChanged();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError error) {

                            // On failure a short toast appears and the list stays as it was.
                            Toast.makeText(mContext, "Beklenmedik bir hata ile karşılaşıldı.", Toast.LENGTH_SHORT).show();

                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();

        }

    }
}
