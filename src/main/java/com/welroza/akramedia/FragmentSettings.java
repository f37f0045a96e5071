/*
 * Shows the account page of the app: a login form when no usable session exists, or a menu of
 * account screens when REMEMBERME is "1" and an APPTOKEN value is present. onCreateView builds the
 * view, picks the layout, wires every button and registers two local broadcast receivers, which
 * onDestroy unregisters. Login, logout, the profile check and the forgot-password request each go
 * through AndroidNetworking. Their callbacks write APPTOKEN, APPUSERID and REMEMBERME through
 * Utilities, switch between the two layouts and send local broadcasts to the rest of the app. The
 * Token field holds the current token; menu clicks read it to decide whether an item may open, and
 * login, the profile check and the PushLogout receiver update it. Several static views and fields
 * on NewMainActivity are changed directly, so this fragment expects that activity to have set them
 * up first.
 */
package com.welroza.akramedia;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.welroza.akramedia.Adapters.SettingsAdapters;
import com.welroza.akramedia.Model.SettingsItems;
import com.welroza.akramedia.Utility.ConnectionHelper;
import com.welroza.akramedia.Utility.RecyclerItemClickListener;
import com.welroza.akramedia.Utility.Utilities;
import com.ldoublem.loadingviewlib.view.LVCircularRing;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentSettings extends Fragment {
    /**
     * Of these, sifremiunuttum, btnGiris, hemenuyeol and btnFikriniPaylas are looked up and given
     * click listeners in onCreateView.
     */
    ImageButton sifremiunuttum,btnGiris,hemenuyeol,btnFikriniPaylas,btnGizli,btnCikisYap;
    LinearLayout isLoginLayout;
    CheckBox rememberMe;
    ScrollView isNotLoginLayout;
    LVCircularRing mLVCircularRing;
    RecyclerView rcView;
    /**
     * An empty string means no session. The menu click handler checks only its length, so it must
     * stay non-null, and each path that changes APPTOKEN here rereads the value into it.
     */
    String Token = "";
    /**
     * Plain factory with no arguments; nothing is put in a Bundle, so the fragment carries no
     * saved arguments.
     */
    public static FragmentSettings newInstance() {
        return new FragmentSettings();
    }
    EditText txtEmail,txtParola;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onStart(){
        super.onStart();
        // Writes the marker into the static NewMainActivity.whichPage on every start, including a
        // return from the back stack. Code that reads that field sees this value while this
        // fragment is started.
        NewMainActivity.whichPage = "btncikis";
    }
    /**
     * Receives the "gotosectionKible" action. It is registered in onCreateView and unregistered in
     * onDestroy, and it opens mainfragment through an explicit Intent.
     */
    private BroadcastReceiver gotoSectionKible = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try{
                // A fragment that is not attached throws when it calls startActivity; the catch
                // below absorbs that, so a late broadcast does nothing.
                Intent mainactivity = new Intent(getContext(), mainfragment.class);
                startActivity(mainactivity);
            }catch (Exception err){
                err.printStackTrace();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view stays null if inflation throws, and onCreateView then returns null.
        View view= null;
        // One outer try wraps all setup. An exception at any step skips every later step, so
        // listeners further down stay unset, and only a stack trace remains.
        try{
            view = inflater.inflate(R.layout.activity_sen_layput, container, false);
            // Unregistering first keeps a recreated view, for example after popping back from a
            // menu screen, from adding a second registration. LocalBroadcastManager ignores
            // unregistering a receiver that is not registered.
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(gotoSectionKible);
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(gotoSectionKible,
                    new IntentFilter("gotosectionKible"));
            // Hides the activity-wide floating button through its static reference each time this
            // view is built.
            NewMainActivity.btnFabChatBot.setVisibility(View.GONE);
            isNotLoginLayout = (ScrollView)view.findViewById(R.id.isNotLoginLayout);
            isLoginLayout = (LinearLayout)view.findViewById(R.id.isLoginLayout);
            // Copies the token only when one exists, so with no stored token Token keeps its
            // current value. The block further down rereads it in every case anyway.
            if (Utilities.readExecute(getActivity(), Utilities.APPTOKEN).length() != 0) {
                Token = Utilities.readExecute(getActivity(), Utilities.APPTOKEN);
            }
            rememberMe  = (CheckBox)view.findViewById(R.id.checkboxHatirla);

            try{

                // Both conditions are needed for the logged-in layout. For example, REMEMBERME "0"
                // with a stored token still shows the login form, and REMEMBERME "1" with an empty
                // token shows it too.
                if(Utilities.readExecute(getContext(),Utilities.REMEMBERME).equals("1") && Utilities.readExecute(getActivity(), Utilities.APPTOKEN).length() != 0){
                    isNotLoginLayout.setVisibility(View.GONE);
                    isLoginLayout.setVisibility(View.VISIBLE);
                    // Checks the stored token against the server. The user ID goes in the email
                    // slot and the token in the password slot, and AFCallProfile sends that slot
                    // as the X-API-KEY header.
                    if (Token.length() > 0) {
                        AFCallProfile(Utilities.readExecute(getContext(), Utilities.APPUSERID), Utilities.readExecute(getContext(), Utilities.APPTOKEN), Utilities.GETPROFILE);
                    }
                }else{
                    isNotLoginLayout.setVisibility(View.VISIBLE);
                    isLoginLayout.setVisibility(View.GONE);
                }


            }catch (Exception err){
                // Any exception in the check resets REMEMBERME to "0". The next time the view is
                // built, the first condition above fails and the login form appears, even though
                // this branch shows the logged-in layout now.
                Utilities.setExecute(getContext(),Utilities.REMEMBERME,"0");
                isNotLoginLayout.setVisibility(View.GONE);
                isLoginLayout.setVisibility(View.VISIBLE);
                err.printStackTrace();
            }

            // Uses the view's selected state, not its checked state, as the toggle. isSelected
            // starts false on every new view whatever REMEMBERME holds, so the first tap always
            // writes "1" and the second writes "0".
            rememberMe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!rememberMe.isSelected()) {
                        rememberMe.setSelected(true);
                        Utilities.setExecute(getContext(), Utilities.REMEMBERME, "1");
                    } else {
                        rememberMe.setSelected(false);
                        Utilities.setExecute(getContext(), Utilities.REMEMBERME, "0");
                    }
                }
            });
            mLVCircularRing = (LVCircularRing)view.findViewById(R.id.lv_circularringRing);
            // Semi-transparent white ring with a white bar. It stays hidden until a
            // forgot-password request starts, and AFForgotPassword's callbacks hide it again.
            mLVCircularRing.setViewColor(Color.argb(100,255,255,255));
            mLVCircularRing.setBarColor(Color.WHITE);
            mLVCircularRing.setVisibility(View.GONE);
            txtEmail = (EditText)view.findViewById(R.id.txtEmailSettings);
            txtParola = (EditText)view.findViewById(R.id.txtParolaSettings);
            // The same unregister-then-register pattern as for gotoSectionKible. Both calls reach
            // the same LocalBroadcastManager, because getInstance keeps one instance per
            // application context.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(PushLogout);
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(PushLogout,
                    new IntentFilter("BroadcastToken"));

            // The menu shows these entries in this order, and every one uses the "whitemenu"
            // style.
            final ArrayList<SettingsItems> aList = new ArrayList<>();
            // The adapter position of each row is its index here, and the click handler below
            // reads aList.get(position) to find the type. Reordering these lines changes only
            // which row shows which item, not the behaviour.
            aList.add(new SettingsItems("Profilim", "whitemenu", SettingsItems.TYPE_PROFIL));
            aList.add(new SettingsItems("Geçmiş", "whitemenu", SettingsItems.TYPE_GECMIS));
            aList.add(new SettingsItems("Beğendiklerim", "whitemenu", SettingsItems.TYPE_BEGENDIKLERIM));
            aList.add(new SettingsItems("Listelerim", "whitemenu", SettingsItems.TYPE_LISTELERIM));
            aList.add(new SettingsItems("Sonra Dinle", "whitemenu", SettingsItems.TYPE_SONRADINLE));
            aList.add(new SettingsItems("Takip Ettiklerim", "whitemenu", SettingsItems.TYPE_TAKIPETTIKLERIM));
            aList.add(new SettingsItems("Çıkış Yap", "whitemenu", SettingsItems.TYPE_CIKISYAP));

            // Rereads the token whatever happened above. If readExecute returned null, the length
            // call would throw and the catch would set Token to "", so Token ends non-null on
            // every path through this block.
            try{
                Token = Utilities.readExecute(getActivity(), Utilities.APPTOKEN);
                if (Token.length() == 0 || Token == null) {
                    Token = "";
                }
            }catch (Exception err) {
                Token = "";
                err.printStackTrace();
            }

            rcView = view.findViewById(R.id.recycler_view_settings_list);
            // Lets the RecyclerView skip re-measuring itself when adapter content changes; the
            // seven-item list never changes after it is built.
            rcView.setHasFixedSize(true);
            SettingsAdapters adapter = new SettingsAdapters(getContext(), aList);
            rcView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL, false));
            rcView.setAdapter(adapter);
            // RecyclerItemClickListener turns touches into row positions, which index straight
            // into aList.
            rcView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Every item except the logout entry needs a non-empty Token and shows a
                    // message instead. The logout entry skips the check, so the confirmation
                    // dialog appears even with no session.
                    if(aList.get(position).getSettingType() != SettingsItems.TYPE_CIKISYAP) {
                        if(Token.length() == 0){
                            Utilities.showMessage(getContext(),"Lütfen giriş yapınız");
                        }else{
                            if(aList.get(position).getSettingType() == SettingsItems.TYPE_BEGENDIKLERIM){
                                // Before each fragment swap the shared top bar and calendar button
                                // are made transparent, and the top bar is also removed from
                                // layout. The fragment opened by the click must restore them if
                                // they should come back.
                                NewMainActivity.topFit.setAlpha(0);
                                NewMainActivity.btnHicriTakvim.setAlpha(0);
                                NewMainActivity.topFit.setVisibility(View.GONE);
                                ActivityBegendiklerim newFragment = ActivityBegendiklerim.newInstance();
                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                // Each screen replaces the content of frame_layout and is added to
                                // the back stack, so Back returns to this fragment. Its view is
                                // then built again by onCreateView, which is why the receivers are
                                // unregistered before they are registered there.
                                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                                ft.replace(R.id.frame_layout, newFragment);
                                ft.addToBackStack(null);
                                ft.commit();
                            }else if(aList.get(position).getSettingType() == SettingsItems.TYPE_LISTELERIM){
                                NewMainActivity.topFit.setAlpha(0);
                                NewMainActivity.btnHicriTakvim.setAlpha(0);
                                NewMainActivity.topFit.setVisibility(View.GONE);
                                ActivityListelerim newFragment = ActivityListelerim.newInstance();
                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                                ft.replace(R.id.frame_layout, newFragment);
                                ft.addToBackStack(null);
                                ft.commit();
                            }else if(aList.get(position).getSettingType() == SettingsItems.TYPE_SONRADINLE){
                                NewMainActivity.topFit.setAlpha(0);
                                NewMainActivity.btnHicriTakvim.setAlpha(0);
                                NewMainActivity.topFit.setVisibility(View.GONE);
                                ActivitySonraDinle newFragment = ActivitySonraDinle.newInstance();
                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                                ft.replace(R.id.frame_layout, newFragment);
                                ft.addToBackStack(null);
                                ft.commit();
                            }else if(aList.get(position).getSettingType() == SettingsItems.TYPE_PROFIL){
                                // The profile opens as a separate activity rather than a fragment
                                // swap, so the top bar and calendar button are left as they are.
                                Intent acc = new Intent(getActivity(), ActivityProfile.class);
                                startActivity(acc);
                            }else if(aList.get(position).getSettingType() == SettingsItems.TYPE_AYARLAR){
                                NewMainActivity.topFit.setAlpha(0);
                                NewMainActivity.btnHicriTakvim.setAlpha(0);
                                NewMainActivity.topFit.setVisibility(View.GONE);
                                ActivityAyarlar newFragment = ActivityAyarlar.newInstance();
                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                                ft.replace(R.id.frame_layout, newFragment);
                                ft.addToBackStack(null);
                                ft.commit();
                            }else if(aList.get(position).getSettingType() == SettingsItems.TYPE_GECMIS){
                                NewMainActivity.topFit.setAlpha(0);
                                NewMainActivity.btnHicriTakvim.setAlpha(0);
                                NewMainActivity.topFit.setVisibility(View.GONE);
                                ActivityGecmis newFragment = ActivityGecmis.newInstance();
                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                                ft.replace(R.id.frame_layout, newFragment);
                                ft.addToBackStack(null);
                                ft.commit();
                            }else if(aList.get(position).getSettingType() == SettingsItems.TYPE_TAKIPETTIKLERIM){
                                NewMainActivity.topFit.setAlpha(0);
                                NewMainActivity.btnHicriTakvim.setAlpha(0);
                                NewMainActivity.topFit.setVisibility(View.GONE);
                                ActivityTakipEttiklerim newFragment = ActivityTakipEttiklerim.newInstance();
                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                                ft.replace(R.id.frame_layout, newFragment);
                                ft.addToBackStack(null);
                                ft.commit();
                            }
                        }
                    }else{
                        // This dialog uses the appcompat AlertDialog. Only "Evet" calls
                        // AFCallLogout, and the negative button just closes the dialog.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("Üye çıkışı yapmak istediğinize emin misiniz ?");
                        builder.setPositiveButton("Evet", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                AFCallLogout();
                            }
                        });
                        builder.setNegativeButton("Hayır", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                        // getButton returns the dialog's buttons only after show() has built them,
                        // so the colours are set after the dialog is shown.
                        Button nbutton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        nbutton.setTextColor(Color.parseColor("#0D0D0D"));
                        Button nbutton2 = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                        nbutton2.setTextColor(Color.parseColor("#0D0D0D"));
                        Button nbutton3 = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                        nbutton3.setTextColor(Color.parseColor("#0D0D0D"));
                    }
                }
            }));

            sifremiunuttum = (ImageButton)view.findViewById(R.id.btnSifremiUnuttum);
            sifremiunuttum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The framework android.app.AlertDialog is used here, unlike the appcompat one
                    // for logout, which is why the cast further down names that class.
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
                    builder.setTitle("ŞİFREMİ UNUTTUM");
                    builder.setCancelable(true);

                    // Inflated with no parent, so the layout's root parameters are dropped and the
                    // dialog sizes the view itself.
                    View viewDialog=getLayoutInflater().inflate(R.layout.dialogsifremiunuttum,null);
                    final EditText edt = (EditText)viewDialog.findViewById(R.id.edtNewemail);

                    builder.setPositiveButton("GÖNDER", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            // Standard AlertDialog buttons close the dialog after this callback
                            // returns. An invalid address therefore shows the toast and the user
                            // must open the dialog again.
                            if(Utilities.emailValidator(edt.getText().toString()) != true){
                                Toast.makeText(getContext(), "Lütfen geçerli bir email adresi giriniz", Toast.LENGTH_LONG).show();;
                            }else{
                                dialog.dismiss();
                                // The spinner is shown before the request starts. AFForgotPassword
                                // stops and hides it in its onError callback and after a
                                // successful parse in onResponse.
                                mLVCircularRing.startAnim();
                                mLVCircularRing.setVisibility(View.VISIBLE);
                                AFForgotPassword(edt.getText().toString());
                            }
                        }
                    });
                    builder.setNegativeButton("VAZGEÇ", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface dialog) {

                        }
                    });
                    // The custom view goes into the dialog's content area, between the title and
                    // the two buttons.
                    builder.setView(viewDialog);
                    android.app.AlertDialog dialog = builder.create();
                    dialog.setCancelable(true);
                    dialog.show();
                    final Button positiveButton = ((android.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE);
                    positiveButton.setTextColor(Color.parseColor("#000000"));
                    final Button negativeButton = ((android.app.AlertDialog) dialog).getButton(Dialog.BUTTON_NEGATIVE);
                    negativeButton.setTextColor(Color.parseColor("#000000"));
                }
            });


            btnGiris = (ImageButton)view.findViewById(R.id.btnGirisYapSettings);
            btnGiris.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // Connectivity is checked first, so with no connection no field is
                        // validated and no request is made.
                        boolean isInternetConnected = ConnectionHelper.isConnected();
                        if (isInternetConnected == false) {

                            ConnectionHelper.showNoInternetConnection(getContext());
                        }else{
                            boolean isEmailValidate = Utilities.emailValidator(txtEmail.getText().toString().trim());

                            if(txtEmail.getText().toString().trim().length() == 0 || txtParola.getText().toString().trim().length() == 0){
                                Toast.makeText(getContext(), "Lütfen ilgili yerleri doldurunuz.", Toast.LENGTH_LONG).show();
                            }else if(isEmailValidate){
                                    // All layout switching and storage after login happens in
                                    // AFCallLogin's callbacks, not here.
                                    AFCallLogin(txtEmail.getText().toString().trim(), txtParola.getText().toString().trim(), Utilities.GETLOGIN);

                            }else{
                                Toast.makeText(getContext(), "Lütfen geçerli bir email adresi giriniz.", Toast.LENGTH_LONG).show();
                            }
                        }
                    }catch(Exception err){
                        err.printStackTrace();
                    }
                }
            });

            hemenuyeol = (ImageButton)view.findViewById(R.id.btnUyeol);
            hemenuyeol.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens sign-up through an explicit Intent, so FragmentSignUp must be declared
                    // as an activity for this to start.
                    Intent acc = new Intent(getActivity(), FragmentSignUp.class);
                    startActivity(acc);
                }
            });

            btnFikriniPaylas = (ImageButton)view.findViewById(R.id.btnFikriniPaylas);
            btnFikriniPaylas.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent acc = new Intent(getActivity(),ActivityFikriniPaylas.class);
                    startActivity(acc);
                }
            });


        }catch (Exception e){
            e.printStackTrace();
        }
        return view;
    }
    /**
     * Receives the "BroadcastToken" action. It clears the stored token and user ID, then shows the
     * layout that matches the token value read back afterwards.
     */
    private BroadcastReceiver PushLogout = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Utilities.setExecute(getContext(), Utilities.APPTOKEN, "");
            Utilities.setExecute(getContext(), Utilities.APPUSERID, "");
            isNotLoginLayout.setVisibility(View.VISIBLE);
            isLoginLayout.setVisibility(View.GONE);
            // Token is reread after the clear. The branch below therefore follows what readExecute
            // now returns for APPTOKEN instead of assuming the write took effect.
            Token = Utilities.readExecute(getContext(), Utilities.APPTOKEN);
            if (Token.length() > 0) {
                AFCallProfile(Utilities.readExecute(getContext(), Utilities.APPUSERID), Utilities.readExecute(getContext(), Utilities.APPTOKEN), Utilities.GETPROFILE);
                isNotLoginLayout.setVisibility(View.GONE);
                isLoginLayout.setVisibility(View.VISIBLE);
            }else{
                isNotLoginLayout.setVisibility(View.VISIBLE);
                isLoginLayout.setVisibility(View.GONE);
            }

        }
    };
    /**
     * Sends the stored token as X-API-KEY to the logout endpoint with no body. The content of a
     * successful response is not read; any success clears the local session.
     */
    private void AFCallLogout() {
        try {
            AndroidNetworking.post(Utilities.LOGOUT)
                    .addHeaders("X-API-KEY", Utilities.readExecute(getContext(), Utilities.APPTOKEN))
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(final JSONObject response) {
                            try {
                                (getActivity()).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Utilities.setExecute(getContext(), Utilities.APPTOKEN, "");
                                            Utilities.setExecute(getContext(), Utilities.APPUSERID, "");
                                            // APPNOTLOGIN "1" and REMEMBERME "0" make the next
                                            // onCreateView take the login-form branch.
                                            Utilities.setExecute(getContext(), Utilities.APPNOTLOGIN, "1");
                                            Utilities.setExecute(getContext(), Utilities.REMEMBERME, "0");
                                            isNotLoginLayout.setVisibility(View.VISIBLE);
                                            isLoginLayout.setVisibility(View.GONE);
                                            // Tells other registered parts of the app that the
                                            // session ended; this fragment does not receive any of
                                            // these three actions.
                                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("gpsTrigger"));
                                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("reloadDetailHide"));
                                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("reloadLoginButton"));
                                        } catch (Exception err) {
                                            err.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            // A 401 from the logout endpoint still clears the local token and user
                            // ID and shows the login form. Other status codes leave the session as
                            // it was.
                            if (error.getErrorCode() == 401) {
                                Utilities.setExecute(getContext(), Utilities.APPTOKEN, "");
                                Utilities.setExecute(getContext(), Utilities.APPUSERID, "");
                                isNotLoginLayout.setVisibility(View.VISIBLE);
                                isLoginLayout.setVisibility(View.GONE);
                            }
                            // AndroidNetworking uses this detail when a reply cannot be parsed as
                            // a JSON object. A logout reply that is not JSON therefore clears the
                            // session the same way a 401 does.
                            if (error.getErrorDetail().equals("parseError")) {
                                Utilities.setExecute(getContext(), Utilities.APPTOKEN, "");
                                Utilities.setExecute(getContext(), Utilities.APPUSERID, "");
                                isNotLoginLayout.setVisibility(View.VISIBLE);
                                isLoginLayout.setVisibility(View.GONE);
                            }
                            Log.e("asd", "asd");


                        }
                    });
        } catch (Exception err) {
            err.printStackTrace();
        }
    }
    /**
     * Posts {"op": URL} to URL, with the token that callers pass as password in the X-API-KEY
     * header, as the other profile calls send it. State changes only when IsError parses to 1 and
     * Message equals that exact string; every other response or error changes nothing. A
     * non-numeric IsError or a missing key throws and is caught inside run().
     */
    private void AFCallProfile(String email, String password, String URL) {
        try {
            JSONObject objPost = new JSONObject();
            try {
                // The body's only field repeats the request URL under "op".
                objPost.put("op",URL);
            }catch (JSONException e){
                e.printStackTrace();
            }

            AndroidNetworking.post(URL)
                    .addJSONObjectBody(objPost)
                    .addHeaders("X-API-KEY", password)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(final JSONObject response) {
                            try{
                                (getActivity()).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try{
                                            String isError = response.getString("IsError");
                                            String mesaj = response.getString("Message");
                                            // Integer.parseInt throws on a non-numeric IsError
                                            // before the message is compared, so that response
                                            // changes nothing. For example, IsError "1" with any
                                            // other message is also ignored.
                                            if(Integer.parseInt(isError) == 1 && mesaj.equals("Geçersiz giriş bilgileri") ){
                                                Utilities.setExecute(getContext(), Utilities.APPTOKEN, "");
                                                Utilities.setExecute(getContext(), Utilities.APPUSERID, "");
                                                isNotLoginLayout.setVisibility(View.VISIBLE);
                                                isLoginLayout.setVisibility(View.GONE);
                                                // Rereads after the clear, as PushLogout does. The
                                                // call below repeats the profile check only if
                                                // APPTOKEN still reads non-empty.
                                                Token = Utilities.readExecute(getContext(), Utilities.APPTOKEN);
                                                if (Token.length() > 0) {
                                                    AFCallProfile(Utilities.readExecute(getContext(), Utilities.APPUSERID), Utilities.readExecute(getContext(), Utilities.APPTOKEN), Utilities.GETPROFILE);
                                                    isNotLoginLayout.setVisibility(View.GONE);
                                                    isLoginLayout.setVisibility(View.VISIBLE);
                                                }else{
                                                    isNotLoginLayout.setVisibility(View.VISIBLE);
                                                    isLoginLayout.setVisibility(View.GONE);
                                                }

                                            }
                                        }catch (Exception err){
                                            err.printStackTrace();
                                        }
                                    }
                                });
                            }catch(Exception err){
                                err.printStackTrace();
                            }


                        }

                        // Network and HTTP failures only log, so a token that cannot be checked
                        // keeps the logged-in layout.
                        @Override
                        public void onError(ANError error) {
                            // handle error

                            Log.e("asd", "asd");
                        }
                    });
        } catch (Exception err) {
            err.printStackTrace();
        }
    }
    /**
     * Posts the typed address under "email" to GETFORGOTPASSWORD with no API key header. The
     * server's "sonuc" text is shown as it is in a short toast.
     */
    private void AFForgotPassword(String typedEmail) {
        try {
            String Url = Utilities.GETFORGOTPASSWORD;
            JSONObject objPost = new JSONObject();
            try {
                objPost.put("email",typedEmail);
            }catch (JSONException e){
                e.printStackTrace();
            }
            AndroidNetworking.post(Url)
                    .addJSONObjectBody(objPost)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(final JSONObject response) {
                            try{
                                (getActivity()).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try{
                                            // A reply without "sonuc" throws here, before stopAnim
                                            // runs.
                                            String serverResponse = response.getString("sonuc");
                                            Toast.makeText(getContext(),serverResponse,Toast.LENGTH_SHORT).show();
                                            mLVCircularRing.stopAnim();
                                            mLVCircularRing.setVisibility(View.GONE);
                                        }catch (Exception err){
                                            err.printStackTrace();
                                        }
                                    }
                                });
                            }catch(Exception err){
                                err.printStackTrace();
                            }


                        }

                        @Override
                        public void onError(ANError error) {
                            // handle error
                            Log.e("asd", "asd");
                            // Hides the spinner on any failure; the user gets no toast on this
                            // path.
                            mLVCircularRing.stopAnim();
                            mLVCircularRing.setVisibility(View.GONE);
                        }
                    });
        } catch (Exception err) {
            err.printStackTrace();
        }
    }
    /**
     * Posts email and password to LoginURL. On success it stores the session, forces REMEMBERME to
     * "1" whatever the checkbox says, shows the logged-in layout and notifies the rest of the app.
     */
    private void AFCallLogin(String email, String password, String LoginURL) {
        try {
            JSONObject objPost = new JSONObject();
            try {
                objPost.put("email",email);
                objPost.put("password",password);
                objPost.put("deviceID",password);

            }catch (JSONException e){
                e.printStackTrace();
            }

            AndroidNetworking.post(LoginURL)
                    .addJSONObjectBody(objPost)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("asd", "asd");

                            try {
                                // Both keys are read before anything is written. A reply missing
                                // either one throws JSONException and stores nothing, leaving the
                                // login form on screen.
                                String adsoyad = response.getString("adsoyad");
                                String token = response.getString("token");

                                Utilities.setExecute(getContext(),Utilities.APPTOKEN,token);
                                Utilities.setExecute(getContext(),Utilities.APPUSERID,adsoyad);
                                // Reading the token back keeps Token equal to what readExecute
                                // returns, so the menu's length check matches the stored value.
                                Token = Utilities.readExecute(getContext(),Utilities.APPTOKEN);
                                Utilities.setExecute(getContext(),Utilities.REMEMBERME,"1");
                                isNotLoginLayout.setVisibility(View.GONE);
                                isLoginLayout.setVisibility(View.VISIBLE);
                                // These broadcasts let other screens refresh after login; this
                                // fragment registers for none of them.
                                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new
                                        Intent("reloadLoginButton"));
                                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new
                                        Intent("reloadDetailShow"));
                                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new
                                        Intent("reloadMediaDetailShow"));
                            }  catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                        @Override
                        public void onError(ANError anError) {
                            // The context is null once the fragment is detached, so a late error
                            // does nothing. Every error, including a network failure, shows the
                            // same wrong-credentials toast.
                            if (getContext() != null) {
                                Toast.makeText(getContext(),"Email adresi yada şifreniz yanlış.",Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } catch (Exception err) {
            err.printStackTrace();
        }
    }



    /**
     * Unregisters both receivers that onCreateView registered. getContext() is still valid here
     * because a fragment is detached only after onDestroy.
     */
    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(PushLogout);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(gotoSectionKible);
        super.onDestroy();

    }




}
