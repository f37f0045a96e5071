/*
 * Fills a grid of cards from SingleItemModel items, each showing a title, an image and four share
 * buttons, and routes taps by the isDetail flag. With isDetail false the cells are media items:
 * share texts and playback read oProgramList at the same position, and a tap starts playback,
 * updates static state and broadcasts "reloadUi" and "showSlide". With isDetail true the cells are
 * categories: share texts read oKategoriList, and a tap replaces the main frame with a subcategory
 * or category-detail fragment. The count and the shown title and image come only from
 * mKisiListesi, so the parallel list used by the chosen branch must line up with it index by
 * index.
 */
package com.welroza.akramedia.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welroza.akramedia.ActivityCategoryDetail;
import com.welroza.akramedia.ActivityKategori;
import com.welroza.akramedia.ActivityOzelSubCategory;
import com.welroza.akramedia.Model.ObjKategoriler;
import com.welroza.akramedia.Model.SingleItemModel;
import com.welroza.akramedia.Model.objProgramBilgi;
import com.welroza.akramedia.NewMainActivity;
import com.welroza.akramedia.R;
import com.welroza.akramedia.Utility.MessageHelper;
import com.welroza.akramedia.Utility.ShareManager;
import com.welroza.akramedia.Utility.Utilities;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

public class GridAdapters extends BaseAdapter {
    private LayoutInflater mInflater;
    private ArrayList<SingleItemModel> mKisiListesi;
    /**
     * Chooses the branch in every click handler: false for media entries in oProgramList, true for
     * category entries in oKategoriList.
     */
    private Boolean isDetail=false;
    /**
     * Category data read by the detail branch, set only by the four-argument constructor.
     */
    private ArrayList<ObjKategoriler> oKategoriList;
    /**
     * Media data read by the non-detail branch, set only by the five-argument constructor.
     */
    private ArrayList<objProgramBilgi> oProgramList;
    Context mContext;

    public GridAdapters(Context context, ArrayList<SingleItemModel> kisiListesi,Boolean isDetail) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mKisiListesi = kisiListesi;
        this.isDetail = isDetail;
        mContext=context;
    }
    public GridAdapters(Context context, ArrayList<SingleItemModel> kisiListesi,ArrayList<ObjKategoriler> objKategoriList,Boolean isDetail) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mKisiListesi = kisiListesi;
        oKategoriList=objKategoriList;
        this.isDetail = isDetail;
        mContext = context;
    }
    /**
     * The last Boolean is not stored. It gives this overload a distinct signature, because
     * ArrayList<ObjKategoriler> and ArrayList<objProgramBilgi> erase to the same type and could
     * not otherwise be overloaded at the same arity.
     */
    public GridAdapters(Context context, ArrayList<SingleItemModel> kisiListesi,ArrayList<objProgramBilgi> objKategoriList,Boolean isDetail,Boolean test) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mKisiListesi = kisiListesi;
        oProgramList=objKategoriList;
        this.isDetail = isDetail;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mKisiListesi.size();
    }

    @Override
    public SingleItemModel getItem(int i) {
        return mKisiListesi.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id, so ids are not stable across changes to the list.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final SingleItemModel item = mKisiListesi.get(position);
        final View satirView; // bir satır için gösterilecek view
        // A new cell is inflated on every call, ignoring the recycled view, so listeners never
        // carry over from another position.
        satirView = mInflater.inflate(R.layout.grid_list_item_card, null);
        FontTextView tvText = satirView.findViewById(R.id.gridItemText1);
        ImageView imgImage = satirView.findViewById(R.id.gridItemImage);
        final ImageView btnFacebook = satirView.findViewById(R.id.btnfacebook);
        final ImageView btnTwitter = satirView.findViewById(R.id.btntwitter);
        final ImageView btnWhatsapp = satirView.findViewById(R.id.btnwhatsapp);
        final ImageView btnSocial = satirView.findViewById(R.id.btnSocialnew);
        btnFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The media branch shares a detail link built from pkMedia; the category branch
                // shares a program detail link built from getPkProgramCategories.
                if(!isDetail){
                    String playlist = "http://cdn.media-host.example/vods3/_definst_/" + oProgramList.get(position).getWowzaUrl().toString() + "/playlist.m3u8";
                    String url = playlist.replace(" ", "%20");
                    ShareManager.showShareDialog(mContext, "https://share-site.example/Medya/MedyaDetay/" +oProgramList.get(position).getPkMedia(), ShareManager.ShareType.Facebook);
                }else{
                    ShareManager.showShareDialog(mContext, "https://share-site.example/Medya/ProgramDetay/" +oKategoriList.get(position).getPkProgramCategories(), ShareManager.ShareType.Facebook);
                }

            }
        });
        btnSocial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isDetail){
                    String playlist = "http://cdn.media-host.example/vods3/_definst_/" + oProgramList.get(position).getWowzaUrl().toString() + "/playlist.m3u8";
                    String url = playlist.replace(" ", "%20");
                    // The parameter is tagged "m" here and "p" in the category branch. For
                    // example, pkMedia 42 gives "/?share=m42", and it is appended after "title -
                    // program name" rather than directly after the link.
                    String shareParameter = "/?share=m" + oProgramList.get(position).getPkMedia();
                    // This media branch reads title and program name from oProgramList at the
                    // same position.
                    ShareManager.showShareDialog(mContext, "https://share-site.example/Medya/MedyaDetay/" +oProgramList.get(position).getPkMedia() + "\n" + oProgramList.get(position).getTitle() + " - " + oProgramList.get(position).getProgramName() + shareParameter);
                }else{
                    String shareParameter = "/?share=p" + oKategoriList.get(position).getPkProgramCategories();
                    // The category text puts "title - subtitle" first, then on a new line the link
                    // and its "/?share=p" parameter. Because no ShareType is passed, this uses the
                    // generic share overload.
                    ShareManager.showShareDialog(mContext, oKategoriList.get(position).getTitle() + " - " + oKategoriList.get(position).getSubTitle() + "\nhttps://share-site.example/Medya/ProgramDetay/" +oKategoriList.get(position).getPkProgramCategories() + shareParameter);
                }

            }
        });
        btnTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Twitter text is the program name (or the category title), a space, then the
                // mobile-site link; WhatsApp below uses the same format with a different
                // ShareType.
                if(!isDetail){
                    String playlist = "http://cdn.media-host.example/vods3/_definst_/" + oProgramList.get(position).getWowzaUrl().toString() + "/playlist.m3u8";
                    String url = playlist.replace(" ", "%20");
                    ShareManager.showShareDialog(mContext,oProgramList.get(position).getProgramName().toString() +" https://m.share-site.example/Medya/MedyaDetay/" +oProgramList.get(position).getPkMedia(), ShareManager.ShareType.Twitter);
                }else{
                    ShareManager.showShareDialog(mContext,oKategoriList.get(position).getTitle().toString() + " https://m.share-site.example/Medya/ProgramDetay/" +oKategoriList.get(position).getPkProgramCategories(), ShareManager.ShareType.Twitter);
                }

            }
        });
        btnWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isDetail){
                    String playlist = "http://cdn.media-host.example/vods3/_definst_/" + oProgramList.get(position).getWowzaUrl().toString() + "/playlist.m3u8";
                    String url = playlist.replace(" ", "%20");
                    ShareManager.showShareDialog(mContext,oProgramList.get(position).getProgramName().toString() +" https://m.share-site.example/Medya/MedyaDetay/" +oProgramList.get(position).getPkMedia(), ShareManager.ShareType.Whatsapp);
                }else{
                    ShareManager.showShareDialog(mContext,oKategoriList.get(position).getTitle().toString() +" https://m.share-site.example/Medya/ProgramDetay/" +oKategoriList.get(position).getPkProgramCategories(), ShareManager.ShareType.Whatsapp);
                }

            }
        });
        satirView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The media tap starts playback and clears audioLenght. It stores the list
                    // entry itself as PROGRAMBILGI, with its program key as the list value, and
                    // only then sends both broadcasts so receivers read the new state.
                    if(!isDetail){
                        NewMainActivity.playOtherSound(satirView.getContext(),oProgramList.get(position).getWowzaUrl().toString(),false,false,oProgramList.get(position).getTitle(),oProgramList.get(position).getPkMedia());
                        NewMainActivity.audioLenght=0;
                        Utilities.MEDIAID=oProgramList.get(position).getWowzaUrl().toString();
                        Utilities.PROGRAMBILGI=oProgramList.get(position);
                        NewMainActivity.cListValue = oProgramList.get(position).getFkPrograms().toString();
                        NewMainActivity.isListorMedya = "Medya";
                        NewMainActivity.pkMedia = oProgramList.get(position).getPkMedia().toString();
                        Intent intent = new Intent("reloadUi");
                        LocalBroadcastManager.getInstance(satirView.getContext()).sendBroadcast(intent);
                        Intent intent2 = new Intent("showSlide");
                        LocalBroadcastManager.getInstance(satirView.getContext()).sendBroadcast(intent2);
                    }else{
                        // A special item opens ActivityOzelSubCategory with key and title taken
                        // from the SingleItemModel. Other items open ActivityCategoryDetail with
                        // title and key taken from oKategoriList. Both pass data through static
                        // fields assigned before the transaction is committed, so the last tap
                        // wins.
                        if(item.getOzel()){
                            ActivityOzelSubCategory mHomeFragment = ActivityOzelSubCategory.newInstance();
                            ActivityOzelSubCategory.kategoriID = item.getPk();
                            ActivityOzelSubCategory.kategoriTitle = item.getTitle();
                            NewMainActivity.whichPage = "KategoriSubDetay";
                            // mContext must be a FragmentActivity; otherwise the cast throws and
                            // the catch block shows the toast.
                            FragmentTransaction transaction = ((FragmentActivity)mContext).getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.frame_layout, mHomeFragment);
                            transaction.commit();
                        }else{
                            ActivityCategoryDetail mHomeFragment = ActivityCategoryDetail.newInstance();
                            ActivityKategori.currentTab = 1;
                            ActivityCategoryDetail.listType = "";
                            ActivityCategoryDetail.isMedia = true;
                            NewMainActivity.whichPage = "KategoriDetay";
                            ActivityCategoryDetail.prgTitle = oKategoriList.get(position).getTitle().toString();
                            ActivityCategoryDetail.pkprogram = oKategoriList.get(position).getPkProgramCategories().toString();
                            FragmentTransaction transaction = ((FragmentActivity)mContext).getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.frame_layout, mHomeFragment);
                            transaction.commit();
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(satirView.getContext(),MessageHelper.returnErrorCode(MessageHelper.ErrorCodes.ILIGILIMEDYAOYNATILAMADI),Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });
        tvText.setText(item.getTitle());
        // Caches both the source and the transformed image on disk, and falls back to the logo
        // when loading fails.
        Glide.with(satirView.getContext())
                .load(item.getImageurl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .error(R.mipmap.logo)
                .into(imgImage);

        return satirView;
    }
    /**
     * Builds an objProgramBilgi from a grid item, using its image URL and its title as program
     * name; all other fields keep their defaults.
     */
    private objProgramBilgi convertProgramBilgi(SingleItemModel oClass)
    {
        objProgramBilgi mClass = new objProgramBilgi();
        mClass.setImageUrl(oClass.getImageurl());
        mClass.setProgramName(oClass.getTitle());
        return mClass;
    }
}
