/*
 * Fragment that lists special news items. onCreateView hides NewMainActivity's top area, sets the
 * back button to return to FragmentMainPage, and makes item taps open ActivityNewsDetail. It then
 * starts the CallGuncelOzelGundem AsyncTask, which fetches the data off the main thread. The task
 * builds a header row plus one row per item on the UI thread and hands them to OzelGundemAdapters.
 * Its progress dialog is shown before the fetch and dismissed after it, or in onDestroyView.
 */
package com.welroza.akramedia;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welroza.akramedia.Adapters.OzelGundemAdapters;
import com.welroza.akramedia.Model.ObjHaberler;
import com.welroza.akramedia.Model.ObjOzelGundem;
import com.welroza.akramedia.Model.ObjOzelItemModel;
import com.welroza.akramedia.Utility.JSONHelper;
import com.welroza.akramedia.Utility.JSONParseManager;
import com.welroza.akramedia.Utility.RecyclerItemClickListener;
import com.welroza.akramedia.Utility.Utilities;

import java.util.ArrayList;

import org.json.JSONObject;

public class ActivityOzelGundem extends Fragment {

    RecyclerView my_recycler_view;

    /**
     * Row type values stored on each ObjOzelGundem: 0 marks the single header row and 1 marks each
     * news row.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_LIST = 1;

    /**
     * Once loading finishes, index 0 holds the header and the news rows follow in response order;
     * item taps index this list by adapter position.
     */
    ArrayList<ObjOzelGundem> oArray;
    ArrayList<ObjOzelItemModel> arrItems;
    /**
     * Kept so onDestroyView can dismiss the task's dialog if the view goes away while loading is
     * still under way.
     */
    CallGuncelOzelGundem task;


    public static ActivityOzelGundem newInstance() {
        return new ActivityOzelGundem();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The top area is hidden and the button is made transparent while this screen shows; the
        // back handler restores topFit's visibility and alpha.
        NewMainActivity.topFit.setVisibility(View.GONE);
        NewMainActivity.btnHicriTakvim.setAlpha(0f);
        View view = null;

        try {
            view = inflater.inflate(R.layout.activity_ozelgundem_layout, container, false);

            oArray = new ArrayList<>();
            arrItems = new ArrayList<>();

            getArguments();


            Toolbar myToolbar = (Toolbar) view.findViewById(R.id.mytoolbarkategoriid);
            View older = myToolbar.findViewById(R.id.imgBack);
            ImageButton imgBack = (ImageButton) older;
            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Replaces the frame with the main page, adds the transaction to the back
                    // stack and sets whichPage to "Kategoriler".
                    Fragment fragment = FragmentMainPage.newInstance();
                    NewMainActivity.topFit.setVisibility(View.VISIBLE);
                    NewMainActivity.topFit.animate().alpha(1.0f);
                    NewMainActivity.whichPage = "Kategoriler";
                    FragmentTransaction fr = getActivity().getSupportFragmentManager().beginTransaction();

                    fr.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                    fr.replace(R.id.frame_layout, fragment);
                    fr.addToBackStack(null);
                    fr.commit();
                }

            });

            my_recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view_list);
            my_recycler_view.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    try {

                        // Passes the guid under "Banner" with strType "Other", along with the row
                        // object. Unlike the back button, this transaction is not added to the
                        // back stack.
                        Fragment fragment = ActivityNewsDetail.newInstance();
                        Bundle bundle = new Bundle();
                        bundle.putString("Banner", oArray.get(position).getGuidText().toString());
                        bundle.putString("whichPage","ozelGundem");
                        bundle.putSerializable("objHaber", oArray.get(position));
                        bundle.putString("strType", "Other");
                        fragment.setArguments(bundle);
                        FragmentTransaction fr = getActivity().getSupportFragmentManager().beginTransaction();
                        fr.replace(R.id.frame_layout, fragment);
                        fr.commit();
                        NewMainActivity.whichPage = "specialNews";
                        FragmentNewspage.currentItem = 0;

                    }catch (Exception er){
                        er.printStackTrace();
                    }


                }}));

            // Both lists are recreated just above, so a new view starts from empty lists before
            // the task fills them.
            task = new CallGuncelOzelGundem();
            task.execute();



            return view;
        }catch (Exception er){
            er.printStackTrace();
            return view;
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed here only if it is still showing, so the dialog does not outlive the view.
        if(task != null && task.progress != null && task.progress.isShowing()){
            task.progress.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
            return super.onOptionsItemSelected(item);
    }



    private class CallGuncelOzelGundem extends
            AsyncTask<Object, Object, Void> {

        ProgressDialog progress;
        Context context;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress = new ProgressDialog(getActivity());
            progress.setMessage("Lütfen Bekleyiniz");
            progress.show();
        }

        @Override
        protected Void doInBackground(Object... params) {

            // Runs on the background thread. A null result skips all UI work, leaving the list
            // empty, while onPostExecute still dismisses the dialog.
            String queryString = Utilities.returnQueryString(Utilities.ANASAYFA_OZEL_HABERLER);
            JSONObject jsonObject = JSONHelper.QueryString(Utilities.ANASAYFA_OZEL_HABERLER,queryString);

            if (jsonObject != null) {
                try {
                    // The parsed rows and the adapter are touched only on the UI thread, because
                    // they change oArray and the RecyclerView.
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            try {

                                ArrayList<ObjHaberler> tempOzelGundemler=JSONParseManager.returnOzelHaberler(jsonObject);
                                // Added first with empty text, so news rows start at index 1 of
                                // oArray.
                                ObjOzelGundem oBasliklar=new ObjOzelGundem();
                                oBasliklar.setoText("");
                                oBasliklar.setRowType(TYPE_HEADER);
                                oArray.add(oBasliklar);


                                for (int i = 0; i < tempOzelGundemler.size(); i++) {
                                    ObjHaberler oHaberler=tempOzelGundemler.get(i);
                                    ObjOzelGundem oHaber=new ObjOzelGundem();
                                    oHaber.setGuidText(oHaberler.getGuid().toString());
                                    oHaber.setoImgUrl(oHaberler.getImageUrl().toString());
                                    oHaber.setoText(oHaberler.getTitle().toString());
                                    oHaber.setRowType(TYPE_LIST);
                                    oArray.add(oHaber);
                                }
                                // All rows go into one ObjOzelItemModel, so the adapter receives a
                                // list with a single element.
                                ObjOzelItemModel oItem=new ObjOzelItemModel();
                                oItem.setArrOzelGundem(oArray);
                                oItem.setOzelGundemItemTitle("Deneme Başlık Title");
                                oItem.setRowType(TYPE_LIST);
                                arrItems.add(oItem);

                                my_recycler_view.setHasFixedSize(true);
                                OzelGundemAdapters adapter = new OzelGundemAdapters(getActivity(),arrItems);
                                my_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
                                my_recycler_view.setAdapter(adapter);

                            }catch (Exception er){
                                er.printStackTrace();
                            }
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Checked first because onDestroyView may already have dismissed the dialog.
            if (progress.isShowing()) {
                progress.dismiss();
            }
        }
    }



}
