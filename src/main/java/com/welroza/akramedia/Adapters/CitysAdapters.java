/*
 * Shows city entries as cards, each with the city name and a fixed country label. Long-pressing a
 * card and confirming in a dialog deletes that entry. Deletion only edits the in-memory list
 * passed to the constructor and redraws every row; no request is made. Card sizes are adjusted for
 * two screen widths read from the main activity's static dimensions.
 */
package com.welroza.akramedia.Adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.welroza.akramedia.Model.ObjSehirler;
import com.welroza.akramedia.NewMainActivity;
import com.welroza.akramedia.R;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

public class CitysAdapters extends RecyclerView.Adapter<CitysAdapters.CityItemRowHolder> {
    private ArrayList<ObjSehirler> itemsList;
    private Context mContext;
    private String catID;

    public CitysAdapters(Context context, ArrayList<ObjSehirler> itemLists) {
        this.itemsList = itemLists;
        this.mContext = context;
    }

    @Override
    public CityItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_sehir_item_card, null);
        CityItemRowHolder mh = new CityItemRowHolder(v);

        return mh;
    }

    @Override
    public void onBindViewHolder(final CityItemRowHolder holder, int i) {
        try {
            // Only a first screen dimension of exactly 768 or 1080 resizes the card, as 768 by 200
            // or width 1080. A non-numeric value throws, and the catch then skips the rest of this
            // row's binding.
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
            // A null city name shows as empty text instead of throwing.
            holder.txtSehirIsmi.setText(cbModel.getSehir() == null ? "" : cbModel.getSehir().toString());
            holder.txtUlkeIsmi.setText("Türkiye");
            // Captured at bind time for the delete handler. Because deletion calls
            // notifyDataSetChanged, every remaining row is rebound and gets its new position.
            final int position=i;

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(final View v) {
                    AlertDialog.Builder builder;
                    // On API 21 and above the Material alert theme is used; older versions get the
                    // default dialog theme.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        builder = new AlertDialog.Builder(mContext, android.R.style.Theme_Material_Dialog_Alert);
                    } else {
                        builder = new AlertDialog.Builder(mContext);
                    }
                    builder.setTitle("Sil")
                            .setMessage("Seçili kayıt silinsin mi ?")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {


                                    // Removes by the captured index. For example, confirming on
                                    // row 2 of 5 leaves 4 entries, and the rebind numbers them 0
                                    // to 3.
                                    itemsList.remove(position);
                                    notifyDataSetChanged();

                                }
                            })
                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // do nothing
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                    // The long press is reported as not consumed, even though the dialog was
                    // shown.
                    return false;
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Looks up a mipmap resource ID by name in the app package. getIdentifier returns 0 when
     * nothing matches.
     */
    public int getImage(String imageName) {
        int drawableResourceId = mContext.getResources().getIdentifier(imageName, "mipmap", mContext.getPackageName());
        return drawableResourceId;
    }

    @Override
    public int getItemCount() {
        return (null != itemsList ? itemsList.size() : 0);
    }

    public class CityItemRowHolder extends RecyclerView.ViewHolder {
        protected Button btnItem;
        protected LinearLayout holderBg;
        protected LinearLayout lyItem;
        protected FontTextView txtSehirIsmi;
        protected FontTextView txtUlkeIsmi;

        public CityItemRowHolder(View v) {
            super(v);
            btnItem = (Button) v.findViewById(R.id.btnTemplete);
            holderBg = (LinearLayout) v.findViewById(R.id.holderbg);
            lyItem = (LinearLayout) v.findViewById(R.id.lyItem);
            txtSehirIsmi = (FontTextView) v.findViewById(R.id.txtSehirIsmiss);
            txtUlkeIsmi = (FontTextView) v.findViewById(R.id.txtUlkeIsmi);

        }

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Stores the city name at the given position in catID and returns the default ID. Unlike
     * binding, a null name throws here.
     */
    @Override
    public long getItemId(int items) {

        catID = itemsList.get(items).getSehir().toString();
        return super.getItemId(items);
    }
}
