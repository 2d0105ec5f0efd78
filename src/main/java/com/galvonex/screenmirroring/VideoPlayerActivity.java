/*
 * Plays the one video named by the "path" extra with ExoPlayer and keeps the screen on while it
 * shows. onCreate builds the player, attaches it to the PlayerView and prepares a progressive
 * source; onStart and onStop resume and pause it, and onDestroy releases it, after which it must
 * not be used.
 */
package com.galvonex.screenmirroring;

import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;

public class VideoPlayerActivity extends AppCompatActivity {
    SimpleExoPlayer player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video_player);

        PlayerView playerView = findViewById(R.id.video);
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        // The adapter sends an absolute file path here, which is parsed as a Uri below.
        String video = getIntent().getStringExtra("path");

        Log.e("bcisdc", " " + video);
        // The user agent combines app details with the "Video Player" label.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, "Video Player"));
        ProgressiveMediaSource videoSource =
                new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(video));
        player.prepare(videoSource);
        // Playback begins as soon as enough media is buffered.
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart also runs right after onCreate, so this repeats the start harmlessly and resumes
        // play after onStop.
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onStop() {
        // Playback stops while the screen is hidden and goes on when it is shown again.
        player.setPlayWhenReady(false);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Frees the player's decoders and buffers; release comes before super.onDestroy.
        player.release();
        super.onDestroy();
    }


}
