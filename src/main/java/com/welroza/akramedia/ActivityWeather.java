/*
 * Shows weather in a swipeable pager, one page per place. Without a stored app token, onResume
 * reads the device location, or falls back to fixed coordinates, and builds a single page. With a
 * token it downloads the user's saved cities, builds one empty page per city and fetches weather
 * for the first one. Each weather response becomes a page view through createPageView and is
 * swapped into the pager at its position by ChangeView, so pageList, arrItems and oArray share one
 * page index. Selecting a page fetches that city's weather again and sets the title from oArray.
 */
package com.welroza.akramedia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welroza.akramedia.Adapters.HomeAdapters;
import com.welroza.akramedia.Model.ObjHavaDurumuWeb;
import com.welroza.akramedia.Model.ObjSehirler;
import com.welroza.akramedia.Utility.GPSTracker;
import com.welroza.akramedia.Utility.JSONParseManager;
import com.welroza.akramedia.Utility.PermissionHelper;
import com.welroza.akramedia.Utility.Utilities;
import com.luseen.datelibrary.DateHelper;
import com.rd.PageIndicatorView;
import com.whinc.widget.fontview.FontTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityWeather extends BaseActivity {


    /**
     * Holds the most recently received weather; each response overwrites it before its page is
     * built.
     */
    ObjHavaDurumuWeb oWeb;
    /**
     * Read from storage in onCreate, which runs before onResume, so onResume sees the stored
     * value. An empty token selects the device-location path.
     */
    String Token;
    String UserID;
    HomeAdapters adapter;


    /**
     * Saved cities in server order; index i is the city shown on pager page i.
     */
    ArrayList<ObjSehirler> arrItems;

    /**
     * Title text per page as "city, country", indexed like the pager. It is read by onPageSelected
     * and rebuilt by both load paths.
     */
    ArrayList<String> oArray = new ArrayList<>();

    Button imgBtnSehirler;
    LinearLayout LineBack;

    ViewPager pager;

    /**
     * The same list instance is cleared and refilled by createPageList and edited in place by
     * ChangeView. It is passed to the adapter again after each change.
     */
    List<View> pageList;

    FontTextView txtStandart;

    /**
     * Tracks the page being scrolled or selected; the page listener writes it, and it is reset to
     * 0 when the cities reload.
     */
    int currentInt = 0;

    ImageView imgLoc;

    private PageIndicatorView pageIndicatorView;

    /**
     * Runs on every return to the screen, so the chosen path reloads each time, for example after
     * coming back from the city screen opened by imgBtnSehirler.
     */
    @Override
    protected void onResume() {

        if (Token == null || Token.length() == 0) {
            imgBtnSehirler.setVisibility(View.GONE);
            enableLocation();

        } else {
            imgBtnSehirler.setVisibility(View.VISIBLE);
            AFCallSehirleriGetir(UserID, Token);
        }
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather);

        setTitle(getResources().getString(R.string.title_weather));

        arrItems = new ArrayList<>();

        pageList = new ArrayList<>();

        LineBack = (LinearLayout) findViewById(R.id.LineBack);

        imgLoc = (ImageView) findViewById(R.id.imgLoc);


        imgBtnSehirler = (Button) findViewById(R.id.imgBtnSehirler);
        // Hides the city button as soon as the layout is bound when no token is stored. onResume
        // repeats the check and also shows the button when a token exists.
        if (Utilities.readExecute(this, Utilities.APPTOKEN).length() == 0) {
            imgBtnSehirler.setVisibility(View.GONE);


        }
        imgBtnSehirler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(ActivityWeather.this, ActivityNamazSehir.class);
                startActivity(i);

            }
        });
        Token = Utilities.readExecute(this, Utilities.APPTOKEN);
        UserID = Utilities.readExecute(this, Utilities.APPUSERID);


        txtStandart = (FontTextView) findViewById(R.id.txtStandart);


        pager = (ViewPager) findViewById(R.id.viewPager);
        adapter = new HomeAdapters();


        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

                currentInt = i;

            }

            @Override
            public void onPageSelected(int i) {


                currentInt = i;

                // Each selection requests that city's weather anew, even if the page was filled
                // before. Only page 0 shows the location icon. The lookup into arrItems depends on
                // the city list being as long as the pager, which holds when the pages were built
                // from the city response.
                if (i != 0) {
                    AFCallHava(convertDoubleValue(arrItems.get(i).getSehirLat()), convertDoubleValue(arrItems.get(i).getSehirLong()), i);
                    imgLoc.setVisibility(View.GONE);
                } else {

                    AFCallHava(convertDoubleValue(arrItems.get(0).getSehirLat()), convertDoubleValue(arrItems.get(0).getSehirLong()), 0);
                    imgLoc.setVisibility(View.VISIBLE);
                }

                // oArray needs an entry for index i, which holds when it was filled from the same
                // response as the pages.
                txtStandart.setText(oArray.get(i));


            }

            @Override
            public void onPageScrollStateChanged(int i) {
                Log.e("asd", String.valueOf(i));
            }
        });


        pageIndicatorView = (PageIndicatorView) findViewById(R.id.pageIndicatorView);


    }


    /**
     * Rebuilds every page from one data object and attaches the adapter again. This resets the
     * pager and its indicator to the new page count.
     */
    private void initViews(ObjHavaDurumuWeb obj,int size) {

        pageList = createPageList(obj,size);
        adapter.setData(pageList);
        pager.setAdapter(adapter);
        pageIndicatorView.setViewPager(pager);
    }


    /**
     * Replaces a single page. Removing and then inserting at the same index keeps the other pages
     * in order; for example, position 2 of 5 gets the new view while pages 0, 1, 3 and 4 stay.
     */
    private void ChangeView(int position, View pagerView) {
        pageList.remove(position);
        pageList.add(position, pagerView);
        adapter.setData(pageList);
    }


    /**
     * Clears and refills pageList itself, so the returned list is the field. Each of the size
     * pages is a separate view built from the same object.
     */
    private List<View> createPageList(ObjHavaDurumuWeb obj, int size) {
        pageList.clear();
        for (int i = 0; i < size; i++) {

            pageList.add(createPageView(obj));

        }

        return pageList;
    }

    /**
     * Fills one inflated page from a weather object. Any exception is caught, and the view is
     * returned as filled so far, or null if inflation itself failed.
     */
    private LinearLayout createPageView(ObjHavaDurumuWeb obj) {

        // By default, returned view from inflater is not attached to the parent view.
        LinearLayout view = null;

        try {


            view = (LinearLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.ortaalan_layout, null, false);

            LinearLayout cvis = (LinearLayout) view.findViewById(R.id.viewCustom);

            // Only when the first entry of NewMainActivity.screenDim parses to 768 is the top
            // margin of the inner container set to 0; the other margins keep their values.
            if (Integer.parseInt(NewMainActivity.screenDim[0].toString()) == 768) {

                ViewGroup.MarginLayoutParams newParams = new ViewGroup.MarginLayoutParams(cvis.getLayoutParams());
                newParams.setMargins(newParams.leftMargin, 0, newParams.rightMargin, newParams.bottomMargin);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(newParams);
                cvis.setLayoutParams(layoutParams);

            }


            ImageView Imgweather = (ImageView) view.findViewById(R.id.imgWeather);

            Glide.with(ActivityWeather.this).load(obj.getIconD())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)

                    .centerCrop()
                    .error(R.mipmap.placeholderimg)
                    .into(Imgweather);


            FontTextView derece = (FontTextView) view.findViewById(R.id.derece);
            FontTextView dereceDurum = (FontTextView) view.findViewById(R.id.dereceDurum);
            FontTextView dereceHissedilen = (FontTextView) view.findViewById(R.id.dereceHissedilen);


            derece.setText(obj.getTemp().toString());
            dereceDurum.setText(obj.getDescr().toString());

            // An empty humidity string hides the humidity line, but the text is still set in
            // either case.
            if (obj.getNem().length() == 0) {

                dereceHissedilen.setVisibility(View.GONE);

            } else {
                dereceHissedilen.setVisibility(View.VISIBLE);
            }

            dereceHissedilen.setText("Nem " + obj.getNem().toString());





            //NEXT 1
            FontTextView next1text = (FontTextView) view.findViewById(R.id.next1text);
            FontTextView next1tarih = (FontTextView) view.findViewById(R.id.next1tarih);
            ImageView next1resim = (ImageView) view.findViewById(R.id.next1resim);


            // Forecast strings may use | or , as separators, and fields 0, 2 and 3 are used. For
            // example, "a|b|12|8" gives the icon file "a" appended to the image URL and the label
            // "12° / 8°". With the empty strings of a blank page object the split yields one
            // element, so index 2 throws and the catch returns the page with only the fields set
            // before that point.
            String[] next1 = splitArray(obj.getNext1().toString());
            next1text.setText(next1[2] + "\u00b0" + " / " + next1[3] + "\u00b0");
            Glide.with(this).load("http://openweathermap.org/img/w/" + next1[0]).
                    diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop().error(R.mipmap.placeholderimg).into(next1resim);

            // Slot 1 shows today (offset 0); slots 2 to 4 show the next three days.
            DateHelper next1dateNext = returnDateHelper(returnDateValue(0));

            next1tarih.setText(next1dateNext.getIntDay() + " " + next1dateNext.getDayOfWeekShortName());

            //END------------------------------------------------------//


            //NEXT 2
            FontTextView next2text = (FontTextView) view.findViewById(R.id.next2text);
            FontTextView next2tarih = (FontTextView) view.findViewById(R.id.next2tarih);
            ImageView next2resim = (ImageView) view.findViewById(R.id.next2resim);

            String[] next2 = splitArray(obj.getNext2().toString());


            Glide.with(this).load("http://openweathermap.org/img/w/" + next2[0]).
                    diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop().error(R.mipmap.placeholderimg).into(next2resim);

            next2text.setText(next2[2] + "\u00b0" + " / " + next2[3] + "\u00b0");
            DateHelper next2dateNext = returnDateHelper(returnDateValue(1));
            next2tarih.setText(next2dateNext.getIntDay() + " " + next2dateNext.getDayOfWeekShortName());


            //END------------------------------------------------------//


            //NEXT 3
            FontTextView next3text = (FontTextView) view.findViewById(R.id.next3text);
            FontTextView next3tarih = (FontTextView) view.findViewById(R.id.next3tarih);
            ImageView next3resim = (ImageView) view.findViewById(R.id.next3resim);


            String[] next3 = splitArray(obj.getNext3().toString());

            Glide.with(this).load("http://openweathermap.org/img/w/" + next3[0]).
                    diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop().error(R.mipmap.placeholderimg).into(next3resim);

            next3text.setText(next3[2] + "\u00b0" + " / " + next3[3] + "\u00b0");
            DateHelper next3dateNext = returnDateHelper(returnDateValue(2));

            next3tarih.setText(next3dateNext.getIntDay() + " " + next3dateNext.getDayOfWeekShortName());

            //END------------------------------------------------------//


            //NEXT 4
            FontTextView next4text = (FontTextView) view.findViewById(R.id.next4text);
            FontTextView next4tarih = (FontTextView) view.findViewById(R.id.next4tarih);
            ImageView next4resim = (ImageView) view.findViewById(R.id.next4resim);


            String[] next4 = splitArray(obj.getNext4().toString());
            Glide.with(this).load("http://openweathermap.org/img/w/" + next4[0]).
                    diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop().error(R.mipmap.placeholderimg).into(next4resim);


            next4text.setText(next4[2] + "\u00b0" + " / " + next4[3] + "\u00b0");
            DateHelper next4dateNext = returnDateHelper(returnDateValue(3));
            next4tarih.setText(next4dateNext.getIntDay() + " " + next4dateNext.getDayOfWeekShortName());

            //END------------------------------------------------------//





        } catch (Exception e) {
            e.printStackTrace();
        }


        return view;
    }


    /**
     * Builds a d-M-yyyy string for today plus dateLevel days by adding to the day number alone.
     * The day can exceed the month's length: day 30 plus 3 gives "33". SimpleDateFormat parses
     * leniently by default, so returnDateHelper rolls that into the following month, and "32-12-…"
     * rolls into January of the next year.
     */
    private String returnDateValue(int dateLevel) {
        DateHelper dateHelper = new DateHelper(new Date());

        int cValue = dateHelper.getIntDay() + dateLevel;

        return String.valueOf(cValue) + "-" + String.valueOf(dateHelper.getIntMonth()) + "-" + String.valueOf(dateHelper.getIntYear());
    }

    /**
     * Parses the string as dd-MM-yyyy, which also accepts a single-digit day and month. It returns
     * null when parsing fails, and the caller's use of the result then ends in createPageView's
     * catch.
     */
    private DateHelper returnDateHelper(String date) {
        DateHelper dateHelper = null;
        try {
            Date da = new SimpleDateFormat("dd-MM-yyyy").parse(date);

            dateHelper = new DateHelper(da);
        } catch (Exception ex) {

        }
        return dateHelper;
    }

    /**
     * Turns every | into , before splitting so both separators count; for example, "a|b,c" gives
     * [a, b, c]. String.split drops trailing empty fields.
     */
    private String[] splitArray(String value) {

        value = value.replace("|", ",");


        String[] split = value.split(",");

        return split;
    }

    /**
     * Fetches the saved cities, sending the stored token as the X-API-KEY header, and then
     * rebuilds the whole pager around them. A network error leaves the current pages as they are.
     */
    private void AFCallSehirleriGetir(String userid, String token) {

        try {


            AndroidNetworking.post(Utilities.GETSEHIRLERIGETIR).addHeaders("X-API-KEY", Utilities.readExecute(ActivityWeather.this, Utilities.APPTOKEN))
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()

                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(final JSONArray response) {
                            try {
                                // The list and view updates are posted to the UI thread because
                                // they touch the pager and text views.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        try {
                                            // Cleared first so that a repeated onResume does not
                                            // append the same cities again.
                                            arrItems.clear();
                                            for (int i = 0; i < response.length(); i++) {
                                                JSONObject object = response.getJSONObject(i);
                                                ObjSehirler item = new ObjSehirler();
                                                item.setSehir(object.getString("sehir"));
                                                item.setUlke(object.getString("ulke"));
                                                item.setSehirID(object.getString("id"));
                                                item.setSehirLat(object.getString("enlem"));
                                                item.setSehirLong(object.getString("boylam"));
                                                item.setDefaultVal(object.getString("varsayilan"));
                                                arrItems.add(item);
                                            }
                                            oArray.clear();
                                            for (int i = 0; i < arrItems.size(); i++) {
                                                oArray.add(arrItems.get(i).getSehir() + ", " + arrItems.get(i).getUlke());

                                            }

                                            // The pager restarts on the first page, so the title
                                            // follows it. At least one city is needed here.
                                            currentInt = 0;
                                            txtStandart.setText(oArray.get(0));
                                            // Every page is first built from this all-empty
                                            // weather object and is then replaced page by page as
                                            // weather responses arrive.
                                            ObjHavaDurumuWeb obj = new ObjHavaDurumuWeb();
                                            obj.setTemp("");
                                            obj.setNem("");
                                            obj.setIconD("");
                                            obj.setDescr("");
                                            obj.setNext1("");
                                            obj.setNext2("");
                                            obj.setNext3("");
                                            obj.setNext4("");
                                            obj.setNext5("");


                                            initViews(obj,arrItems.size());
                                            // Only the first city is fetched here; the other pages
                                            // get their weather when they are selected.
                                            AFCallHava(convertDoubleValue(arrItems.get(0).getSehirLat()), convertDoubleValue(arrItems.get(0).getSehirLong()), 0);

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }


                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reformats a coordinate string by character position, based on its trimmed length. Four chars
     * such as "4100" give "41.00", and five chars such as "41005" give "41.005". Longer input
     * keeps its first five chars, so "41.0082" gives "41.00". Input shorter than four chars gives
     * an empty string.
     */
    private String convertDoubleValue(String coord) {


        String value = "";

        if (coord.trim().length() == 4) {

            value = new Character(coord.trim().charAt(0)) + "" + new Character(coord.trim().charAt(1)) + "." + new Character(coord.trim().charAt(2)) + "" + new Character(coord.trim().charAt(3));
        } else if (coord.trim().length() == 5) {

            value = new Character(coord.trim().charAt(0)) + "" + new Character(coord.trim().charAt(1)) + "." + new Character(coord.trim().charAt(2)) + "" + new Character(coord.trim().charAt(3)) + "" + new Character(coord.trim().charAt(4));

        } else if (coord.trim().length() > 5) {

            value = new Character(coord.trim().charAt(0)) + "" + new Character(coord.trim().charAt(1)) + "" + new Character(coord.trim().charAt(2)) + "" + new Character(coord.trim().charAt(3)) + "" + new Character(coord.trim().charAt(4));

        }

        return value;

    }

    /**
     * Posts lt and lg as a JSON body, and the parsed response becomes a new page at position.
     * Because position is captured when the request starts, a late response still lands on the
     * page it was requested for.
     */
    private void AFCallHava(String lat, String lng, final int position) {


        try {


            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("lt", lat);
                jsonObject.put("lg", lng);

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
                               // Parsing runs in the network callback; only the view work is
                               // posted to the UI thread.
                               final ObjHavaDurumuWeb objHavaDurumuWeb = JSONParseManager.returnWeather(response);


                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            oWeb = objHavaDurumuWeb;

                                            ChangeView(position,createPageView(oWeb));

                                        }
                                    });




                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Serves the device-location path. The response supplies the place name, and the pager is
     * rebuilt with exactly one page.
     */
    private void AFCallHavaSingle(String lat, String lng, final int position) {


        try {


            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("lt", lat);
                jsonObject.put("lg", lng);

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
                                final ObjHavaDurumuWeb objHavaDurumuWeb = JSONParseManager.returnWeather(response);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {




                                        oWeb = objHavaDurumuWeb;
                                        // The title list is reduced to this one place so that
                                        // index 0 matches the only page.
                                        oArray.clear();
                                        oArray.add(objHavaDurumuWeb.getSehir() + ", " + objHavaDurumuWeb.getUlke());

                                        txtStandart.setText(oArray.get(0));


                                        // initViews builds a one-page list from this data and
                                        // resets the pager. ChangeView then swaps in a newly built
                                        // view at position, which has to be 0 for a one-page list.
                                        initViews(objHavaDurumuWeb,1);
                                        ChangeView(position,createPageView(oWeb));

                                    }
                                });


                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            Log.e("asd", "asd");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Asks PermissionHelper first. Without permission, or when GPSTracker reports that no location
     * is available, it requests weather for the fixed coordinates "41.00" and "28.97". Otherwise
     * the device latitude and longitude pass through convertDoubleValue; for example, 41.0082
     * becomes "41.00".
     */
    private void enableLocation() {
        try {
            PermissionHelper mPermissionHelper = new PermissionHelper(this);
            if (mPermissionHelper.checkPermissionMessage()) {

                GPSTracker gps = new GPSTracker(this);
                // check if GPS enabled
                if (gps.canGetLocation()) {

                    try {
                        gps.getLocation();
                        // Any exception while reading the location is caught below, and then no
                        // weather request is sent, so the pager keeps no pages.
                        double latitude = gps.getLocation().getLatitude();
                        double longitude = gps.getLocation().getLongitude();
                        AFCallHavaSingle(convertDoubleValue(String.valueOf(latitude)), convertDoubleValue(String.valueOf(longitude)), 0);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {

                    try {
                        AFCallHavaSingle("41.00", "28.97", 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else {

                try {
                    AFCallHavaSingle("41.00", "28.97", 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }


}
