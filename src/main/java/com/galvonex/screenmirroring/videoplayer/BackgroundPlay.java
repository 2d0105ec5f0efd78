/*
 * Plays the file at the static songPath from a foreground service, so playback is tied to a
 * persistent notification that reopens FullScreenActivity. The player and its flags are static and
 * shared with other screens: InsideVideos stops and releases mediaPlayer directly, and onDestroy
 * here releases it as well.
 */
package com.galvonex.screenmirroring.videoplayer;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.galvonex.screenmirroring.R;

import java.io.IOException;

public class BackgroundPlay extends Service {

    public static MediaPlayer mediaPlayer;
    /**
     * Must be set before the service is started, because settingMediaPlayer reads it on every
     * start command.
     */
    public static String songPath;
    public static boolean mediaPlayerIsPlaying;
    public static boolean mediaWasPlayed;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int color = getResources().getColor(R.color.colorPrimaryDark);
        // A new player is built on every start command, replacing whatever mediaPlayer held
        // before.
        settingMediaPlayer();

        Intent notificationIntent = new Intent(this, FullScreenActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                0, notificationIntent, 0);

        Notification notification = new NotificationCompat.Builder(this, "audioSongService")
                .setContentTitle("Media Is Playing")
                .setSmallIcon(R.drawable.logo)
                .setContentIntent(pendingIntent)
                .setOnlyAlertOnce(true)
                .setColorized(true)
                .setColor(color)
                .build();

        // Promoting to the foreground keeps the service running while the app is in the
        // background; START_NOT_STICKY means the system does not recreate it after killing it.
        startForeground(1, notification);
        return START_NOT_STICKY;
    }

    private void settingMediaPlayer() {

        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(songPath);
            mediaPlayer.prepare();
            mediaPlayer.start();
            // After start and pause the player is prepared and paused at its beginning, yet both
            // flags below are still set true.
            mediaPlayer.pause();
            mediaWasPlayed = true;
            mediaPlayerIsPlaying = true;
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            stopSelf();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        stopForeground(true);
    }
}
