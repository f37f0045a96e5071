/*
 * Shows media entries as rows with a program name, title, formatted date and thumbnail, and turns
 * taps into playback requests. Tapping a row, or the popup's play item, writes the chosen entry
 * into static fields on NewMainActivity and Utilities and then sends local broadcasts by action
 * name, so other screens can react. The overflow button opens a popup whose items play, add to a
 * list, like, share or show the entry's description text. The add and like items treat an empty
 * stored token as logged out and send "loginuyari". A title filter swaps the displayed list while
 * a second field keeps the full list.
 */
package com.welroza.akramedia.Adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.welroza.akramedia.ActivityCategoryDetail;
import com.welroza.akramedia.Model.objProgramBilgi;
import com.welroza.akramedia.NewMainActivity;
import com.welroza.akramedia.R;
import com.welroza.akramedia.SearchviewActivity;
import com.welroza.akramedia.Utility.ShareManager;
import com.welroza.akramedia.Utility.Utilities;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RecyclerView adapter that also implements Filterable, so a search box can narrow the rows
 * through getFilter.
 */
public class CategoryAdapters extends RecyclerView.Adapter<CategoryRowHolder> implements Filterable {

    /**
     * List currently shown. The filter replaces this reference, and every bind, click and count
     * reads it.
     */
    private ArrayList<objProgramBilgi> gamesList;
    private Context context;
    /**
     * Full list that the filter always searches. It starts as the same list object passed to the
     * constructor.
     */
    ArrayList<objProgramBilgi> mStringFilterList;
    ValueFilter valueFilter;
    private com.welroza.akramedia.Model.objProgramBilgi oBilgi;
    /**
     * Shared current entry that every bind and every click overwrites, so the handlers re-read it
     * from the list at click time instead of trusting its value.
     */
    objProgramBilgi games;
    int taggg = 0;

    public CategoryAdapters(Context context, ArrayList<objProgramBilgi> gamesList) {
        this.context = context;
        this.gamesList = gamesList;
        mStringFilterList = gamesList;

    }

    /**
     * Inflates one row with no parent view and wraps it in a CategoryRowHolder that caches its
     * child views.
     */
    @Override
    public CategoryRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View layout = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_category_detail, null);
        CategoryRowHolder mh = new CategoryRowHolder(layout);

        return mh;
    }

    /**
     * Logs each position and keeps the default single view type.
     */
    @Override
    public int getItemViewType(int position) {
        Log.e("asd", String.valueOf(position));
        return super.getItemViewType(position);
    }

    /**
     * Fills one row from the entry at position i and installs the row and overflow click
     * listeners, which capture i for use when tapped.
     */
    @Override
    public void onBindViewHolder(final CategoryRowHolder categoryRowHolder, final int i) {
        // Any exception while binding, such as a null title or image address, is printed and
        // leaves the row only partly filled.
        try {

            Log.e("asd", String.valueOf(i));
            games = gamesList.get(i);

            // txtTitle shows the program name when it is non-empty; otherwise it is cleared.
            if (games.getProgramName() != null && !TextUtils.isEmpty(games.getProgramName().toString())) {
                categoryRowHolder.txtTitle.setText(games.getProgramName().toString());
                // The program name uses the bold asset font, while the title and date below share
                // the medium one.
                Typeface medium = Typeface.createFromAsset(context.getAssets(),"fonts/Roboto-Bold.ttf");
                categoryRowHolder.txtTitle.setTypeface(medium);
            } else {
                categoryRowHolder.txtTitle.setText("");
            }
            categoryRowHolder.txtTitle1.setText(games.getTitle().toString());

            Typeface medium = Typeface.createFromAsset(context.getAssets(),"fonts/Roboto-Medium.ttf");
            categoryRowHolder.txtTitle1.setTypeface(medium);

            if (games.getYayinTarihi()!=null){
                // The publish date is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss and the
                // shortened text from Utilities is shown. A missing date clears the field instead.
                String modifeddate = Utilities.getShortDateStringWithPattern(games.getYayinTarihi(), "yyyy-MM-dd'T'HH:mm:ss");
                categoryRowHolder.txtDateee.setText(modifeddate);
                categoryRowHolder.txtDateee.setTypeface(medium);
            } else {
                categoryRowHolder.txtDateee.setText("");
            }

            // Set visible on every bind because holders are reused between rows.
            categoryRowHolder.btnMore.setVisibility(View.VISIBLE);
            // Loads the thumbnail center-cropped with a cross-fade and shows the placeholder until
            // the image arrives.
            Glide.with(categoryRowHolder.itemView.getContext())
                    .load(games.getImageUrl().toString())
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.mipmap.placeholderimg)
                    .into(categoryRowHolder.imgSubCat);

            // The overflow button opens the popup for the entry at this row's position.
            categoryRowHolder.btnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    games = gamesList.get(i);
                    createPopup(categoryRowHolder, games);
                }
            });

            // Tapping the row starts playback of this entry and tells other screens, by local
            // broadcast, to refresh.
            categoryRowHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try
                    {
                        // "showBattery" is sent before any state changes, so it goes out even if
                        // the steps below throw.
                        LocalBroadcastManager.getInstance(categoryRowHolder.itemView.getContext()).sendBroadcast(new Intent("showBattery"));

                        Log.e("ad", String.valueOf(i));
                        games = gamesList.get(i);

                        // Starts the stream from the entry's media address. Then it resets the
                        // stored audio length and records the program id, media id and the entry
                        // itself in static fields.
                        NewMainActivity.playOtherSound(categoryRowHolder.itemView.getContext(), games.getWowzaUrl().toString(), false, false,games.getTitle(),games.getPkMedia());
                        NewMainActivity.audioLenght = 0;
                        NewMainActivity.cListValue = games.getFkPrograms().toString();
                        NewMainActivity.isListorMedya = "Medya";
                        NewMainActivity.pkMedia = games.getPkMedia().toString();
                        Utilities.MEDIAID = games.getWowzaUrl().toString();
                        Utilities.PROGRAMBILGI = games;

                        // The four broadcasts go out only after the static fields are set, so
                        // anything that reads those fields on receipt sees this entry.
                        Intent i2 = new Intent("reloadMediaplayerUI");
                        LocalBroadcastManager.getInstance(categoryRowHolder.itemView.getContext()).sendBroadcast(i2);

                        Intent i4 = new Intent("reloadUi");
                        LocalBroadcastManager.getInstance(categoryRowHolder.itemView.getContext()).sendBroadcast(i4);

                        Intent i5 = new Intent("showSlide");
                        LocalBroadcastManager.getInstance(categoryRowHolder.itemView.getContext()).sendBroadcast(i5);

                        Intent intent = new Intent("playTrack");
                        LocalBroadcastManager.getInstance(categoryRowHolder.itemView.getContext()).sendBroadcast(intent);
                        // Close the search screen once playback has started from it
                        if (SearchviewActivity.isSearch == 1) {
                            ((Activity) context).finish();
                        }

                    }
                    catch (Exception ex){ex.printStackTrace();}
                }
            });


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds and shows the overflow menu for one entry. The token and user id are read once here,
     * and an empty token counts as logged out for the items that check it.
     */
    private void createPopup(CategoryRowHolder categoryRowHolder, objProgramBilgi ofavList) {
        String strToken = Utilities.readExecute(context,Utilities.APPTOKEN);
        String UserID = Utilities.readExecute(context,Utilities.APPUSERID);
        PopupMenu popup = new PopupMenu(context, categoryRowHolder.btnMore);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.popup_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Play now: when a token exists, the item is first posted to the history endpoint.
                // Then the same playback steps as a row tap run, without the battery and player-UI
                // broadcasts.
                if (menuItem.getItemId() == R.id.id_simdiCal) {
                    try
                    {
                        if (strToken.length()!=0){
                            AFCallGecmisAdd(UserID,strToken, ofavList.getPkMedia());
                        }

                        NewMainActivity.playOtherSound(categoryRowHolder.itemView.getContext(), ofavList.getWowzaUrl().toString(), false, false,ofavList.getTitle(),ofavList.getPkMedia());
                        NewMainActivity.audioLenght = 0;
                        NewMainActivity.cListValue = ofavList.getFkPrograms().toString();
                        NewMainActivity.isListorMedya = "Medya";
                        NewMainActivity.pkMedia = ofavList.getPkMedia().toString();
                        Utilities.MEDIAID = ofavList.getWowzaUrl().toString();
                        Utilities.PROGRAMBILGI = ofavList;

                        Intent i4 = new Intent("reloadUi");
                        LocalBroadcastManager.getInstance(categoryRowHolder.itemView.getContext()).sendBroadcast(i4);

                        Intent i5 = new Intent("showSlide");
                        LocalBroadcastManager.getInstance(categoryRowHolder.itemView.getContext()).sendBroadcast(i5);

                        Intent intent = new Intent("playTrack");
                        LocalBroadcastManager.getInstance(categoryRowHolder.itemView.getContext()).sendBroadcast(intent);

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else if (menuItem.getItemId() == R.id.id_listeyeEkle) {
                    try
                    {
                        // With no token, it broadcasts "loginuyari" and stores the program and
                        // media ids on the detail screen. With a token, it stores the media id on
                        // the detail and search screens and broadcasts "showDialog".
                        if (strToken.length()==0){
                            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("loginuyari"));
                            ActivityCategoryDetail.pkID = Integer.parseInt(ofavList.getFkPrograms());
                            ActivityCategoryDetail.fkMedia = Integer.parseInt(ofavList.getPkMedia());
                        }else {
                            ActivityCategoryDetail.fkMedia = Integer.parseInt(ofavList.getPkMedia());
                            SearchviewActivity.fkMedia = Integer.parseInt(ofavList.getPkMedia());
                            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("showDialog"));
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else if (menuItem.getItemId() == R.id.id_begendiklerim) {

                    if (strToken.length()==0){
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("loginuyari"));

                    }else {
                        Utilities.MEDIAID = ofavList.getWowzaUrl().toString();
                        Utilities.PROGRAMBILGI = ofavList;
                        Intent intent = new Intent("addBegendiklerim");
                        LocalBroadcastManager.getInstance(categoryRowHolder.itemView.getContext()).sendBroadcast(intent);
                    }

                } else if (menuItem.getItemId() == R.id.id_paylas) {
                    String sharePath = "http://cdn.media-host.example/vods3/_definst_/" + ofavList.getWowzaUrl().toString() + "/playlist.m3u8";
                    sharePath = sharePath.replace(" ", "%20");
                    String shareQuery = "/?share=m"+ofavList.getPkMedia();
                    ShareManager.showShareDialog(categoryRowHolder.itemView.getContext(), ofavList.getProgramName()+" - "+ofavList.getTitle()+ "- https://share-site.example/Medya/MedyaDetay/" + ofavList.getPkMedia() + shareQuery);
                }
                else if(menuItem.getItemId() == R.id.id_metinOkuma)
                {
                    try {
                        if (ofavList.getDescription()!=null && !ofavList.getDescription().equals("null")){
                            Log.e("asd","asd");
                            showPrivacy(ofavList.getDescription());

                        }else {
                            Toast.makeText(context, "Seçili medyaya ait medya okuma bulunamadı", Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception ex){
                        Log.e("MetinOkuma ",ex.getMessage());
                    }
                }

                return false;
            }

        });
        popup.show();

    }

    /**
     * Counts the current list, so after filtering only the matching rows are shown.
     */
    @Override
    public int getItemCount() {
        return gamesList.size();
    }

    /**
     * Shows the description HTML in a WebView dialog with zoom on and JavaScript and file access
     * off. The dialog cannot be cancelled by back or outside taps, so its two buttons, which both
     * just dismiss it, are the only way to close it.
     */
    private void showPrivacy(String str) {
        final Dialog d = new Dialog(context, android.R.style.Theme_Material_Dialog_Presentation);
        d.setContentView(R.layout.metinokuma_layout);
        WebView web = (WebView) d.findViewById(R.id.privacyweb);
        web.getSettings().setBuiltInZoomControls(true);
        web.getSettings().setSupportZoom(true);
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        web.getSettings().setAllowFileAccess(false);
        web.getSettings().setDomStorageEnabled(true);
        web.getSettings().setJavaScriptEnabled(false);
        web.setBackgroundColor(Color.TRANSPARENT);

        Typeface approachBold = Typeface.createFromAsset(context.getAssets(),"fonts/RobotoCondensed-Regular.ttf");

        web.getSettings().setFantasyFontFamily(String.valueOf(approachBold));

        // A style block sets 18px body text and a device-dpi viewport, and the description is
        // appended after it.
        String header = "<head><style>"+
                "body {font-size:18px;}</style>"+
                "<meta name='viewport' content='target-densityDpi=device-dpi'/></head>";

        header+=str;

        // The extra image style keeps pictures inline, with auto height and no wider than the
        // view.
        web.loadDataWithBaseURL(null, "<style>img{display: inline;height: auto;max-width: 100%;}</style>" + header, "text/html", "UTF-8", null);
        web.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        ImageButton btnHayir = (ImageButton) d.findViewById(R.id.btnHayir);
        btnHayir.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                d.dismiss();
            }
        });

        ImageButton btnEvet = (ImageButton) d.findViewById(R.id.btnEvet);
        btnEvet.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                d.dismiss();
            }
        });

        d.setCancelable(false);
        d.show();
    }

    /**
     * Posts the user id, token and media id as a JSON body to the history endpoint. The request
     * runs asynchronously, and nothing is shown to the user on success or on failure.
     */
    private void AFCallGecmisAdd(String userid, String token, String pkMedia) {
        try
        {
            final JSONObject jsonObject = new JSONObject();
            // A JSONException while filling the body is printed, and the request is still sent
            // with whatever keys were set.
            try {
                jsonObject.put("id", userid);
                jsonObject.put("token", token);
                jsonObject.put("pkMedia", pkMedia);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            AndroidNetworking.post(Utilities.GETGECMISADDHISTORY)
                    .addJSONObjectBody(jsonObject)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Reading a missing IsError or Message key throws, and the
                                // exception is printed.
                                String iserror = response.getString("IsError");
                                String Message = response.getString("Message");
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                        }
                    });
        }catch (Exception ex){ex.printStackTrace();}
    }

    /**
     * Creates the filter on first use and returns that same instance afterwards.
     */
    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Case-insensitive title filter over the full list kept in mStringFilterList.
     */
    private class ValueFilter extends Filter {
        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A non-empty constraint keeps the entries whose upper-cased title contains the
            // upper-cased constraint, so "abc" matches "My Abc Show". A null or empty constraint
            // returns the full list.
            if (constraint != null && constraint.length() > 0) {

                ArrayList<objProgramBilgi> filterList = new ArrayList<objProgramBilgi>();
                for (int i = 0; i < mStringFilterList.size(); i++) {
                    if ((mStringFilterList.get(i).getTitle().toUpperCase())
                            .contains(constraint.toString().toUpperCase())){
                        filterList.add(mStringFilterList.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = mStringFilterList.size();
                results.values = mStringFilterList;
            }
            return results;
        }


        /**
         * Runs on the UI thread, swaps in the result list and redraws all rows.
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            gamesList = (ArrayList<objProgramBilgi>) results.values;
            notifyDataSetChanged();
        }

    }

}
