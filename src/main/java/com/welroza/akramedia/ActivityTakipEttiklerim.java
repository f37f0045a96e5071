/*
 * Fragment that loads the list of items the signed-in user follows and shows it in a RecyclerView,
 * with a toolbar back button that swaps in the settings screen. onCreateView wires the views,
 * reads the stored token and user ID, and starts AFCallTakipEttiklerim, which posts them to the
 * GETSUBS endpoint. The response is handled on the UI thread. Each entry of Value.Sub becomes an
 * ObjTakipEttiklerim appended to arrList, and the filled list is handed to a
 * TakipEttiklerimAdapters in one step. The circular loading ring is shown when the request starts
 * and hidden through dismissLoading once the response or an error is handled.
 */
package com.welroza.akramedia;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.welroza.akramedia.Adapters.TakipEttiklerimAdapters;
import com.welroza.akramedia.Model.ObjTakipEttiklerim;
import com.welroza.akramedia.Utility.Utilities;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityTakipEttiklerim extends Fragment{

    /**
     * This is static, so it holds the toolbar of the most recently created view, and every
     * onCreateView replaces it. It is cleared when the view is destroyed.
     */
    public static Toolbar ttBarSonraDinle ;

    /**
     * Takes no arguments; the user ID and token come from Utilities storage when the view is
     * created, not from the fragment's arguments.
     */
    public static ActivityTakipEttiklerim newInstance(){return new ActivityTakipEttiklerim();}

     RecyclerView listview ;

    /**
     * Rows parsed from the response; a new empty list is made in each onCreateView, so a recreated
     * view does not repeat earlier rows.
     */
    ArrayList<ObjTakipEttiklerim> arrList ;

    Dialog dialog;
    LVCircularRing mLVCircularRing ;

    String Token ;
    String UserID ;

    String favID;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = null;
        // Any failure while wiring the views is only logged, so onCreateView may return a partly
        // set up view, or null if inflation itself threw.
        try {

            root = inflater.inflate(R.layout.activity_sonradinle_layout,container, false);

            // Records this screen's key in the shared static NewMainActivity.whichPage.
            NewMainActivity.whichPage = "takipEttiklerimSetting";

            //loading view
            mLVCircularRing = root.findViewById(R.id.lv_circularringss);
            // The ring is white at alpha 100 of 255, with a solid white bar.
            mLVCircularRing.setViewColor(Color.argb(100, 255, 255, 255));
            mLVCircularRing.setBarColor(Color.WHITE);

            arrList = new ArrayList<>() ;

            // The ring starts hidden and stopped; AFCallTakipEttiklerim makes it visible again
            // when the request is sent.
            mLVCircularRing.setVisibility(View.GONE);
            mLVCircularRing.stopAnim();

            listview = (RecyclerView)root.findViewById(R.id.lstSonraListaaaa);
            listview.setLongClickable(true);

            ttBarSonraDinle = (Toolbar) root.findViewById(R.id.mytoolsonraDinle);

            /** imgBack geri gitme işlemi */
            ImageButton imgBack = ttBarSonraDinle.findViewById(R.id.imgBack);
            /** text View title alma işlemi */
            FontTextView sonraDinleText = (FontTextView)ttBarSonraDinle.findViewById(R.id.sonraDinleText);
            sonraDinleText.setText("Takip Ettiklerim");


            // Going back replaces the content of frame_layout with a new FragmentSettings and adds
            // the change to the back stack, so the system back button returns here. It also hides
            // this toolbar and shows the main activity's top bar again.
            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    FragmentSettings settings= FragmentSettings.newInstance();

                    ttBarSonraDinle.animate().alpha(0);
                    ttBarSonraDinle.setVisibility(View.GONE);

                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                    transaction.replace(R.id.frame_layout, settings);
                    transaction.addToBackStack(null);
                    transaction.commit();

                    NewMainActivity.topFit.setVisibility(View.VISIBLE);
                    NewMainActivity.topFit.animate().alpha(1);
                    /** hicri takvim işlemi için */
                    NewMainActivity.btnHicriTakvim.setAlpha(1);

                }
            });

            // Both values are read before the call below, since the request body carries them as
            // "id" and "token".
            Token = Utilities.readExecute(getActivity(),Utilities.APPTOKEN);
            UserID = Utilities.readExecute(getActivity(),Utilities.APPUSERID);

            // Started last, after the list view and loader exist, because the callbacks fill
            // listview and use mLVCircularRing.
            AFCallTakipEttiklerim(UserID, Token, Utilities.GETSUBS);


        }catch (Exception e){
            e.printStackTrace();
        }

        return root;



    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ttBarSonraDinle = null;
    }

    /**
     * Shows the loader and posts {"id": UserID, "token": Token}. The loader is hidden on a
     * successful list, on an error flag, on JSON or other exceptions, and in onError.
     */
    private void AFCallTakipEttiklerim(String UserID, String Token, String url) {
        try {
            mLVCircularRing.setVisibility(View.VISIBLE);
            mLVCircularRing.startAnim();
            /**
             *  istek gövdesi: kullanıcı id ve token
             */
            JSONObject params = new JSONObject();
            // A failed put is only logged, and the request is still sent with whatever fields were
            // added.
            try {
                params.put("id", UserID);
                params.put("token", Token);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Posts the JSON body with the tag "test" at medium priority; the listener below
            // handles both outcomes.
            AndroidNetworking.post(url)
                    .addJSONObjectBody(params)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(final JSONObject response) {
                            // Catches failures around posting to the UI thread, for example when
                            // getActivity() returns null after the fragment is detached; the
                            // loader is then hidden.
                            try {
                                //UI İÇİN
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {


                                        try {

                                            // Both keys must exist; if either is missing, the
                                            // JSONException branch below hides the loader and no
                                            // list is shown.
                                            String isError = response.getString("IsError");
                                            String message = response.getString("Message");
                                            /** mesajın başarılı olup olmadığını kontrol eden if statement*/
                                            if (Integer.parseInt(isError) != 1) {

                                                JSONObject object = response.getJSONObject("Value");
                                                JSONArray arrJsonDinleme = object.getJSONArray("Sub");

                                                for (int i = 0; i < arrJsonDinleme.length(); i++) {

                                                    // Each array element is re-parsed from its string
                                                    // form into its own JSONObject.
                                                    JSONObject singerObject = new JSONObject(String.valueOf(arrJsonDinleme.get(i)));
                                                    ObjTakipEttiklerim objDinleme = new ObjTakipEttiklerim();

                                                    // All seven keys are required per entry; one missing
                                                    // key throws, ends the loop and skips attaching the
                                                    // adapter, so rows already added are not shown.
                                                    objDinleme.setSubs(singerObject.getString("Subs").toString());
                                                    objDinleme.setImageUrl(singerObject.getString("ImageUrl").toString());
                                                    objDinleme.setFktype(singerObject.getString("fktype").toString());
                                                    objDinleme.setFkItem(singerObject.getString("fkItem").toString());
                                                    objDinleme.setPkFavori(singerObject.getString("pkFavori").toString());
                                                    objDinleme.setFkMember(singerObject.getString("fkMember").toString());
                                                    objDinleme.setUrl(singerObject.getString("Url").toString());

                                                    arrList.add(objDinleme);

                                                }


                                                // The adapter is attached only after the loop, so
                                                // the list appears once with all rows; an empty Sub
                                                // array gives an empty list with the loader hidden.
                                                final TakipEttiklerimAdapters adapter = new TakipEttiklerimAdapters(getContext(), arrList);
                                                final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                                                listview.setLayoutManager(layoutManager);
                                                listview.setItemAnimator(new DefaultItemAnimator());
                                                listview.setAdapter(adapter);

                                                dismissLoading();

                                            } else {
                                                // The server's Message is shown only while the
                                                // fragment is still attached.
                                                if (getActivity() != null) {
                                                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                                }
                                                dismissLoading();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            dismissLoading();
                                        }

                                    }
                                });

                            }catch (Exception e){
                                e.printStackTrace();
                                dismissLoading();
                            }



                    }

                @Override
                public void onError(ANError anError) {

                        Log.e("asd","asd");
                        // Failures reported by the networking library show a fixed message, and
                        // the loader is hidden either way.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "Beklenmedik bir hata ile karşılaşıldı.", Toast.LENGTH_SHORT).show();
                        }
                dismissLoading();

            }
        });

    }catch (Exception e){
            e.printStackTrace();
            dismissLoading();
        }


    }

    /**
     * Hides and stops the ring; the request callbacks call it after the list is attached and in
     * their error and catch branches.
     */
    private void dismissLoading() {
        mLVCircularRing.setVisibility(View.GONE);
        mLVCircularRing.stopAnim();
    }
}
