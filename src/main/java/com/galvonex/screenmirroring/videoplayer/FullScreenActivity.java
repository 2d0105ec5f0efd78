package com.galvonex.screenmirroring.videoplayer;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.galvonex.screenmirroring.R;
import com.galvonex.screenmirroring.VideoPlayerActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * The full-screen player under the name the video lists use: it plays the "path" extra like
 * VideoPlayerActivity, or with none (the notification's intent) the path stored under
 * "videoPath". Callers set mWhereFrom (1 from VideosFrag, 2 from InsideVideos) and, from
 * InsideVideos, mBucketName before it starts. It starts BackgroundPlay for its video, which plays
 * on from the screen's position while the screen is in the background.
 */
public class FullScreenActivity extends VideoPlayerActivity {
    public static int mWhereFrom;
    public static String mBucketName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!getIntent().hasExtra("path")) {
            getIntent().putExtra("path", PreferenceManager.getDefaultSharedPreferences(this).getString("videoPath", null));
        }
        super.onCreate(savedInstanceState);
        // A player left by an earlier screen is released before the service readies this video.
        if (BackgroundPlay.mediaPlayer != null) {
            BackgroundPlay.mediaPlayer.release();
            BackgroundPlay.mediaPlayer = null;
        }
        BackgroundPlay.songPath = getIntent().getStringExtra("path");
        startService(new Intent(this, BackgroundPlay.class));
    }

    @Override
    protected void onStop() {
        Player player = ((PlayerView) findViewById(R.id.video)).getPlayer();
        if (!isFinishing() && player.getPlayWhenReady() && BackgroundPlay.mediaPlayer != null) {
            BackgroundPlay.mediaPlayer.seekTo((int) player.getCurrentPosition());
            BackgroundPlay.mediaPlayer.start();
            player.setPlayWhenReady(false);
        }
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Player player = ((PlayerView) findViewById(R.id.video)).getPlayer();
        if (BackgroundPlay.mediaPlayer != null && BackgroundPlay.mediaPlayer.isPlaying()) {
            BackgroundPlay.mediaPlayer.pause();
            player.seekTo(BackgroundPlay.mediaPlayer.getCurrentPosition());
            player.setPlayWhenReady(true);
        }
    }
}
