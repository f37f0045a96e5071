/*
 * Video player screen. It reads the video address and title from the intent extras, shows the
 * title in the toolbar and starts playback at once. Before that, if the shared music player held
 * in NewMainActivity is playing, it is stopped, so audio and video don't overlap. Leaving the
 * screen releases all videos.
 */
package com.welroza.akramedia;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.whinc.widget.fontview.FontTextView;

public class ActivityVideoplayer extends AppCompatActivity {



    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player_layout);

        Intent iExtra = this.getIntent();
        Toolbar myToolbar = (Toolbar) findViewById(R.id.mytoolbarid);
        ImageButton imgBtn = (ImageButton) myToolbar.findViewById(R.id.imgBack);
        FontTextView haberTitle = (FontTextView) myToolbar.findViewById(R.id.haberTitle);


        String url   = iExtra.getStringExtra("videoAdress");
        String title = iExtra.getStringExtra("videoTitle");
        haberTitle.setText(title);

        // Both music buttons get the play icon to match the stopped state; stop is called before
        // reset.
        if(NewMainActivity.mPlayer.isPlaying()){
            NewMainActivity.btnplayMusicModal.setImageResource(R.mipmap.imgplay);
            NewMainActivity.btnplayMusic.setImageResource(R.mipmap.imgplay);
            NewMainActivity.mPlayer.stop();
            NewMainActivity.mPlayer.reset();
        }



        imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    finish();
                }catch (Exception ex)
                {
                    ex.printStackTrace();
                }

            }
        });
        JZVideoPlayerStandard jzVideoPlayerStandard = (JZVideoPlayerStandard) findViewById(R.id.videoplayer);
        // Loads the address into the player and starts it by simulating a tap on its start button.
        jzVideoPlayerStandard.setUp(url, 0, "");
        jzVideoPlayerStandard.bottomProgressBar.setProgress(0);
        jzVideoPlayerStandard.startButton.callOnClick();



    }

    @Override
    public void onBackPressed() {
        // When the player library handles the back press itself, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here stops playback from continuing after the activity leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * Called whenever an item in your options menu is selected
     */

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


}
