/*
 * Binds ObjLibrary entries to RecyclerView rows from R.layout.library_item. Each title is shown in
 * a condensed Roboto font whose weight follows getBot: bold when true, regular when false.
 */
package com.welroza.akramedia.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welroza.akramedia.Model.ObjLibrary;
import com.welroza.akramedia.R;

import java.util.ArrayList;

public class LibraryAdapters
        extends RecyclerView.Adapter<LibraryRowHolder>{

    private ArrayList<ObjLibrary> gamesList;
    private Context context;
    private FragmentManager fmManager;

    public LibraryAdapters(Context context , ArrayList<ObjLibrary> gamesList){

        this.gamesList = gamesList;
        this.context = context;
    }

    public LibraryAdapters(Context context , ArrayList<ObjLibrary> gamesList, FragmentManager manager){

        this.gamesList = gamesList;
        this.context = context;
        this.fmManager=manager;
    }

    @Override
    public LibraryRowHolder onCreateViewHolder(ViewGroup viewGroup, int i){
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.library_item, null);
        LibraryRowHolder mh = new LibraryRowHolder(v);

        return mh;
    }

    /**
     * Typeface.createFromAsset reads the font file from assets on every bind. A missing font file
     * or a null title is caught and logged, so a recycled row keeps its earlier text.
     */
    @Override
    public void onBindViewHolder(LibraryRowHolder libraryRowHolder, final int i){
        ObjLibrary singleItem = gamesList.get(i);


        try {
            if( singleItem.getBot()){
                libraryRowHolder.itemTitle.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/RobotoCondensed-Bold.ttf"));
            }
            else{
                libraryRowHolder.itemTitle.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/RobotoCondensed-Regular.ttf"));

            }

            libraryRowHolder.itemTitle.setText(singleItem.getOTitle().toString());

        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The list is held by reference, so changes to it reach the RecyclerView only after a notify
     * call.
     */
    @Override
    public int getItemCount(){
        return gamesList.size();
    }
}
