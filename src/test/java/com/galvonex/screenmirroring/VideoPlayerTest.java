/*
 * Drives each video screen through its lifecycle with Robolectric controllers and checks the
 * player that the screen puts on its PlayerView with id video. Real empty files from the temporary
 * folder give the paths passed as the "path" extra. The background test links FullScreenActivity
 * to BackgroundPlay. It builds the service from the start intent the screen issued, then follows
 * the static BackgroundPlay.mediaPlayer through its shadow as the screen is hidden, shown and
 * destroyed. That field, and the default stored with VideosFrag.setDefaults, are the state the
 * screen and the service share.
 */
package com.galvonex.screenmirroring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.screenmirroring.videoplayer.BackgroundPlay;
import com.galvonex.screenmirroring.videoplayer.FullScreenActivity;
import com.galvonex.screenmirroring.videoplayer.VideosFrag;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** Playback: the two player screens, the list of given paths and the background service. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    /**
     * Each test gets fresh files on disk, and JUnit deletes them after the test, so no path is
     * shared between tests.
     */
    @Rule
    public TemporaryFolder tempFolder = new TemporaryFolder();

    /**
     * Job 12: FullScreenActivity and VideoPlayerActivity give their PlayerView a player of "path",
     * which stops while the screen is hidden and plays on when it is shown again.
     */
    @Test
    public void playersPlayThePath() throws Exception {
        // The file stays empty, because only the media item's URI and the play flag are checked,
        // never decoded frames.
        String path = tempFolder.newFile("clip.mp4").getAbsolutePath();
        // Both screens must pass the same checks, so both must use the layout id R.id.video for
        // their PlayerView.
        for (Class<? extends Activity> screen : Arrays.asList(FullScreenActivity.class, VideoPlayerActivity.class)) {
            ActivityController<? extends Activity> player =
                    Robolectric.buildActivity(screen, new Intent().putExtra("path", path)).setup();
            Player exo = ((PlayerView) player.get().findViewById(R.id.video)).getPlayer();
            // Uri equality compares string forms, so the item's URI must read exactly as the
            // absolute path.
            assertEquals(Uri.parse(path), exo.getCurrentMediaItem().playbackProperties.uri);
            assertTrue(exo.getPlayWhenReady());
            // Runs onPause then onStop; playback must stop being requested once the screen is
            // hidden.
            player.pause().stop();
            assertFalse(exo.getPlayWhenReady());
            // Runs onRestart, onStart and onResume, after which playback must be requested again.
            player.restart().resume();
            assertTrue(exo.getPlayWhenReady());
            // Ends this screen and its player before the next screen class is built.
            player.destroy();
        }
    }

    /** Job 13: MainVideosActivity lists the "array" paths by name; a tap plays that path. */
    @Test
    public void mainVideosListsPathsAndOpensOne() {
        // The two paths sit in different folders, and each row must show only the file name, such
        // as "x.mp4".
        ArrayList<String> paths = new ArrayList<>(Arrays.asList("/sdcard/Movies/x.mp4", "/sdcard/DCIM/y.mp4"));
        MainVideosActivity screen = Steps.open(MainVideosActivity.class, new Intent().putStringArrayListExtra("array", paths));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_folder);
            assertEquals(new File(paths.get(i)).getName(), name.getText().toString());
        }

        // The tap goes to the row's rl_main_images view; position 1 means the second path,
        // "/sdcard/DCIM/y.mp4".
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_main_images).performClick();
        assertEquals(paths.get(1), Steps.next(screen, VideoPlayerActivity.class).getStringExtra("path"));
    }

    /**
     * Job 15: FullScreenActivity starts BackgroundPlay for its video; in the background the
     * service plays on from the screen's position, and shown again the screen takes it back. The
     * notification's intent, with no extras, plays the stored "videoPath"; destroyed, the service
     * releases its paused player.
     */
    @Test
    public void fullScreenHandsPlaybackToBackgroundPlay() throws Exception {
        String path = tempFolder.newFile("song.mp4").getAbsolutePath();
        // Registers a 1000 ms duration with no preparation delay for this path, so the shadow
        // media player accepts it as a data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<FullScreenActivity> screen =
                Robolectric.buildActivity(FullScreenActivity.class, new Intent().putExtra("path", path)).setup();
        // The screen's startService call is only recorded by the application shadow, so the test
        // builds the service itself from that intent.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BackgroundPlay.class.getName(), start.getComponent().getClassName());
        // Runs onCreate, then onStartCommand with flags 0 and start id 1.
        ServiceController<BackgroundPlay> controller = Robolectric.buildService(BackgroundPlay.class, start).create().startCommand(0, 1);
        BackgroundPlay service = controller.get();
        ShadowMediaPlayer song = shadowOf(BackgroundPlay.mediaPlayer);
        assertEquals(DataSource.toDataSource(path), song.getDataSource());
        // While the screen is visible, the service holds the song prepared but paused.
        assertEquals(ShadowMediaPlayer.State.PAUSED, song.getState());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Media Is Playing", notification.extras.getString(Notification.EXTRA_TITLE));

        Player exo = ((PlayerView) screen.get().findViewById(R.id.video)).getPlayer();
        // Gives the screen a position of 400 ms for the service to pick up.
        exo.seekTo(400);
        screen.pause().stop();
        // Runs the work that the hand-off posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.STARTED, song.getState());
        assertEquals(400, BackgroundPlay.mediaPlayer.getCurrentPosition());
        assertFalse(exo.getPlayWhenReady());

        // The service plays for 300 ms, so its position moves from 400 to 700.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        screen.restart().resume();
        assertEquals(ShadowMediaPlayer.State.PAUSED, song.getState());
        // The screen takes the service's position on return: 400 + 300 = 700 ms.
        assertEquals(700, exo.getCurrentPosition());
        assertTrue(exo.getPlayWhenReady());
        screen.get().onBackPressed();
        // Leaving and destroying the screen only pauses the service's player; ending it needs the
        // service's own destroy.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.PAUSED, song.getState());
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, song.getState());
        // The static field is cleared, so a later service starts with no player.
        assertNull(BackgroundPlay.mediaPlayer);

        String stored = tempFolder.newFile("last.mp4").getAbsolutePath();
        // Stores the path under "videoPath" through the service's context.
        VideosFrag.setDefaults("videoPath", stored, service);
        ActivityController<FullScreenActivity> reopened = Robolectric.buildActivity(FullScreenActivity.class,
                shadowOf(notification.contentIntent).getSavedIntent()).setup();
        Player again = ((PlayerView) reopened.get().findViewById(R.id.video)).getPlayer();
        assertEquals(Uri.parse(stored), again.getCurrentMediaItem().playbackProperties.uri);
        reopened.destroy();
    }
}
