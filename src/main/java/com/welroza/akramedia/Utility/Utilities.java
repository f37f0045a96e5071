/*
 * Holds the app's shared constants and small static helpers: endpoint names and full addresses,
 * base paths, key texts, list view-type ids, and routines for connectivity, the keyboard, text
 * slugs, date reformatting, screen size, stored settings, toasts, dialogs and email checks.
 * Relative endpoint names become full addresses through returnQueryString, which prefixes
 * BASE_PATH_OPS. The stored-setting helpers all read and write one private SharedPreferences file
 * named MASTER, so a value written by setExecute or writeOfflineMod is what readExecute or
 * readOfflineMod later return for the same key. The static fields are plain globals with no
 * locking, and most are not final, so any caller can reassign them.
 */
package com.welroza.akramedia.Utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import com.welroza.akramedia.FragmentMainPage;
import com.welroza.akramedia.Model.objProgramBilgi;
import com.welroza.akramedia.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utilities {
    public static String APPFIRST="Firstrun";
    public static String APPTOKEN="AppToken";
    public static String APPUSERID="AppUserId";
    public static String APPNOTLOGIN="AppNotLogin";

    /**
     * Static reference with no initializer, so it reads as null until some code assigns it.
     */
    public static objProgramBilgi PROGRAMBILGI;

    public static String UPDATECHECKER="remembermee";
    public static String MEDIAID="";
    public static String UPDATEPOWER="updatepower";
    public static String UPDATELOCATION="updatelocation";
    public static String SEHIRID="boylam";

    /**
     * REMEMBERME holds the same text as UPDATECHECKER, and BOYLAM the same as SEHIRID; used as
     * keys with readExecute or setExecute, each pair names one stored entry.
     */
    public static String REMEMBERME="remembermee";
    public static String BOYLAM="boylam";
    public static String ENLEM="enlem";
    public static String PUBLIC_KEY="";
    public static String MY_PHONE="";
    public static String REG_ID="";

    public static String ISMAINPAGE="mainpage";


    public static String PRIVATE_KEY="";

    public static String LIVE_URL="getliveurl";


    //Medya Sorgulama Yerleri

    public static String MEDIA_ALL="getmedia";
    /**
     * Entries without a scheme are endpoint names; returnQueryString(MEDIA_DETAIL), for example,
     * gives BASE_PATH_OPS followed by programmedia.
     */
    public static String MEDIA_DETAIL="programmedia";
    public static String MEDIA_EDITOR_LIST="geteditorlist";
    /**
     * Unlike its neighbours this entry is already a full address, so it is used as is; passing it
     * to returnQueryString would put the base path in front a second time.
     */
    public static String MEDIA_EDITOR_LIST_DETAY="https://portal.example/api/editorlistdetail";
    public static String MEDIA_CATEGORY="getallcategories";
    public static String MEDIA_OZELGUNDEM="getozelgundem";
    public static String MEDIA_SEARCH="https://portal.example/api/mediaarama";


    public static String ANASAYFA_GETBANNER="getbanner";
    public static String ANASAYFA_ALL_CATEGORIES="getallcategories";
    public static String ANASAYFA_ALL_KATEGORILER="getallcategories";
    public static String ANASAYFA_HABERLER="getactualnews";
    public static String ANASAYFA_KATEGORILER="categoryprograms";
    public static String ANASAYFA_MNCMESAJLAR="getmncmesajlar";
    public static String NAMAZTEMKIN="namaztemkin";
    public static String ANASAYFA_SLIDE_BANNER="getslidernews";
    public static String ANASAYFA_OZEL_HABERLER="getspecialagenda";
    public static String ANASAYFA_VIDEOLAR="getvideos";
    public static String ANASAYFA_SEYH_SAMIL="getaltmanset";
    public static String SOCIAL_PROJECT="getsocialprojects";
    public static String GALLERIES="getallgalleries";
    /**
     * DUNYA_HABER through TURKIYE_HABER hold the same endpoint text, so these five fields name one
     * endpoint.
     */
    public static String DUNYA_HABER="gettop50news";
    public static String HAYAT_HABER="gettop50news";
    public static String GUNCEL_HABER="gettop50news";
    public static String EKONOMI_HABER="gettop50news";
    public static String TURKIYE_HABER="gettop50news";
    public static String NEWS_SEARCH="https://portal.example/api/haberarama";

    public static String CATEGORIESMOSTRECENT="getcategorymostrecent";
    public static String SUBCATEGORIES="getsubcategories";
    public static String CATEGORIESDETAILS="categoryprograms";

    public static String NEWS_DETAIL_ID="getnewsdetail";

    /**
     * Both end in an ID parameter, so the id is appended right after the text:
     * returnQueryString(NOW_PLAYING) plus 5 gives BASE_PATH_OPS followed by getnowplaying&ID=5.
     */
    public static String LIVE_BROADCAST="getnowplaying&ID=";
    public static String NOW_PLAYING="getnowplaying&ID=";

    /**
     * These two end in guid=, so a media guid is appended as the last part of the address.
     */
    public static String GETMEDIADETAIL="getmediadetail&guid=";
    public static String MEDIAURL="http://api.portal.example/media.cshtml?guid=";




    //BaseURLs

    public static final String VIDEO_ADDRESS="http://stream.example/site-07/assets/video/";
    public static final String MP4_ADDRESS="http://cdn.stream.example/vods3/_definst_/";
    /**
     * Starts with a slash and names an m3u8 playlist, so it goes at the very end of a stream
     * address.
     */
    public static final String LAST_MP4_ADDRESS="/playlist.m3u8";

    public static final String MEDIA_IMAGE_ADDRESS="http://admin.radio.example/ProgImages/Kucuk/";
    public static final String SPECIAL_NEWS_IMAGE_ADDRESS="http://admin.radio.example/NewsImages/";
    /**
     * Differs from MEDIA_IMAGE_ADDRESS only in the letter case of one path segment.
     */
    public static final String MEDIA_IMAGE_ADDRESS_NEW="http://admin.radio.example/ProgImages/kucuk/";
    public static final String NEW_IMAGE_ADDRESS="https://portal.example/api/NewsImages/";
    public static final String OLD_IMAGE_ADDRESS="https://portal.example/api/OldImages/";


    public static final String BASE_PATH="http://alpha.portal.example/engine/";
    /**
     * Prefix used by both query helpers below; BASE_PATH_OPS_IMAGE holds the same text.
     */
    public static final String BASE_PATH_OPS="https://portal.example/api/";
    public static final String BASE_PATH_P="https://portal.example/";
    public static final String BASE_PATH_OPS_IMAGE="https://portal.example/api/";



    /**
     * From here on entries are complete addresses and are used directly, not through
     * returnQueryString.
     */
    public static String GETLOGIN="https://portal.example/api/login";
    public static String GETFORGOTPASSWORD="https://portal.example/api/forgotpass";

    public static String GETPROFILE="https://portal.example/api/private/profil";
    public static String GETPROFILEUPDATE="https://portal.example/api/private/uyeguncelle";
    public static String LOGOUT="https://portal.example/api/private/logout";


    public static String GETREGISTER="https://portal.example/api/register";

    public static String GETMEDIADETAILNEW="https://portal.example/api/getmediadetailnew";
    public static String GETMEDIADETAILFORNEWS="https://portal.example/api/getmediadetailfromnews";

    public static String	GETFAVEKLE="https://portal.example/api/private/favoriekle";

    public static String	GETFAVSSIL="https://portal.example/api/private/favorisil";

    public static String	GETFAVS="https://portal.example/api/private/favoriler";

    public static String	GETISFAVOURITE="https://portal.example/api/private/favorikontrol";

    public static String	GETADDPLAYLIST="https://portal.example/api/private/calmalistesiekle";
    public static String	GETPLAYLIST="https://portal.example/api/private/calmalistesiprogramgetir";
    public static String	GETLISTSIL="https://portal.example/api/private/calmalistesisil";
    public static String GETLISTDUZENLE="https://portal.example/api/private/calmalistesiisimdegistir";
    public static String GETLIST="https://portal.example/api//private/calmalisteleri";
    public static String GETLISTADDMEDIA="https://portal.example/api/private/calmalistesimedyaekle";

    public static String GETLISTREMOVEMEDIA="https://portal.example/api/private/calmalistesimedyasil";
    public static String GETLISTEMEDYAMOBIL="https://portal.example/api/listemedyamobil";

    public static String GETGECMISADDHISTORY="https://portal.example/api/private/addplayerhistory";
    public static String GETGECMIS="https://portal.example/api/private/gecmis";
    public static String GETGECMISSIL="https://portal.example/api/private/gecmistensil";
    public static String GETNEWSCOUNT="https://portal.example/api/haberArttir";

    public static String ADDLISTENCOUNT="https://portal.example/api/addlistencount";


    public static String GETPOPUPDATA="https://portal.example/api/getinternalnotification";
    public static String GETSENDMESSAGE="https://portal.example/api/mesajgonder";
    public static String GETHAVADURUMU="https://portal.example/api/havadurumu";
    public static String GETDOVIZ="https://portal.example/api/doviz";
    public static String GETNAMAZ="https://portal.example/api/namazvakti";
    public static String GETHICRITARIH="https://portal.example/api/hicritarih";
    public static String GETMILADITARIH="https://portal.example/api/miladitarih";
    public static String GETSEHIRLER="https://portal.example/api/ulkesehirler";
    public static String GETULKELER="https://portal.example/api/ulkeler";

    public static String	GETSUBS="https://portal.example/api/subs";

    public static String	GETSUBSCIKAR="https://portal.example/api/subsil";


    public static String	GETSEHIRKAYDET="https://portal.example/api/sehirkonum";

    public static String	GETALLNEWSCATS="https://portal.example/api/getallnewscategories";

    public static String	GETLATER="https://portal.example/api/later";

    public static String	GETLISTDELETE="https://portal.example/api/removefromlist";

    public static String	GETSEHIREKLE="https://portal.example/api/private/uyesehirekle";
    public static String	GETSEHIRLERIGETIR="https://portal.example/api/private/uyesehirgetir";
    public static String	GETSEHIRCIKAR="https://portal.example/api/private/uyesehirsil";

    public static String USEREMAIL="UserEmail";
    public static String USERNAMESURNAME="Usernamesurname";



    /**
     * Plain concatenation with BASE_PATH_OPS; a null argument appends the text null, as Java
     * string concatenation does.
     */
    public static String returnQueryString(String takeTo){
        String returnString="";
        returnString=Utilities.BASE_PATH_OPS+takeTo;
        return returnString;
    }
    /**
     * Gives the same result as returnQueryString, since both prefix BASE_PATH_OPS, so changing
     * that field moves both.
     */
    public static String returnQueryStringOpsMobile(String takeTo){
        String returnString="";
        returnString=Utilities.BASE_PATH_OPS+takeTo;
        return returnString;
    }


    /**
     * Reads the active network from ConnectivityManager, which needs the ACCESS_NETWORK_STATE
     * permission. With no active network the result is false in both modes, and a connected
     * network gives true in both. Only when roamingCounts is true does a network that exists but
     * is not connected still count: disconnected and roaming gives true, disconnected and not
     * roaming gives false.
     */
    public static boolean hasInternetConnectivity(Context context, boolean roamingCounts) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean connectivity = networkInfo != null;
        boolean isConnected = connectivity && networkInfo.isConnected();
        if (!roamingCounts) {
            return isConnected;
        } else {
            if (!isConnected && connectivity) {
                isConnected = networkInfo.isRoaming();
            }
            return isConnected;
        }
    }

    /**
     * Acts only when the activity has a focused view, because that view's window token is what the
     * input method manager needs; with nothing focused the call does nothing. HIDE_NOT_ALWAYS
     * leaves a keyboard that was shown forcibly on screen.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            Context ctx = activity.getApplicationContext();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    /**
     * Parses year/month/day text in the default locale and time zone, so 2021/03/05 gives local
     * midnight on that day. SimpleDateFormat is lenient by default, so out-of-range parts roll
     * over: 2021/13/01 becomes January 2022. Text that does not start with the pattern throws
     * ParseException to the caller.
     */
    public static Date getShortDate(String dateString)
            throws ParseException {
        Date convertedDate = null;
        String CONVERS_DATE = "yyyy/MM/dd";
        String dtStart = dateString;
        SimpleDateFormat format = new SimpleDateFormat(CONVERS_DATE);
        convertedDate = format.parse(dtStart);
        return convertedDate;
    }
    /**
     * Maps five lowercase letters to plain ones, then turns spaces into hyphens; ö is not in this
     * table. The two lists are paired by index, so they must keep the same length and order.
     */
    public static String returnReplaceChar(String keyword){
        List<String> dcrs = new ArrayList<String>();
        dcrs.add("ç");
        dcrs.add("ş");
        dcrs.add("ğ");
        dcrs.add("ı");
        dcrs.add("ü");
        List<String> inc = new ArrayList<String>();
        inc.add("c");
        inc.add("s");
        inc.add("g");
        inc.add("i");
        inc.add("u");
        String rtr="";
        rtr=keyword;
        // The check uses a lowercased copy, but replace is case-sensitive and works on the
        // unlowered text, so only lowercase letters change: Güzel Şehir becomes Guzel-Şehir.
        for(int i=0; i<dcrs.size();i++){
            if(keyword.toLowerCase().contains(dcrs.get(i))){
                rtr=rtr.replace(dcrs.get(i), inc.get(i));
            }
        }
        return rtr.replace(" ", "-");
    }
    /**
     * Builds a URL slug: lowercase in the default locale, six letters mapped by index pairing,
     * spaces and apostrophes turned into hyphens, then every other character removed. For example
     * Ali'nin Ödülü gives ali'nin ödülü, then ali'nin odulu, then ali-nin-odulu.
     */
    public static String returnFrendlyUrl(String keyword){
        String lwKeyword=keyword.toLowerCase(Locale.getDefault());
        List<String> dcrs = new ArrayList<String>();
        dcrs.add("ç");
        dcrs.add("ş");
        dcrs.add("ğ");
        dcrs.add("ı");
        dcrs.add("ü");
        dcrs.add("ö");
        List<String> inc = new ArrayList<String>();
        inc.add("c");
        inc.add("s");
        inc.add("g");
        inc.add("i");
        inc.add("u");
        inc.add("o");
        String rtr="";
        rtr=lwKeyword;
        for(int i=0; i<dcrs.size();i++){
            if(lwKeyword.toLowerCase().contains(dcrs.get(i))){
                rtr=rtr.replace(dcrs.get(i), inc.get(i));
            }
        }
        rtr=rtr.replaceAll(" ", "-");
        rtr=rtr.replaceAll("'", "-");
        // Anything outside ASCII letters, digits, underscore and hyphen is dropped here, including
        // letters the table does not map, such as â, and punctuation such as ? or !.
        rtr= rtr.replaceAll("[^a-zA-Z0-9_-]", "");
        rtr=rtr.replace(" ", "-");
        // A single non-overlapping pass: two hyphens become one, but three become two, as in a - b
        // giving a---b and then a--b.
        rtr=rtr.replace("--", "-");
        return rtr;
    }
    /**
     * The Z in the input pattern is matched as a literal, so the time is read in the device's
     * default zone, not UTC. Output uses the full month name of the default locale:
     * 2021-03-05T14:30:00.000Z gives 05 March 2021 under an English locale. The Calendar step
     * passes the same instant through unchanged.
     */
    public static String getShortDateString(String dateString)
            throws ParseException {
        String CONVERS_DATE = "dd MMMM yyyy";
        String USA_DATE = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        SimpleDateFormat format = new SimpleDateFormat(USA_DATE);
        Date oldUsDate = format.parse(dateString);
        Calendar cal = Calendar.getInstance();
        cal.setTime(oldUsDate);
        SimpleDateFormat dateFormat = new SimpleDateFormat(CONVERS_DATE);
        return dateFormat.format(cal.getTime());
    }
    /**
     * Output matches getShortDateString, but the input layout comes from the caller; a malformed
     * pattern throws IllegalArgumentException from the SimpleDateFormat constructor, and text that
     * does not match throws ParseException.
     */
    public static String getShortDateStringWithPattern(String dateString,String pattern)
            throws ParseException {
        String CONVERS_DATE = "dd MMMM yyyy";
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Date oldUsDate = format.parse(dateString);
        Calendar cal = Calendar.getInstance();
        cal.setTime(oldUsDate);
        SimpleDateFormat dateFormat = new SimpleDateFormat(CONVERS_DATE);
        return dateFormat.format(cal.getTime());
    }
    /**
     * Reads input the same way as getShortDateString and keeps only the 24-hour time:
     * 2021-03-05T14:30:00.000Z gives 14:30.
     */
    public static String getShortTime(String dateString)
            throws ParseException {
        String CONVERS_DATE = "HH:mm";
        String USA_DATE = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        SimpleDateFormat format = new SimpleDateFormat(USA_DATE);
        Date oldUsDate = format.parse(dateString);
        Calendar cal = Calendar.getInstance();
        cal.setTime(oldUsDate);
        SimpleDateFormat dateFormat = new SimpleDateFormat(CONVERS_DATE);
        return dateFormat.format(cal.getTime());
    }
    /**
     * Needs the fragment attached, since getActivity() returns null otherwise and the chained call
     * throws NullPointerException. Width and height in pixels come back as text at indexes 0 and
     * 1, and index 2 stays null: a 1080 by 1920 display gives 1080, 1920, null.
     */
    public static String[] getScreenDimension(FragmentMainPage fragment){
        String[] dimension=new String[3];
        DisplayMetrics metrics = new DisplayMetrics();
        fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;

        float density = metrics.densityDpi;
        float widthInches = widthPixels / density;
        float heightInches = heightPixels / density;
        float diagonalInches = (float) Math.sqrt(
                (widthInches * widthInches) + (heightInches * heightInches));
        dimension[0]=String.valueOf(widthPixels);
        dimension[1]=String.valueOf(heightPixels);
        return dimension;
    }
    /**
     * Same result as the fragment version, but reaches the display through the context's
     * WINDOW_SERVICE, so no attached fragment is needed.
     */
    public static String[] getScreenDimensioncc(Context context){
        String[] dimension=new String[3];
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        float density = metrics.densityDpi;
        float widthInches = widthPixels / density;
        float heightInches = heightPixels / density;
        float diagonalInches = (float) Math.sqrt(
                (widthInches * widthInches) + (heightInches * heightInches));
        dimension[0]=String.valueOf(widthPixels);
        dimension[1]=String.valueOf(heightPixels);
        return dimension;
    }
    /**
     * Same result and lookup as getScreenDimensioncc.
     */
    public static String[] getScreenDimension(Context context){
        String[] dimension=new String[3];
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);

        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;

        float density = metrics.densityDpi;
        float widthInches = widthPixels / density;
        float heightInches = heightPixels / density;
        float diagonalInches = (float) Math.sqrt(
                (widthInches * widthInches) + (heightInches * heightInches));
        dimension[0]=String.valueOf(widthPixels);
        dimension[1]=String.valueOf(heightPixels);
        return dimension;
    }
    /**
     * Same result and lookup as getScreenDimensioncc.
     */
    public static String[] getScreenDimensionNewMain(Context context){
        String[] dimension=new String[3];
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        float density = metrics.densityDpi;
        float widthInches = widthPixels / density;
        float heightInches = heightPixels / density;
        float diagonalInches = (float) Math.sqrt(
                (widthInches * widthInches) + (heightInches * heightInches));
        dimension[0]=String.valueOf(widthPixels);
        dimension[1]=String.valueOf(heightPixels);
        return dimension;
    }
    /**
     * Pulls digit groups from fixed positions and drops the separators: 2021-03-05T14:30:45 gives
     * 20210305143045. A trimmed string shorter than 19 characters throws inside the try and the
     * result is null; a null argument throws at trim, before the try.
     */
    public static String dateToString(String dt)
    {
        dt=dt.trim();
        String getir=null;
        try {
            getir=dt.substring(0, 4)+dt.substring(5, 7)+dt.substring(8, 10)+dt.substring(11, 13)+dt.substring(14, 16)
                    +dt.substring(17, 19);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getir;
    }

    /**
     * HH is the 24-hour field, and text after the seconds, such as fractional seconds, is ignored
     * by parse. Output is 12-hour with an AM/PM marker and a month abbreviation in the default
     * locale.
     */
    public static String getTimeFormatStringbyString(String time) throws ParseException {

        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss";
        String outputPattern = "dd MMM yyyy hh:mm a";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;

        try {
            // On failure the stack trace is logged and the same exception is rethrown, so date is
            // never null when it reaches the formatter.
            date = inputFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            throw e;
        }

        // For example 2021-03-05T14:30:00 gives 05 Mar 2021 02:30 PM under an English locale.
        return outputFormat.format(date);

    }
    /**
     * Input is read like getTimeFormatStringbyString, but with the 12-hour hh field. Output keeps only day.month.year.
     */
    public static String getTimeFormatStringbyString2(String time) throws ParseException {

        String inputPattern = "yyyy-MM-dd'T'hh:mm:ss";
        String outputPattern = "dd.MM.yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;

        try {
            date = inputFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            throw e;
        }

        // For example 2021-03-05T09:30:00 gives 05.03.2021.
        return outputFormat.format(date);

    }

    /**
     * Input and output use the 24-hour HH field, so afternoon times keep their hour.
     */
    public static String getTimeFormatStringbyString3(String time) throws ParseException {

        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss";
        String outputPattern = "dd.MM.yyyy HH:mm";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;

        try {
            date = inputFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            throw e;
        }

        // For example 2021-03-05T14:30:00 gives 05.03.2021 14:30.
        return outputFormat.format(date);

    }


    /**
     * Reads the text as UTC and writes it back with the same pattern in the device's default zone,
     * so the trailing Z stays even though the time is now local. On a device at UTC+3,
     * 2021-03-05T12:00:00.000Z gives 2021-03-05T15:00:00.000Z.
     */
    public static String utcDateToString(String  inputDateTime)
    {
        String pattern="yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        DateFormat sourceFormat = new SimpleDateFormat(pattern);
        sourceFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date convertedDate = null;
        try {
            convertedDate = sourceFormat.parse(inputDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
            // Text that does not match is returned unchanged instead of failing.
            return inputDateTime;
        }

        DateFormat  desFormater = new SimpleDateFormat(pattern);
        desFormater.setTimeZone(TimeZone.getDefault());
        String timeStamp=desFormater.format(convertedDate);
        return timeStamp;
    }
    /**
     * Shows a long toast; Toast.makeText needs a thread with a Looper, normally the main thread,
     * and a null msg throws at toString.
     */
    public static void showMessage(Context context,String msg){
        Toast toast=Toast.makeText(context, msg.toString(), Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public static String readExecute(Context context,String which){
        SharedPreferences preferences = context.getSharedPreferences("MASTER", Context.MODE_PRIVATE);
        return preferences.getString(which, null);
    }

    public static void setExecute(Context context,String which,String newData){
        SharedPreferences preferences = context.getSharedPreferences("MASTER", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(which, newData);
        // commit writes synchronously on the calling thread before returning; its success flag is
        // not checked.
        editor.commit();
    }

    /**
     * Stored text 1 gives true and any other integer gives false. A missing entry, where parseInt
     * receives null, or non-numeric text is caught and gives true, so before anything is saved the
     * result is true.
     */
    public static Boolean readOfflineMod(Context context,UtilityEnums which){
        Boolean bln=false;

        SharedPreferences preferences=context.getSharedPreferences("MASTER", Context.MODE_PRIVATE);
        try{
            bln =Integer.parseInt(preferences.getString(which.toString(), null)) ==1?true:false;
        }catch(Exception e){
            e.printStackTrace();
            return true;
        }

        return bln;
    }

    /**
     * Store 1 to make readOfflineMod return true; a null newData throws at toString.
     */
    public static void writeOfflineMod(Context context,UtilityEnums which,String newData){
        SharedPreferences preferences=context.getSharedPreferences("MASTER", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putString(which.toString(), newData.toString());
        editor.commit();
    }



    /**
     * Builds, shows and styles the dialog itself. Only the positive button calls the listener,
     * which runs before the dialog is dismissed; the negative button and the back key just close
     * it.
     */
    public static AlertDialog.Builder showAlertMessage(Context c,
                                                       String text,
                                                       String head,
                                                       final AlertdialogClickListener listloop){
        AlertDialog.Builder builder =new AlertDialog.Builder(c);
        builder.setCancelable(true);
        builder.setMessage(text);
        builder.setTitle(head);

        // The font must exist in the app's assets, or createFromAsset throws a RuntimeException
        // before any dialog appears.
        Typeface typeFb = Typeface.createFromAsset(c.getAssets(), "fonts/Roboto-Bold.ttf");
        builder.setPositiveButton(c.getString(R.string.optimization_pButton),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listloop.setPositiveButtonListener();
                        dialog.dismiss();
                    }
                })      .setNegativeButton(c.getString(R.string.optimization_nButton),new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        final AlertDialog alert = builder.create();
        alert.setCancelable(true);
        alert.show();
        // getButton returns the buttons only after the dialog has been shown, so this styling has
        // to stay after show().
        Button inkBtn = alert.getButton(AlertDialog.BUTTON_POSITIVE);

        inkBtn.setTextColor(Color.parseColor("#000000"));
        inkBtn.setTypeface(typeFb);
        Button kizBtn = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
        kizBtn.setTextColor(Color.parseColor("#000000"));
        kizBtn.setTypeface(typeFb);
        // Returns the builder, not the shown dialog; calling show() on it would create and display
        // a second dialog.
        return builder;
    }
    public static boolean emailValidator(String email) {
        Pattern pattern;
        Matcher matcher;
        final String EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        return matcher.matches();
    }


    /**
     * List view-type ids; all values below are distinct, and TYPE_ITEM_IMAGES_CATEGORY alone is
     * not final.
     */
    public static final int TYPE_HEADER=0;
    public static final int TYPE_ITEM=1;
    public static final int TYPE_ITEM_GUNCEL_HABER=2;
    public static final int TYPE_ITEM_OZEL_GUNDEM=3;
    public static final int TYPE_ITEM_VIDEO=4;
    public static final int TYPE_ITEM_KATEGORI=5;
    public static final int TYPE_ITEM_MNC=11;
    public static final int TYPE_ITEM_SEARCH=10;
    public static final int TYPE_ITEM_SEYH_SAMIL=9;
    public static final int TYPE_ITEM_SPECIALGRID=7;
    public static final int TYPE_ITEM_SOCIAL=13;
    public static final int TYPE_ITEM_GALLERY=12;
    public static int TYPE_ITEM_IMAGES_CATEGORY=110;










    /**
     * Returns the argument when it has at least one character, otherwise the empty string; a null
     * argument throws inside the try, is caught and logged, and also gives the empty string.
     */
    public static String   convertSingleString(String selected){
        String res="";
        try{
            if(selected.length()>0)
            {
                res=selected;
            }
        }
        catch(Exception e){

            e.printStackTrace();
        }
        return res;
    }

}
