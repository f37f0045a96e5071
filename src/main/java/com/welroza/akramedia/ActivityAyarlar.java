/*
 * Fragment that lists the user's saved lists ("Listeler") from the GETLIST service in a
 * RecyclerView, under a toolbar titled "Ayarlarım". onCreateView inflates the layout, starts a
 * loading ring and wires the back button, which returns to FragmentSettings and restores
 * NewMainActivity's top views. It also reads the stored token and user id, then starts
 * CallListeler. CallListeler queries the service in the background and posts two runnables to the
 * UI thread: the first parses the response into arrList, and the second binds the adapter and a
 * tap listener. A tap opens ActivityListeDetay for the tapped list. The add-list button is hidden.
 */
package com.welroza.akramedia;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welroza.akramedia.Adapters.ObjListAdapters;
import com.welroza.akramedia.Model.ObjListeler;
import com.welroza.akramedia.Utility.JSONHelper;
import com.welroza.akramedia.Utility.RecyclerItemClickListener;
import com.welroza.akramedia.Utility.Utilities;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityAyarlar extends Fragment {

    /**
     * Cleared at the start of each load and filled on the UI thread. The adapter and the tap
     * handler share this same list object.
     */
    ArrayList<ObjListeler> arrList;
    RecyclerView listview;
    /**
     * Visible while a load runs and hidden again in onPostExecute.
     */
    LVCircularRing mLVCircularRing;
    /**
     * Read from stored values in onCreateView and passed with UserID to QueryGetList.
     */
    String Token;
    String UserID;

    EditText etComments;
    /**
     * Static, so every new view of any instance replaces it.
     */
    public static Toolbar ttBarSonraDinle;

    public static ActivityAyarlar newInstance() {
        ActivityAyarlar fragment = new ActivityAyarlar();
        return fragment;
    }
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView=null;
        try {
            rootView = inflater.inflate(R.layout.activity_listelerim_layout, container, false);

            mLVCircularRing = (LVCircularRing) rootView.findViewById(R.id.lv_circularringss);
            // Draws the ring's track in white at alpha 100 of 255 and the moving bar in solid
            // white.
            mLVCircularRing.setViewColor(Color.argb(100, 255, 255, 255));
            mLVCircularRing.setBarColor(Color.WHITE);
            mLVCircularRing.setVisibility(View.VISIBLE);
            mLVCircularRing.startAnim();

            arrList=new ArrayList<>();
            listview=(RecyclerView)rootView.findViewById(R.id.lstFavList);

            // Records the current page in NewMainActivity's shared static whichPage.
            NewMainActivity.whichPage="settingsayarlar";
            ttBarSonraDinle=(Toolbar)rootView.findViewById(R.id.mytoolsonraDinle);
            final ImageButton imgGeri = (ImageButton) ttBarSonraDinle.findViewById(R.id.imgBack);
            final ImageButton imgListeEkle = (ImageButton) ttBarSonraDinle.findViewById(R.id.imgListeEkle);
            // The button is hidden, so its click listener runs only if something makes the button
            // visible again.
            imgListeEkle.setVisibility(View.GONE);
            imgListeEkle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LayoutInflater layoutInflaterAndroid = LayoutInflater.from(getContext());
                    View mView = layoutInflaterAndroid.inflate(R.layout.edittextdialog_layout, null);
                    AlertDialog.Builder alertDialogBuilderUserInput;
                    // The Material alert theme exists from API 21. Older devices fall back to the
                    // builder's default theme.
                    if(Build.VERSION.SDK_INT >= 21) {
                        alertDialogBuilderUserInput = new AlertDialog.Builder(getContext(), android.R.style.Theme_Material_Dialog_Alert);
                    }else {
                        alertDialogBuilderUserInput = new AlertDialog.Builder(getContext());
                    }
                    alertDialogBuilderUserInput.setTitle("Akramedia");
                    alertDialogBuilderUserInput.setCancelable(false);
                    alertDialogBuilderUserInput.setMessage("Lütfen liste adını giriniz");
                    // The etComments field is pointed at the EditText of the newly inflated dialog
                    // each time the dialog opens.
                    etComments = (EditText) mView.findViewById(R.id.etComments);
                    alertDialogBuilderUserInput.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    alertDialogBuilderUserInput.setNegativeButton("İptal",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int id) {
                                    dialog.dismiss();
                                }
                            });

                    alertDialogBuilderUserInput.setView(mView);
                    AlertDialog alertDialog = alertDialogBuilderUserInput.create();
                    alertDialog.show();
                }
            });
            FontTextView fontText=(FontTextView)ttBarSonraDinle.findViewById(R.id.sonraDinleText);
            fontText.setText("Ayarlarım");
            imgGeri.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Back replaces frame_layout with FragmentSettings on the back stack, then
                    // makes topFit and btnHicriTakvim visible and opaque again. A list tap hides
                    // these same views.
                    FragmentSettings fragment = FragmentSettings.newInstance();
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                    transaction.replace(R.id.frame_layout, fragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                    NewMainActivity.topFit.setVisibility(View.VISIBLE);
                    NewMainActivity.topFit.animate().alpha(1);
                    NewMainActivity.btnHicriTakvim.setAlpha(1F);
                }
            });
            Token= Utilities.readExecute(getActivity(), Utilities.APPTOKEN);
            UserID= Utilities.readExecute(getActivity(), Utilities.APPUSERID);
            // The screens built on this one load their own rows.
            if (getClass() == ActivityAyarlar.class) {
                new CallListeler(getActivity()).execute();
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        return rootView;
    }
    /**
     * Loads the user's lists. The blocking request runs in doInBackground, and all parsing and
     * view changes run in runnables posted to the UI thread.
     */
    private class CallListeler extends AsyncTask<Object,Object,Void> {

        Context context;
        public CallListeler(Context context)
        {this.context=context;}

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mLVCircularRing.setVisibility(View.VISIBLE);
            mLVCircularRing.startAnim();
        }

        @Override
        protected Void doInBackground(Object... params) {
            // Runs on the background thread before the request, so the list is empty while the
            // request is pending.
            arrList.clear();
            // When this returns null, neither runnable is posted. The list stays empty, and the
            // ring still stops in onPostExecute.
            final JSONObject jsObj = JSONHelper.QueryGetList(UserID,Token,Utilities.GETLIST);

            if (jsObj != null) {
                try {
                    // Parsing is posted to the UI thread. Runnables posted from one thread run
                    // there in posting order, so the binding runnable below sees arrList already
                    // filled.
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            try {

                                String IsError=jsObj.getString("IsError");
                                String Message=jsObj.getString("Message");

                                // IsError arrives as a string and is parsed as a number. A value
                                // of 1 shows Message and adds no rows; any other number reads
                                // Value.Listeler.
                                if(Integer.parseInt(IsError)==1)
                                {
                                    Utilities.showMessage(getContext(),Message);
                                }else {
                                    JSONObject json=jsObj.getJSONObject("Value");
                                    JSONArray modulesJsonArray = json.getJSONArray("Listeler");
                                    for (int i = 0; i < modulesJsonArray.length(); i++) {
                                        // Each element is turned into text and parsed again as its
                                        // own JSONObject. Its six string fields go into
                                        // ObjListeler in constructor order.
                                        JSONObject jsObjChild = new JSONObject(String.valueOf(modulesJsonArray.get(i)));
                                        ObjListeler objCity = new ObjListeler(
                                                jsObjChild.getString("calmaListesiAdi").toString(),
                                                jsObjChild.getString("pkCalmaListesi").toString(),
                                                jsObjChild.getString("fkType").toString(),
                                                jsObjChild.getString("fkmember").toString(),
                                                jsObjChild.getString("eklenmeTarihi").toString(),
                                                jsObjChild.getString("guid").toString()
                                        );
                                        arrList.add(objCity);
                                    }
                                }
                            }catch (JSONException je)
                            {je.printStackTrace();}
                        }
                    });
                    // Runs after the parsing runnable, even when IsError was 1. In that case it
                    // binds an empty list.
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                ObjListAdapters connectionAdap = new ObjListAdapters(getContext(),arrList);
                                LinearLayoutManager llm = new LinearLayoutManager(getContext());
                                listview.setLayoutManager(llm);
                                listview.setItemAnimator(new DefaultItemAnimator());
                                listview.setAdapter(connectionAdap);
                                // Added once per load, and each onCreateView starts at most one
                                // load on its own new RecyclerView.
                                listview.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        // Hides the top views before the detail screen opens. The
                                        // back button in this fragment makes them visible again.
                                        NewMainActivity.topFit.setAlpha(0);
                                        NewMainActivity.btnHicriTakvim.setAlpha(0F);
                                        NewMainActivity.topFit.setVisibility(View.GONE);
                                        ActivityListeDetay fragment = ActivityListeDetay.newInstance();
                                        // The chosen list is passed through ActivityListeDetay's
                                        // static oList field instead of fragment arguments. It is
                                        // set before commit, which runs later on the UI thread.
                                        ActivityListeDetay.oList=arrList.get(position);
                                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                                        transaction.replace(R.id.frame_layout, fragment);
                                        transaction.addToBackStack(null);
                                        transaction.commit();

                                    }
                                }));
                            }catch (Exception e) {e.printStackTrace();}
                        }
                    });

                }catch (Exception e){e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // onPostExecute is queued on the UI thread after the two runnables posted during
            // doInBackground, so the ring stops after the list is bound.
            mLVCircularRing.setVisibility(View.GONE);
            mLVCircularRing.stopAnim();
        }

    }


}
