/*
 * Full-screen control over MainActivity's static mPlayer, with no player of its own. isOpen
 * records whether this screen thinks the track is playing, and onResume sets it from
 * mPlayer.isPlaying() each time the screen returns, because another screen may have changed the
 * player. While the screen is resumed, updateSeek reposts itself every second to move the seek
 * bar, and onPause removes it.
 */
package com.welroza.akramedia;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

/**
 * Full-screen player opened from MainActivity's btnFullPlayer. It drives MainActivity's static
 * player: the same play/stop toggle as MainActivity's button bar, plus a seek bar over the track.
 */
public class ActivityMediaPlayer extends AppCompatActivity {

    ImageButton imgButtonPlay;
    SeekBar seekLenght;
    /**
     * True after a play press and false after a stop or a failed start; the button reads it to
     * choose between starting and stopping.
     */
    Boolean isOpen = false;
    Handler handler = new Handler();

    /**
     * Moves the seek bar with the player once a second while the screen is shown.
     */
    private Runnable updateSeek = new Runnable() {
        @Override
        public void run() {
            try {
                if (MainActivity.mPlayer.isPlaying()) {
                    seekLenght.setMax(MainActivity.mPlayer.getDuration());
                    seekLenght.setProgress(MainActivity.mPlayer.getCurrentPosition());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Rescheduled outside the try, so a failing tick, such as one with mPlayer null, does
            // not end the loop.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_player);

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
                // Only a playing track is moved; a drag while stopped is not applied.
                if (MainActivity.mPlayer.isPlaying()) {
                    MainActivity.mPlayer.seekTo(seekBar.getProgress());
                }
            }
        });

        imgButtonPlay = (ImageButton) findViewById(R.id.btnPlayAndStop);
        imgButtonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as MainActivity's play button, so both screens leave the shared
                // player in a state the other can continue from.
                if (isOpen == false) {
                    isOpen = true;
                    imgButtonPlay.setImageResource(R.mipmap.pausebtn);
                    try {
                        MainActivity.playMusic(ActivityMediaPlayer.this, "", true);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failed start puts the button and the player back to stopped, so the
                        // next press starts again from a clean state.
                        isOpen = false;
                        imgButtonPlay.setImageResource(R.mipmap.playbtn);
                        MainActivity.mPlayer.reset();
                    }
                } else {
                    imgButtonPlay.setImageResource(R.mipmap.playbtn);
                    isOpen = false;
                    MainActivity.mPlayer.pause();
                    // reset after pause clears the loaded source, so the next play press loads it
                    // again through playMusic instead of resuming; the bar returns to 0 to match.
                    MainActivity.mPlayer.reset();
                    seekLenght.setProgress(0);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player may have been started or stopped on another screen, so the icon and isOpen
        // follow mPlayer rather than what this screen last did.
        if (MainActivity.mPlayer.isPlaying()) {
            isOpen = true;
            imgButtonPlay.setImageResource(R.mipmap.pausebtn);
        } else {
            isOpen = false;
            imgButtonPlay.setImageResource(R.mipmap.playbtn);
        }
        // Runs the first tick at once instead of after a second.
        handler.post(updateSeek);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(updateSeek);
    }
}
