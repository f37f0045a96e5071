/*
 * Turns a list of SectionDataModel rows into the vertical home-screen list, where each row's
 * rowType picks both its layout and how it is bound. getItemViewType maps rowType to a view type,
 * onCreateViewHolder inflates the matching layout into one of the private holder classes, and
 * onBindViewHolder branches on the holder's class to fill it. Most rows hold a horizontal nested
 * RecyclerView backed by another adapter, while the header row fills a banner slider instead. Taps
 * replace the fragment in R.id.frame_layout, start an activity, send a local broadcast or open a
 * share dialog, often after writing static fields on NewMainActivity, ActivityCategoryDetail or
 * ActivityKategori.
 */
package com.welroza.akramedia.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.daimajia.slider.library.Animations.BaseAnimationInterface;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.welroza.akramedia.ActivityCategoryDetail;
import com.welroza.akramedia.ActivityKategori;
import com.welroza.akramedia.ActivityNewsDetail;
import com.welroza.akramedia.ActivityOzelGundem;
import com.welroza.akramedia.ActivityProgramDetay;
import com.welroza.akramedia.ActivityVideos;
import com.welroza.akramedia.Model.GalleryItemListObject;
import com.welroza.akramedia.Model.ObjBanner;
import com.welroza.akramedia.Model.ObjKategoriler;
import com.welroza.akramedia.Model.SectionDataModel;
import com.welroza.akramedia.Model.SingleItemModel;
import com.welroza.akramedia.NewMainActivity;
import com.welroza.akramedia.R;
import com.welroza.akramedia.SearchviewActivity;
import com.welroza.akramedia.Utility.CustomTextSliderView;
import com.welroza.akramedia.Utility.RecyclerItemClickListener;
import com.welroza.akramedia.Utility.ShareManager;
import com.welroza.akramedia.Utility.Utilities;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Each row is one SectionDataModel. The branches that navigate by fragment cast mContext to
 * FragmentActivity, or in the gallery branch to AppCompatActivity, so the adapter must be built
 * with such an activity rather than an application context.
 */
public class RecyclerViewDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflating child adapters, Glide, assets, share dialogs and fragment transactions.
     * Many click handlers cast it to an activity, so its concrete type matters.
     */
    private Context mContext;
    /**
     * These constants are compared with SectionDataModel.getRowType() in getItemViewType. The same
     * numbers are then handed back to onCreateViewHolder as view types, so a row type and its view
     * type always carry the same value.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_ITEM_KATEGORI = 5;
    private static final int TYPE_ITEM_VIDEO = 4;
    private static final int TYPE_ITEM_GUNCEL_HABER = 2;
    /**
     * This constant is public and not final, unlike most of its neighbours. getItemViewType and
     * onCreateViewHolder therefore compare against whatever value it holds at the moment they run.
     */
    public static int TYPE_ITEM_IMAGES_CATEGORY = 110;
    private static final int TYPE_ITEM_OZEL_GUNDEM = 3;
    private static final int TYPE_ITEM_SEYH_SAMIL = 9;
    public static final int TYPE_ITEM_GRID = 6;
    public static final int TYPE_ITEM_EDITORLISTMEDIA = 8;
    public static final int TYPE_ITEM_SPECIALGRID = 7;
    public static final int TYPE_ITEM_SEARCH = 10;
    public static final int TYPE_ITEM_MNC = 11;
    public static final int TYPE_ITEM_GALLERY = 12;
    public static final int TYPE_ITEM_SOCIAL_PROJECT = 13;
    /**
     * Holds the caller's list reference, not a copy. Changes the caller makes to it appear here
     * once RecyclerView is notified.
     */
    private ArrayList<SectionDataModel> dataList;
    /**
     * Assigned on every header bind and read later by that header's share, slider-click and
     * animation callbacks. Those callbacks therefore index into whichever banner list was bound
     * most recently.
     */
    private ArrayList<ObjBanner> allBannerList;


    /**
     * Only stores the two references; no views or child adapters are created until RecyclerView
     * asks for them.
     */
    public RecyclerViewDataAdapter(Context context, ArrayList<SectionDataModel> dataList) {
        this.dataList = dataList;
        this.mContext = context;

    }

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the row itself. The layout
     * and holder class are picked from the view type produced by getItemViewType.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        View view;

        // TYPE_ITEM is also the fallback that getItemViewType returns for any unrecognised
        // rowType, so those rows land here too.
        if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.list_item, viewGroup, false);
            return new ItemViewHolder(view);

        } else if (viewType == TYPE_HEADER) {
            view = LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.header_item, viewGroup, false);
            return new HeaderViewHolder(view);
        } else if (viewType == TYPE_ITEM_OZEL_GUNDEM) {
            view = LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.special_item, viewGroup, false);
            return new SpecialViewHolder(view);
        } else if (viewType == TYPE_ITEM_MNC) {
            view = LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.special_item_mnc, viewGroup, false);
            return new SpecialMNCViewHolder(view);
        } else if (viewType == TYPE_ITEM_VIDEO) {
            view = LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.video_item, viewGroup, false);
            return new VideoViewHolder(view);
        } else if (viewType == TYPE_ITEM_GUNCEL_HABER) {
            view = LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.guncelhaber_item, viewGroup, false);
            return new NewsViewHolder(view);
        } else if (viewType == TYPE_ITEM_KATEGORI) {
            // TYPE_ITEM_KATEGORI and TYPE_ITEM_IMAGES_CATEGORY both inflate list_item_kategori
            // into KategorImagesiItemViewHolder. As a result they share one binding path in
            // onBindViewHolder.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_kategori, viewGroup, false);
            return new KategorImagesiItemViewHolder(view);
        } else if (viewType == TYPE_ITEM_GRID) {
            view = LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.grid_items, viewGroup, false);
            return new GridItemViewHolder(view);

        } else if (viewType == TYPE_ITEM_SPECIALGRID) {
            // Reuses the same list_item layout as TYPE_ITEM but wraps it in
            // ItemSpecialGridViewHolder. This sends it down a different bind branch, one with no
            // per-item touch listener.
            view = LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.list_item, viewGroup, false);
            return new ItemSpecialGridViewHolder(view);
        } else if (viewType == TYPE_ITEM_EDITORLISTMEDIA) {
            view = LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.editor_list_media, viewGroup, false);
            return new ItemEditorMediaiewHolder(view);
        } else if (viewType == TYPE_ITEM_SEYH_SAMIL) {
            view = LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.seyhsamil_layout, viewGroup, false);
            return new SeyhViewHolder(view);
        } else if (viewType == TYPE_ITEM_SEARCH) {
            view = LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.searchview_layout, viewGroup, false);
            return new SearchViewHolder(view);
        } else if (viewType == TYPE_ITEM_IMAGES_CATEGORY) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_kategori, viewGroup, false);
            return new KategorImagesiItemViewHolder(view);
        } else if (viewType == TYPE_ITEM_GALLERY) {
            view = LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.gallery_list_item, viewGroup, false);
            return new GalleryViewHolder(view);
        } else if (viewType == TYPE_ITEM_SOCIAL_PROJECT) {
            view = LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.social_project_list_item, viewGroup, false);
            return new SocialProjectViewHolder(view);
        }
        // Every value getItemViewType can return has a branch above. This null is reached only for
        // a view type that method never produces.
        return viewHolder;


    }

    /**
     * Dispatches on the holder's runtime class, not on the view type, so the order of the
     * instanceof checks decides the branch. Each branch wraps its work in a try/catch that prints
     * the stack trace. If a branch throws, the row is left partly bound, possibly still showing a
     * recycled holder's old content.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The header row shows the banners from dataList.get(position).getAllBanner() in a
        // SliderLayout. It also wires four share buttons that act on whichever banner the slider
        // currently shows.
        if (holder instanceof HeaderViewHolder) {


            try {
                final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                allBannerList = new ArrayList<>();
                // This overwrites the shared field, so the listeners created below see the list
                // bound here only until another header row is bound.
                allBannerList = dataList.get(position).getAllBanner();
                HashMap<String, String> url_maps = new HashMap<>();
                for (int i = 0; i < allBannerList.size(); i++) {


                    ObjBanner objBanner = allBannerList.get(i);
                    String title = objBanner.getTitle().toString();
                    String imageUrl = objBanner.getMobileImageUrl() == null ? "" : objBanner.getMobileImageUrl().toString();
                    url_maps.put(title, imageUrl);
                }


                ((HeaderViewHolder) holder).btnfacebook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sets the interval back to 8000 ms and starts cycling again before
                        // sharing. The slider therefore keeps rotating after the user has touched
                        // the header.
                        headerHolder.mySlider.setDuration(8000);
                        ((HeaderViewHolder) holder).mySlider.startAutoCycle();
                        // The slider's current position can serve as an index here because the
                        // sliders are added below in the same order as allBannerList, right after
                        // removeAllSliders.
                        ObjBanner objBanner = allBannerList.get(((HeaderViewHolder) holder).mySlider.getCurrentPosition());
                        ShareManager.showShareDialog(mContext, "https://media-portal.example/Haber/haberDetay/" + objBanner.getPkNews(), ShareManager.ShareType.Facebook);

                    }
                });
                ((HeaderViewHolder) holder).btntwitter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        headerHolder.mySlider.setDuration(8000);
                        ((HeaderViewHolder) holder).mySlider.startAutoCycle();
                        ObjBanner objBanner = allBannerList.get(((HeaderViewHolder) holder).mySlider.getCurrentPosition());
                        ShareManager.showShareDialog(mContext, objBanner.getTitle() + " https://media-portal.example/Haber/haberDetay/" + objBanner.getPkNews(), ShareManager.ShareType.Twitter);

                    }
                });
                ((HeaderViewHolder) holder).btnwhatsapp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        headerHolder.mySlider.setDuration(8000);
                        ((HeaderViewHolder) holder).mySlider.startAutoCycle();
                        ObjBanner objBanner = allBannerList.get(((HeaderViewHolder) holder).mySlider.getCurrentPosition());
                        ShareManager.showShareDialog(mContext, objBanner.getTitle() + " https://media-portal.example/Haber/haberDetay/" + objBanner.getPkNews(), ShareManager.ShareType.Whatsapp);

                    }
                });

                ((HeaderViewHolder) holder).btnSocialnew.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        headerHolder.mySlider.setDuration(8000);
                        ((HeaderViewHolder) holder).mySlider.startAutoCycle();
                        ObjBanner objBanner = allBannerList.get(((HeaderViewHolder) holder).mySlider.getCurrentPosition());


                        String lnk = Utilities.returnFrendlyUrl(objBanner.getTitle());
                        String linkm = "/?share=h" + objBanner.getPkNews();


                        ShareManager.showShareDialog(mContext, objBanner.getTitle() + " https://media-portal.example/" + "Haber/haberDetay/" + objBanner.getPkNews() + "/" + lnk + "" + linkm);

                    }
                });
                // A recycled header holder still holds the slides from its previous bind. Clearing
                // them first keeps banners from piling up and keeps slider positions aligned with
                // allBannerList indices.
                headerHolder.mySlider.removeAllSliders();
                for (ObjBanner objBanner : allBannerList) {
                    CustomTextSliderView textSliderView = new CustomTextSliderView(mContext);

                    // Prefers the mobile image and falls back to getImageUrl() only when the
                    // mobile URL is null. Contrast the loop above, which put "" in that case.
                    String imageUrl = objBanner.getMobileImageUrl() == null ? objBanner.getImageUrl() : objBanner.getMobileImageUrl();


                    textSliderView
                            .description(objBanner.getTitle())
                            .image(imageUrl)
                            .setScaleType(BaseSliderView.ScaleType.CenterCrop)

                            .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                                @Override
                                public void onSliderClick(BaseSliderView slider) {
                                    // Reads the shown banner's key, then walks the whole list and
                                    // opens the detail for every banner with an equal pkNews. With
                                    // unique keys that is exactly one fragment replace; duplicate
                                    // keys commit one replace per match, and the last one ends up
                                    // shown. A null selected key would throw here, outside the
                                    // inner try.
                                    int index = headerHolder.mySlider.getCurrentPosition();
                                    for (int i = 0; i < allBannerList.size(); i++) {
                                        ObjBanner objBanner = allBannerList.get(i);
                                        ObjBanner objBannerBelirlenen = allBannerList.get(index);
                                        String strSelectedPkNews = objBannerBelirlenen.getPkNews();
                                        String strPkNews = objBanner.getPkNews();
                                        if (strSelectedPkNews.equals(strPkNews)) {
                                            try {

                                                Fragment NextFragment = ActivityNewsDetail.newInstance();

                                                Bundle args;

                                                args = new Bundle();
                                                // ActivityNewsDetail receives the news key, a
                                                // "Banner" type tag and the special-news flag as a
                                                // string ("true" or "false") through its arguments
                                                // bundle.
                                                args.putString("strType", "Banner");
                                                args.putString("strGuid", objBanner.getPkNews());
                                                args.putString("strOzel", String.valueOf(objBanner.getOzelHaber()));
                                                NextFragment.setArguments(args);
                                                // The cast needs mContext to be a FragmentActivity;
                                                // otherwise the ClassCastException is caught just
                                                // below and nothing opens.
                                                FragmentTransaction transaction = ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction();
                                                transaction.replace(R.id.frame_layout, NextFragment);
                                                transaction.commit();
                                                // commit() only schedules the transaction, so this
                                                // static page marker is already set by the time the
                                                // new fragment runs.
                                                NewMainActivity.whichPage = "Kategoriler";

                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }

                                    }


                                }
                            });

                    //add your extra information
                    textSliderView.bundle(new Bundle());
                    // Attaches the banner title under the key "extra" to this slide's own bundle,
                    // alongside its description and image.
                    textSliderView.getBundle()
                            .putString("extra", objBanner.getTitle());

                    headerHolder.mySlider.addSlider(textSliderView);
                    headerHolder.mySlider.getCurrentPosition();
                }
                // The slider is configured after all slides are added: zoom-out transitions,
                // bottom-centre indicator, an 8000 ms interval between slides, and the indicator
                // then hidden.
                headerHolder.mySlider.setPresetTransformer(SliderLayout.Transformer.ZoomOutSlide);


                headerHolder.mySlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);

                headerHolder.mySlider.setCustomAnimation(new DescriptionAnimation());

                headerHolder.mySlider.setDuration(8000);

                headerHolder.mySlider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);

                // All four callbacks force the description_layout inside the slide to VISIBLE, so
                // a slide's title stays on screen throughout a transition. The "special news"
                // badge is hidden as the next slide prepares, then re-evaluated once it appears.
                headerHolder.mySlider.setCustomAnimation(new BaseAnimationInterface() {
                    @Override
                    public void onPrepareCurrentItemLeaveScreen(View view) {
                        View v = view.findViewById(R.id.description_layout);
                        v.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPrepareNextItemShowInScreen(View view) {
                        // The slide view must contain R.id.description_layout, or v is null and
                        // setVisibility throws; that exception is not caught in this callback.
                        View v = view.findViewById(R.id.description_layout);
                        v.setVisibility(View.VISIBLE);
                        headerHolder.imgOzelHaber.setVisibility(View.GONE);

                    }

                    @Override
                    public void onCurrentItemDisappear(View view) {

                        View v = view.findViewById(R.id.description_layout);
                        v.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNextItemAppear(View view) {
                        View v = view.findViewById(R.id.description_layout);
                        v.setVisibility(View.VISIBLE);
                        try {
                            // Uses the slider's current index into the shared banner list. An
                            // index beyond that list's end throws IndexOutOfBoundsException, which
                            // is caught here, leaving the badge hidden.
                            int position = headerHolder.mySlider.getCurrentPosition();


                            ObjBanner objBanner = allBannerList.get(position);
                            boolean status = objBanner.getOzelHaber();

                            if (status) {
                                headerHolder.imgOzelHaber.setVisibility(View.VISIBLE);
                            } else {
                                headerHolder.imgOzelHaber.setVisibility(View.GONE);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            } catch (Exception ex) {
                // Catches failures anywhere in the header bind, for example a banner whose
                // getTitle() is null in the share map loop. Any slides and listeners set before
                // the failure stay in place.
                ex.printStackTrace();
            }
        } else if (holder instanceof ItemViewHolder) {
            // A titled horizontal strip of SingleItemModel entries. Tapping an entry opens
            // ActivityCategoryDetail for that entry.
            try {
                ItemViewHolder itemHolder = (ItemViewHolder) holder;

                final String sectionName = dataList.get(position).getHeaderTitle();

                final ArrayList<SingleItemModel> singleSectionItems = dataList.get(position).getAllItemsInSection();

                itemHolder.itemTitle.setText(sectionName);

                // A new child adapter is created on every bind, so the nested list always reflects
                // the current section's items rather than the recycled holder's.
                SectionListDataAdapter itemListDataAdapter = new SectionListDataAdapter(mContext, singleSectionItems);

                // setHasFixedSize tells the nested list its own size does not depend on its
                // adapter's contents. Disabling nested scrolling leaves vertical scrolling to the
                // outer list.
                itemHolder.recycler_view_list.setHasFixedSize(true);
                itemHolder.recycler_view_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                itemHolder.recycler_view_list.setAdapter(itemListDataAdapter);
                itemHolder.recycler_view_list.setNestedScrollingEnabled(false);

                // The listener is kept on the holder so that a rebind of a recycled holder can
                // remove the previous one. Without this, every rebind would add another listener,
                // and one tap would run several navigations, some holding an older section's
                // items.
                if (itemHolder.touchListener != null) {
                    itemHolder.recycler_view_list.removeOnItemTouchListener(itemHolder.touchListener);
                }
                itemHolder.recycler_view_list.addOnItemTouchListener(itemHolder.touchListener = new RecyclerItemClickListener(mContext,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // This position shadows the outer one and is the index inside
                                // singleSectionItems, not the outer row index.
                                NewMainActivity.topFit.setVisibility(View.GONE);
                                Utilities.ISMAINPAGE = "";
                                ActivityCategoryDetail F2 = ActivityCategoryDetail.newInstance();

                                // The detail screen's inputs are static fields on
                                // ActivityCategoryDetail, set here before the transaction is
                                // committed. They are shared by every caller, so the last writer
                                // wins.
                                ActivityCategoryDetail.listType = "";
                                ActivityCategoryDetail.isMedia = false;


                                // getTitle() or getPk() returning null throws NullPointerException
                                // inside the click handler. That handler is not covered by the
                                // bind's try/catch.
                                SingleItemModel singleItem = singleSectionItems.get(position);
                                ActivityCategoryDetail.prgTitle = singleItem.getTitle().toString();
                                ActivityCategoryDetail.pkprogram = singleItem.getPk().toString();

                                FragmentTransaction transaction = ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.frame_layout, F2);
                                transaction.commit();


                            }
                        })
                );

                // fixed list size on 720 and 768 px wide screens
                if (Integer.parseInt(NewMainActivity.screenDim[0].toString()) == 768 || Integer.parseInt(NewMainActivity.screenDim[0].toString()) == 720) {
                    // The cast requires the nested list's parent to be a LinearLayout. The 380 and
                    // 768 values are raw pixels, not dp. A non-numeric screenDim[0] throws
                    // NumberFormatException, which the catch below absorbs after the list is
                    // already bound.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemHolder.recycler_view_list.getLayoutParams();
                    params.height = 380;
                    params.width = 768;
                    itemHolder.recycler_view_list.setLayoutParams(params);
                }

            } catch (Exception e) {
                // Reached for any failure above, including a missing section, a null getter inside
                // it, or a failure in the layout override.
                e.printStackTrace();
            }
        } else if (holder instanceof ItemEditorMediaiewHolder) {
            // Binds exactly like the ItemViewHolder branch, including the touch-listener swap and
            // the width check, but against the editor_list_media layout.
            try {
                ItemEditorMediaiewHolder itemHolder = (ItemEditorMediaiewHolder) holder;

                final String sectionName = dataList.get(position).getHeaderTitle();

                final ArrayList<SingleItemModel> singleSectionItems = dataList.get(position).getAllItemsInSection();

                itemHolder.itemTitle.setText(sectionName);

                SectionListDataAdapter itemListDataAdapter = new SectionListDataAdapter(mContext, singleSectionItems);

                itemHolder.recycler_view_list.setHasFixedSize(true);
                itemHolder.recycler_view_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                itemHolder.recycler_view_list.setAdapter(itemListDataAdapter);
                itemHolder.recycler_view_list.setNestedScrollingEnabled(false);

                // The same remove-then-add swap as the item branch, relying on the touchListener
                // field of this holder class.
                if (itemHolder.touchListener != null) {
                    itemHolder.recycler_view_list.removeOnItemTouchListener(itemHolder.touchListener);
                }
                itemHolder.recycler_view_list.addOnItemTouchListener(itemHolder.touchListener = new RecyclerItemClickListener(mContext,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                NewMainActivity.topFit.setVisibility(View.GONE);
                                Utilities.ISMAINPAGE = "";
                                ActivityCategoryDetail F2 = ActivityCategoryDetail.newInstance();

                                ActivityCategoryDetail.listType = "";
                                ActivityCategoryDetail.isMedia = false;


                                SingleItemModel singleItem = singleSectionItems.get(position);
                                ActivityCategoryDetail.prgTitle = singleItem.getTitle().toString();
                                ActivityCategoryDetail.pkprogram = singleItem.getPk().toString();

                                FragmentTransaction transaction = ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.frame_layout, F2);
                                transaction.commit();


                            }
                        })
                );

                // This carries no explanatory note of its own. It applies the same 380×768 pixel
                // size on 720- or 768-pixel-wide screens.
                if (Integer.parseInt(NewMainActivity.screenDim[0].toString()) == 768 || Integer.parseInt(NewMainActivity.screenDim[0].toString()) == 720) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemHolder.recycler_view_list.getLayoutParams();
                    params.height = 380;
                    params.width = 768;
                    itemHolder.recycler_view_list.setLayoutParams(params);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (holder instanceof ItemSpecialGridViewHolder) {
            // Binds the nested horizontal list like the item branch, but attaches no item touch
            // listener to it. Only the row's itemView gets a click handler.
            try {
                final ItemSpecialGridViewHolder itemHolder = (ItemSpecialGridViewHolder) holder;
                String sectionName = dataList.get(position).getHeaderTitle();

                final ArrayList<SingleItemModel> singleSectionItems = dataList.get(position).getAllItemsInSection();


                itemHolder.itemTitle.setText(sectionName);

                SectionListDataAdapter itemListDataAdapter = new SectionListDataAdapter(mContext, singleSectionItems);

                itemHolder.recycler_view_list.setHasFixedSize(true);
                itemHolder.recycler_view_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                itemHolder.recycler_view_list.setAdapter(itemListDataAdapter);
                itemHolder.recycler_view_list.setNestedScrollingEnabled(false);
                itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("asdasd", "gşdim");
                    }


                });

                // The same fixed 380×768 pixel sizing as the other strip rows, applied only when
                // screenDim[0] parses to 720 or 768.
                if (Integer.parseInt(NewMainActivity.screenDim[0].toString()) == 768 || Integer.parseInt(NewMainActivity.screenDim[0].toString()) == 720) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemHolder.recycler_view_list.getLayoutParams();
                    params.height = 380;
                    params.width = 768;
                    itemHolder.recycler_view_list.setLayoutParams(params);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (holder instanceof VideoViewHolder) {
            // A strip of video items fed to SectionVideoAdapters. Its title works as a link to the
            // full video list.
            try {
                final VideoViewHolder videoHolder = (VideoViewHolder) holder;
                String sectionName = dataList.get(position).getHeaderTitle();
                ArrayList singleSectionItems = dataList.get(position).getAllItemsInSection();

                SpannableString content = new SpannableString(sectionName);
                content.setSpan(new UnderlineSpan(), 0, sectionName.length(), 0);

                videoHolder.itemTitleVideo.setText(sectionName);

                // Starts ActivityVideos as a new activity using the row view's context, rather
                // than swapping a fragment. No extras are passed.
                videoHolder.itemTitleVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intentVideo = new Intent(videoHolder.itemView.getContext(), ActivityVideos.class);
                        videoHolder.itemView.getContext().startActivity(intentVideo);

                    }
                });

                // The raw, untyped section list is handed to the child adapter as is, with no
                // conversion.
                SectionVideoAdapters itemListDataAdapter = new SectionVideoAdapters(mContext, singleSectionItems);

                videoHolder.recycler_view_list.setHasFixedSize(true);
                videoHolder.recycler_view_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                videoHolder.recycler_view_list.setAdapter(itemListDataAdapter);
                videoHolder.recycler_view_list.setNestedScrollingEnabled(false);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (holder instanceof SpecialViewHolder) {
            try {

                // A strip bound to SpecialNewsAdapters. The same layout family as the video row is
                // used, with a different child adapter and title action.
                final SpecialViewHolder itemHolder = (SpecialViewHolder) holder;
                String sectionName = dataList.get(position).getHeaderTitle();
                ArrayList singleSectionItems = dataList.get(position).getAllItemsInSection();

                SpannableString content = new SpannableString(sectionName);
                content.setSpan(new UnderlineSpan(), 0, sectionName.length(), 0);

                itemHolder.itemTitle.setText(sectionName);

                // The special agenda row's title opens the whole list; its back button returns home.
                itemHolder.itemTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction()
                                .replace(R.id.frame_layout, ActivityOzelGundem.newInstance()).commit();
                        // Set right after commit(); the transaction runs later, so this value is
                        // in place before the new fragment runs.
                        NewMainActivity.whichPage = "Kategoriler";
                    }
                });

                SpecialNewsAdapters itemListDataAdapter = new SpecialNewsAdapters(mContext, singleSectionItems);

                itemHolder.recycler_view_list.setHasFixedSize(true);
                itemHolder.recycler_view_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                itemHolder.recycler_view_list.setAdapter(itemListDataAdapter);
                itemHolder.recycler_view_list.setNestedScrollingEnabled(false);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (holder instanceof SpecialMNCViewHolder) {
            try {

                // Bound like the special row but with SpecialNewsMNCAdapters, and its title has no
                // click action.
                final SpecialMNCViewHolder itemHolder = (SpecialMNCViewHolder) holder;
                String sectionName = dataList.get(position).getHeaderTitle();
                ArrayList<SingleItemModel> singleSectionItems = dataList.get(position).getAllItemsInSection();

                SpannableString content = new SpannableString(sectionName);
                content.setSpan(new UnderlineSpan(), 0, sectionName.length(), 0);

                itemHolder.itemTitle.setText(sectionName);


                SpecialNewsMNCAdapters itemListDataAdapter = new SpecialNewsMNCAdapters(mContext, singleSectionItems);

                itemHolder.recycler_view_list.setHasFixedSize(true);
                itemHolder.recycler_view_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                itemHolder.recycler_view_list.setAdapter(itemListDataAdapter);
                itemHolder.recycler_view_list.setNestedScrollingEnabled(false);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (holder instanceof NewsViewHolder) {
            try {

                // The current-news strip. Its title does not navigate directly but broadcasts a
                // request within the app.
                final NewsViewHolder itemHolder = (NewsViewHolder) holder;
                String sectionName = dataList.get(position).getHeaderTitle();
                ArrayList singleSectionItems = dataList.get(position).getAllItemsInSection();

                itemHolder.itemTitle.setText(sectionName);

                itemHolder.itemTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Only receivers registered with LocalBroadcastManager for the exact
                            // action "haberlereGit" get this broadcast. If none is registered, the
                            // tap does nothing.
                            LocalBroadcastManager.getInstance(holder.itemView.getContext()).sendBroadcast(new Intent("haberlereGit"));

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });

                // The section's items go to SectionNewsAdapters unconverted.
                SectionNewsAdapters itemListDataAdapter = new SectionNewsAdapters(mContext, singleSectionItems);

                itemHolder.recycler_view_list.setHasFixedSize(true);
                itemHolder.recycler_view_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                itemHolder.recycler_view_list.setAdapter(itemListDataAdapter);
                itemHolder.recycler_view_list.setNestedScrollingEnabled(false);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (holder instanceof KategoriItemViewHolder) {

            try {

                final KategoriItemViewHolder hmHolder = (KategoriItemViewHolder) holder;

                String sectionName = dataList.get(position).getHeaderTitle();
                ArrayList singleSectionItems = dataList.get(position).getAllItemsInSection();

                hmHolder.itemTitle.setText(sectionName);

                ArrayList<ObjKategoriler> allNewKategoriler = new ArrayList<ObjKategoriler>();
                for (int y = 0; y < singleSectionItems.size(); y++) {
                    SingleItemModel objKategoriler = (SingleItemModel) singleSectionItems.get(y);
                    ObjKategoriler kategoriler = new ObjKategoriler();
                    kategoriler.setCategoryName(objKategoriler.getTitle().toString());
                    kategoriler.setPkProgramCategories(objKategoriler.getPk().toString());
                    kategoriler.setSayfa(objKategoriler.getSayfa());
                    kategoriler.setOzel(objKategoriler.getOzel());
                    allNewKategoriler.add(kategoriler);

                }


                NewKategoriAdapters adapter = new NewKategoriAdapters(hmHolder.itemView.getContext(), allNewKategoriler);

                LinearLayoutManager verticalLayoutmanager = new LinearLayoutManager(hmHolder.itemView.getContext());

                hmHolder.listemiz.setLayoutManager(verticalLayoutmanager);

                hmHolder.listemiz.setItemAnimator(new DefaultItemAnimator());

                hmHolder.listemiz.setAdapter(adapter);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (holder instanceof KategorImagesiItemViewHolder) {
            try {

                // Serves both TYPE_ITEM_KATEGORI and TYPE_ITEM_IMAGES_CATEGORY. Each
                // SingleItemModel is copied into an ObjKategoriler before it is handed to
                // NewKategoriAdapter.
                final KategorImagesiItemViewHolder itemHolder = (KategorImagesiItemViewHolder) holder;

                String sectionName = dataList.get(position).getHeaderTitle();

                ArrayList singleSectionItems = dataList.get(position).getAllItemsInSection();

                itemHolder.itemTitle.setText(sectionName);

                ArrayList<ObjKategoriler> allNewKategoriler = new ArrayList<ObjKategoriler>();
                // Each element must be a SingleItemModel, or the cast throws. A null title or pk
                // throws on toString(); the catch then leaves the row with its title set but its
                // list unbound.
                for (int y = 0; y < singleSectionItems.size(); y++) {
                    SingleItemModel objKategoriler = (SingleItemModel) singleSectionItems.get(y);
                    ObjKategoriler kategoriler = new ObjKategoriler();
                    kategoriler.setCategoryName(objKategoriler.getTitle().toString());
                    kategoriler.setPkProgramCategories(objKategoriler.getPk().toString());
                    kategoriler.setSayfa(objKategoriler.getSayfa());
                    kategoriler.setImageUrl(objKategoriler.getImageurl());
                    kategoriler.setOzel(objKategoriler.getOzel());
                    allNewKategoriler.add(kategoriler);

                }

                // This context comes from the row view, while the layout manager uses mContext;
                // both refer to the same activity when the adapter is built correctly.
                NewKategoriAdapter NewKategoriAdapter = new NewKategoriAdapter(itemHolder.itemView.getContext(), allNewKategoriler);
                itemHolder.listemiz.setHasFixedSize(true);

                // The strip scrolls horizontally, and its size is fixed regardless of how many
                // categories it holds.
                itemHolder.listemiz.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

                itemHolder.listemiz.setAdapter(NewKategoriAdapter);
                itemHolder.listemiz.setNestedScrollingEnabled(false);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (holder instanceof GridItemViewHolder) {
            try {

                final GridItemViewHolder hmHolder = (GridItemViewHolder) holder;

                String sectionName = dataList.get(position).getHeaderTitle();
                ArrayList singleSectionItems = dataList.get(position).getAllItemsInSection();
                hmHolder.itemTitle.setText(sectionName);

                ArrayList<SingleItemModel> gridItems = new ArrayList<SingleItemModel>();
                for (int t = 0; t < 20; t++) {
                    SingleItemModel galleryItem = new SingleItemModel();
                    galleryItem.setImageurl("asdasd");
                    galleryItem.setMedyasayi("123123");
                    galleryItem.setPk("asd");
                    galleryItem.setTitle("asdasddsad");
                    gridItems.add(galleryItem);
                }

                GridAdapters adapters = new GridAdapters(hmHolder.itemView.getContext(), gridItems, false);
                hmHolder.listemiz.setAdapter(adapters);
                hmHolder.listemiz.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View v,
                                            int position, long id) {
                        ((FragmentActivity) hmHolder.itemView.getContext()).getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, ActivityProgramDetay.newInstance()).commit();
                    }
                });

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (holder instanceof SeyhViewHolder) {
            try {
                // A single featured item with an image, a title and three share buttons. Tapping
                // the row opens a screen chosen by the item's URL.
                final SeyhViewHolder itemHolder = (SeyhViewHolder) holder;
                String sectionName = dataList.get(position).getHeaderTitle();
                // Only the first item of the section is used. An empty section throws here before
                // the title is set, and the catch leaves the whole row unbound.
                final SingleItemModel item = (SingleItemModel) dataList.get(position).getAllItemsInSection().get(0);

                itemHolder.itemTitle.setText(sectionName);
                itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Fragment nextFragment = null;
                        // The checks run from most to least specific because "/Medya/Program" is a
                        // prefix of "/Medya/ProgramDetay". Checked the other way round, a URL such
                        // as "/Medya/ProgramDetay/7" would open the category list instead of the
                        // program detail. A null URL throws inside this handler, which is outside
                        // the bind's try/catch.
                        if (item.getStrWorzaUrl().contains("/Medya/ProgramDetay")) {
                            nextFragment = ActivityCategoryDetail.newInstance();
                            ActivityKategori.currentTab = 1;
                            ActivityCategoryDetail.listType = "";
                            ActivityCategoryDetail.isMedia = false;
                            // Falls back to getBaslik() when getTitle() is null. The pk is passed
                            // as is.
                            ActivityCategoryDetail.prgTitle = item.getTitle() != null ? item.getTitle() : item.getBaslik();
                            ActivityCategoryDetail.pkprogram = item.getPk();
                            NewMainActivity.whichPage = "anasayfa";
                        } else if (item.getStrWorzaUrl().contains("/Medya/Program")) {
                            // ActivityKategori takes its inputs through static fields, set here
                            // before the commit: category id, title and view type 1, with special
                            // mode turned off.
                            nextFragment = ActivityKategori.newInstance();
                            ActivityKategori.Ozel = false;
                            ActivityKategori.KategoriID = item.getPk().toString();
                            ActivityKategori.hTitleString = item.getBaslik();
                            ActivityKategori.viewType = 1;
                            NewMainActivity.whichPage = "anasayfa";
                            NewMainActivity.bennerdeyim = "anasayfa";

                        } else if (item.getStrWorzaUrl().contains("/Haber/HaberDetay")) {
                            // Opens the news detail with the item's pk and the "Banner" tag.
                            // Unlike the header banner, no special-news flag is passed.
                            nextFragment = ActivityNewsDetail.newInstance();
                            Bundle args = new Bundle();
                            args.putString("strType", "Banner");
                            args.putString("strGuid", item.getPk());
                            NewMainActivity.whichPage = "Kategoriler";
                            nextFragment.setArguments(args);

                        }
                        // A URL that matches none of the three patterns leaves nextFragment null,
                        // so the tap does nothing.
                        if (nextFragment != null) {
                            FragmentTransaction transaction = ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.frame_layout, nextFragment);
                            transaction.commit();
                        }

                    }
                });
                // Shares the site base joined with the item's URL path. Twitter and WhatsApp
                // prefix the title, while Facebook gets the link alone.
                itemHolder.btnfacebook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareManager.showShareDialog(mContext, "https://media-portal.example/" + item.getStrWorzaUrl(), ShareManager.ShareType.Facebook);
                    }
                });
                itemHolder.btntwitter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareManager.showShareDialog(mContext, item.getTitle() + " https://media-portal.example/" + item.getStrWorzaUrl(), ShareManager.ShareType.Twitter);
                    }
                });
                itemHolder.btnwhatsapp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareManager.showShareDialog(mContext, item.getTitle() + " https://media-portal.example/" + item.getStrWorzaUrl(), ShareManager.ShareType.Whatsapp);
                    }
                });
                // Loads the item image scaled to fit inside the view, with a cross-fade and a
                // placeholder shown until the image arrives.
                Glide.with(mContext)
                        .load(item.getImageurl())
                        .fitCenter()
                        .transition(new DrawableTransitionOptions().crossFade())
                        .placeholder(R.mipmap.placeholderimg)

                        .transition(new DrawableTransitionOptions().crossFade()).into(itemHolder.imageSeyhSamil);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (holder instanceof SearchViewHolder) {
            try {
                // The search row does not search in place. Tapping either the container or the
                // text field starts SearchviewActivity.
                final SearchViewHolder searchHolder = (SearchViewHolder) holder;
                // The font is loaded from assets on every bind. If the asset is missing the call
                // throws before any click listener is set, so the row would stop responding to
                // taps.
                Typeface myFontFamily = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Regular.ttf");
                searchHolder.lnrSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, SearchviewActivity.class);
                        searchHolder.itemView.getContext().startActivity(intent);


                    }
                });
                searchHolder.edtSearchMedya.setTypeface(myFontFamily);
                // Needed on the EditText as well, since a tap there goes to the field and would
                // not reach lnrSearch's listener.
                searchHolder.edtSearchMedya.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, SearchviewActivity.class);
                        searchHolder.itemView.getContext().startActivity(intent);
                    }
                });
                searchHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (holder instanceof GalleryViewHolder) {
            try {
                // A horizontal gallery strip plus a "show all" button that opens the full gallery
                // category list.
                final GalleryViewHolder itemHolder = (GalleryViewHolder) holder;
                String sectionName = dataList.get(position).getHeaderTitle();
                ArrayList singleSectionItems = dataList.get(position).getAllItemsInSection();

                SpannableString content = new SpannableString(sectionName);
                content.setSpan(new UnderlineSpan(), 0, sectionName.length(), 0);

                itemHolder.itemTitleGallery.setText(sectionName);

                ArrayList<GalleryItemListObject.GalleryItem> allGalleryItem = new ArrayList<>();

                // Copies each SingleItemModel into a GalleryItem. pkImage is set only when pk is
                // non-null, and the image is the cover image when present, otherwise
                // getImageurl().
                for (int q = 0; q < singleSectionItems.size(); q++) {

                    SingleItemModel galItem = (SingleItemModel) singleSectionItems.get(q);
                    GalleryItemListObject.GalleryItem eachItem = new GalleryItemListObject.GalleryItem();
                    eachItem.setBaslik(galItem.getTitle());
                    eachItem.setFriendlyurl(galItem.getMedyaUrl());


                    if (galItem.getPk() != null) {
                        eachItem.setPkImage(galItem.getPk());
                    }
                    if (galItem.getCoverImage() == null) {
                        eachItem.setImage(galItem.getImageurl());
                    } else {
                        eachItem.setImage(galItem.getCoverImage());
                    }

                    allGalleryItem.add(eachItem);
                }
                // Receives both the converted GalleryItem list and the original section list,
                // along with the flag true.
                GalleryItemAdapter itemListDataAdapter = new GalleryItemAdapter(mContext, allGalleryItem, true, singleSectionItems);

                itemHolder.recycler_view_gallery_list.setHasFixedSize(true);
                itemHolder.recycler_view_gallery_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                itemHolder.recycler_view_gallery_list.setAdapter(itemListDataAdapter);
                itemHolder.recycler_view_gallery_list.setNestedScrollingEnabled(false);
                ((GalleryViewHolder) holder).txtDescription.setText("Sizin için derlediğimiz özel resimler");

                ((GalleryViewHolder) holder).btnShowAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // ActivityKategori is configured through static fields before the commit:
                        // KategoriID "-1", title "Galeriler" and viewType 4, together with the
                        // page marker "GaleriKategoriler".
                        NewMainActivity.whichPage = "GaleriKategoriler";
                        Fragment nextFragment = ActivityKategori.newInstance();
                        ActivityKategori.Ozel = false;
                        ActivityKategori.KategoriID = "-1";
                        ActivityKategori.hTitleString = "Galeriler";
                        ActivityKategori.viewType = 4;
                        // This branch casts to AppCompatActivity, a narrower type than the
                        // FragmentActivity used elsewhere. mContext therefore has to be an
                        // AppCompatActivity for this button to work.
                        FragmentTransaction transaction = ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.frame_layout, nextFragment);
                        transaction.commit();
                    }
                });

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (holder instanceof SocialProjectViewHolder) {
            try {

                // A horizontal strip bound to SocialProjectAdapters. Its title has no click
                // action.
                final SocialProjectViewHolder itemHolder = (SocialProjectViewHolder) holder;
                String sectionName = dataList.get(position).getHeaderTitle();
                ArrayList singleSectionItems = dataList.get(position).getAllItemsInSection();

                SpannableString content = new SpannableString(sectionName);
                content.setSpan(new UnderlineSpan(), 0, sectionName.length(), 0);

                itemHolder.socialItemTitle.setText(sectionName);


                // This constructor takes the item list first and the context second, the reverse
                // order of the other child adapters here.
                SocialProjectAdapters itemListDataAdapter = new SocialProjectAdapters(singleSectionItems, mContext);

                itemHolder.socialItemList.setHasFixedSize(true);
                itemHolder.socialItemList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                itemHolder.socialItemList.setAdapter(itemListDataAdapter);
                itemHolder.socialItemList.setNestedScrollingEnabled(false);


            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Returns the row's rowType when it equals one of the known constants. For example, rowType 12
     * gives TYPE_ITEM_GALLERY and therefore a GalleryViewHolder. dataList must be non-null here;
     * RecyclerView calls this only when getItemCount is above zero.
     */
    @Override
    public int getItemViewType(int position) {
        if (dataList.get(position).getRowType() == TYPE_HEADER) {
            return TYPE_HEADER;
        } else if (dataList.get(position).getRowType() == TYPE_ITEM_OZEL_GUNDEM) {
            return TYPE_ITEM_OZEL_GUNDEM;
        } else if (dataList.get(position).getRowType() == TYPE_ITEM_VIDEO) {
            return TYPE_ITEM_VIDEO;
        } else if (dataList.get(position).getRowType() == TYPE_ITEM_GUNCEL_HABER) {
            return TYPE_ITEM_GUNCEL_HABER;
        } else if (dataList.get(position).getRowType() == TYPE_ITEM_KATEGORI) {
            return TYPE_ITEM_KATEGORI;
        } else if (dataList.get(position).getRowType() == TYPE_ITEM_GRID) {
            return TYPE_ITEM_GRID;
        } else if (dataList.get(position).getRowType() == TYPE_ITEM_SPECIALGRID) {
            return TYPE_ITEM_SPECIALGRID;
        } else if (dataList.get(position).getRowType() == TYPE_ITEM_EDITORLISTMEDIA) {
            return TYPE_ITEM_EDITORLISTMEDIA;
        } else if (dataList.get(position).getRowType() == TYPE_ITEM_SEYH_SAMIL) {
            return TYPE_ITEM_SEYH_SAMIL;
        } else if (dataList.get(position).getRowType() == TYPE_ITEM_SEARCH) {
            return TYPE_ITEM_SEARCH;
        } else if (dataList.get(position).getRowType() == TYPE_ITEM_MNC) {
            return TYPE_ITEM_MNC;
        } else if (dataList.get(position).getRowType() == TYPE_ITEM_IMAGES_CATEGORY) {
            return TYPE_ITEM_IMAGES_CATEGORY;
        } else if (dataList.get(position).getRowType() == TYPE_ITEM_GALLERY) {
            return TYPE_ITEM_GALLERY;
        } else if (dataList.get(position).getRowType() == TYPE_ITEM_SOCIAL_PROJECT) {
            return TYPE_ITEM_SOCIAL_PROJECT;
        }
        // Any other rowType, such as 1 or an unknown 42, is shown as a standard TYPE_ITEM strip
        // using list_item and ItemViewHolder.
        return TYPE_ITEM;


    }

    /**
     * Reports zero rows for a null list, so an adapter built before data arrives shows an empty
     * list.
     */
    @Override
    public int getItemCount() {
        return (null != dataList ? dataList.size() : 0);


    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }


    /**
     * Views for the social-project strip: its nested horizontal list and title.
     */
    private class SocialProjectViewHolder extends RecyclerView.ViewHolder {

        RecyclerView socialItemList;
        FontTextView socialItemTitle;

        public SocialProjectViewHolder(View itemView) {
            super(itemView);
            socialItemList = (RecyclerView) itemView.findViewById(R.id.recyclerView_socialList);
            socialItemTitle = (FontTextView) itemView.findViewById(R.id.socialListTitle);
        }
    }

    /**
     * Views for the gallery strip. The constructor also fixes their layout, so that work runs once
     * per inflated holder rather than on every bind.
     */
    private class GalleryViewHolder extends RecyclerView.ViewHolder {

        FontTextView itemTitleGallery;
        RecyclerView recycler_view_gallery_list;

        TextView btnShowAll;
        LinearLayout divider;
        TextView txtDescription;

        public GalleryViewHolder(View itemView) {
            super(itemView);

            itemTitleGallery = (FontTextView) itemView.findViewById(R.id.itemTitle_gallery);
            recycler_view_gallery_list = (RecyclerView) itemView.findViewById(R.id.recyclerView_galleryItems);

            btnShowAll = (TextView) itemView.findViewById(R.id.btn_gallery_showAllItems);
            divider = (LinearLayout) itemView.findViewById(R.id.ll_gallery_divider);
            txtDescription = (TextView) itemView.findViewById(R.id.txtView_title);
            // Centres the description, stretches it to full width and adds 5 px padding. It also
            // makes the show-all button, title and divider visible whatever the layout file
            // declares.
            txtDescription.setGravity(Gravity.CENTER);
            txtDescription.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            txtDescription.setPadding(5, 5, 5, 5);

            btnShowAll.setVisibility(View.VISIBLE);
            itemTitleGallery.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Only the tappable views are kept; the EditText is used as a button and its text is never
     * read here.
     */
    private class SearchViewHolder extends RecyclerView.ViewHolder {

        EditText edtSearchMedya;
        LinearLayout lnrSearch;

        public SearchViewHolder(View itemView) {
            super(itemView);
            edtSearchMedya = (EditText) itemView.findViewById(R.id.edtSearchMedya);
            lnrSearch = (LinearLayout) itemView.findViewById(R.id.lnrSearch);
        }
    }

    /**
     * Views for the single-item featured row: title, image and three share buttons.
     */
    private class SeyhViewHolder extends RecyclerView.ViewHolder {
        FontTextView itemTitle;
        ImageView imageSeyhSamil;
        ImageView btnfacebook;
        ImageView btntwitter;
        ImageView btnwhatsapp;

        public SeyhViewHolder(View itemView) {
            super(itemView);
            itemTitle = (FontTextView) itemView.findViewById(R.id.itemTitle);
            imageSeyhSamil = (ImageView) itemView.findViewById(R.id.imageseyhsamil);
            btnfacebook = (ImageView) itemView.findViewById(R.id.btnfacebook);
            btntwitter = (ImageView) itemView.findViewById(R.id.btntwitter);
            btnwhatsapp = (ImageView) itemView.findViewById(R.id.btnwhatsapp);

        }
    }

    /**
     * Holders from here to ItemSpecialGridViewHolder all read the same two ids, itemTitle and
     * recycler_view_list, from their own layouts.
     */
    private class NewsViewHolder extends RecyclerView.ViewHolder {

        FontTextView itemTitle;
        RecyclerView recycler_view_list;

        public NewsViewHolder(View itemView) {
            super(itemView);
            itemTitle = (FontTextView) itemView.findViewById(R.id.itemTitle);
            recycler_view_list = (RecyclerView) itemView.findViewById(R.id.recycler_view_list);
        }
    }

    private class SpecialMNCViewHolder extends RecyclerView.ViewHolder {

        FontTextView itemTitle;
        RecyclerView recycler_view_list;

        public SpecialMNCViewHolder(View itemView) {
            super(itemView);
            itemTitle = (FontTextView) itemView.findViewById(R.id.itemTitle);
            recycler_view_list = (RecyclerView) itemView.findViewById(R.id.recycler_view_list);
        }
    }

    private class SpecialViewHolder extends RecyclerView.ViewHolder {

        FontTextView itemTitle;
        RecyclerView recycler_view_list;

        public SpecialViewHolder(View itemView) {
            super(itemView);
            itemTitle = (FontTextView) itemView.findViewById(R.id.itemTitle);
            recycler_view_list = (RecyclerView) itemView.findViewById(R.id.recycler_view_list);
        }
    }

    /**
     * The title field here is named itemTitleVideo but still reads R.id.itemTitle from video_item.
     */
    private class VideoViewHolder extends RecyclerView.ViewHolder {

        FontTextView itemTitleVideo;
        RecyclerView recycler_view_list;

        public VideoViewHolder(View itemView) {
            super(itemView);
            itemTitleVideo = (FontTextView) itemView.findViewById(R.id.itemTitle);
            recycler_view_list = (RecyclerView) itemView.findViewById(R.id.recycler_view_list);
        }
    }

    private class ItemSpecialGridViewHolder extends RecyclerView.ViewHolder {

        FontTextView itemTitle;
        RecyclerView recycler_view_list;

        public ItemSpecialGridViewHolder(View itemView) {
            super(itemView);
            itemTitle = (FontTextView) itemView.findViewById(R.id.itemTitle);
            recycler_view_list = (RecyclerView) itemView.findViewById(R.id.recycler_view_list);
        }
    }

    /**
     * Mirrors ItemViewHolder, including the touchListener slot that onBindViewHolder swaps on each
     * rebind.
     */
    private class ItemEditorMediaiewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the listener most recently attached to recycler_view_list, so that the next bind
         * can remove it. It is null until the first bind.
         */
        RecyclerItemClickListener touchListener;
        FontTextView itemTitle;
        RecyclerView recycler_view_list;

        public ItemEditorMediaiewHolder(View itemView) {
            super(itemView);
            itemTitle = (FontTextView) itemView.findViewById(R.id.itemTitle);
            recycler_view_list = (RecyclerView) itemView.findViewById(R.id.recycler_view_list);
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Same role as in ItemEditorMediaiewHolder. The listener is remembered so that a recycled
         * holder never carries two at once.
         */
        RecyclerItemClickListener touchListener;
        FontTextView itemTitle;
        RecyclerView recycler_view_list;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemTitle = (FontTextView) itemView.findViewById(R.id.itemTitle);
            recycler_view_list = (RecyclerView) itemView.findViewById(R.id.recycler_view_list);
        }
    }

    /**
     * The category strip reads its list from recycler_view_list_kategori, not the
     * recycler_view_list id used by the other strips.
     */
    private class KategorImagesiItemViewHolder extends RecyclerView.ViewHolder {

        FontTextView itemTitle;
        RecyclerView listemiz;


        public KategorImagesiItemViewHolder(View itemView) {
            super(itemView);
            itemTitle = (FontTextView) itemView.findViewById(R.id.itemTitle);
            listemiz = (RecyclerView) itemView.findViewById(R.id.recycler_view_list_kategori);
        }
    }

    private class KategoriItemViewHolder extends RecyclerView.ViewHolder {

        FontTextView itemTitle;
        RecyclerView listemiz;

        public KategoriItemViewHolder(View itemView) {
            super(itemView);
            itemTitle = (FontTextView) itemView.findViewById(R.id.itemTitle);
            listemiz = (RecyclerView) itemView.findViewById(R.id.listView1);
        }
    }

    /**
     * Unlike the other strips, this row uses a GridView, so its items are wired with AdapterView's
     * item-click listener.
     */
    private class GridItemViewHolder extends RecyclerView.ViewHolder {
        FontTextView itemTitle;
        GridView listemiz;

        public GridItemViewHolder(View itemView) {
            super(itemView);
            itemTitle = (FontTextView) itemView.findViewById(R.id.itemTitle);
            listemiz = (GridView) itemView.findViewById(R.id.gridview);

        }

    }

    /**
     * Views for the banner header: the slider, four share buttons and the special-news badge that
     * the slider animation shows or hides.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        SliderLayout mySlider;
        ImageView btnfacebook;
        ImageView btntwitter;// twitter
        ImageView btnwhatsapp; // whatsapp
        /**
         * Shares the title with a longer link carrying a slug and a share query, without a
         * platform-specific ShareType.
         */
        ImageView btnSocialnew; //sosyalmedya
        /**
         * Its visibility follows the getOzelHaber() flag of the banner at the slider's current
         * position.
         */
        ImageView imgOzelHaber;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            mySlider = (SliderLayout) itemView.findViewById(R.id.sliderBanner);
            btnfacebook = (ImageView) itemView.findViewById(R.id.btnfacebook);
            btntwitter = (ImageView) itemView.findViewById(R.id.btntwitter);
            btnwhatsapp = (ImageView) itemView.findViewById(R.id.btnwhatsapp);
            btnSocialnew = (ImageView) itemView.findViewById(R.id.btnSocialnew);
            imgOzelHaber = (ImageView) itemView.findViewById(R.id.imgOzelHaber);
        }

    }

}
