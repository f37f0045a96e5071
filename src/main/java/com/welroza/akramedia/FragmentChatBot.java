/*
 * Runs a chat screen in which typed text, or a tapped bot button delivered by the local broadcast
 * "BroadCastSendButton", is sent to a remote bot service along with the device's ANDROID_ID, and
 * each reply is appended to the shared list oArray shown in the RecyclerView. Each send is one
 * CallSubCategory task. The task copies messageText and isSendBtnID when it is constructed. It
 * adds the user's bubble on the UI thread for typed text, calls JSONHelper.ChatBot on the
 * background thread, and turns the "cevap" reply into a bot bubble back on the UI thread. After
 * each change a new adapter and layout manager are installed over the same oArray. The receiver is
 * registered in onCreateView and unregistered in onDestroyView.
 */
package com.welroza.akramedia;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welroza.akramedia.Adapters.ChatBotAdapters;
import com.welroza.akramedia.Model.ChatBotButtonModel;
import com.welroza.akramedia.Model.ChatBotDataModel;
import com.welroza.akramedia.Model.ChatBotPayloadsItem;
import com.welroza.akramedia.Utility.JSONHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentChatBot extends Fragment {
    /**
     * The device's ANDROID_ID, read in onCreateView and passed with every bot request.
     */
    String androidIdd;
    EditText edtMetin;
    Button btnSend;
    RecyclerView rView;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Codes passed to setButtonType so each row in oArray records which kind of message it is.
     */
    private static final int TYPE_BUTTON = 0;
    private static final int TYPE_LIST = 1;
    private static final int TYPE_GENERIC = 2;
    /**
     * Written by the click handler and the button broadcast; each CallSubCategory copies it when
     * it is constructed.
     */
    String messageText = "";
    /**
     * pkID of the last pressed bot button, set by pushMyListFav before it builds the "|btn|"
     * message.
     */
    String btnPkID;
    /**
     * True while the next send comes from a bot button; CallSubCategory then adds no user bubble
     * and leaves the input box untouched.
     */
    Boolean isSendBtnID = false;

    /**
     * Conversation rows in display order. Every adapter built in this class wraps this same list,
     * and it is recreated empty each time onCreateView runs.
     */
    ArrayList<ChatBotDataModel> oArray;

    public static FragmentChatBot newInstance() {
        return new FragmentChatBot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the layout, applies the bundled Roboto Condensed fonts, wires the send button,
     * attaches an adapter over the empty oArray and registers the button receiver. If any step
     * throws, the catch block adjusts the host activity and returns v, which is null if inflation
     * never finished.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = null;
        try {
            // Read before inflation; a null context here throws, and the catch below runs with v
            // still null.
            androidIdd = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            v = inflater.inflate(R.layout.frgment_chabot_layout, container, false);
            edtMetin = (EditText) v.findViewById(R.id.edtMetin);
            edtMetin.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/RobotoCondensed-Regular.ttf"));
            oArray = new ArrayList<>();
            btnSend = (Button) v.findViewById(R.id.btnSend);
            btnSend.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/RobotoCondensed-Bold.ttf"));
            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset before the task is built so a typed message is echoed even if the
                    // previous send came from a button.
                    isSendBtnID = false;
                    messageText = edtMetin.getText().toString();
                    // The task copies messageText and isSendBtnID in its constructor, so both must
                    // be set before this line; later clicks cannot change what this task sends.
                    new CallSubCategory(getActivity()).execute();
                }
            });
            swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);
            rView = (RecyclerView) v.findViewById(R.id.recycler_view);
            ChatBotAdapters mAdapter = new ChatBotAdapters(getActivity(), oArray);
            LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity());
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // Stacking from the end keeps the rows pinned to the bottom, so the newest message
            // sits just above the input box.
            gridLayoutManager.setStackFromEnd(true);
            gridLayoutManager.setSmoothScrollbarEnabled(false);
            rView.setLayoutManager(gridLayoutManager);
            rView.setItemAnimator(new DefaultItemAnimator());
            rView.setAdapter(mAdapter);
            // Registered once per created view and removed in onDestroyView, so button presses are
            // heard only while the view exists.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                    pushMyListFav, new IntentFilter("BroadCastSendButton"));
            try {
                swipeRefreshLayout.setOnRefreshListener(
                        new SwipeRefreshLayout.OnRefreshListener() {
                            @Override
                            public void onRefresh() {
                                refreshItems();
                            }
                        }
                );
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // On any setup failure, makes NewMainActivity.topFit and btnHicriTakvim fully opaque
            // and gives fmLayout a bottom margin equal to tMenuList's height; a 56 px tall
            // tMenuList, for example, gives a 56 px bottom margin.
            NewMainActivity.topFit.animate().alpha(1.0f);
            NewMainActivity.btnHicriTakvim.setAlpha(1.0f);
            RelativeLayout.LayoutParams mMarginLayoutParams = (RelativeLayout.LayoutParams) NewMainActivity.fmLayout.getLayoutParams();
            mMarginLayoutParams.setMargins(0, 0, 0, ((RelativeLayout.LayoutParams) NewMainActivity.tMenuList.getLayoutParams()).height);
            NewMainActivity.fmLayout.setLayoutParams(mMarginLayoutParams);
        }
        return v;
    }

    /**
     * Expects the extras "btnPkID" and "btnType"; if either is missing, toString on the null value
     * throws. Types "live" and "program_archive" only show a toast. Any other type sends "|btn|"
     * plus the id, so pkID 42 becomes "|btn|42".
     */
    private BroadcastReceiver pushMyListFav = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bndl = intent.getExtras();
            btnPkID = bndl.get("btnPkID").toString();
            String sBtnType = bndl.get("btnType").toString();
            if (sBtnType.equals("live")) {
                Toast.makeText(getActivity(), "Program canlu yayını başlatılıyor.", Toast.LENGTH_LONG).show();
            } else if (sBtnType.equals("program_archive")) {
                Toast.makeText(getActivity(), "Program arşivine gidiliyor.", Toast.LENGTH_LONG).show();
            } else {
                messageText = "|btn|" + btnPkID;
                // Set together with messageText so that the task constructed next copies both
                // values.
                isSendBtnID = true;
                new CallSubCategory(getActivity()).execute();
            }
        }
    };


    /**
     * Shows a progress dialog, posts btnPkID and androidIdd through JSONHelper.ChatBotButtonID on
     * the background thread, and dismisses the dialog in onPostExecute. Unlike CallSubCategory, it
     * reads btnPkID when it runs, not when it is constructed.
     */
    private class CallSendButtonID extends AsyncTask<Object, Object, Void> {
        Context context;
        private ProgressDialog progress;

        public CallSendButtonID(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress = new ProgressDialog(getContext());
            progress.setMessage("Lütfen Bekleyiniz");
            progress.show();
        }

        @Override
        protected Void doInBackground(Object... params) {
            if (JSONHelper.ChatBotButtonID(btnPkID, androidIdd,
                    "http://chatbot.example/services/ops.cshtml?op=bot") != null) {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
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
            if (progress.isShowing()) {
                progress.dismiss();
            }
        }
    }


    /**
     * Sends one message and appends the bot's reply. The text and the button flag are fixed at
     * construction, so a later click or broadcast cannot change what this task sends or whether it
     * echoes.
     */
    private class CallSubCategory extends AsyncTask<Object, Object, Void> {
        Context context;
        private ProgressDialog progress;

        private final String sentText;
        private final boolean sendsBtnID;

        public CallSubCategory(Context context) {
            this.context = context;
            this.sentText = messageText;
            this.sendsBtnID = isSendBtnID;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress = new ProgressDialog(getActivity());
            progress.setMessage("Lütfen Bekleyiniz");
        }

        @Override
        protected Void doInBackground(Object... params) {
            // Runs on the UI thread because it touches oArray and rView. It is posted before the
            // network call, so the user's bubble is queued ahead of the reply bubble.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!sendsBtnID) {
                            // TYPE_GENERIC is a plain text bubble. setBot(false)
                            // marks it as the user's side.
                            ChatBotDataModel m = new ChatBotDataModel();
                            m.setBot(false);
                            m.setButtonType(TYPE_GENERIC);
                            // A plain bubble has no button list, only its text.
                            m.setPayloads(new ChatBotPayloadsItem(null, sentText));
                            oArray.add(m);
                            // Rebinds the whole list by installing a fresh adapter and layout
                            // manager over the same oArray; here the smooth scrollbar is on,
                            // unlike the initial setup.
                            ChatBotAdapters mAdapter = new ChatBotAdapters(getActivity(), oArray);
                            LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity());
                            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            gridLayoutManager.setStackFromEnd(true);
                            gridLayoutManager.setSmoothScrollbarEnabled(true);
                            rView.setLayoutManager(gridLayoutManager);
                            rView.setItemAnimator(new DefaultItemAnimator());
                            rView.setAdapter(mAdapter);
                            //edt temizle
                            edtMetin.setText("");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            // Blocking network call on the worker thread. A null result adds nothing more, so a
            // typed message then stays without an answer.
            JSONObject jsonReport = JSONHelper.ChatBot(sentText, androidIdd,
                    "http://chatbot.example/services/ops.cshtml?op=bot");
            if (jsonReport != null) {
                // getActivity() is null once the fragment is detached; the resulting exception is
                // caught below and the reply is dropped.
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // "cevap" holds a JSON string that is parsed again; its "type"
                                // chooses the template, and its "payload" is another JSON-encoded
                                // string. For example, a payload whose "text" is "Hi" under type
                                // generic_template adds one bot bubble reading "Hi".
                                JSONObject joOBJ = new JSONObject(jsonReport.getString("cevap"));
                                String cevapType = new String(joOBJ.getString("type"));

                                // An unrecognised type adds no row, but the adapter is still
                                // rebuilt below.
                                if (cevapType.equals("generic_template")) {
                                    JSONObject oTempPayload = new JSONObject(joOBJ.getString("payload"));

                                    ChatBotDataModel m = new ChatBotDataModel();
                                    m.setBot(true);
                                    m.setButtonType(TYPE_GENERIC);
                                    m.setPayloads(new ChatBotPayloadsItem(null, oTempPayload.getString("text")));
                                    oArray.add(m);
                                } else if (cevapType.equals("button_template")) {
                                    JSONObject oTempPayload = new JSONObject(joOBJ.getString("payload"));

                                    ChatBotDataModel cbdm = new ChatBotDataModel();
                                    cbdm.setBot(true);
                                    // TYPE_BUTTON holds a text plus its buttons.
                                    cbdm.setButtonType(TYPE_BUTTON);
                                    // "buttons" is also a JSON-encoded string. Each element needs
                                    // "title", "pkID" and "type"; a missing key throws before cbdm
                                    // is added, so the whole reply is dropped.
                                    JSONArray jArr = new JSONArray(oTempPayload.getString("buttons"));
                                    ArrayList<ChatBotButtonModel> myObjArr = new ArrayList<>();
                                    // Buttons keep the order they have in the reply array.
                                    for (int z = 0; z < jArr.length(); z++) {
                                        JSONObject ejArr = new JSONObject(jArr.get(z).toString());
                                        ChatBotButtonModel cbtnm = new ChatBotButtonModel(ejArr.getString("title"),
                                                ejArr.getString("pkID"), ejArr.getString("type"));
                                        myObjArr.add(cbtnm);
                                    }
                                    cbdm.setPayloads(new ChatBotPayloadsItem(myObjArr, oTempPayload.getString("text")));
                                    oArray.add(cbdm);
                                } else if (cevapType.equals("list_template")) {
                                    // list templates are not rendered
                                }

                                ChatBotAdapters mAdapter = new ChatBotAdapters(getActivity(), oArray);
                                LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity());
                                gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                gridLayoutManager.setStackFromEnd(true);
                                gridLayoutManager.setSmoothScrollbarEnabled(true);
                                rView.setLayoutManager(gridLayoutManager);
                                rView.setItemAnimator(new DefaultItemAnimator());
                                rView.setAdapter(mAdapter);
                            } catch (JSONException ex) {
                                ex.printStackTrace();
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
            if (progress.isShowing()) {
                progress.dismiss();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the host activity's pending transition animation whenever this fragment pauses.
        getActivity().overridePendingTransition(0, 0);
    }

    /**
     * Only stops the pull-to-refresh spinner; no messages are reloaded.
     */
    void refreshItems() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super so that getActivity() still returns the activity the receiver
        // was registered with.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(pushMyListFav);
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
