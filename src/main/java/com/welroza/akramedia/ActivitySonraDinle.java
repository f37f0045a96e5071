/*
 * A fragment that lists the user's "listen later" items. onCreateView sets up a circular loading
 * ring and a toolbar whose back button swaps this fragment for FragmentSettings, then posts the
 * stored user id and token to Utilities.GETLATER. The response carries IsError, Message and
 * Value.Laters; when IsError is not 1, each Laters entry becomes an ObjSonraDinle, is added to
 * arrList, and is shown through a SonraDinleAdapters. A network error, a JSONException, and both
 * outcomes of the IsError check all end in dismissLoading.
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.welroza.akramedia.Adapters.SonraDinleAdapters;
import com.welroza.akramedia.Model.ObjSonraDinle;
import com.welroza.akramedia.Utility.Utilities;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySonraDinle extends Fragment {
    String Token;
    String UserID;
    /**
     * This list is created fresh for each view and then filled by the response, so it holds only
     * the items from the latest request.
     */
    ArrayList<ObjSonraDinle> arrList;
    RecyclerView listview;
    /**
     * This is static, so other classes can reach the toolbar. It holds the toolbar from the most
     * recently created view, and is cleared when that view is destroyed.
     */
    public static Toolbar ttBarSonraDinle;
    LVCircularRing mLVCircularRing;
    Dialog dialog;
    String favID;
    public static ActivitySonraDinle newInstance() {
        return new ActivitySonraDinle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = null;
        try {
            v = inflater.inflate(R.layout.activity_sonradinle_layout, container, false);
            NewMainActivity.whichPage = "settings";
            //region Loading
            mLVCircularRing = (LVCircularRing) v.findViewById(R.id.lv_circularringss);

            // The ring's base colour is white at alpha 100 out of 255, about 39 percent opacity,
            // and its moving bar is solid white.
            mLVCircularRing.setViewColor(Color.argb(100, 255, 255, 255));
            mLVCircularRing.setBarColor(Color.WHITE);
            //endregion
            arrList = new ArrayList<>();
            // The ring is hidden as soon as it is found; AFCallSonraDinle shows it again when the
            // request starts.
            dismissLoading();
            listview = (RecyclerView) v.findViewById(R.id.lstSonraListaaaa);
            listview.setLongClickable(true);

            // The shared static field is set to the toolbar of this view, replacing any earlier
            // one.
            ttBarSonraDinle = (Toolbar) v.findViewById(R.id.mytoolsonraDinle);
            ImageButton imgBack = (ImageButton) ttBarSonraDinle.findViewById(R.id.imgBack);
            FontTextView ttbar = (FontTextView) ttBarSonraDinle.findViewById(R.id.sonraDinleText);
            ttbar.setText("Sonra Dinle");
            // Back hides this toolbar and replaces the content of frame_layout with a new
            // FragmentSettings on the back stack. It then makes NewMainActivity's top bar and
            // Hijri calendar button fully visible again.
            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentSettings  articlesList = FragmentSettings.newInstance();
                    // The fade starts, but visibility is set to GONE at once, so the toolbar
                    // disappears straight away.
                    ttBarSonraDinle.animate().alpha(0f);
                    ttBarSonraDinle.setVisibility(View.GONE);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                    fragmentTransaction.replace(R.id.frame_layout, articlesList);
                    // Adding the transaction to the back stack lets the system Back button return
                    // to this list.
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                    NewMainActivity.topFit.setVisibility(View.VISIBLE);
                    NewMainActivity.topFit.animate().alpha(1f);
                    NewMainActivity.btnHicriTakvim.setAlpha(1f);
                }
            });

            Token = Utilities.readExecute(getActivity(), Utilities.APPTOKEN);
            UserID = Utilities.readExecute(getActivity(), Utilities.APPUSERID);
            AFCallSonraDinle(UserID,Token, Utilities.GETLATER);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    return v;
    }

    @Override
    public void onDestroyView() {
        View root = getView();
        // The field is cleared only if it still points to this view's toolbar, so a toolbar set by
        // a newer instance is left alone.
        if (root != null && ttBarSonraDinle == root.findViewById(R.id.mytoolsonraDinle)) {
            ttBarSonraDinle = null;
        }
        super.onDestroyView();
    }

    //region AFCallSonraDinle
    private void AFCallSonraDinle(String UserID, String Token , String URL) {
        try {
            // The ring is shown and animated for the length of the request.
            mLVCircularRing.setVisibility(View.VISIBLE);
            mLVCircularRing.startAnim();
            // The request body is {"id": user id, "token": token}, both read from storage in
            // onCreateView.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", UserID);
                jsonObject.put("token", Token);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AndroidNetworking.post(URL)
                    .addJSONObjectBody(jsonObject)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(final JSONObject response) {

                            try {

                                // The response is handled on the UI thread because it builds the
                                // adapter and hides the ring.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // IsError comes as a string and is parsed as an
                                            // integer. "1" only hides the ring, and Message is
                                            // read but not shown. A missing key throws
                                            // JSONException, which hides the ring.
                                            String Answer = response.getString("IsError");
                                            String AnswerMessage = response.getString("Message");
                                            // For example, an IsError of "0" goes to the else
                                            // branch and builds the list from Value.Laters.
                                            if (Integer.parseInt(Answer) == 1) {
                                                dismissLoading();
                                            } else {
                                                JSONObject Value = response.getJSONObject("Value");
                                                JSONArray arr = Value.getJSONArray("Laters");// from http response object
                                                // looping through All
                                                for (int i = 0; i < arr.length(); i++) {
                                                    // Each array element is converted back from its
                                                    // string form into a JSONObject, so every element
                                                    // must be a JSON object and must have all seven keys
                                                    // read below.
                                                    JSONObject c = new JSONObject(String.valueOf(arr.get(i)));
                                                    ObjSonraDinle ojj = new ObjSonraDinle();
                                                    ojj.setImageUrl(c.getString("ImageUrl").toString());
                                                    ojj.setFktype(c.getString("fktype").toString());
                                                    ojj.setFkItem(c.getString("fkItem").toString());
                                                    ojj.setPkSonraDinle(c.getString("pkSonraDinle").toString());
                                                    ojj.setFkMember(c.getString("fkMember").toString());
                                                    ojj.setLatersTitle(c.getString("LatersTitle").toString());
                                                    ojj.setUrl(c.getString("Url").toString());
                                                    arrList.add(ojj);
                                                }
                                                // The adapter is created only after the loop ends,
                                                // so it gets the complete list.
                                                SonraDinleAdapters radioAdapters = new SonraDinleAdapters(getContext(), arrList);
                                                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                                                //LayoutManager yi ekiyoruzki itemslara göre düzgün bi recycler listemiz olsun.
                                                listview.setLayoutManager(mLayoutManager);
                                                listview.setItemAnimator(new DefaultItemAnimator());
                                                listview.setAdapter(radioAdapters);
                                                dismissLoading();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            dismissLoading();
                                        }
                                    }
                                });

                            }catch (Exception ex){
                                ex.printStackTrace();
                                dismissLoading();
                            }

                        }

                        @Override
                        public void onError(ANError error) {
                            Log.e("asd", "asd");
                            // The toast needs an attached activity; the ring is hidden either way.
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), "Beklenmedik bir hata ile karşılaşıldı.", Toast.LENGTH_SHORT).show();
                            }
                            dismissLoading();
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
            dismissLoading();
        }

    }

    /**
     * This both hides the ring and stops its animation. It needs mLVCircularRing to be set, so it
     * may only be called after the ring is found in onCreateView.
     */
    private void dismissLoading() {
        //Loading
        mLVCircularRing.setVisibility(View.GONE);
        mLVCircularRing.stopAnim();
    }
}
