/*
 * Plays a fixed HLS stream (.m3u8) on a SurfaceView through a MediaPlayer. onCreate creates the
 * player and wires the buttons, but loading starts only when the surface is created:
 * surfaceCreated sets the data source and calls prepareAsync, and onPrepared starts playback and
 * switches the button to its pause icon. Tapping the video shows or hides the play button, and the
 * button toggles pause and start. onPause pauses playback and onDestroy releases the player and
 * nulls it, which is why both check it for null.
 */
package com.welroza.akramedia;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;

import java.io.IOException;

public class HaramainPlayerActivity extends AppCompatActivity implements SurfaceHolder.Callback {
    private static final String TAG = "HaramainPlayerError";
    /**
     * Created in onCreate and set to null in onDestroy after release.
     */
    private MediaPlayer mPlayer;
    private final String url = "http://d10gayylu89crr.cloudfront.net/haramain3/smil:haramain.smil/playlist.m3u8";
    /**
     * False until the data source has been set on the first surface creation.
     */
    private boolean hasActiveHolder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_haramain_player);

        mPlayer = new MediaPlayer();

        final AppCompatImageButton playBtn = (AppCompatImageButton) findViewById(R.id.btn_haramain_play);
        AppCompatImageButton closeButton = (AppCompatImageButton) findViewById(R.id.btn_haramain_close);
        SurfaceView view = (SurfaceView)findViewById(R.id.videoView);
        // Registering this activity as the surface callback is what triggers loading, through
        // surfaceCreated.
        view.getHolder().addCallback(this);

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(playBtn.getVisibility()==View.VISIBLE){
                    playBtn.setVisibility(View.INVISIBLE);
                }else{
                    playBtn.setVisibility(View.VISIBLE);
                }
                // Returning false leaves the touch unconsumed, so other handlers still receive it.
                return false;
            }
        });

        playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon shows the action the next tap will perform: pause while playing, play
                // while paused.
                if(mPlayer.isPlaying()){
                    mPlayer.pause();
                    playBtn.setImageResource(R.mipmap.playbtn);
                }else{
                    mPlayer.start();
                    playBtn.setImageResource(R.mipmap.pausebtn);
                }
            }
        });

        // The audio stream type is set before the asynchronous prepare, because MediaPlayer
        // applies it only when set before preparation.
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts by itself once the stream is ready, with no tap needed.
                mPlayer.start();
                playBtn.setImageResource(R.mipmap.pausebtn);
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button behaves exactly like the back button.
                onBackPressed();
            }
        });
    }


    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) { }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        try
        {
            // setDataSource is allowed only while the player is idle, so it runs on the first
            // surface creation only; a later creation just reattaches the display.
            if (hasActiveHolder) {
                mPlayer.setDisplay(surfaceHolder);
                return;
            }
            mPlayer.setDataSource(this.url);
            hasActiveHolder = true;
            mPlayer.setDisplay(surfaceHolder);
            mPlayer.prepareAsync();
        }
        catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
            e.printStackTrace();
            Log.e(TAG, String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) { }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    protected void onPause() {
        // The null check covers the state after onDestroy has released the player.
        if(mPlayer != null){
            mPlayer.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if(mPlayer != null){
            mPlayer.pause();
            // release frees the player's native resources; nulling the field makes any later
            // onPause or onDestroy skip it.
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();
    }
}
