/*
 * Runs a search screen with two modes, news and media, and fills one RecyclerView with server
 * results as the user types. The isNews flag picks the mode. Each text change calls
 * AFCallSearchTextNews or AFCallSearchTextMedia. Each of these posts the text under key "metin"
 * with a token read from Utilities and, on the UI thread, replaces oArray or arrLists and installs
 * a fresh adapter. A non-empty static searchText is put back into the box when the view is built
 * and starts a news search at once. The ring spinner runs while a request is out, and tapping a
 * news row opens ActivityNewsDetail in frame_layout.
 */
package com.welroza.akramedia;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.welroza.akramedia.Adapters.CategoryAdapters;
import com.welroza.akramedia.Adapters.NewsListAdapters;
import com.welroza.akramedia.Model.ObjHaberler;
import com.welroza.akramedia.Model.objProgramBilgi;
import com.welroza.akramedia.Utility.JSONParseManager;
import com.welroza.akramedia.Utility.RecyclerItemClickListener;
import com.welroza.akramedia.Utility.Utilities;
import com.ldoublem.loadingviewlib.view.LVCircularRing;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentSearch extends Fragment
{
    /**
     * Builds the fragment with no arguments; all views and lists are set up later in onCreateView.
     */
    public static FragmentSearch newInstance()
    {
        FragmentSearch fragmentSearch=new FragmentSearch();
        return fragmentSearch;
    }

    EditText edtSearch;
    ImageButton btnHaberAra,btnMedyaAra;
    RecyclerView rcylerResult;
    ArrayList<ObjHaberler> oArray;
    ArrayList<objProgramBilgi> arrLists;
    /**
     * Static, so it outlives this fragment instance; when it is non-empty, onCreateView writes it
     * into the box and starts a news search with it.
     */
    public static String searchText="";
    /**
     * True selects news search and false selects media search; the text watcher reads it on every
     * change to decide which request to send and which list to clear.
     */
    Boolean isNews=true;
    LVCircularRing mLVCircularRing;
    /**
     * Kept so the previous listener can be removed before a new one is added on each news reply;
     * otherwise every reply would add another touch listener to the same RecyclerView.
     */
    RecyclerItemClickListener newsClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Stays null if inflation throws; the catch at the end only prints the exception, and this
        // null is returned.
        View v=null;
        try
        {
            v=inflater.inflate(R.layout.fragment_search,container,false);
            // Hides the chat-bot button held statically on NewMainActivity while this screen is
            // shown.
            NewMainActivity.btnFabChatBot.setVisibility(View.GONE);

            mLVCircularRing =v.findViewById(R.id.lv_circularring);
            // The ring is white at alpha 100 of 255, with a solid white bar drawn over it.
            mLVCircularRing.setViewColor(Color.argb(100, 255, 255, 255));
            mLVCircularRing.setBarColor(Color.WHITE);

            // Both lists start empty, so the button handlers and the watcher can clear them before
            // any search has returned.
            oArray=new ArrayList<>();
            arrLists = new ArrayList<>();
            edtSearch=v.findViewById(R.id.edtSearch);
            btnHaberAra=v.findViewById(R.id.btnhabarara);
            btnMedyaAra=v.findViewById(R.id.btnmedyaara);
            rcylerResult=v.findViewById(R.id.listResult);

            // With no saved text, nothing is requested and the list stays empty until the user
            // types.
            if(searchText==null || searchText.length()==0)
            {

            } else {
                // The text watcher is attached further down, so this setText fires no search by
                // itself; the news search is called directly instead, whatever the length of the
                // saved text, since isNews still has its default true.
                edtSearch.setText(searchText);
                AFCallSearchTextNews(edtSearch.getText().toString());
            }

            // Switches to media mode. isNews is set false before the text is cleared, so the empty
            // text fires the watcher's media branch, which clears arrLists and then still sends a
            // media request with empty text.
            btnMedyaAra.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btnHaberAra.setImageResource(R.mipmap.haberunpress);
                    btnMedyaAra.setImageResource(R.mipmap.medyapress);
                    edtSearch.setHint("Medyalarda arayın");
                    isNews=false;
                    edtSearch.setText("");
                    arrLists.clear();
                    oArray.clear();
                    // Two adapters are installed one after the other on the same view; the empty
                    // news adapter set last is the one left attached.
                    CategoryAdapters categoryAdapters=new CategoryAdapters(getContext(),arrLists);
                    RecyclerView.LayoutManager mLayoutManager=new LinearLayoutManager(getContext());
                    rcylerResult.setBackgroundColor(Color.WHITE);
                    rcylerResult.setLayoutManager(mLayoutManager);
                    rcylerResult.setItemAnimator(new DefaultItemAnimator());
                    rcylerResult.setAdapter(categoryAdapters);
                    NewsListAdapters newsListAdapters=new NewsListAdapters(getContext(),oArray);
                    RecyclerView.LayoutManager mLayoutManager2=new LinearLayoutManager(getContext());
                    rcylerResult.setBackgroundColor(Color.WHITE);
                    rcylerResult.setLayoutManager(mLayoutManager2);
                    rcylerResult.setItemAnimator(new DefaultItemAnimator());
                    rcylerResult.setAdapter(newsListAdapters);
                }
            });

            // Switches back to news mode. isNews is set first, so clearing the text runs the
            // watcher's news branch; at length 0, which is under 3, that branch only empties
            // oArray and sends no request.
            btnHaberAra.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isNews=true;
                    btnHaberAra.setImageResource(R.mipmap.haberpress);
                    btnMedyaAra.setImageResource(R.mipmap.medyaunpress);
                    edtSearch.setHint("Haberlerde arayın");
                    edtSearch.setText("");
                    arrLists.clear();
                    oArray.clear();
                    CategoryAdapters categoryAdapters=new CategoryAdapters(getContext(),arrLists);
                    RecyclerView.LayoutManager mLayoutManager=new LinearLayoutManager(getContext());
                    rcylerResult.setBackgroundColor(Color.WHITE);
                    rcylerResult.setLayoutManager(mLayoutManager);
                    rcylerResult.setItemAnimator(new DefaultItemAnimator());
                    rcylerResult.setAdapter(categoryAdapters);

                    // As in the media handler, this empty news adapter replaces the category
                    // adapter set just above and stays attached.
                    NewsListAdapters newsListAdapters=new NewsListAdapters(getContext(),oArray);
                    RecyclerView.LayoutManager mLayoutManager2=new LinearLayoutManager(getContext());
                    rcylerResult.setBackgroundColor(Color.WHITE);
                    rcylerResult.setLayoutManager(mLayoutManager2);
                    rcylerResult.setItemAnimator(new DefaultItemAnimator());
                    rcylerResult.setAdapter(newsListAdapters);
                }
            });

            edtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Checked on every keystroke, so switching modes changes which endpoint the
                    // next change goes to.
                    if(isNews==true)
                    {
                        // Under 3 characters the news list is emptied and an empty adapter is
                        // installed; for example, typing "ab" shows nothing and sends no request.
                        if(s.length()<3)
                        {
                            oArray.clear();
                            NewsListAdapters newsListAdapters=new NewsListAdapters(getContext(),oArray);
                            RecyclerView.LayoutManager mLayoutManager=new LinearLayoutManager(getContext());
                            rcylerResult.setBackgroundColor(Color.WHITE);
                            rcylerResult.setLayoutManager(mLayoutManager);
                            rcylerResult.setItemAnimator(new DefaultItemAnimator());
                            rcylerResult.setAdapter(newsListAdapters);
                        }else {
                            // Saves the current text through Utilities under key "searchText"
                            // before each news request.
                            Utilities.setExecute(getContext(),"searchText",s.toString());
                            // Only queries of 3 or more characters are searched.
                            AFCallSearchTextNews(s.toString());
                        }
                    }
                    else {
                        // Under 3 characters the media list is cleared first; for example, "ab"
                        // empties the list and then the request for "ab" below still goes out.
                        if(s.length()<3)
                        {
                            arrLists.clear();
                            CategoryAdapters categoryAdapters=new CategoryAdapters(getContext(),arrLists);
                            RecyclerView.LayoutManager mLayoutManager=new LinearLayoutManager(getContext());
                            rcylerResult.setBackgroundColor(Color.WHITE);
                            rcylerResult.setLayoutManager(mLayoutManager);
                            rcylerResult.setItemAnimator(new DefaultItemAnimator());
                            rcylerResult.setAdapter(categoryAdapters);
                        }
                        // The request goes out whatever the text length.
                        AFCallSearchTextMedia(s.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }catch (Exception e){e.printStackTrace();}

        return v;
    }

    /**
     * Shows the spinner and posts the text to Utilities.NEWS_SEARCH, with X-API-KEY read from
     * Utilities under APPTOKEN, expecting a JSON array. text is final so the reply callback can
     * compare it with the box.
     */
    private void AFCallSearchTextNews(final String text)
    {   try{
        mLVCircularRing.setVisibility(View.VISIBLE);
        mLVCircularRing.startAnim();

        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("metin",text+"");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AndroidNetworking.post(Utilities.NEWS_SEARCH)
                .addHeaders("X-API-KEY", Utilities.readExecute(getContext(), Utilities.APPTOKEN))
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(final JSONArray response) {
                        try
                        {
                            // Views are changed only on the UI thread. requireNonNull throws when
                            // the fragment has no activity, and the catch below only prints it.
                            Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try{
                                        // Drops stale replies. For example, if a request for
                                        // "haber" returns after the box already reads "haberl",
                                        // only the spinner is stopped, and the later request's
                                        // reply fills the list.
                                        if(!text.equals(edtSearch.getText().toString()))
                                        {
                                            mLVCircularRing.setVisibility(View.GONE);
                                            mLVCircularRing.stopAnim();
                                            return;
                                        }
                                        // oArray is replaced rather than filled, so the click
                                        // listener below and the new adapter both index this
                                        // reply's list.
                                        oArray=JSONParseManager.v2returnHaberler(response,true);

                                        NewsListAdapters newsListAdapters=new NewsListAdapters(getContext(),oArray);
                                        RecyclerView.LayoutManager mLayoutManager=new LinearLayoutManager(getContext());
                                        rcylerResult.setBackgroundColor(Color.WHITE);
                                        rcylerResult.setLayoutManager(mLayoutManager);
                                        rcylerResult.setItemAnimator(new DefaultItemAnimator());
                                        rcylerResult.setAdapter(newsListAdapters);
                                        // Removes the listener from the previous reply before
                                        // adding a new one, so one tap is handled once.
                                        if(newsClickListener!=null)
                                        {
                                            rcylerResult.removeOnItemTouchListener(newsClickListener);
                                        }
                                        // position is looked up in oArray at tap time; after a
                                        // newer search that is the newer list, which matches the
                                        // newer adapter.
                                        newsClickListener=new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(View view, int position) {
                                                try{
                                                    Fragment fragment;
                                                    fragment=ActivityNewsDetail.newInstance();
                                                    Bundle args=new Bundle();
                                                    // The item's guid is passed as "Banner", the whole
                                                    // item as serializable "objHaber", and "Other" as
                                                    // "strType".
                                                    args.putString("Banner",oArray.get(position).getGuid().toString());
                                                    args.putSerializable("objHaber",oArray.get(position));
                                                    args.putString("strType","Other");
                                                    fragment.setArguments(args);
                                                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                                    // Replacing frame_layout takes this fragment out; no
                                                    // back-stack entry is added here.
                                                    ft.replace(R.id.frame_layout,fragment);
                                                    ft.commit();
                                                    // Records the page in NewMainActivity's static
                                                    // whichPage field.
                                                    NewMainActivity.whichPage = "newsDetailSearch";
                                                }catch (Exception e)
                                                {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                        rcylerResult.addOnItemTouchListener(newsClickListener);

                                        mLVCircularRing.setVisibility(View.GONE);
                                        mLVCircularRing.stopAnim();
                                    }catch (Exception e)
                                    {e.printStackTrace();}
                                }});
                        }catch (Exception e)
                        {e.printStackTrace();}
                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.e("asd","asd");
                        // On failure only the spinner is stopped; the list keeps whatever it
                        // showed before.
                        mLVCircularRing.setVisibility(View.GONE);
                        mLVCircularRing.stopAnim();
                    }
                });
        }catch (Exception e){e.printStackTrace();}
    }
    /**
     * Media counterpart of the news search: it posts to Utilities.MEDIA_SEARCH and parses with
     * v2searchMedia into arrLists. It does not compare the text with the box, so replies are shown
     * in the order they arrive, and no click listener is attached.
     */
    private void AFCallSearchTextMedia(String text)
    {
        try{
        mLVCircularRing.setVisibility(View.VISIBLE);
        mLVCircularRing.startAnim();

        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("metin",text+"");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AndroidNetworking.post(Utilities.MEDIA_SEARCH)
                .addHeaders("X-API-KEY", Utilities.readExecute(getContext(), Utilities.APPTOKEN))
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(final JSONArray response) {

                        try
                        {
                            Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try{
                                        arrLists=JSONParseManager.v2searchMedia(response);
                                        // The list is made visible only when results exist; an
                                        // empty reply leaves its visibility unchanged but still
                                        // installs an empty adapter.
                                        if (arrLists.size() != 0)
                                        {
                                            rcylerResult.setVisibility(View.VISIBLE);
                                        }
                                        CategoryAdapters categoryAdapters=new CategoryAdapters(getContext(),arrLists);
                                        RecyclerView.LayoutManager mLayoutManager=new LinearLayoutManager(getContext());
                                        rcylerResult.setBackgroundColor(Color.WHITE);
                                        rcylerResult.setLayoutManager(mLayoutManager);
                                        rcylerResult.setItemAnimator(new DefaultItemAnimator());
                                        rcylerResult.setAdapter(categoryAdapters);

                                        mLVCircularRing.setVisibility(View.GONE);
                                        mLVCircularRing.stopAnim();

                                    }catch (Exception e)
                                    {e.printStackTrace();}
                                }});
                        }catch (Exception e)
                        {e.printStackTrace();}
                    }
                    @Override
                    public void onError(ANError anError) {
                        Log.e("asd","asd");
                        // As with news, an error only stops the spinner and leaves the current
                        // list in place.
                        mLVCircularRing.setVisibility(View.GONE);
                        mLVCircularRing.stopAnim();
                    }
                });
        }catch (Exception e){e.printStackTrace();}
    }
}
