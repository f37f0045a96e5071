package com.welroza.akramedia;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.welroza.akramedia.Adapters.OnItemClickLitener;
import com.welroza.akramedia.Adapters.SingleAdapter;
import com.welroza.akramedia.Model.ObjListeler;
import com.welroza.akramedia.Model.ObjSehirler;
import com.welroza.akramedia.Model.ObjSingleSelection;
import com.welroza.akramedia.Model.Playable;
import com.welroza.akramedia.Model.objProgramBilgi;
import com.welroza.akramedia.Utility.ConnectionHelper;
import com.welroza.akramedia.Utility.Utilities;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewMainActivity extends AppCompatActivity implements View.OnClickListener, ConnectionHelper.ConnectivityReceiverListener, ActivityCompat.OnRequestPermissionsResultCallback, MediaPlayer.OnPreparedListener, AudioManager.OnAudioFocusChangeListener, Playable {
    public static objProgramBilgi PROGRAMBILGI;
    public static FrameLayout frNotificationPopup;
    /**
     * Reset to 0 whenever a new list track is loaded.
     */
    public static int audioLenght = 0;
    /**
     * Stays empty until a track has been loaded from a list.
     */
    public static String pkMedia = "";
    String UserID;
    ArrayList<ObjListeler> arrList = new ArrayList<>();
    ArrayList<ObjSehirler> arrItems;
    ArrayList<Integer> arrSelectedIndex = new ArrayList<>();
    /**
     * Row index chosen in the list dialog, or -1 while nothing is tapped.
     */
    private int selectItemId = 0;

    private void AFCheckPopup() {
        try {

            JSONObject jsonObject = new JSONObject();
            // The request body is an empty JSON object; only the API key header identifies the
            // caller.
            AndroidNetworking.post(Utilities.GETPOPUPDATA)
                    .addJSONObjectBody(jsonObject) // posting json
                    .addHeaders("X-API-KEY", Utilities.readExecute(this, Utilities.APPTOKEN))
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // The visibility change and the fragment transaction are done
                                // through runOnUiThread.
                                NewMainActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (response != null) {
                                                String pageLink = "";

                                                // With org.json, get() throws when the key is
                                                // absent, which skips the whole popup through the
                                                // catch below. A JSON null comes back as
                                                // JSONObject.NULL, whose toString() is "null", hence
                                                // the string comparison.
                                                if (response.get("isLive") != null && !response.get("isLive").toString().equals("null")) {
                                                    response.getBoolean("isLive");
                                                }

                                                if (response.get("pagelink") != null && !response.get("pagelink").toString().equals("null")) {
                                                    pageLink = response.getString("pagelink");
                                                }

                                                // getString throws when "redirect" is missing, so a
                                                // response without it never shows the popup even
                                                // when pagelink is set.
                                                response.getString("redirect");


                                                // Also rejects the literal text "null", because a
                                                // server null can reach here as that string.
                                                if (pageLink != null && !pageLink.isEmpty() && !pageLink.equals("null")) {

                                                    try {

                                                        String allLink = "https://tv.example/";

                                                        // base address without its trailing slash, followed by the page link
                                                        String url = allLink.substring(0, 18).concat(pageLink);

                                                        String finalUrl = url;

                                                        // The container is made visible before the fragment
                                                        // is added to it. The tag used below is the one
                                                        // openMainPage looks up to remove the popup.
                                                        frNotificationPopup.setVisibility(View.VISIBLE);
                                                        NotificationPopupFragment openFR = NotificationPopupFragment.newInstance(finalUrl);
                                                        FragmentTransaction fragmentTransaction = NewMainActivity.this.getSupportFragmentManager().beginTransaction();
                                                        fragmentTransaction.add(R.id.fr_notificationPopup, openFR, "NotificationPopupFragment");
                                                        fragmentTransaction.commit();

                                                    } catch (Exception ex) {
                                                        ex.printStackTrace();
                                                    }


                                                }


                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            // handle error
                            Log.e("asd", "asd");
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void openMainPage() {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Looks the popup up by the tag AFCheckPopup gives it; null when no popup was added.
        NotificationPopupFragment notificationPopupFragment = (NotificationPopupFragment) getSupportFragmentManager().findFragmentByTag("NotificationPopupFragment");

        if (notificationPopupFragment != null) {
            transaction.remove(notificationPopupFragment);
        }

        FragmentMainPage fr = (FragmentMainPage) getSupportFragmentManager().findFragmentByTag("FragmentMainPage");

        if (fr != null) {
            // Replaces the frame with the same instance found by tag, rather than a new one.
            transaction.replace(R.id.frame_layout, fr, "FragmentMainPage");
        }

        // a transaction may only be committed once
        if (notificationPopupFragment != null || fr != null) {
            transaction.commit();
        }

        // The popup container is hidden even when no fragment was found or committed.
        frNotificationPopup.setVisibility(View.GONE);

    }

    /**
     * Any visibility other than VISIBLE removes the view. Adding a view that already has a parent
     * throws IllegalStateException, so callers pass a detached view when showing.
     */
    public void setUIVisibility(int visibility, View view) {
        frNotificationPopup.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            frNotificationPopup.addView(view);
        } else {
            frNotificationPopup.removeView(view);
        }
    }

    /**
     * Fetches the city list. On success it sends "userLogin" and then asks for data for the first
     * city's coordinates.
     */
    private void AFCallSehirleriGetir(String SehirAdi, String SehirGetir) {
        try {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", SehirAdi);
                jsonObject.put("token", SehirGetir);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            AndroidNetworking.post(Utilities.GETSEHIRLERIGETIR)
                    .addJSONObjectBody(jsonObject) // posting json
                    .addHeaders("X-API-KEY", Utilities.readExecute(this, Utilities.APPTOKEN))
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(JSONArray response) {
                            try {
                                NewMainActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // fails when the first element is missing or not an object
                                            new JSONObject(response.get(0).toString());
                                            arrItems.clear();
                                            for (int i = 0; i < response.length(); i++) {
                                                JSONObject jsonObj = response.getJSONObject(i);
                                                final ObjSehirler obj = new ObjSehirler();
                                                obj.setSehir(jsonObj.getString("sehir"));
                                                obj.setUlke(jsonObj.getString("ulke"));
                                                obj.setSehirID(jsonObj.getString("id"));
                                                obj.setSehirLat(jsonObj.getString("enlem"));
                                                obj.setSehirLong(jsonObj.getString("boylam"));
                                                obj.setDefaultVal(jsonObj.getString("varsayilan"));
                                                arrItems.add(obj);
                                            }
                                            // The broadcast goes out before the follow-up request,
                                            // so receivers see the new city list but none of that
                                            // request's results.
                                            LocalBroadcastManager.getInstance(NewMainActivity.this).sendBroadcast(new Intent("userLogin"));

                                            // The follow-up request uses the first city's
                                            // coordinates, so the server's order decides which
                                            // city is used.
                                            AFCallNamaz(convertDoubleValue(arrItems.get(0).getSehirLat()), convertDoubleValue(arrItems.get(0).getSehirLong()), UserID, Utilities.GETNAMAZ, Utilities.readExecute(NewMainActivity.this, Utilities.NAMAZTEMKIN));


                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            // handle error
                            Log.e("asd", "asd");
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Loads the neighbouring track of a list; transfType is sent as "direction". The key comes
     * from acessToken rather than the stored app token.
     */
    private void AFCallListPrevOrNext(String acessToken, String fkListe, Integer tipi, Integer ProgID, Integer transfType) {
        try {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("listeid", fkListe);
                jsonObject.put("tip", tipi);
                jsonObject.put("fkmedya", ProgID);
                jsonObject.put("direction", transfType);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            AndroidNetworking.post(Utilities.GETLISTEMEDYAMOBIL)
                    .addJSONObjectBody(jsonObject) // posting json
                    .setTag("test")
                    .addHeaders("X-API-KEY", acessToken)
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                NewMainActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // returnObject never throws. A missing key stops
                                            // filling at that field, and later fields keep their
                                            // defaults. Any failure from here on skips playback
                                            // and both broadcasts.
                                            objProgramBilgi model = returnObject(response);
                                            Utilities.PROGRAMBILGI = model;
                                            Utilities.MEDIAID = model.getWowzaUrl().toString();

                                            playOtherSound(NewMainActivity.this, model.getWowzaUrl().toString(), false, false, model.getTitle(), model.getPkMedia());
                                            // pkMedia and audioLenght are set before the
                                            // broadcasts, so receivers of reloadUi and
                                            // reloadMediaplayerUIChange see the new track's
                                            // values.
                                            pkMedia = model.getPkMedia().toString();
                                            NewMainActivity.audioLenght = 0;
                                            Intent intent = new Intent("reloadUi");

                                            LocalBroadcastManager.getInstance(NewMainActivity.this).sendBroadcast(intent);


                                            Intent intent1 = new Intent("reloadMediaplayerUIChange");
                                            LocalBroadcastManager.getInstance(NewMainActivity.this).sendBroadcast(intent1);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }


                                    }
                                });
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            // handle error
                            Log.e("asd", "asd");
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private objProgramBilgi returnObject(JSONObject resp) {
        objProgramBilgi model = new objProgramBilgi();
        try {
            // Fields are read in this order. A missing "wowzaurl" also leaves programName, title
            // and everything after it unset.
            model.setPkMedia(resp.getString("pkMedia"));
            // Both the media URL and the Wowza URL come from the same "wowzaurl" key.
            model.setMediaUrl(resp.getString("wowzaurl"));
            model.setWowzaUrl(resp.getString("wowzaurl"));
            model.setProgramName(resp.getString("programName"));
            model.setTitle(resp.getString("title"));
            model.setMediaGUID(resp.getString("mediaGUID"));
            model.setImageUrl(resp.getString("imageUrl").length() > 40 ? "https://tv.example/" + resp.getString("imageUrl") : "http://admin.radio.example//ProgImages/kucuk/" + resp.getString("imageUrl"));
            model.setDuration(resp.getString("duration"));
            model.setInsertDttm(resp.getString("insertDttm"));
            model.setFkPrograms(resp.getString("fkPrograms"));
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return model;

    }

    /**
     * Adds the current track to the chosen list. The "guid" key carries the list's guid, and "tip"
     * is always "3".
     */
    private void AFCallListeyeMediaEkless(String fkListe, String progID) {
        try {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("guid", fkListe);
                jsonObject.put("tip", "3");
                jsonObject.put("fkmedya", progID);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            AndroidNetworking.post(Utilities.GETLISTADDMEDIA)
                    .addJSONObjectBody(jsonObject) // posting json
                    .setTag("test")
                    .addHeaders("X-API-KEY", Utilities.readExecute(this, Utilities.APPTOKEN))
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                NewMainActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Clearing the selection on success means the next list
                                        // dialog starts with nothing chosen.
                                        arrSelectedIndex.clear();
                                        Toast.makeText(NewMainActivity.this, "Seçili parça listenize eklenmiştir.", Toast.LENGTH_LONG).show();
                                    }
                                });
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            // handle error
                            Log.e("asd", "asd");
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void showListDialog(ArrayList<ObjListeler> arrList) {
        try {
            // -1 marks "nothing tapped yet" for this dialog.
            selectItemId = -1;
            ArrayList<ObjSingleSelection> objSingleSelections = new ArrayList<>();
            for (int i = 0; i < arrList.size(); i++) {
                ObjListeler item = arrList.get(i);
                ObjSingleSelection arr = new ObjSingleSelection();
                arr.setMyListe(item.getListe().toString());
                arr.setEklenmeTarihi(item.getEklenmeTarihi().toString());
                arr.setFkmember(item.getFkmember().toString());
                arr.setFkType(item.getFkType().toString());
                arr.setPkCalmaListesi(item.getPkCalmaListesi().toString());
                objSingleSelections.add(arr);
            }

            AlertDialog.Builder adb = new AlertDialog.Builder(this);
            adb.setTitle("KAYITLI LİSTELERİM");
            adb.setCancelable(true);
            // Inflating with a null root ignores the root layout parameters of dailog_list; the
            // dialog supplies the parent.
            View view = getLayoutInflater().inflate(R.layout.dailog_list, null);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.lstSingleList);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            final SingleAdapter adapter = new SingleAdapter(objSingleSelections);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickLitener(new OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    adapter.setSelection(position);
                    selectItemId = position;
                    try {
                        // Tapping the selected row again clears the selection, so EKLE then shows
                        // the "choose a list" message instead of adding.
                        if (arrSelectedIndex.contains(selectItemId)) {
                            arrSelectedIndex.clear();
                        } else {
                            arrSelectedIndex.clear();
                            arrSelectedIndex.add(selectItemId);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });

            adb.setPositiveButton("EKLE", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (arrSelectedIndex.size() > 0) {
                        dialogInterface.dismiss();
                        // Positions index the arrList field, not the parameter. The two must hold
                        // the same items in the same order; AFCallListeler passes the field
                        // itself. selectItemId is read only when arrSelectedIndex is non-empty,
                        // and that happens only after a tap has set it.
                        ObjListeler item2 = NewMainActivity.this.arrList.get(selectItemId);
                        // The track id comes from Utilities.PROGRAMBILGI, which
                        // AFCallListPrevOrNext sets when a track is loaded.
                        AFCallListeyeMediaEkless(item2.getGuid(), String.valueOf(Utilities.PROGRAMBILGI.pkMedia));
                    } else {
                        Toast.makeText(NewMainActivity.this, "Lütfen eklemek istediğiniz listeyi seçiniz", Toast.LENGTH_LONG).show();
                    }
                }
            });

            adb.setNegativeButton("VAZGEÇ", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            adb.setNeutralButton("Liste Oluştur", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    showYeniListeEkle();
                }
            });

            adb.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });
            adb.setView(view);
            AlertDialog ad = adb.create();
            ad.setCancelable(true);
            ad.show();
            // getButton returns the buttons only after show() has created them, so these colour
            // calls must stay after show().
            ad.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#000000"));
            ad.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#000000"));
            ad.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(Color.parseColor("#000000"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void showYeniListeEkle() {
        try {
            AlertDialog.Builder adb = new AlertDialog.Builder(this);
            adb.setTitle("YENİ LİSTE OLUŞTUR");
            adb.setCancelable(true);
            View view = getLayoutInflater().inflate(R.layout.dialognewlist, null);
            EditText edt = (EditText) view.findViewById(R.id.edtNewListName);
            adb.setPositiveButton("LİSTEYİ OLUŞTUR", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    // The name is sent exactly as typed, including an empty string.
                    AFCallListeEkle(edt.getText().toString());
                }
            });

            adb.setNegativeButton("VAZGEÇ", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                    dialogInterface.dismiss();
                }
            });
            adb.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });
            adb.setView(view);
            AlertDialog ad = adb.create();
            ad.setCancelable(true);
            ad.show();
            ad.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#000000"));
            ad.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#000000"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Static, so it cannot use the activity context. The caller's userID value goes into the
     * X-API-KEY header, and only pkMedia goes in the body.
     */
    private static void AFCallGecmisAdd(String userID, String mediaID) {
        try {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("pkMedia", mediaID);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            AndroidNetworking.post(Utilities.GETGECMISADDHISTORY)
                    .addJSONObjectBody(jsonObject) // posting json
                    .setTag("test")
                    .addHeaders("X-API-KEY", userID)
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // The response body is ignored; only success or failure is logged.
                            Log.e("ads", "geldim kayıt başarılı");
                        }

                        @Override
                        public void onError(ANError error) {
                            // handle error
                            Log.e("ads", "geldim error");
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * "tip" is always "1" here, unlike "3" in AFCallListeyeMediaEkless.
     */
    private void AFCallListeEkle(String listeAdi) {
        try {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("listeadi", listeAdi);
                jsonObject.put("tip", "1");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            AndroidNetworking.post(Utilities.GETADDPLAYLIST)
                    .addJSONObjectBody(jsonObject) // posting json
                    .setTag("test")
                    .addHeaders("X-API-KEY", Utilities.readExecute(this, Utilities.APPTOKEN))
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            NewMainActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    arrList.clear();
                                    // A created list is not added locally. The lists are fetched
                                    // again, which reopens the selection dialog with the new list
                                    // in it.
                                    AFCallListeler();
                                }
                            });
                        }

                        @Override
                        public void onError(ANError error) {
                            // handle error
                            Log.e("asd", "asd");
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The request has no body; the API key header alone selects whose lists come back.
     */
    private void AFCallListeler() {
        try {
            AndroidNetworking.post(Utilities.GETLIST)
                    .addHeaders("X-API-KEY", Utilities.readExecute(this, Utilities.APPTOKEN))
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(final JSONArray response) {
                            NewMainActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Clearing before refilling prevents entries from
                                        // repeating across fetches.
                                        arrList.clear();
                                        // This already runs on the UI thread, so runOnUiThread
                                        // executes the inner body at once, in the same pass as the
                                        // clear above.
                                        NewMainActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {

                                                    for (int i = 0; i < response.length(); i++) {
                                                        // Each element is re-parsed from its string form. A
                                                        // bad element stops the loop, keeps the lists added
                                                        // so far and skips the dialog.
                                                        JSONObject jsonObject = new JSONObject(String.valueOf(response.get(i)));
                                                        final ObjListeler calmaListesi = new ObjListeler(jsonObject.getString("calmaListesiAdi").toString(), jsonObject.getString("pkCalmaListesi").toString(), jsonObject.getString("fkType").toString(), jsonObject.getString("fkMember").toString(), jsonObject.getString("eklenmeTarihi").toString(), jsonObject.getString("guid"));
                                                        arrList.add(calmaListesi);
                                                    }
                                                    // Showing the dialog here means every successful
                                                    // list fetch opens the selection dialog.
                                                    showListDialog(arrList);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        });
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                }
                            });
                        }

                        @Override
                        public void onError(ANError error) {
                            // handle error
                            Log.e("asd", "asd");
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
