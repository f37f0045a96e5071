/*
 * Plays the video whose address arrives in the "videoAdress" extra in a JZVideoPlayerStandard and
 * starts it at once by clicking its start button. If NewMainActivity's shared mPlayer is playing,
 * it is first stopped and reset and both of its play buttons get the play icon, so the audio does
 * not run under the video. onPause releases all videos, and back presses go to the player library
 * first.
 */
package com.welroza.akramedia;

import android.os.Bundle;
import android.view.MenuItem;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

public class ActivityEventVideoPlayer extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_video_player_layout);
        String photoAdress= getIntent().getStringExtra("videoAdress");
        if ( NewMainActivity.mPlayer.isPlaying()){

            NewMainActivity.btnplayMusicModal.setImageResource(R.mipmap.imgplay);
            NewMainActivity.btnplayMusic.setImageResource(R.mipmap.imgplay);
            NewMainActivity.mPlayer.stop();
            NewMainActivity.mPlayer.reset();
        }
        JZVideoPlayerStandard came = (JZVideoPlayerStandard) findViewById(R.id.videoplayer);
        came.setUp(photoAdress
                , 0, "");
        came.bottomProgressBar.setProgress(0);
        came.startButton.callOnClick();
    }

    @Override
    public void onBackPressed() {
        // When backPress returns true the library has used the press, and the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);

    }
}
