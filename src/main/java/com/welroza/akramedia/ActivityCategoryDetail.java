/*
 * Shows a program's episodes, or the media of an editor list, in a fragment whose inputs are
 * static fields that the caller sets before the view is built. onCreateView binds the header views
 * and applies a deep-link program id. It then registers two local broadcast receivers and starts
 * one POST. The JSON array reply, parsed by JSONParseManager, fills the header, the episode count
 * and a CategoryAdapters list. One receiver shows a login message. The other fetches the user's
 * playlists, offers them in a dialog and posts the chosen list's guid with the static fkMedia.
 * onDestroyView unregisters both receivers.
 */
package com.welroza.akramedia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.welroza.akramedia.Adapters.CategoryAdapters;
import com.welroza.akramedia.Model.ObjSubCatObjects;
import com.welroza.akramedia.Model.objProgramBilgi;
import com.welroza.akramedia.Utility.JSONParseManager;
import com.welroza.akramedia.Utility.Utilities;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A program's info and its episodes (programmedia, cat = pkprogram), or, when listType is
 * "Liste", the media of an editor list (editorlistdetail, cat = fkItem). A tap on an episode plays
 * it through CategoryAdapters. Values come in through the static fields, set by the caller
 * before the transaction commits.
 */
public class ActivityCategoryDetail extends Fragment {

    /**
     * Program id from a "ProgramDetay" deep link; used instead of pkprogram while isNotif is set.
     */
    public static String ProgramID;
    /**
     * Header title. When it is null or empty, the program name of the first episode in the reply
     * replaces it.
     */
    public static String prgTitle;
    /**
     * Program id, posted as cat when listType is not "Liste".
     */
    public static String pkprogram;
    /**
     * "Liste" for an editor list (fkItem), anything else for a program (pkprogram).
     */
    public static String listType = "";
    /**
     * Set for a deep link. onCreateView clears it on first use, so a later open of this screen
     * reads pkprogram again.
     */
    public static boolean isNotif;
    /**
     * Read by NewMainActivity's "ProgramDetail" back step: false returns to "Kategoriler",
     * true to "KategoriDetay".
     */
    public static boolean isMedia;
    /**
     * Editor list id, posted as cat when listType is "Liste".
     */
    public static int fkItem;
    /**
     * The media and program of the row whose "add to list" menu was used (CategoryAdapters).
     */
    public static int fkMedia;
    public static int pkID;

    RecyclerView rView;
    LVCircularRing mLVCircularRing;
    FontTextView haberTitle, txtProgramName, txtMedyaSayisi;
    ImageView imgProgram;
    /**
     * Episodes on screen. Each onCreateView resets it to an empty list, and the reply replaces it
     * only when the parser returns an info list.
     */
    ArrayList<objProgramBilgi> oArray;

    /**
     * Takes no arguments, because every input of this screen is read from the static fields.
     */
    public static ActivityCategoryDetail newInstance() {
        ActivityCategoryDetail f = new ActivityCategoryDetail();
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stays null if inflation throws, and that null is what the method returns.
        View v = null;
        try {
            v = inflater.inflate(R.layout.activity_category_detail, container, false);

            // A deep link only carries the program id; the title then comes from the episodes.
            if (isNotif) {
                // The deep-link values override whatever an earlier open left behind. Emptying
                // listType makes the program branch run, and emptying prgTitle lets the reply
                // supply the title.
                isNotif = false;
                pkprogram = ProgramID;
                listType = "";
                prgTitle = "";
            }

            haberTitle = (FontTextView) v.findViewById(R.id.haberTitle);
            txtProgramName = (FontTextView) v.findViewById(R.id.txtProgramName);
            txtMedyaSayisi = (FontTextView) v.findViewById(R.id.txtMedyaSayisi);
            imgProgram = (ImageView) v.findViewById(R.id.imgProgram);
            rView = (RecyclerView) v.findViewById(R.id.recyclerViewCategoryDetail);
            mLVCircularRing = (LVCircularRing) v.findViewById(R.id.lv_circularringss);
            // Semi-transparent white track (alpha 100 of 255) under a solid white bar.
            mLVCircularRing.setViewColor(Color.argb(100, 255, 255, 255));
            mLVCircularRing.setBarColor(Color.WHITE);
            // Shows the title now if it is known; an empty title is filled in later from the first
            // episode.
            haberTitle.setText(prgTitle);
            txtProgramName.setText(prgTitle);

            ImageButton imgBack = (ImageButton) v.findViewById(R.id.imgBack);
            // The back button takes the same step as the back key, chosen by
            // NewMainActivity.whichPage.
            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getActivity() != null) {
                        getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    }
                }
            });

            // Hides the activity's shared top bar while this screen is shown.
            NewMainActivity.topFit.setVisibility(View.GONE);

            // CategoryAdapters rows reach this screen through these two local actions. Both are
            // registered for each view and removed in onDestroyView.
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(bLoginUyari, new IntentFilter("loginuyari"));
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(bShowDialog, new IntentFilter("showDialog"));

            // Starts empty, so a reply without an info list still leaves a non-null list to count
            // and display.
            oArray = new ArrayList<>();
            // An editor list posts to the plain editor-list endpoint with fkItem. A program posts
            // to MEDIA_DETAIL passed through returnQueryString, with pkprogram.
            if ("Liste".equals(listType)) {
                AFCallMedyalar(Utilities.MEDIA_EDITOR_LIST_DETAY, String.valueOf(fkItem));
            } else {
                AFCallMedyalar(Utilities.returnQueryString(Utilities.MEDIA_DETAIL), pkprogram);
            }
        } catch (Exception ex) {
            // Any failure while binding views or starting the request is printed, and the screen
            // keeps whatever was built before it.
            ex.printStackTrace();
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registrations in onCreateView, so a destroyed view no longer receives
        // either action.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(bLoginUyari);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(bShowDialog);
    }

    /**
     * Posts cat=id to url and lists the media; the header shows the program's name, image and
     * episode count.
     */
    private void AFCallMedyalar(String url, String id) {
        try {
            // The id is sent as the cat query parameter even though the request is a POST.
            AndroidNetworking.post(url)
                    .addQueryParameter("cat", id)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(final JSONArray response) {
                            try {
                                // The parser wraps the whole array. Its info list may be null, and
                                // then the empty list set in onCreateView is kept.
                                ObjSubCatObjects obj = JSONParseManager.v2returnSubCateogryObjectsValue(response);
                                if (obj.getoBilgi() != null) {
                                    oArray = obj.getoBilgi();
                                }
                                // The first episode supplies the header: its program name when no
                                // title was given, and always its image.
                                if (oArray.size() > 0) {
                                    objProgramBilgi first = oArray.get(0);
                                    // A deep link arrives with an empty title, so this branch
                                    // names the screen from the data.
                                    if (prgTitle == null || prgTitle.length() == 0) {
                                        prgTitle = first.getProgramName();
                                        haberTitle.setText(prgTitle);
                                        txtProgramName.setText(prgTitle);
                                    }
                                    // centerCrop fills the header image, and placeholderimg shows
                                    // until the real image loads.
                                    Glide.with(getContext()).load(first.getImageUrl()).centerCrop()
                                            .placeholder(R.mipmap.placeholderimg).into(imgProgram);
                                }
                                // Example: a reply with 12 episodes shows "12 Bölüm"; an empty
                                // reply shows "0 Bölüm".
                                txtMedyaSayisi.setText(oArray.size() + " Bölüm");

                                CategoryAdapters adapter = new CategoryAdapters(getActivity(), oArray);
                                // The layout manager and adapter are only set once the reply
                                // arrives, so the list stays blank while loading.
                                rView.setLayoutManager(new LinearLayoutManager(getContext()));
                                rView.setItemAnimator(new DefaultItemAnimator());
                                rView.setAdapter(adapter);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Placed after the try block, so the ring is hidden even when parsing
                            // or binding throws.
                            mLVCircularRing.stopAnim();
                            mLVCircularRing.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(ANError error) {
                            Log.e("asd", "asd");
                            // A failed request hides the ring and shows a toast. The getContext()
                            // check skips the toast if the fragment has already detached.
                            mLVCircularRing.stopAnim();
                            mLVCircularRing.setVisibility(View.GONE);
                            if (getContext() != null) {
                                Toast.makeText(getContext(), "Beklenmedik bir hata ile karşılaşıldı.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sent by CategoryAdapters when a logged-out user picks a member-only menu item.
     */
    private BroadcastReceiver bLoginUyari = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only shows a message; nothing here opens a login screen.
            Utilities.showMessage(context, "Bu işlem için lütfen giriş yapınız");
        }
    };

    /**
     * Sent by CategoryAdapters' "add to list" item: fetches the user's lists and offers them.
     */
    private BroadcastReceiver bShowDialog = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every broadcast starts a new fetch, so the dialog always lists the user's current
            // playlists.
            AFCallListeler();
        }
    };

    private void AFCallListeler() {
        try {
            // The stored APPTOKEN value goes out as the X-API-KEY header, and the request has no
            // body.
            AndroidNetworking.post(Utilities.GETLIST)
                    .addHeaders("X-API-KEY", Utilities.readExecute(getContext(), Utilities.APPTOKEN))
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(final JSONArray response) {
                            try {
                                // Two parallel arrays: index i holds the name shown in row i and
                                // the guid posted when that row is picked. A missing
                                // calmaListesiAdi or guid makes getString throw, and then no
                                // dialog appears.
                                final String[] listeAdlari = new String[response.length()];
                                final String[] listeGuid = new String[response.length()];
                                for (int i = 0; i < response.length(); i++) {
                                    JSONObject jsonObject = response.getJSONObject(i);
                                    listeAdlari[i] = jsonObject.getString("calmaListesiAdi");
                                    listeGuid[i] = jsonObject.getString("guid");
                                }
                                // An empty reply shows a message instead of opening a dialog with
                                // no rows.
                                if (listeAdlari.length == 0) {
                                    Utilities.showMessage(getContext(), "Kayıtlı listeniz bulunmamaktadır.");
                                    return;
                                }
                                AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());
                                adb.setTitle("KAYITLI LİSTELERİM");
                                adb.setItems(listeAdlari, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // which is the index of the tapped row, so
                                        // listeGuid[which] is that list's guid. fkMedia is read at
                                        // tap time and must still hold the media of the row that
                                        // sent showDialog.
                                        AFCallListeyeMediaEkle(listeGuid[which], String.valueOf(fkMedia));
                                    }
                                });
                                adb.setNegativeButton("VAZGEÇ", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                adb.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            Log.e("asd", "asd");
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Posts guid, tip and fkmedya as a JSON body to GETLISTADDMEDIA and toasts on success.
     */
    private void AFCallListeyeMediaEkle(String fkListe, String pkMedia) {
        try {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("guid", fkListe);
                jsonObject.put("tip", "3");
                jsonObject.put("fkmedya", pkMedia);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AndroidNetworking.post(Utilities.GETLISTADDMEDIA)
                    .addJSONObjectBody(jsonObject)
                    .addHeaders("X-API-KEY", Utilities.readExecute(getContext(), Utilities.APPTOKEN))
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // The check is needed because the reply can arrive after the fragment
                            // has left its activity.
                            if (getContext() != null) {
                                Toast.makeText(getContext(), "Seçili parça listenize eklenmiştir.", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            // A failed add is only logged, and the user sees no message.
                            Log.e("asd", "asd");
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
