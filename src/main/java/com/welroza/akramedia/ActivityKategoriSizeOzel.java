/*
 * A fragment that shows a login form when no token is stored and a grid of twenty identical sample
 * entries when one is. The login button checks connectivity, that both fields are filled and that
 * the email is valid, then runs CallLogin. CallLogin sends the query off the UI thread and handles
 * the reply on the UI thread: it shows the server message on error, and on success it switches to
 * the grid and saves the token and user ID. onCreateView reads those two saved values back when
 * the view is next created. CallVideolar shows a progress dialog, fetches and parses a video list,
 * binds it to the recycler view and then dismisses the dialog.
 */
package com.welroza.akramedia;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welroza.akramedia.Adapters.GridAdapters;
import com.welroza.akramedia.Adapters.VideosAdapters;
import com.welroza.akramedia.Model.ObjVideolar;
import com.welroza.akramedia.Model.SingleItemModel;
import com.welroza.akramedia.Utility.ConnectionHelper;
import com.welroza.akramedia.Utility.JSONHelper;
import com.welroza.akramedia.Utility.JSONParseManager;
import com.welroza.akramedia.Utility.Utilities;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityKategoriSizeOzel extends Fragment {

    RecyclerView rView;
    SwipeRefreshLayout swipeRefreshLayout;
    ArrayList<ObjVideolar> oArray;

    RelativeLayout lgone;
    ScrollView isnotLogin;
    GridView gridview;
    EditText txtEmail, txtParola;
    ImageButton btnGiris, hemenuyeol, btnCikisYap;
    /**
     * Both are read from storage when the view is created. Token's length alone decides which
     * views are visible, and a successful login overwrites it in memory.
     */
    String Token, UserID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // v stays null if inflation throws, because the outer catch swallows every exception and
        // the method then returns null.
        View v = null;

        try {
            v = inflater.inflate(R.layout.activity_kategori_editor_layout, container, false);

            isnotLogin = (ScrollView)v.findViewById(R.id.isNotLoginLayout);
            gridview = (GridView) v.findViewById(R.id.gridview);
            lgone = (RelativeLayout)v.findViewById(R.id.lgone);
            Token = Utilities.readExecute(getActivity(), Utilities.APPTOKEN);
            UserID = Utilities.readExecute(getActivity(), Utilities.APPUSERID);
            swipeRefreshLayout = (SwipeRefreshLayout)v.findViewById(R.id.swipeRefreshLayout);

            txtEmail = (EditText)v.findViewById(R.id.txtEmailSettings);
            txtParola = (EditText)v.findViewById(R.id.txtParolaSettings);

            // placeholder items for the grid
            ArrayList<SingleItemModel> singleItems = new ArrayList<SingleItemModel>();
            // The loop builds twenty entries with fixed values, so the grid content never depends
            // on the server or the user.
            for(int i = 0; i <20; i++){
                SingleItemModel singleItem = new SingleItemModel();
                singleItem.setImageurl("asdasd");
                singleItem.setMedyasayi("123123");
                singleItem.setPk("asd");
                singleItem.setTitle("asdasddsad");
                singleItems.add(singleItem);
            }
            GridAdapters gAdapters = new GridAdapters(v.getContext(), singleItems, false);
            gridview.setAdapter(gAdapters);


            // CallVideolar replaces this list as a whole rather than filling it.
            oArray = new ArrayList<>();


            try {
                // A pull to refresh only stops the spinner through refreshItems and reloads
                // nothing.
                swipeRefreshLayout.setOnRefreshListener(
                        new SwipeRefreshLayout.OnRefreshListener() {
                            @Override
                            public void onRefresh() {
                                refreshItems();
                            }
                        }
                );
            }catch (Exception ex){
                ex.printStackTrace();
            }


            // An empty stored token counts as logged out: the grid and lgone are hidden and the
            // login ScrollView is shown. Any non-empty token gives the reverse.
            if(Token.length() == 0){
                gridview.setVisibility(View.GONE);
                lgone.setVisibility(View.GONE);
                isnotLogin.setVisibility(View.VISIBLE);
            }else{
                gridview.setVisibility(View.VISIBLE);
                lgone.setVisibility(View.VISIBLE);
                isnotLogin.setVisibility(View.GONE);
            }

            btnGiris = (ImageButton)v.findViewById(R.id.btnGirisYapSettings);
            btnGiris.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        // Connectivity is checked first, so an offline user sees only the
                        // no-connection notice and no field validation.
                        if(!ConnectionHelper.isConnected()){
                            ConnectionHelper.showNoInternetConnection(getContext());
                        }else{
                            // The validator runs before the emptiness check, but its result is
                            // used only when both fields are non-empty. An empty email therefore
                            // gets the fill-in-the-fields toast, not the invalid-email one.
                            boolean loginErrorbtn = Utilities.emailValidator(txtEmail.getText().toString());
                            if((txtEmail.getText().length() != 0) && (txtParola.getText().length() != 0)){
                                if(loginErrorbtn){
                                    // Each click creates a new task, because an AsyncTask instance
                                    // can run only once.
                                    new CallLogin(getContext()).execute();
                                }else{
                                    Toast.makeText(getContext(), "Lütfen geçerli bir email adresi giriniz.", Toast.LENGTH_LONG).show();
                                }
                            }else{
                                Toast.makeText(getContext(), "Lütfen ilgili yerleri doldurunuz.", Toast.LENGTH_LONG).show();
                            }
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            });

            hemenuyeol = (ImageButton)v.findViewById(R.id.btnUyeol);
            hemenuyeol.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sign-up screen is started with no extras, so it gets nothing from this
                    // form.
                    Intent intent = new Intent(getActivity(), FragmentSignUp.class);
                    startActivity(intent);
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return v;
    }

    /**
     * Only hides the refresh indicator and does no loading.
     */
    void refreshItems() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The network call runs in doInBackground, and all view and dialog work is posted through
     * runOnUiThread because views may only be touched on the main thread. The pre- and
     * post-execute hooks only call super.
     */
    private class CallLogin extends AsyncTask<Object, Object, Void> {
        Context context;

        public CallLogin(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Object... params) {
            // The field text is read on the background thread. A null result ends the task
            // silently, with no message and no view change.
            final JSONObject jsObj = JSONHelper.QueryLogin(txtEmail.getText().toString(), txtParola.getText().toString(), Utilities.GETLOGIN);
            if (jsObj != null) {
                try {
                    // If the fragment has been detached, getActivity() returns null, the resulting
                    // exception is caught below, and the reply is dropped.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // An error response shows Message and leaves the views as they
                                // are. Otherwise the views switch whenever IsError, Message and
                                // Value all parse, and a missing key skips both the switch and
                                // the token storage.
                                final String IsError = jsObj.getString("IsError");
                                final String Message = jsObj.getString("Message");

                                AlertDialog.Builder builder;
                                // API 21 and above get the Material alert dialog theme; older
                                // devices get the default builder theme.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert);
                                } else {
                                    builder = new AlertDialog.Builder(context);
                                }

                                // Only the exact string "1" counts as an error. For example "0"
                                // and "true" both take the success path.
                                if ("1".equals(IsError)) {
                                    builder.setMessage(Message).setPositiveButton(android.R.string.ok, null).show();
                                    return;
                                }
                                final JSONObject jsObjValue = jsObj.getJSONObject("Value");

                                // The views switch to the same state as the logged-in branch
                                // of onCreateView.
                                isnotLogin.setVisibility(View.GONE);
                                gridview.setVisibility(View.VISIBLE);
                                lgone.setVisibility(View.VISIBLE);

                                try {
                                    // The token is saved under APPTOKEN and the ID under
                                    // APPUSERID, the keys onCreateView reads. If "token" is
                                    // present but "ID" is missing, the token is saved and the
                                    // in-memory Token updated, but no user ID is stored.
                                    Token = jsObjValue.getString("token").toString();
                                    Utilities.setExecute(getContext(), Utilities.APPTOKEN, jsObjValue.getString("token").toString());
                                    Utilities.setExecute(getContext(), Utilities.APPUSERID, jsObjValue.getString("ID").toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * onPreExecute shows the dialog, the background step fetches and parses, a posted runnable
     * binds the adapter, and onPostExecute dismisses the dialog. The bind runnable is posted
     * before doInBackground returns, so it reaches the main queue ahead of onPostExecute.
     */
    private class CallVideolar extends AsyncTask<Object, Object, Void> {
        Context context;
        ProgressDialog progress;
        public CallVideolar(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog uses the fragment's getContext(), not the context passed to the
            // constructor.
            progress = new ProgressDialog(getContext());
            progress.setMessage("Lütfen Bekleyiniz");
            progress.show();
        }

        @Override
        protected Void doInBackground(Object... params) {
            // The same constant serves as the URL and, through returnQueryString, as the query
            // name.
            String SQLName = Utilities.returnQueryString(Utilities.ANASAYFA_VIDEOLAR);
            String jsonurl = Utilities.ANASAYFA_VIDEOLAR;
            JSONObject jsObj = JSONHelper.QueryString(jsonurl, SQLName);
            if (jsObj != null) {
                // The list is assigned on the background thread and read by the runnable on the UI
                // thread. On a null response the recycler view is left as it was.
                oArray = JSONParseManager.returnVideolar(jsObj);
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            VideosAdapters rcAdapter = new VideosAdapters(getActivity(), oArray);
                            LinearLayoutManager llm = new LinearLayoutManager(getActivity());

                            rView.setLayoutManager(llm);
                            rView.setItemAnimator(new DefaultItemAnimator());
                            rView.setAdapter(rcAdapter);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // onPostExecute runs whether or not the request succeeded, so the dialog is dismissed
            // in both cases. The isShowing check skips dialogs that are already closed.
            if (progress.isShowing()) {
                progress.dismiss();
            }
        }


    }

}
