package com.welroza.akramedia;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welroza.akramedia.Model.ObjHavaDurumuWeb;
import com.welroza.akramedia.Model.Playable;
import com.welroza.akramedia.Slideup.SlideUp;
import com.welroza.akramedia.Utility.ConnectionHelper;
import com.welroza.akramedia.Utility.JSONParseManager;
import com.welroza.akramedia.Utility.Utilities;
import com.luseen.datelibrary.DateHelper;
import com.whinc.widget.fontview.FontTextView;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main host activity. It swaps fragments into R.id.frame_layout, treats most key presses as a back
 * step driven by whichPage, and fills the five-slot weather strip.
 */
public class NewMainActivity extends AppCompatActivity implements View.OnClickListener, ConnectionHelper.ConnectivityReceiverListener, ActivityCompat.OnRequestPermissionsResultCallback, MediaPlayer.OnPreparedListener, AudioManager.OnAudioFocusChangeListener, Playable {

    public static LinearLayout topFit;
    /**
     * Chooses which root fragment the "btnHome" back step restores: "anasayfa" gives
     * FragmentMainPage and "medya" gives FragmentMedia. Any other value leaves the btnHome step
     * doing nothing.
     */
    public static String bennerdeyim = "anasayfa";
    ImageView havaimage1, havaimage2, havaimage3, havaimage4, havaimage5;
    FontTextView havaderece1, havaderece2, havaderece3, havaderece4, havaderece5, havagun1, havagun2, havagun3, havagun4, havagun5;
    SlideUp slideUp;
    public static FontTextView btnHicriTakvim;
    /**
     * The back-navigation state read by onKeyDown. Each branch there names the screen to leave,
     * and most set whichPage to the next step out. While this is null, the equals call throws and
     * the catch block shows the exit dialog.
     */
    public static String whichPage;





    /**
     * Every key except the three excluded below acts as a back step, not just KEYCODE_BACK.
     * super.onKeyDown runs first for every key. The method always returns false, so the event is
     * never reported as consumed.
     */
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        super.onKeyDown(i, keyEvent);
        // Volume up, delete and key code 25 return before any navigation, so they change no screen
        // or state.
        if (i == 25 || i == KeyEvent.KEYCODE_VOLUME_UP || i == KeyEvent.KEYCODE_DEL) {
            return false;
        }
        // Any exception in this block, such as a null view, pager or whichPage, falls through to
        // the catch. The catch shows the same exit dialog as the "btncikis" step.
        try {
            // The slide-up panel is closed and the top bar restored before branching. Several
            // branches below hide topFit again afterwards.
            if (slideUp.isVisible()){slideUp.hide();}
            topFit.setAlpha((float)1);
            topFit.setVisibility(View.VISIBLE);

            btnHicriTakvim.setAlpha((float) 1);
            FragmentTransaction fragmentTransaction;

            if (whichPage.equals("btnNews")){
                // On a non-first news tab, the first back press only returns to tab 0 and no
                // fragment is replaced. Either way, the next press goes through "btnHome".
                if (FragmentNewspage.currentItem != 0){

                    FragmentNewspage.currentItem=0;
                    FragmentNewspage.viewPager.setCurrentItem(0);

                }
                whichPage = "btnHome";

            }else if (whichPage.equals("newsDetail")){
                // Leaving a news detail rebuilds the news list. Like most branches without
                // addToBackStack, this is a plain replace, so the fragment back stack does not
                // grow.
                FragmentNewspage fragment;
                fragment = FragmentNewspage.newInstance();
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame_layout, fragment);
                fragmentTransaction.commit();
                whichPage = "btnHome";
                Utilities.ISMAINPAGE = "mainpage";
            }else if (whichPage.equals("newsDetailSearch")){

                FragmentSearch fragment;
                fragment = FragmentSearch.newInstance();
                // The search text is restored before the transaction commits, so the rebuilt
                // search screen reopens with the last query.
                FragmentSearch.searchText = Utilities.readExecute(this,"searchText");
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame_layout, fragment);
                fragmentTransaction.commit();
                whichPage = "btnHome";
                Utilities.ISMAINPAGE = "mainpage";
            }else if (whichPage.equals("Kategoriler")){


                FragmentMainPage fragment;
                fragment = FragmentMainPage.newInstance();
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame_layout, fragment);
                fragmentTransaction.commit();
                whichPage = "btnHome";
                Utilities.ISMAINPAGE = "mainpage";
            }else if (whichPage.equals("KategoriDetay")){


                Fragment fragment;
                fragment = ActivityKategori.newInstance();
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame_layout, fragment);
                fragmentTransaction.commit();
                whichPage = "btnHome";

            }else if (whichPage.equals("KategoriSubDetay")){


                // Sub-category detail steps back one level to "KategoriDetay", not straight home.
                // From there it takes two more presses to reach the exit dialog.
                ActivityOzelSubCategory fragment;
                fragment = ActivityOzelSubCategory.newInstance();
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame_layout, fragment);
                fragmentTransaction.commit();
                whichPage = "KategoriDetay";

            }else if (whichPage.equals("MediaKategoriler")){

                // This is a two-press step. A non-first tab first returns to tab 0 with topFit
                // hidden, and a later press replaces the screen with FragmentMedia. This branch
                // never changes whichPage.
                if (ActivityKategori.currentTab != 0){
                    ActivityKategori.currentTab = 0;
                    ActivityKategori.viewPager.setCurrentItem(0);

                    topFit.setAlpha((float)0);
                    topFit.setVisibility(View.GONE);

                }else{
                    topFit.setAlpha((float)1);
                    topFit.setVisibility(View.VISIBLE);
                    FragmentMedia fragment;
                    fragment = FragmentMedia.newInstance();
                    fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame_layout, fragment);
                    fragmentTransaction.commit();
                    Utilities.ISMAINPAGE = "mainpage";

                }


            }else if (whichPage.equals("specialNews")){
                // This uses the same two-press pattern as "MediaKategoriler", but only the second
                // press moves whichPage on to "btnHome".
                if (ActivityKategori.currentTab != 0){
                    ActivityKategori.currentTab = 0;
                    ActivityKategori.viewPager.setCurrentItem(0);
                }else{
                    ActivityOzelGundem fragment;
                    fragment = ActivityOzelGundem.newInstance();
                    fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame_layout, fragment);
                    fragmentTransaction.commit();
                    whichPage = "btnHome";
                }

            }else if (whichPage.equals("ProgramDetail")){


                // The top bar stays hidden while the category detail is rebuilt. This transaction
                // is also added to the fragment back stack.
                topFit.setAlpha((float)0);
                topFit.setVisibility(View.GONE);
                ActivityCategoryDetail fragment;
                fragment = ActivityCategoryDetail.newInstance();
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                fragmentTransaction.replace(R.id.frame_layout, fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

                // The next back step depends on where the detail was opened. A non-media detail
                // returns to "Kategoriler" and a media detail returns to "KategoriDetay".
                if (!ActivityCategoryDetail.isMedia){
                    whichPage = "Kategoriler";
                }else{
                    whichPage = "KategoriDetay";
                }


            }else if (whichPage.equals("settings")){

                // The settings-family branches below all return to FragmentSettings. Each first
                // hides the toolbar of the screen being left, which is the static ttBarSonraDinle
                // of that screen's class. None of them changes whichPage.
                FragmentSettings fragment;
                fragment = FragmentSettings.newInstance();
                // The alpha animation and the immediate GONE both run. The view leaves layout at
                // once, whatever the fade is doing.
                ActivitySonraDinle.ttBarSonraDinle.animate().alpha(0);
                ActivitySonraDinle.ttBarSonraDinle.setVisibility(View.GONE);
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                fragmentTransaction.replace(R.id.frame_layout, fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

                // Visibility is set before the fade-in starts, so the animation runs on a laid-out
                // view.
                topFit.setVisibility(View.VISIBLE);
                topFit.animate().alpha((float) 1);
            }else if (whichPage.equals("gecmispage")){

                FragmentSettings fragment;
                fragment = FragmentSettings.newInstance();
                ActivityGecmis.ttBarSonraDinle.animate().alpha(0);
                ActivityGecmis.ttBarSonraDinle.setVisibility(View.GONE);
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                fragmentTransaction.replace(R.id.frame_layout, fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

                topFit.setVisibility(View.VISIBLE);
                topFit.animate().alpha((float) 1);
            }else if (whichPage.equals("settingsBegendiklerim")){

                FragmentSettings fragment;
                fragment = FragmentSettings.newInstance();
                ActivityBegendiklerim.ttBarSonraDinle.animate().alpha(0);
                ActivityBegendiklerim.ttBarSonraDinle.setVisibility(View.GONE);
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                fragmentTransaction.replace(R.id.frame_layout, fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

                topFit.setVisibility(View.VISIBLE);
                topFit.animate().alpha((float) 1);
            }else if (whichPage.equals("settingsayarlar")){

                FragmentSettings fragment;
                fragment = FragmentSettings.newInstance();
                ActivityAyarlar.ttBarSonraDinle.animate().alpha(0);
                ActivityAyarlar.ttBarSonraDinle.setVisibility(View.GONE);
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                fragmentTransaction.replace(R.id.frame_layout, fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

                topFit.setVisibility(View.VISIBLE);
                topFit.animate().alpha((float) 1);
            }
            else if (whichPage.equals("settingslistelerim")){

                FragmentSettings fragment;
                fragment = FragmentSettings.newInstance();
                ActivityListelerim.ttBarSonraDinle.animate().alpha(0);
                ActivityListelerim.ttBarSonraDinle.setVisibility(View.GONE);
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                fragmentTransaction.replace(R.id.frame_layout, fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

                topFit.setVisibility(View.VISIBLE);
                topFit.animate().alpha((float) 1);
            }else if (whichPage.equals("listelerimdetay")){
                // Leaving a list detail reopens ActivityListelerim with both the top bar and that
                // screen's toolbar hidden.
                topFit.setVisibility(View.GONE);
                topFit.animate().alpha((float) 0);
                ActivityListelerim fragment ;
                fragment = ActivityListelerim.newInstance();
                ActivityListelerim.ttBarSonraDinle.animate().alpha(0);
                ActivityListelerim.ttBarSonraDinle.setVisibility(View.GONE);
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                fragmentTransaction.replace(R.id.frame_layout, fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

            } else if (whichPage.equals("sonraDinleyeceklerim")){


                // These two screens replace the frame with the top bar hidden. Neither changes
                // whichPage.
                topFit.setAlpha((float)0);
                topFit.setVisibility(View.GONE);
                ActivitySonraDinle fragment;
                fragment = ActivitySonraDinle.newInstance();
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                fragmentTransaction.replace(R.id.frame_layout, fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

            }else if (whichPage.equals("takipEttiklerim")){


                topFit.setAlpha((float)0);
                topFit.setVisibility(View.GONE);
                ActivityTakipEttiklerim fragment;
                fragment = ActivityTakipEttiklerim.newInstance();
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                fragmentTransaction.replace(R.id.frame_layout, fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

            }else if (whichPage.equals("takipEttiklerimSetting")){

                FragmentSettings fragment;
                fragment = FragmentSettings.newInstance();
                ActivityTakipEttiklerim.ttBarSonraDinle.animate().alpha(0);
                ActivityTakipEttiklerim.ttBarSonraDinle.setVisibility(View.GONE);
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                fragmentTransaction.replace(R.id.frame_layout, fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

                topFit.setVisibility(View.VISIBLE);
                topFit.animate().alpha((float) 1);
            }else if (whichPage.equals("btnHome")){
                if (bennerdeyim.equals("anasayfa")){
                    // From home, the next back press reaches "btncikis" and shows the exit dialog.
                    FragmentMainPage fragment = FragmentMainPage.newInstance();
                    fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame_layout, fragment);
                    fragmentTransaction.commit();
                    whichPage = "btncikis";
                }else if (bennerdeyim.equals("medya")) {
                    topFit.setAlpha((float) 1);
                    topFit.setVisibility(View.VISIBLE);
                    FragmentMedia fragment;
                    fragment = FragmentMedia.newInstance();
                    fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame_layout, fragment);
                    fragmentTransaction.commit();
                    whichPage = "btncikis";
                    Utilities.ISMAINPAGE = "mainpage";
                }


            }else if (whichPage.equals("btncikis")){
                // The dialog is not cancelable, so the user must pick Evet or Hayır. Back or an
                // outside tap do not close it.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                // Setting Dialog Title
                alertDialog.setTitle("Çıkış Yap");
                // Setting Dialog Message
                alertDialog.setMessage("Uygulamadan gerçekten çıkmak istediğinize emin misiniz ?")
                        .setCancelable(false)
                        .setPositiveButton("Evet", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // The user chose to quit.

                                moveTaskToBack(true);
                                // The task is moved back before finish. This activity then ends
                                // without showing another screen in front.
                                finish();

                                // Local broadcast "quit" is sent within this app only, to any
                                // receivers listening for it.
                                LocalBroadcastManager.getInstance(NewMainActivity.this).sendBroadcast(new Intent("quit"));

                            }
                        }).setNegativeButton("Hayır", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The user chose to stay.
                        dialog.cancel();
                    }
                });



                // Create and show the dialog
                final AlertDialog alert = alertDialog.create();
                alert.show();
                // getButton returns the buttons only after show() has created them. Calling it
                // earlier yields null and this line would throw.
                alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);

                alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);

            }
        }catch (Exception e){
            // Fallback for any failure in the navigation above. The user is offered exit instead
            // of the press being lost. The stack trace is printed after the dialog is shown.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            // Setting Dialog Title
            alertDialog.setTitle("Çıkış Yap");
            // Setting Dialog Message
            alertDialog.setMessage("Uygulamadan gerçekten çıkmak istediğinize emin misiniz ?")
                    .setCancelable(false)
                    .setPositiveButton("Evet", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // The user chose to quit.

                            moveTaskToBack(true);
                            finish();

                            LocalBroadcastManager.getInstance(NewMainActivity.this).sendBroadcast(new Intent("quit"));

                        }
                    }).setNegativeButton("Hayır", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The user chose to stay.
                    dialog.cancel();
                }
            });



            // Create and show the dialog
            final AlertDialog alert = alertDialog.create();
            alert.show();
            alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);

            alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            e.printStackTrace();
        }


        return false;
    }



    /**
     * Opens ActivityLogin and finishes this activity, so back from login does not return here.
     */
    private void launchHomeScreen() {
        startActivity(new Intent(getApplicationContext(), ActivityLogin.class));

        finish();
    }




    /**
     * Twelve month names, index 0 to 11. Any other id throws IndexOutOfBoundsException from
     * ArrayList.get.
     */
    private String MiladiAyss(int id) {
        ArrayList<String> arrayList = new ArrayList();
        arrayList.add("Muharrem");
        arrayList.add("Safer");
        arrayList.add("Rebiülevvel");
        arrayList.add("Rebiülahir");
        arrayList.add("Cemaziyelevvel");
        arrayList.add("Cemaziyelahir");
        arrayList.add("Recep");
        arrayList.add("Şaban");
        arrayList.add("Ramazan");
        arrayList.add("Şevval");
        arrayList.add("Zilkade");
        arrayList.add("Zilhicce");


        return arrayList.get(id);
    }

    /**
     * The same twelve names as MiladiAyss, with the same 0 to 11 range. Most entries here end with
     * a space.
     */
    private String MiladiAy(int id) {
        ArrayList<String> arrayList = new ArrayList();
        arrayList.add("Muharrem ");
        arrayList.add("Safer ");
        arrayList.add("Rebiülevvel ");
        arrayList.add("Rebiülahir ");
        arrayList.add("Cemaziyelevvel");
        arrayList.add("Cemaziyelahir");
        arrayList.add("Recep ");
        arrayList.add("Şaban ");
        arrayList.add("Ramazan ");
        arrayList.add("Şevval ");
        arrayList.add("Zilkade ");
        arrayList.add("Zilhicce ");


        return arrayList.get(id);
    }



    /**
     * Posts {"lt": lt, "lg": lg} as a JSON body to Utilities.GETHAVADURUMU. When the response
     * parses, it fills five day slots.
     */
    private void AFCallHava(String lt, String lg,int kacgun) {
        try {
            JSONObject jsonObject = new JSONObject();
            // A failed put is only printed. The request is still sent with whatever fields were
            // added.
            try {
                jsonObject.put("lt",lt);
                jsonObject.put("lg",lg);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            AndroidNetworking.post(Utilities.GETHAVADURUMU)
                    .addJSONObjectBody(jsonObject)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // A parse failure is caught below and logged. All five slots keep
                                // their previous content.
                                final ObjHavaDurumuWeb omainFunc = JSONParseManager.returnWeather(response);

                                // Views may only be changed on the main thread, so every slot
                                // update is posted there.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            String[] next4 = null;
                                            // Slot 1 uses the parsed current temperature and icon
                                            // as they are. Slots 2 to 5 come from the
                                            // getNext1..getNext4 strings.
                                            havaderece1.setText(omainFunc.getTemp().toString()) ;
                                            DateHelper dateHelper= returnDateHelper(returnDateValue(0));
                                            havagun1.setText(dateHelper.getIntDay()+" "+ dateHelper.getDayOfWeekShortName());
                                            Glide.with(NewMainActivity.this)
                                                    .load(omainFunc.getIconD())
                                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                    .centerCrop()
                                                    .error(R.mipmap.placeholderimg)
                                                    .into(havaimage1);
                                            // splitArray output is read at index 0 for the icon
                                            // file name and at index 2 for the temperature. A
                                            // result shorter than three entries throws. The
                                            // earlier slots stay filled and the later ones are
                                            // left unchanged.
                                            next4 = splitArray(omainFunc.getNext1().toString());
                                            DateHelper dateHelper1= returnDateHelper(returnDateValue(1));
                                            // The degree unit is appended here for slots 2 to 5
                                            // only. Slot 1 shows getTemp() as it is.
                                            havaderece2.setText(next4[2]+"°C");
                                            havagun2.setText(dateHelper1.getIntDay()+" "+ dateHelper1.getDayOfWeekShortName());
                                            // The icon path segment from the split is appended to
                                            // the openweathermap.org image URL. If loading fails,
                                            // Glide shows R.mipmap.placeholderimg instead.
                                            Glide.with(NewMainActivity.this)
                                                    .load("http://openweathermap.org/img/w/"+next4[0])
                                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                    .centerCrop()
                                                    .error(R.mipmap.placeholderimg)
                                                    .into(havaimage2);
                                            next4 = splitArray(omainFunc.getNext2().toString());
                                            DateHelper dateHelper2= returnDateHelper(returnDateValue(2));
                                            havaderece3.setText(next4[2]+"°C");
                                            havagun3.setText(dateHelper2.getIntDay()+" "+ dateHelper2.getDayOfWeekShortName());
                                            Glide.with(NewMainActivity.this)
                                                    .load("http://openweathermap.org/img/w/"+next4[0])
                                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                    .centerCrop()
                                                    .error(R.mipmap.placeholderimg)
                                                    .into(havaimage3);
                                            next4 = splitArray(omainFunc.getNext3().toString());
                                            DateHelper dateHelper3= returnDateHelper(returnDateValue(3));
                                            havaderece4.setText(next4[2]+"°C");
                                            havagun4.setText(dateHelper3.getIntDay()+" "+ dateHelper3.getDayOfWeekShortName());
                                            Glide.with(NewMainActivity.this)
                                                    .load("http://openweathermap.org/img/w/"+next4[0])
                                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                    .centerCrop()
                                                    .error(R.mipmap.placeholderimg)
                                                    .into(havaimage4);
                                            next4 = splitArray(omainFunc.getNext4().toString());
                                            DateHelper dateHelper4= returnDateHelper(returnDateValue(4));
                                            havaderece5.setText(next4[2]+"°C");
                                            havagun5.setText(dateHelper4.getIntDay()+" "+ dateHelper4.getDayOfWeekShortName());
                                            Glide.with(NewMainActivity.this)
                                                    .load("http://openweathermap.org/img/w/"+next4[0])
                                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                    .centerCrop()
                                                    .error(R.mipmap.placeholderimg)
                                                    .into(havaimage5);
                                        } catch (Exception e) {
                                            Log.e("asd","asd");
                                            e.printStackTrace();
                                        }





                                    }
                                });
                            } catch (Exception e) {
                                Log.e("asd","asd");
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(ANError anError) {
                            // On a network or server error the strip is not touched, so it keeps
                            // its last values.
                            Log.e("asd","asd");
                        }
                    });




        } catch (Exception e) {
            e.printStackTrace();
        }


    }




}
