/*
 * A fragment that fetches a list of radio stations once per created view, sorts them with
 * idCompare and shows them in a RecyclerView. AFGetRadios sends the request; its callback replaces
 * oArray and then builds the adapter and click handling on the UI thread. Tapping a row starts the
 * stream through NewMainActivity.playOtherSound, stores the chosen station in static Utilities
 * fields, and then broadcasts "reloadUi" and "SeekbarUpdate" locally. While started, the fragment
 * listens for the local "gotosectionKible" broadcast and answers it by starting the mainfragment
 * activity. Swipe-to-refresh only hides the spinner and does not fetch again.
 */
package com.welroza.akramedia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.welroza.akramedia.Adapters.RadyoAdapters;
import com.welroza.akramedia.Model.ObjRadyolar;
import com.welroza.akramedia.Model.objProgramBilgi;
import com.welroza.akramedia.Utility.JSONParseManager;
import com.welroza.akramedia.Utility.RecyclerItemClickListener;
import com.welroza.akramedia.Utility.Utilities;
import com.welroza.akramedia.Utility.idCompare;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;

public class ActivityRadyo  extends Fragment {

    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The response callback replaces this list rather than filling it, and the click handler reads
     * the field when a row is tapped, so positions index the sorted list that the adapter was
     * built from.
     */
    ArrayList<ObjRadyolar> oArray;
    RecyclerView rView;
    public static ActivityRadyo newInstance() {
        return new ActivityRadyo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is set on every start, so it overwrites whatever value another screen left in this
        // shared static field.
        NewMainActivity.whichPage = "btncikis";
        // The receiver is registered on every start; onStop and onDestroy both unregister it.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(gotoSectionKibla, new IntentFilter("gotosectionKible"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = null;
        try {
            v = inflater.inflate(R.layout.activity_radyo, container, false);
            // This shared static flag is set each time the view is built, before the request is
            // sent.
            Utilities.ISMAINPAGE = "mainpage";
            // The list is created before the request so that clear() in the response callback
            // always has a list to act on.
            oArray = new ArrayList<>();
            swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
            rView = v.findViewById(R.id.recycler_view_radyolar);
            try {
                swipeRefreshLayout.setOnRefreshListener(
                        new SwipeRefreshLayout.OnRefreshListener() {
                            @Override
                            public void onRefresh() {
                                refreshItems();
                            }
                        }
                );
            }catch (Exception er){
                er.printStackTrace();
            }

            // The query URL is built from Utilities.LIVE_URL and is passed as both arguments to
            // AFGetRadios.
            String CallURL = Utilities.returnQueryString(Utilities.LIVE_URL);
            AFGetRadios(CallURL,CallURL);
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return v;
    }

    /**
     * The refresh gesture only stops the spinner; no request is sent again, so the list stays as
     * first loaded.
     */
    void refreshItems() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
    /**
     * Opens the mainfragment activity when the local "gotosectionKible" broadcast arrives while
     * this fragment is started; any exception from building or starting the intent is printed and
     * ignored.
     */
    private BroadcastReceiver gotoSectionKibla = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            try{
                Intent i = new Intent(getContext(), mainfragment.class);
                startActivity(i);
            }catch (Exception ex){
                ex.printStackTrace();
            }

        }
    };
    //region AFGetRadios

    private void AFGetRadios(final String url, final String Tag) {
        // The POST goes to the second argument, which onCreateView sets to the same string as the
        // first. The body of the response must be a JSON array, which
        // JSONParseManager.v2returnRadyolar turns into station objects.
        try {
            AndroidNetworking.post(Tag)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(JSONArray response) {
                            // This empties the list object the field held before, and then points
                            // the field at the newly parsed list.
                            oArray.clear();
                            oArray = JSONParseManager.v2returnRadyolar(response);
                            try {

                                // The network callback hands the view work to the UI thread. If
                                // the fragment has no activity by then, getActivity() returns null
                                // and the outer catch prints the error, so no list is shown.
                                getActivity().runOnUiThread(new Runnable(){
                                    @Override
                                    public void run() {
                                        try {
                                            // Sorting happens before the adapter is created, so
                                            // the order on screen and the positions passed to
                                            // onItemClick match the same list.
                                            Collections.sort(oArray, new idCompare());

                                            RadyoAdapters sAdapters = new RadyoAdapters(getContext(), oArray);
                                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                                            //LayoutManager yi ekiyoruzki itemslara göre düzgün bi recycler listemiz olsun.
                                            rView.setLayoutManager(mLayoutManager);
                                            rView.setItemAnimator(new DefaultItemAnimator());
                                            rView.setAdapter(sAdapters);
                                            rView.addOnItemTouchListener(
                                                    new RecyclerItemClickListener(getActivity(),
                                                            new RecyclerItemClickListener.OnItemClickListener() {
                                                                @Override public void onItemClick(View view, int position) {
                                                                    // The stream URL of the tapped row is passed to the
                                                                    // shared player along with the flags true and false
                                                                    // and two empty strings. The shared audio length is
                                                                    // then reset to 0.
                                                                    NewMainActivity.playOtherSound(getActivity(),oArray.get(position).getRadyoUrl().toString(),true,false,"","");
                                                                    NewMainActivity.audioLenght = 0;
                                                                    // The stream URL also serves as the current media id
                                                                    // in Utilities.
                                                                    Utilities.MEDIAID = oArray.get(position).getRadyoUrl().toString();

                                                                    // seekbar update
                                                                    objProgramBilgi informations = new objProgramBilgi();
                                                                    // The image, stream URL and title of the station are
                                                                    // copied into a new objProgramBilgi, which is stored
                                                                    // in Utilities.PROGRAMBILGI before either broadcast
                                                                    // is sent, so receivers read the new station.
                                                                    informations.setImageUrl(oArray.get(position).getRadyoImage().toString());
                                                                    informations.setWowzaUrl(oArray.get(position).getRadyoUrl().toString());
                                                                    informations.setTitle(oArray.get(position).getRadyoText().toString());
                                                                    Utilities.PROGRAMBILGI = informations;
                                                                    // "reloadUi" is sent first and "SeekbarUpdate"
                                                                    // second, both through LocalBroadcastManager, so
                                                                    // only receivers inside this app get them.
                                                                    Intent i = new Intent("reloadUi");
                                                                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(i);

                                                                    Intent j = new Intent("SeekbarUpdate");
                                                                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(j);

                                                                }
                                                            })
                                            );
                                        }catch (Exception ex){
                                            ex.printStackTrace();
                                        }
                                    }
                                });

                            }catch (Exception f){
                                f.printStackTrace();
                            }

                        }
                        @Override
                        public void onError(ANError error) {
                            // On failure the current list is left unchanged; the toast is shown
                            // only while the fragment still has a context.
                            Log.e("asd","asd");
                            if (getContext() != null) {
                                Toast.makeText(getContext(), "Beklenmedik bir hata ile karşılaşıldı.", Toast.LENGTH_SHORT).show();
                            }

                        }
                    });

        }catch (Exception exea){
            exea.printStackTrace();
        }

    }
//endregion

    @Override
    public void onDestroy() {
        // The receiver is unregistered here as well as in onStop, so it is released even if only
        // one of the two runs.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(gotoSectionKibla);
        super.onDestroy();
    }

    @Override public void onStop() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(gotoSectionKibla);
        super.onStop();
    }

}
