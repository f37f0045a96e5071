/*
 * Adapts a list of SingleItemModel entries into grid cards. Each card shows a title and a
 * Glide-loaded image, has four share buttons and reacts to a tap on the whole card. The isDetail
 * flag picks which parallel list the click handlers read. When it is false they index oProgramList
 * by the card's position, and when it is true they index oKategoriList. Because the handlers reuse
 * the position from mKisiListesi, the chosen list must be ordered the same way and be at least as
 * long. A card tap either starts playback and signals the main screen through local broadcasts, or
 * swaps in a category detail fragment.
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

public class GridAdaptersOzel extends BaseAdapter {

    Context mContext;

    private LayoutInflater mInflater;
    /**
     * Drives getCount and the title and image of each card. The share and tap handlers read
     * oProgramList or oKategoriList at the same index.
     */
    private ArrayList<SingleItemModel> mKisiListesi;
    /**
     * Set only by the four-argument constructor and read only in the isDetail branches.
     */
    private ArrayList<ObjKategoriler> oKategoriList;
    /**
     * Set only by the five-argument constructor and read only in the branches taken when isDetail
     * is false.
     */
    private ArrayList<objProgramBilgi> oProgramList;
    private Boolean isDetail=false;

    /**
     * Sets only the grid data and isDetail, so oKategoriList and oProgramList stay null with this
     * constructor.
     */
    public GridAdaptersOzel(Context context , ArrayList<SingleItemModel> programList, Boolean isDetail)
    {
        mInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mKisiListesi=programList;
        this.isDetail=isDetail;
        this.mContext=context;
    }
    public GridAdaptersOzel(Context context , ArrayList<SingleItemModel> programList, ArrayList<ObjKategoriler> kategoriModel, Boolean isDetail)
    {
        mInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mKisiListesi=programList;
        this.oKategoriList=kategoriModel;
        this.isDetail=isDetail;
        this.mContext=context;
    }
    /**
     * Pairs the grid data with oProgramList, the list the handlers read when isDetail is false.
     */
    public GridAdaptersOzel(Context context , ArrayList<SingleItemModel> programList, ArrayList<objProgramBilgi> programModel, Boolean isDetail,Boolean isMedia)
    {
        mInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mKisiListesi=programList;
        this.oProgramList =programModel;
        this.isDetail=isDetail;
        this.mContext=context;
    }



    @Override
    public int getCount() {
        return mKisiListesi.size();
    }

    @Override
    public SingleItemModel getItem(int position) {
        return mKisiListesi.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates a new card on each call, so the listeners set here belong to this card alone. Each
     * listener captures position and reads the lists when it is clicked, not when the card is
     * bound.
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        final SingleItemModel pkisi=mKisiListesi.get(position);

        View satirView;
        satirView=mInflater.inflate(R.layout.grid_list_item_card, null);

        FontTextView tvTitle = (FontTextView)satirView.findViewById(R.id.gridItemText1);
        ImageView imgPhoto=(ImageView)satirView.findViewById(R.id.gridItemImage);
        ImageView imgfacebook=(ImageView)satirView.findViewById(R.id.btnfacebook);
        ImageView imgtwitter=(ImageView)satirView.findViewById(R.id.btntwitter);
        ImageView imgwhatsapp=(ImageView)satirView.findViewById(R.id.btnwhatsapp);
        ImageView imgsharenew=(ImageView)satirView.findViewById(R.id.btnSocialnew);

        // Shares a media detail page keyed by getPkMedia when isDetail is false, otherwise a
        // program detail page keyed by getPkProgramCategories, with
        // ShareManager.ShareType.Facebook.
        imgfacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isDetail){
                    String strUrl = "http://cdn.media.example/vods3/_definst_/" + oProgramList.get(position).getWowzaUrl().toString() + "/playlist.m3u8";
                    strUrl= strUrl.replace(" ","%20");
                    ShareManager.showShareDialog(mContext,"https://media.example/Medya/MedyaDetay/"+oProgramList.get(position).getPkMedia(), ShareManager.ShareType.Facebook);

                }
                else {
                    ShareManager.showShareDialog(mContext,"https://media.example/Medya/ProgramDetay/"+oKategoriList.get(position).getPkProgramCategories(), ShareManager.ShareType.Facebook);

                }
            }
        });
        // Opens the share dialog with no ShareType and appends a share query: m before a media
        // key, p before a category key. For example, a media with key 42 gets the suffix
        // /?share=m42.
        imgsharenew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isDetail){
                    String strUrl = "http://cdn.media.example/vods3/_definst_/" + oProgramList.get(position).getWowzaUrl().toString() + "/playlist.m3u8";
                    strUrl= strUrl.replace(" ","%20");
                    String strSocial = "/?share=m"+oProgramList.get(position).getPkMedia();
                    ShareManager.showShareDialog(mContext,"https://media.example/Medya/MedyaDetay/"+oProgramList.get(position).getPkMedia()+strSocial);

                }
                else {
                    String strSocial = "/?share=p"+oKategoriList.get(position).getPkProgramCategories();
                    ShareManager.showShareDialog(mContext,"https://media.example/Medya/ProgramDetay/"+oKategoriList.get(position).getPkProgramCategories()+strSocial);

                }
            }
        });
        // The shared text is the program name (or category title), one space, then the link. This
        // handler and the Whatsapp one use a different host prefix from the Facebook and generic
        // shares.
        imgtwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isDetail){
                    String strUrl = "http://cdn.media.example/vods3/_definst_/" + oProgramList.get(position).getWowzaUrl().toString() + "/playlist.m3u8";
                    strUrl= strUrl.replace(" ","%20");
                    ShareManager.showShareDialog(mContext,oProgramList.get(position).getProgramName().toString() + " https://m.media.example/Medya/MedyaDetay/"+oProgramList.get(position).getPkMedia(), ShareManager.ShareType.Twitter);

                }
                else {
                    ShareManager.showShareDialog(mContext,oKategoriList.get(position).getTitle().toString() + " https://m.media.example/Medya/ProgramDetay/"+oKategoriList.get(position).getPkProgramCategories(), ShareManager.ShareType.Twitter);

                }
            }
        });
        // Builds the same text as the Twitter share and differs only in passing
        // ShareType.Whatsapp.
        imgwhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isDetail){
                    String strUrl = "http://cdn.media.example/vods3/_definst_/" + oProgramList.get(position).getWowzaUrl().toString() + "/playlist.m3u8";
                    strUrl= strUrl.replace(" ","%20");
                    ShareManager.showShareDialog(mContext,oProgramList.get(position).getProgramName().toString() + " https://m.media.example/Medya/MedyaDetay/"+oProgramList.get(position).getPkMedia(), ShareManager.ShareType.Whatsapp);

                }
                else {
                    ShareManager.showShareDialog(mContext,oKategoriList.get(position).getTitle().toString() + " https://m.media.example/Medya/ProgramDetay/"+oKategoriList.get(position).getPkProgramCategories(), ShareManager.ShareType.Whatsapp);

                }
            }
        });

        // The try wraps both branches, so an exception while reading the lists, starting playback
        // or switching fragments shows the ILIGILIMEDYAOYNATILAMADI message as a short toast
        // instead of crashing.
        satirView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                if(!isDetail){
                    // All the static fields below are assigned before the two broadcasts go out.
                    // LocalBroadcastManager.sendBroadcast queues delivery, so receivers run after
                    // this handler returns and see every assignment.
                    NewMainActivity.playOtherSound(satirView.getContext(),oProgramList.get(position).getWowzaUrl().toString(),false,false,oProgramList.get(position).getTitle(),oProgramList.get(position).getPkMedia());
                    NewMainActivity.audioLenght=0;
                    Utilities.MEDIAID = oProgramList.get(position).getWowzaUrl().toString();
                    Utilities.PROGRAMBILGI = oProgramList.get(position);
                    NewMainActivity.cListValue=oProgramList.get(position).getFkPrograms().toString();
                    NewMainActivity.isListorMedya="Medya";
                    NewMainActivity.pkMedia = oProgramList.get(position).getPkMedia().toString();
                    Intent i = new Intent("reloadUi");
                    LocalBroadcastManager.getInstance(satirView.getContext()).sendBroadcast(i);
                    Intent iSlide = new Intent("showSlide");
                    LocalBroadcastManager.getInstance(satirView.getContext()).sendBroadcast(iSlide);
                }
                else {


                    // The static fields on ActivityCategoryDetail and ActivityKategori are set
                    // before commit. Commit only schedules the transaction, so every value is in
                    // place before the new fragment's lifecycle starts.
                    ActivityCategoryDetail mContact = ActivityCategoryDetail.newInstance();
                    ActivityKategori.currentTab=1;
                    ActivityCategoryDetail.listType="";
                    ActivityCategoryDetail.isMedia=true;
                    NewMainActivity.whichPage="KategoriSubDetay";
                    ActivityCategoryDetail.prgTitle=oKategoriList.get(position).getTitle().toString();
                    ActivityCategoryDetail.pkprogram=oKategoriList.get(position).getPkProgramCategories().toString();
                    // The cast needs the adapter to be built with a FragmentActivity context. Any
                    // other context throws ClassCastException, which the catch below turns into
                    // the toast.
                    FragmentTransaction transaction = ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_layout, mContact);
                    transaction.commit();

                }
                }
                catch (final Exception e){
                    Toast.makeText(satirView.getContext(), MessageHelper.returnErrorCode(MessageHelper.ErrorCodes.ILIGILIMEDYAOYNATILAMADI),Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });

        tvTitle.setText(pkisi.getTitle());

        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk. The
        // result is center-cropped into the card, and R.mipmap.logo is shown if the load fails.
        Glide.with(satirView.getContext())
                .load(pkisi.getImageurl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .error(R.mipmap.logo)
                .into(imgPhoto);

        return satirView;
    }

    /**
     * Copies only the image URL and title into a new objProgramBilgi, so every other field keeps
     * its default.
     */
    private objProgramBilgi convertProgramBilgi(SingleItemModel model){
        objProgramBilgi objmodel=new objProgramBilgi();
        objmodel.setImageUrl(model.getImageurl());
        objmodel.setProgramName(model.getTitle());;
        return objmodel;
    }
}
