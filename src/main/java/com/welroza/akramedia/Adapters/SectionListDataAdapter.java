/*
 * Binds mixed content items (lists, videos, news, web pages and audio) to cards. Each card shows a
 * tag label and colour, a title, an image and four share buttons. A tap on a card sends it on by
 * the item's single type: lists to ActivityCategoryDetail, news to ActivityNewsDetail and web
 * items to FragmentWebView, each swapped into R.id.frame_layout. Videos open ActivityVideoplayer,
 * and any other type starts audio playback and broadcasts "reloadUi". Before moving on, the click
 * handler writes static fields on NewMainActivity, ActivityCategoryDetail, FragmentWebView and
 * Utilities, and the destination shares that state. mContext must be a FragmentActivity for the
 * fragment branches to work.
 */
package com.welroza.akramedia.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welroza.akramedia.ActivityCategoryDetail;
import com.welroza.akramedia.ActivityNewsDetail;
import com.welroza.akramedia.ActivityVideoplayer;
import com.welroza.akramedia.FragmentWebView;
import com.welroza.akramedia.Model.SingleItemModel;
import com.welroza.akramedia.Model.objProgramBilgi;
import com.welroza.akramedia.NewMainActivity;
import com.welroza.akramedia.R;
import com.welroza.akramedia.Utility.ShareManager;
import com.welroza.akramedia.Utility.Utilities;
import com.whinc.widget.fontview.FontTextView;

import java.util.ArrayList;

public class SectionListDataAdapter extends RecyclerView.Adapter<SectionListDataAdapter.SingleItemRowHolder> {


    /**
     * Held by reference, not copied; getItemCount treats a null list as empty.
     */
    private ArrayList<SingleItemModel> itemsList;
    /**
     * Used for Glide, for the share dialogs and, cast to FragmentActivity, for fragment
     * transactions. If it is not a FragmentActivity, the cast throws inside the click handler's
     * try, and the tap only prints a stack trace.
     */
    private Context mContext;
    private String catID;

    public SectionListDataAdapter(Context context, ArrayList<SingleItemModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_single_card, null);
        SingleItemRowHolder mh = new SingleItemRowHolder(v);

        return mh;

    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, final int position) {

        try {

            // Every listener set below captures this item. Binding a recycled holder again
            // replaces all of its listeners, so taps always act on the item bound most recently.
            final SingleItemModel singleItem = itemsList.get(position);


            // A null flag clears the tile's label and colour. Both flagged branches set the same
            // red; only the label differs.
            if (singleItem.getOzelGundem() != null) {
                // getOzelGundem is a boxed Boolean, already checked for null above, so comparing
                // it with true unboxes without risk.
                if (singleItem.getOzelGundem() == true) {
                    holder.lnrColorTile.setText("Özel Gündem");
                    holder.lnrColor.setBackgroundColor(0xffff0000);

                } else {
                    holder.lnrColorTile.setText("Önerilerimiz");
                    holder.lnrColor.setBackgroundColor(0xffff0000);
                }
            } else {
                holder.lnrColorTile.setText("");
                holder.lnrColor.setBackgroundColor(Color.TRANSPARENT);
            }


            // The item title goes into the second label; the first label holds the tag text set
            // above.
            holder.lnrColorTile2.setText(singleItem.getTitle());
            // A null or unreachable image URL shows the placeholder mipmap instead.
            Glide.with(mContext).load(singleItem.getImageurl()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop().error(R.mipmap.placeholderimg).into(holder.itemImage);

            // For Facebook, Twitter and WhatsApp every type other than "Web" is shared with the
            // same per-type path and share letter as the general share.
            holder.btnfacebook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (singleItem.getSingleType().equals("Web")) {
                        // Web items share the site base followed by strWorzaUrl, with only spaces
                        // encoded. For example, a strWorzaUrl of "a b" gives ".../a%20b".
                        String paylas = "https://newsportal.example/" + singleItem.getStrWorzaUrl();
                        paylas = paylas.replace(" ", "%20");
                        ShareManager.showShareDialog(mContext, paylas, ShareManager.ShareType.Facebook);
                    } else {
                        // Non-web items take their link from shareLink, and the space replacement
                        // runs after the whole link, slug included, has been built.
                        String paylas = shareLink(singleItem);
                        paylas = paylas.replace(" ", "%20");
                        ShareManager.showShareDialog(mContext, paylas, ShareManager.ShareType.Facebook);
                    }

                }
            });

            holder.btntwitter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (singleItem.getSingleType().equals("Web")) {
                        String paylas = "https://newsportal.example/" + singleItem.getStrWorzaUrl();
                        paylas = paylas.replace(" ", "%20");
                        // Twitter and WhatsApp put getBaslik and a newline before the link, while
                        // the Facebook dialog receives the bare link.
                        ShareManager.showShareDialog(mContext, singleItem.getBaslik() + "\n" + paylas, ShareManager.ShareType.Twitter);
                    } else {
                        String paylas = shareLink(singleItem);
                        paylas = paylas.replace(" ", "%20");
                        ShareManager.showShareDialog(mContext, singleItem.getBaslik() + "\n" + paylas, ShareManager.ShareType.Twitter);
                    }

                }
            });

            holder.btnwhatsapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (singleItem.getSingleType().equals("Web")) {
                        String paylas = "https://newsportal.example/" + singleItem.getStrWorzaUrl();
                        paylas = paylas.replace(" ", "%20");
                        ShareManager.showShareDialog(mContext, singleItem.getBaslik() + "\n" + paylas, ShareManager.ShareType.Whatsapp);
                    } else {
                        String paylas = shareLink(singleItem);
                        paylas = paylas.replace(" ", "%20");
                        ShareManager.showShareDialog(mContext, singleItem.getBaslik() + "\n" + paylas, ShareManager.ShareType.Whatsapp);
                    }
                }
            });

            holder.btnSocialnew.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Any failure while building the message is printed, and no dialog opens.
                    try {

                        if (singleItem.getSingleType().equals("Web")) {
                            String paylas = "https://newsportal.example/" + singleItem.getStrWorzaUrl();
                            paylas = paylas.replace(" ", "%20");
                            // The general share uses the one-argument showShareDialog with a fixed
                            // Turkish sentence built around getTitle. The other buttons use
                            // getBaslik or no text at all.
                            ShareManager.showShareDialog(mContext, singleItem.getTitle() + " başlıklı linki paylaşmak istiyorum. -\n" +paylas);
                        }

                        else if(singleItem.getSingleType().equals("Liste")) {
                            // For pk "12" this yields ".../Medya/Liste/12/?share=l12": the share
                            // letter is l for lists, m for media, h for news and v for videos.
                            String myparams = "/?share=l" + singleItem.getPk();
                            String paylas= "https://newsportal.example/Medya/Liste/" + singleItem.getPk() + myparams;
                            paylas = paylas.replace(" ", "%20");
                            ShareManager.showShareDialog(mContext,singleItem.getTitle() + " başlıklı listeyi paylaşmak istiyorum. -\n" +paylas);

                        } else if(singleItem.getSingleType().equals("Media")) {
                            String myparams = "/?share=m" + singleItem.getPk();
                            String paylas= "https://newsportal.example/Medya/MedyaDetay/" + singleItem.getPk() + myparams;
                            paylas = paylas.replace(" ", "%20");
                            ShareManager.showShareDialog(mContext,singleItem.getTitle() + " başlıklı medyayı paylaşmak istiyorum. -\n" + paylas);

                        } else if(singleItem.getSingleType().equals("Haber")) {
                            // The slug is appended after the space replacement, so only the base
                            // and pk pass through replace. For pk "5" the message ends
                            // ".../Haber/haberDetay/5/<slug>/?share=h5".
                            String spacestr = Utilities.returnFrendlyUrl(singleItem.getTitle());
                            String paylas= "https://newsportal.example/Haber/haberDetay/" + singleItem.getPk();
                            paylas = paylas.replace(" ", "%20");
                            String myparams = "/?share=h" + singleItem.getPk();
                            ShareManager.showShareDialog(mContext,singleItem.getTitle() + " başlıklı haberi paylaşmak istiyorum. -\n" + paylas + "/" + spacestr + myparams);

                        } else {
                            // Reached by "Video" and by any type that none of the branches above
                            // matches.
                            String myparams = "/?share=v" + singleItem.getPk();
                            String paylas= "https://newsportal.example/Medya/Videodetay/" + singleItem.getPk() + myparams;
                            paylas = paylas.replace(" ", "%20");
                            ShareManager.showShareDialog(mContext,singleItem.getTitle() + " başlıklı videoyu paylaşmak istiyorum. -\n" +paylas);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Lists and web pages hide NewMainActivity.topFit before any other step,
                        // even if a later step fails.
                        if (singleItem.getSingleType().equals("Liste") || singleItem.getSingleType().equals("Web")){
                            NewMainActivity.topFit.setVisibility(View.GONE);
                        }

                        // These statics are set before the type branch so that whichever screen
                        // opens next can read them.
                        Utilities.ISMAINPAGE = "mainpage";
                        ActivityCategoryDetail.isMedia = true;

                        // Only a getSayfa of "MediaKategoriler" marks the tap as coming from the
                        // Media tab. Any other value, or a null from getSayfa, counts as the home
                        // page, where null throws into the outer catch.
                        if (singleItem.getSayfa().equals("MediaKategoriler"))
                        {
                            NewMainActivity.bennerdeyim = "medya";
                            NewMainActivity.whichPage = "MediaKategoriler";
                        } else {
                            NewMainActivity.bennerdeyim = "anasayfa";
                            NewMainActivity.whichPage = "Kategoriler";
                        }

                        // Web items leave prgTitle and pkprogram untouched, so those keep the
                        // values from the last non-web tap.
                        if(!singleItem.getSingleType().equals("Web")) {
                            ActivityCategoryDetail.prgTitle = singleItem.getTitle().toString();
                            ActivityCategoryDetail.pkprogram = singleItem.getPk().toString();
                        }

                        if (singleItem.getSingleType().equals("Liste")) {
                            ActivityCategoryDetail fragment = ActivityCategoryDetail.newInstance();
                            // listType and fkItem are set before the transaction is committed. A
                            // pk that is not a number makes parseInt throw, which the outer catch
                            // prints, and no fragment is shown.
                            ActivityCategoryDetail.listType = "Liste";
                            ActivityCategoryDetail.fkItem = Integer.parseInt(singleItem.getPk());
                            FragmentTransaction ft = ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction();
                            ft.replace(R.id.frame_layout, fragment).commit();

                        } else if(singleItem.getSingleType().equals("Video")) {
                            // The media URL travels to the player as the "videoAdress" extra.
                            final Intent i = new Intent(view.getContext(), ActivityVideoplayer.class);
                            i.putExtra("videoAdress", singleItem.getMedyaUrl());
                            view.getContext().startActivity(i);
                        } else if (singleItem.getSingleType().equals("Haber")) {
                            try{
                                Fragment fragment = ActivityNewsDetail.newInstance();
                                final Bundle b = new Bundle();
                                // The news detail receives the item's guid together with the type
                                // "Banner" through its arguments Bundle.
                                b.putString("strGuid", singleItem.getGuid());
                                b.putString("strType", "Banner");
                                fragment.setArguments(b);
                                FragmentTransaction fts = ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction();
                                fts.replace(R.id.frame_layout, fragment).commit();

                                // This overwrites the whichPage chosen above, so news taps always
                                // end on "Kategoriler", even from the Media tab.
                                NewMainActivity.whichPage = "Kategoriler";
                            }catch (Exception ex){

                                ex.printStackTrace();
                            }


                        } else if(singleItem.getSingleType().equals("Web")) {

                            FragmentWebView fragment = FragmentWebView.newInstance();
                            // The whole model is handed to FragmentWebView through a static field,
                            // not through arguments.
                            FragmentWebView.ssModel = singleItem;
                            // The Media tab's items go back through the back button's whichPage
                            // branches; the home page's return to FragmentMainPage.
                            FragmentWebView.isMedia = singleItem.getSayfa().equals("MediaKategoriler");
                            FragmentTransaction fts = ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction();
                            fts.replace(R.id.frame_layout, fragment).commit();

                        } else {
                            // Any other type starts audio from strWorzaUrl and resets audioLenght
                            // to 0. It then records the media id and a program-info object in
                            // Utilities, and last it broadcasts "reloadUi" locally. PROGRAMBILGI
                            // is assigned before the broadcast, so receivers read the new program.
                            NewMainActivity.playOtherSound(holder.itemView.getContext(), singleItem.getStrWorzaUrl().toString(),false,false,"","");
                            NewMainActivity.audioLenght = 0;
                            Utilities.MEDIAID = singleItem.getStrWorzaUrl().toString();
                            objProgramBilgi programBilgi = new objProgramBilgi();
                            programBilgi.setPkMedia(singleItem.getPk());
                            programBilgi.setProgramName(singleItem.getBaslik());
                            programBilgi.setTitle(singleItem.getTitle());
                            programBilgi.setImageUrl(singleItem.getImageurl());
                            Utilities.PROGRAMBILGI = programBilgi;
                            Intent intent =new Intent("reloadUi");
                            LocalBroadcastManager.getInstance(holder.itemView.getContext()).sendBroadcast(intent);
                        }

                    } catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns 0 when no mipmap has the given name, since that is how getIdentifier reports a
     * missing resource.
     */
    public int getImage(String imageName) {
        int drawableResourceId = this.mContext.getResources().getIdentifier(imageName, "mipmap", this.mContext.getPackageName());
        return drawableResourceId;
    }

    /**
     * Builds the same links as the general share button but without its message text, for the
     * Facebook, Twitter and WhatsApp buttons. "Web" is handled by its callers first. Any other
     * type that is not matched gets the video form, for example pk "7" gives
     * ".../Medya/Videodetay/7/?share=v7".
     */
    private String shareLink(SingleItemModel item) {
        String type = item.getSingleType();
        if (type.equals("Liste")) {
            return "https://newsportal.example/Medya/Liste/" + item.getPk() + "/?share=l" + item.getPk();
        } else if (type.equals("Media")) {
            return "https://newsportal.example/Medya/MedyaDetay/" + item.getPk() + "/?share=m" + item.getPk();
        } else if (type.equals("Haber")) {
            return "https://newsportal.example/Haber/haberDetay/" + item.getPk() + "/" + Utilities.returnFrendlyUrl(item.getTitle()) + "/?share=h" + item.getPk();
        }
        return "https://newsportal.example/Medya/Videodetay/" + item.getPk() + "/?share=v" + item.getPk();
    }

    @Override
    public long getItemId(int position) {

        // Stores the item's pk in catID and returns the base adapter's id, RecyclerView.NO_ID.
        catID = itemsList.get(position).getPk().toString();
        return super.getItemId(position);
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (null != itemsList ? itemsList.size() : 0);
    }

    /**
     * Looks up every view once, when the card is inflated, so that binding only sets values and
     * listeners.
     */
    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        protected TextView tvTitle;
        protected ImageView itemImage;
        protected TextView visibleVal;
        protected LinearLayout lnrColor;
        protected FontTextView lnrColorTile;
        protected FontTextView lnrColorTile2;
        protected ImageView btnfacebook;
        protected ImageView btntwitter;
        protected ImageView btnwhatsapp;
        protected ImageView btnSocialnew;


        public SingleItemRowHolder(View view) {
            super(view);
            this.tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            this.itemImage = (ImageView) view.findViewById(R.id.itemImage);
            this.visibleVal = (TextView) view.findViewById(R.id.tvTitleSecond);
            this.lnrColor = (LinearLayout) view.findViewById(R.id.lnrColor);
            this.lnrColorTile = (FontTextView) view.findViewById(R.id.mainTitle);
            this.lnrColorTile2 = (FontTextView) view.findViewById(R.id.mainTitle2);
            this.btnfacebook = (ImageView) view.findViewById(R.id.btnfacebook);
            this.btntwitter = (ImageView) view.findViewById(R.id.btntwitter);
            this.btnwhatsapp = (ImageView) view.findViewById(R.id.btnwhatsapp);
            this.btnSocialnew = (ImageView) view.findViewById(R.id.btnSocialnew);
        }

    }

}
