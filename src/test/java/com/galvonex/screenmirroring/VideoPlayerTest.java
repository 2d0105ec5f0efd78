package com.galvonex.screenmirroring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.screenmirroring.videoplayer.BackgroundPlay;
import com.galvonex.screenmirroring.videoplayer.FullScreenActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** Playback: the two player screens, the list of given paths and the background service. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    @Rule
    public TemporaryFolder tempFolder = new TemporaryFolder();

    /** Job 12: FullScreenActivity and VideoPlayerActivity give their PlayerView a player of "path". */
    @Test
    public void playersPlayThePath() throws Exception {
        String path = tempFolder.newFile("clip.mp4").getAbsolutePath();
        for (Class<? extends Activity> screen : Arrays.asList(FullScreenActivity.class, VideoPlayerActivity.class)) {
            ActivityController<? extends Activity> player =
                    Robolectric.buildActivity(screen, new Intent().putExtra("path", path)).setup();
            Player exo = ((PlayerView) player.get().findViewById(R.id.video)).getPlayer();
            assertEquals(Uri.parse(path), exo.getCurrentMediaItem().playbackProperties.uri);
            assertTrue(exo.getPlayWhenReady());
            player.destroy();
        }
    }

    /** Job 13: MainVideosActivity lists the "array" paths by name; a tap plays that path. */
    @Test
    public void mainVideosListsPathsAndOpensOne() {
        ArrayList<String> paths = new ArrayList<>(Arrays.asList("/sdcard/Movies/x.mp4", "/sdcard/DCIM/y.mp4"));
        MainVideosActivity screen = Steps.open(MainVideosActivity.class, new Intent().putStringArrayListExtra("array", paths));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_folder);
            assertEquals(new File(paths.get(i)).getName(), name.getText().toString());
        }

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_main_images).performClick();
        assertEquals(paths.get(1), Steps.next(screen, VideoPlayerActivity.class).getStringExtra("path"));
    }

    /** Job 15: BackgroundPlay prepares songPath's file and posts its foreground notification. */
    @Test
    public void backgroundPlayPreparesSongAndNotifies() throws Exception {
        String path = tempFolder.newFile("song.mp4").getAbsolutePath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        BackgroundPlay.songPath = path;
        BackgroundPlay.mediaWasPlayed = false;
        BackgroundPlay service = Robolectric.buildService(BackgroundPlay.class).create().startCommand(0, 1).get();

        ShadowMediaPlayer player = shadowOf(BackgroundPlay.mediaPlayer);
        assertEquals(DataSource.toDataSource(path), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        assertTrue(BackgroundPlay.mediaWasPlayed);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("audioSongService", notification.getChannelId());
        assertEquals("Media Is Playing", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(FullScreenActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        BackgroundPlay.mediaPlayer.release();
        BackgroundPlay.mediaPlayer = null;
    }
}
