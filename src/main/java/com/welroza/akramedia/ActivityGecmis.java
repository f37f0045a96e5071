/*
 * Fragment that fetches a list of media entries (title, program name, image and stream URLs, ids)
 * from Utilities.GETGECMIS, with the stored token as X-API-KEY. It turns each array element into
 * an ObjGecmis and hands the list to a GecmisAdapters on the RecyclerView, showing a circular ring
 * while the request runs. It sets NewMainActivity.whichPage to "gecmispage" and changes
 * NewMainActivity's shared static views when leaving. The toolbar back button swaps in
 * FragmentSettings, and a "gotoList" local broadcast swaps in ActivityListeDetay; both replace
 * R.id.frame_layout and add to the back stack.
 */
package com.welroza.akramedia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.welroza.akramedia.Adapters.GecmisAdapters;
import com.welroza.akramedia.Model.ObjGecmis;
import com.welroza.akramedia.Utility.Utilities;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityGecmis extends Fragment {

    /**
     * Static, so one value is shared by every instance and by other classes; positionDelete starts
     * at -1.
     */
    public static int positionC;
    public static int positionDelete = -1;
    /**
     * Filled by the response parsing and passed to the adapter. It is cleared before each fill, so
     * a repeated request does not duplicate rows.
     */
    ArrayList<ObjGecmis> arrList;
    public static Toolbar ttBarSonraDinle;
    EditText etComments;
    String UserID;
    String Token;
    RecyclerView listview;
    LVCircularRing mLVCircularRing;
    /**
     * Creates the fragment with no arguments; everything it shows comes from the request made in
     * onCreateView.
     */
    public static ActivityGecmis newInstance() {

        return new ActivityGecmis();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,final ViewGroup container,final Bundle savedInstanceState) {
        View view = null;
        try {
            // If any step here throws, the rest of setup is skipped and view may stay null, which
            // gives the fragment no view.
            view = inflater.inflate(R.layout.activity_listelerim_layout, container,
                    false);
            mLVCircularRing = view.findViewById(R.id.lv_circularringss);
            mLVCircularRing.setViewColor(Color.argb(100,255,255,255));
            mLVCircularRing.setBarColor(Color.WHITE);
            arrList = new ArrayList<>();
            listview = view.findViewById(R.id.lstFavList);
            NewMainActivity.whichPage = "gecmispage";
            ttBarSonraDinle = (Toolbar) view.findViewById(R.id.mytoolsonraDinle);
            ImageButton backtosonraDinle = (ImageButton) ttBarSonraDinle.findViewById(R.id.imgBack);
            ImageButton imgFavListEdit = (ImageButton) ttBarSonraDinle.findViewById(R.id.imgListeEkle);
            // The list-edit button is hidden and its listener does nothing, so it has no effect on
            // this screen.
            imgFavListEdit.setVisibility(View.GONE);
            imgFavListEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            FontTextView txtDinleSonra = (FontTextView) ttBarSonraDinle.findViewById(R.id.sonraDinleText);
            txtDinleSonra.setText("Geçmişte Dinlediklerim");
            backtosonraDinle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Replaces this fragment with a new FragmentSettings, keeps this one on the
                    // back stack, and makes NewMainActivity.topFit visible and fades it to full
                    // opacity; the "gotoList" receiver below is what sets it to GONE and alpha 0.
                    FragmentSettings aa= FragmentSettings.newInstance();
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                    ft.replace(R.id.frame_layout, aa);
                    ft.addToBackStack(null);
                    ft.commit();
                    NewMainActivity.topFit.setVisibility(View.VISIBLE);
                    NewMainActivity.topFit.animate().alpha(1.0f);
                }
            });
            // Both values are read from storage; the request reads the token again for its header.
            UserID = Utilities.readExecute(getActivity(), Utilities.APPUSERID);
            Token = Utilities.readExecute(getActivity(), Utilities.APPTOKEN);
            AFCallGecmis(UserID,Token);
            // Registered on every view creation and unregistered in onDestroyView with the same
            // receiver instance. It needs an attached context.
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(mmreceiver,new IntentFilter("gotoList"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
    private void AFCallGecmis(final String UserID, final String Token){
        try{

            // The ring is started and shown before the request. It is hidden after a response for
            // an attached fragment, or after an error.
            mLVCircularRing.startAnim();
            mLVCircularRing.setVisibility(View.VISIBLE);

            AndroidNetworking.post(Utilities.GETGECMIS)
                    .setTag("test")
                    .addHeaders("X-API-KEY", Utilities.readExecute(getContext(),Utilities.APPTOKEN))
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(final JSONArray response) {
                            // If the fragment is detached, getActivity() is null, so the method
                            // returns before touching any view and the ring is left as it is.
                            if (getActivity() == null) {
                                return;
                            }
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    try{



                                            // The clear and both inner runnables go through
                                            // runOnUiThread. Each inner one runs at once if
                                            // already on the UI thread or is queued behind the
                                            // earlier one, so the list is filled before the
                                            // adapter is built.
                                            arrList.clear();
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {


                                                    try {
                                                        for(int i=0;i<response.length();i++){
                                                            JSONObject jobj=null;
                                                            // Each element is turned to text and parsed again as
                                                            // an object, and imageUrl is made absolute by
                                                            // prefixing a fixed host. A JSONException, such as a
                                                            // missing key, ends the loop and keeps the items
                                                            // already added; the adapter is still built with
                                                            // those.
                                                            jobj=new JSONObject(response.get(i).toString());
                                                            ObjGecmis ObjGecmis=new ObjGecmis();
                                                            ObjGecmis.setImageUrl("http://admin.examplebrand.example/"+jobj.getString("imageUrl"));
                                                            ObjGecmis.setWowzaUrl(jobj.getString("wowzaUrl"));
                                                            ObjGecmis.setPkMedia(jobj.getString("fkMedia"));
                                                            ObjGecmis.setBaslik(jobj.getString("title"));
                                                            ObjGecmis.setFkMember(jobj.getString("fkMember"));
                                                            ObjGecmis.setProgramName(jobj.getString("programName"));
                                                            ObjGecmis.setpPk(jobj.getString("pk"));
                                                            arrList.add(ObjGecmis);

                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });

                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try{
                                                        // A new adapter and layout manager are set on every
                                                        // response; the old adapter is not updated.
                                                        final GecmisAdapters adapters = new GecmisAdapters(getContext(),arrList);
                                                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                                                        listview.setLayoutManager(mLayoutManager);
                                                        listview.setItemAnimator(new DefaultItemAnimator());
                                                        listview.setAdapter(adapters);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                }
                                            });




                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                                }});

                                mLVCircularRing.stopAnim();
                                mLVCircularRing.setVisibility(View.GONE);

                        }


                        @Override
                        public void onError(ANError error) {
                            mLVCircularRing.stopAnim();
                            mLVCircularRing.setVisibility(View.GONE);
                        }
                    });

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * On "gotoList", sets the alpha of NewMainActivity's topFit and btnHicriTakvim to 0 and also
     * makes topFit GONE. It then replaces this fragment with a new ActivityListeDetay on the back
     * stack. It calls getActivity(), so it depends on being unregistered in onDestroyView.
     */
    BroadcastReceiver mmreceiver=new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {

                NewMainActivity.topFit.setAlpha(0.0f);
                NewMainActivity.btnHicriTakvim.setAlpha(0.0f);
                NewMainActivity.topFit.setVisibility(View.GONE);
                ActivityListeDetay aa= ActivityListeDetay.newInstance();
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                ft.replace(R.id.frame_layout, aa);
                ft.addToBackStack(null);
                ft.commit();


            }
            catch(Exception e)
            {

                e.printStackTrace();
            }
        }
    };
    @Override
    public void onDestroyView() {
        // Done before super.onDestroyView, so once the view is gone a "gotoList" broadcast no
        // longer reaches the receiver.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mmreceiver);
        super.onDestroyView();
    }
}
