/*
 * Shows a list of ObjCalenderModel events as cards, each with the event title and a fixed detail
 * label, and opens ActivityEventDetail for the tapped event. onCreateViewHolder inflates
 * event_single_card, and NewEventRowHolder looks up the two text views once per card.
 * onBindViewHolder then fills them for each position and attaches a click handler that passes the
 * whole model as the "object" extra.
 */
package com.welroza.akramedia.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welroza.akramedia.ActivityEventDetail;
import com.welroza.akramedia.Model.ObjCalenderModel;
import com.welroza.akramedia.R;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

public class NewEventAdapters extends RecyclerView.Adapter<NewEventAdapters.NewEventRowHolder> {
    private FragmentManager fmManager;
    private ArrayList<ObjCalenderModel> gamesList;
    private Context context;

    //Constructor
    public NewEventAdapters(Context context, ArrayList<ObjCalenderModel> gamesList) {
        this.context = context;
        // Kept as the list that was passed in; getItemCount calls size on it with no null check,
        // so the constructor must get a non-null list.
        this.gamesList = gamesList;
    }


    //Sets the view for a Card
    @Override
    public NewEventRowHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.event_single_card, null);
        return new NewEventRowHolder(v);
    }

    //It is used to bind the data with the List Items.
    @Override
    public void onBindViewHolder(NewEventRowHolder NewEventRowHolder, final int i) {
        final ObjCalenderModel games = gamesList.get(i);
        try {
            // A null title becomes empty text, so a recycled card never keeps the previous event's
            // title; the detail line shows the same fixed text for every event.
            NewEventRowHolder.txtTitle.setText(games.getTitle() != null ? games.getTitle().toString() : "");
            NewEventRowHolder.txtDetail.setText("Tam Gün");

            NewEventRowHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(NewEventRowHolder.itemView.getContext(), ActivityEventDetail.class);
                    // The model object itself goes into the intent, so ObjCalenderModel must be
                    // Serializable or Parcelable for this putExtra call to compile.
                    intent.putExtra("object", games);
                    NewEventRowHolder.itemView.getContext().startActivity(intent);
                }
            });


        }catch (Exception ex){
            ex.printStackTrace();
        }


    }


    //It is used to return the total items in the List. The size of ArrayList.
    @Override
    public int getItemCount() {
        return gamesList.size();
    }

    public class NewEventRowHolder extends RecyclerView.ViewHolder {
        protected FontTextView txtTitle,txtDetail;

        public NewEventRowHolder(View view) {
            super(view);
            this.txtTitle = (FontTextView) view.findViewById(R.id.txtEventBaslik);
            this.txtDetail = (FontTextView) view.findViewById(R.id.txtEventDetay);

        }
    }
}
