package com.welroza.akramedia;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.welroza.akramedia.Model.ObjEzanVakitleri;
import com.welroza.akramedia.Model.ObjIntervalVakit;
import com.welroza.akramedia.Model.ObjMiladiHicri;
import com.welroza.akramedia.Model.Playable;
import com.welroza.akramedia.Utility.ConnectionHelper;
import com.welroza.akramedia.Utility.CustomDateHelper;
import com.welroza.akramedia.Utility.Utilities;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.luseen.datelibrary.DateHelper;
import com.whinc.widget.fontview.FontTextView;
import java.util.ArrayList;
import java.util.Date;
import org.json.JSONException;
import org.json.JSONObject;

public class NewMainActivity extends AppCompatActivity implements View.OnClickListener, ConnectionHelper.ConnectivityReceiverListener, ActivityCompat.OnRequestPermissionsResultCallback, MediaPlayer.OnPreparedListener, AudioManager.OnAudioFocusChangeListener, Playable {
    public static FontTextView btnHicriTakvim;
    FontTextView mainMiladiAy, mainMiladiGun, mainMiladiYil, txtSehirIsmi,txtMainVakitTextOne,txtMainVakitTimeOne,txtMainVakitTextTwo,txtMainVakitTimeTwo;
    FontTextView txtSecondImsak,txtSecondGunes,txtSecondIsrak,txtSecondOgle,txtSecondIkindi,txtSecondAksam,txtSecondYatsi;
    boolean isMiladi;
    ObjMiladiHicri oMiladiHicri = new ObjMiladiHicri();
    View viewImsak,viewGunes,viewIsrak,viewOgle,viewIkindi,viewAksam,viewYatsi;
    String valTarih;
    public static LVCircularRing mLVCircularRing;


    //region MetodlarTarihALaninda
    private void AFCallCevirici(final String StrGun, final String strVakitName, final String strVakitSayi, final DateHelper dateHelper) {
        try {

            // The first dot-separated part is treated as the month everywhere: it is sent as "ay"
            // and later passed to returnAy, while the second part is sent as "gun". Fewer than
            // three parts throws here, the outer catch swallows it, and no request is sent.
            String TempStrGun[] = StrGun.split("\\.");

            oMiladiHicri.setStrMiladiGun(TempStrGun[0]);
            oMiladiHicri.setStrMiladiAy(TempStrGun[1]);
            oMiladiHicri.setStrMiladiYil(TempStrGun[2]);

            JSONObject jsonput = new JSONObject();
            try {
                jsonput.put("gun", TempStrGun[1]);
                jsonput.put("ay", TempStrGun[0]);
                jsonput.put("yil", TempStrGun[2]);
                jsonput.put("ndakika", strVakitSayi);
                jsonput.put("nsaat", strVakitName);
                jsonput.put("ssaat", dateHelper.getHourOnly());
                jsonput.put("sdakika", dateHelper.getMinuteOnly());

            } catch (JSONException e) {
                e.printStackTrace();
            }

            AndroidNetworking.post(Utilities.GETHICRITARIH)
                    .addJSONObjectBody(jsonput)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(final JSONObject response) {
                            Log.e("asd", "asd");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        oMiladiHicri.setStrHicriGun(response.getString("hicrigun"));
                                        oMiladiHicri.setStrHicriAy(response.getString("hicriay"));
                                        oMiladiHicri.setStrHicriYil(response.getString("hicriyil"));
                                        // The API month is 1-based and MiladiAyss takes a 0-based
                                        // index, so "9" becomes 8.
                                        btnHicriTakvim.setText(response.getString("hicrigun") + " " + MiladiAyss(Integer.parseInt(response.getString("hicriay")) - 1) + " " + response.getString("hicriyil"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            // tarihsettext(false) below parses the hijri month set inside the
                            // runnable above. That only works if the runnable has already run,
                            // which holds when this callback is on the UI thread, because
                            // runOnUiThread then runs it at once.
                            runAnimationDate(oMiladiHicri);
                            tarihsettext(oMiladiHicri,false);
                            mLVCircularRing.setVisibility(View.GONE);
                            mLVCircularRing.stopAnim();
                        }

                        @Override
                        public void onError(ANError error) {
                            // A failed request only logs, so the loading ring keeps spinning and
                            // the hijri fields stay unset.
                            Log.e("asd", "asd");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion

    // Switches the date display between Gregorian and Hijri every 3 seconds
    private void runAnimationDate(final ObjMiladiHicri oMiladiHicri) {
        // The Handler is bound to the looper of the calling thread. Each run posts the next one,
        // so the toggling never stops on its own. Every further call starts another chain that
        // flips the same isMiladi flag.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isMiladi == false) {
                    tarihsettext(oMiladiHicri,true);
                    isMiladi = true;
                } else {
                    tarihsettext(oMiladiHicri,false);
                    isMiladi = false;
                }
                runAnimationDate(oMiladiHicri);
            }
        }, 3000);


    }

    private void tarihsettext(ObjMiladiHicri hicri,Boolean miladi) {

        // Both branches read the oMiladiHicri field, not the hicri parameter. In the miladi branch
        // the "Gun" field holds the month, which is why it goes through returnAy and fills the
        // month view.
        if (miladi) {
            mainMiladiAy.setText(returnAy(oMiladiHicri.getStrMiladiGun()));
            mainMiladiGun.setText(oMiladiHicri.getStrMiladiAy());
            mainMiladiYil.setText(oMiladiHicri.getStrMiladiYil());
        } else {

            // A hijri month that is unset or not numeric throws NumberFormatException here, and
            // nothing catches it in this method.
            valTarih = MiladiAy(Integer.parseInt(oMiladiHicri.getStrHicriAy()) - 1);
            mainMiladiGun.setText(oMiladiHicri.getStrHicriGun());
            mainMiladiAy.setText(valTarih);
            mainMiladiYil.setText(oMiladiHicri.getStrHicriYil());
        }
    }

    /**
     * Only two-digit, zero-padded months match. "1" or "13" returns an empty string.
     */
    private String returnAy(String gun) {
        if (gun.equals("01")) {
            return "Ocak";
        } else if (gun.equals("02")) {
            return "Şubat";
        } else if (gun.equals("03")) {
            return "Mart";
        } else if (gun.equals("04")) {
            return "Nisan";
        } else if (gun.equals("05")) {
            return "Mayıs";
        } else if (gun.equals("06")) {
            return "Haziran";
        } else if (gun.equals("07")) {
            return "Temmuz";
        } else if (gun.equals("08")) {
            return "Ağustos";
        } else if (gun.equals("09")) {
            return "Eylül";
        } else if (gun.equals("10")) {
            return "Ekim";
        } else if (gun.equals("11")) {
            return "Kasım";
        } else if (gun.equals("12")) {
            return "Aralık";
        }
        return "";
    }


    public void fillPlaces(ArrayList<ObjEzanVakitleri> ObjEzanVakitleri) {
        try {

            // The first element is the day shown. An empty list throws here, the catch below
            // swallows it, and no view changes.
            ObjEzanVakitleri SelectedObject = ObjEzanVakitleri.get(0);
            CustomDateHelper customDateHelper = new CustomDateHelper(this);
            ArrayList<ObjIntervalVakit> getObjArray = customDateHelper.MainPageVakitler(ObjEzanVakitleri);

            // Views are added from imsak to yatsi, and changeAktifColor receives them in this
            // order.
            ArrayList<View> viewArrayList = new ArrayList<View>();
            viewArrayList.add(viewImsak);
            viewArrayList.add(viewGunes);
            viewArrayList.add(viewIsrak);
            viewArrayList.add(viewOgle);
            viewArrayList.add(viewIkindi);
            viewArrayList.add(viewAksam);
            viewArrayList.add(viewYatsi);

            txtSehirIsmi.setText(SelectedObject.getSehir().toString());

            customDateHelper.resetPopupTimeBackgroundColor(viewArrayList);
            customDateHelper.changeAktifColor(viewArrayList, getObjArray);

            if (getObjArray.get(0).getVakitText().equals("YATSI")) {
                txtMainVakitTextOne.setText(getObjArray.get(0).getVakitText().toString());
                txtMainVakitTimeOne.setText(getObjArray.get(0).getVakitTime().toString());
                txtMainVakitTextTwo.setText("");
                txtMainVakitTimeTwo.setText("");
            } else if (getObjArray.get(0).getVakitText().equals("İMSAK") && getObjArray.size() == 1) {
                txtMainVakitTextOne.setText(getObjArray.get(0).getVakitText().toString());
                txtMainVakitTimeOne.setText(getObjArray.get(0).getVakitTime().toString());
                txtMainVakitTextTwo.setText("");
                txtMainVakitTimeTwo.setText("");
            } else {
                txtMainVakitTextOne.setText(getObjArray.get(0).getVakitText().toString());
                txtMainVakitTimeOne.setText(getObjArray.get(0).getVakitTime().toString());
                // Any other case needs at least two entries. With one, get(1) throws after the
                // first pair is already set, and the rest of the screen keeps its old text.
                txtMainVakitTextTwo.setText(getObjArray.get(1).getVakitText().toString());
                txtMainVakitTimeTwo.setText(getObjArray.get(1).getVakitTime().toString());
            }


            txtSecondImsak.setText(SelectedObject.getImsak().toString());
            txtSecondGunes.setText(SelectedObject.getGunes().toString());
            txtSecondIsrak.setText(SelectedObject.getIsrak().toString());
            txtSecondOgle.setText(SelectedObject.getOgle().toString());
            txtSecondIkindi.setText(SelectedObject.getIkindi().toString());
            txtSecondAksam.setText(SelectedObject.getAksam().toString());
            txtSecondYatsi.setText(SelectedObject.getYatsi().toString());


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public String hangiVakit(final ArrayList<ObjEzanVakitleri> pro) {
        String back = "";
        Date d = new Date();
        DateHelper dateHelper = new DateHelper(d);
        CustomDateHelper customDateHelper = new CustomDateHelper(this);

        // This call is outside the try, so its exceptions reach the caller.
        final ArrayList<ObjIntervalVakit> getObjArray = customDateHelper.MainPageVakitler(pro);

        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });


            // A single remaining entry is completed with the next day's imsak from pro.get(1), so
            // pro must hold at least two days. Otherwise the catch returns "".
            if (getObjArray.size() == 1) {
                if (getObjArray.get(0).getVakitText().equals("YATSI")) {
                    getObjArray.add(new ObjIntervalVakit("İMSAK", pro.get(1).getImsak().toString(), 0L, pro.get(1).getTarih().toString()));

                    back = customDateHelper.TimeDifferentString(getObjArray, dateHelper.getHour(), true);

                } else if (getObjArray.get(0).getVakitText().equals("İMSAK")) {
                    getObjArray.add(new ObjIntervalVakit("İMSAK", pro.get(1).getImsak().toString(), 0L, pro.get(1).getTarih().toString()));
                    back = customDateHelper.TimeDifferentString(getObjArray, dateHelper.getHour(), true);
                } else {
                    back = customDateHelper.TimeDifferentString(getObjArray, dateHelper.getHour(), true);
                }
            } else {
                // The last argument tells TimeDifferentString whether the list was padded with the
                // next day's imsak.
                back = customDateHelper.TimeDifferentString(getObjArray, dateHelper.getHour(), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            back = "";
        }

        return back;
    }


}
