/*
 * Shows the player panel's current track on its own screen and controls NewMainActivity's static
 * player and panel views from here, with no player of its own. While the screen is resumed,
 * updateUi reposts itself every second to copy the title, cover, program and play icon from the
 * panel and the position from mPlayer; onPause removes it so no tick runs in the background. Play
 * goes through the panel button's click, previous and next go through a system-wide broadcast, and
 * a seek is applied only while mPlayer plays.
 */
package com.welroza.akramedia;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.welroza.akramedia.Model.objProgramBilgi;
import com.welroza.akramedia.Utility.Utilities;
import com.whinc.widget.fontview.FontTextView;

/**
 * Detail of the track now playing, opened from the player panel's btnParcaDetay. It shows what
 * NewMainActivity shows for the track (cover, title, program) and drives NewMainActivity's shared
 * player: play/pause through the panel's own button, previous/next through the same
 * "TRACKS_TRACKS" broadcast the notification uses, and a seek bar over mPlayer.
 */
public class ActivityMediaDetail extends BaseActivity {

    /**
     * Assigned in onCreate, which comes before onResume, so they are set before updateUi first
     * runs.
     */
    ImageButton btnPlay, btnPrev, btnNext;
    SeekBar seekLenght;
    /**
     * Created during field initialisation on the main thread, so updateUi runs on the main looper,
     * where the views may be touched.
     */
    Handler handler = new Handler();

    /**
     * Once a second the track info and play icon follow the panel (previous/next change the track
     * there) and the seek bar follows the player.
     */
    private Runnable updateUi = new Runnable() {
        @Override
        public void run() {
            try {
                showTrack();
                // The panel owns the play state, so the icon is copied from its button instead of
                // being tracked here.
                btnPlay.setImageDrawable(NewMainActivity.btnplayMusicModal.getDrawable());
                // A paused or missing player leaves the bar where it was; a null mPlayer is caught
                // by this check, not by the catch.
                if (NewMainActivity.mPlayer != null && NewMainActivity.mPlayer.isPlaying()) {
                    seekLenght.setMax(NewMainActivity.mPlayer.getDuration());
                    seekLenght.setProgress(NewMainActivity.mPlayer.getCurrentPosition());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Rescheduled outside the try, so one failing tick does not stop the loop.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_detail);

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnPlay = (ImageButton) findViewById(R.id.btnPlayAndStop);
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Runs the panel button's own listener, so the play/pause logic and its state
                    // stay in NewMainActivity; the icon is then read back from that button.
                    NewMainActivity.btnplayMusicModal.performClick();
                    btnPlay.setImageDrawable(NewMainActivity.btnplayMusicModal.getDrawable());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        btnPrev = (ImageButton) findViewById(R.id.btnPrevFirst);
        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A global broadcast with the same action and extra as the notification's previous
                // button, so whatever handles "TRACKS_TRACKS" changes the track; the next tick
                // shows the new one.
                sendBroadcast(new Intent("TRACKS_TRACKS").putExtra("actionname", CreateNotification.ACTION_PREVIUOS));
            }
        });
        btnNext = (ImageButton) findViewById(R.id.btnNext);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendBroadcast(new Intent("TRACKS_TRACKS").putExtra("actionname", CreateNotification.ACTION_NEXT));
            }
        });
        seekLenght = (SeekBar) findViewById(R.id.seekLenght);
        seekLenght.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                try {
                    // Only a playing track is moved; releasing the bar while paused changes
                    // nothing in the player.
                    if (NewMainActivity.mPlayer.isPlaying()) {
                        NewMainActivity.mPlayer.seekTo(seekBar.getProgress());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // post runs the first tick at once, so the screen is filled without a one-second wait.
        handler.post(updateUi);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(updateUi);
    }

    /**
     * Title and program come from Utilities.PROGRAMBILGI, the cover from the panel's image. Live
     * streams ("akracanli2") have no position, so seek and previous/next are hidden as in the panel.
     */
    private void showTrack() {
        try {
            FontTextView txtTitle = (FontTextView) findViewById(R.id.txtMediaTitle);
            FontTextView txtProgram = (FontTextView) findViewById(R.id.txtMediaProgram);
            ImageView imgKapak = (ImageView) findViewById(R.id.imgMediaKapak);
            if (NewMainActivity.imgResimKapak != null) {
                imgKapak.setImageDrawable(NewMainActivity.imgResimKapak.getDrawable());
            }
            // Fallback title from the panel's text view; it is replaced below when program info
            // exists.
            txtTitle.setText(NewMainActivity.txtnowTitles != null ? NewMainActivity.txtnowTitles.getText() : "");
            objProgramBilgi p = Utilities.PROGRAMBILGI;
            // With no program info the track counts as live, so seek and previous/next stay
            // hidden.
            boolean isLive = true;
            if (p != null) {
                txtTitle.setText(p.getTitle());
                txtProgram.setText(p.getProgramName() != null ? p.getProgramName() : "Akra");
                // A null stream URL also counts as live; a URL containing "akracanli2" gives true,
                // and any other URL gives false and shows the controls.
                isLive = p.getWowzaUrl() == null || p.getWowzaUrl().contains("akracanli2");
            }
            // GONE rather than INVISIBLE, so the hidden controls take up no space.
            int vis = isLive ? View.GONE : View.VISIBLE;
            seekLenght.setVisibility(vis);
            btnPrev.setVisibility(vis);
            btnNext.setVisibility(vis);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
