/*
 * Tests the video browser screens on files that Steps.videos makes in a temporary folder and
 * registers with MediaStoreProvider, so the screens' media queries return those files. Each test
 * opens FoldersFrag, InsideVideos or VideosFrag, reads row texts through texts, clicks a row, and
 * checks the player intent. It also checks the shared statics: FoldersFrag.mBucketOne carries the
 * chosen bucket into InsideVideos, and FullScreenActivity.mWhereFrom and mBucketName are set when
 * the player is opened. VideosFrag is hosted in a plain AppCompatActivity, and filter waits for
 * VideoAdapter's filtering, which runs off the main thread.
 */
package com.galvonex.screenmirroring;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.screenmirroring.videoplayer.FoldersFrag;
import com.galvonex.screenmirroring.videoplayer.FullScreenActivity;
import com.galvonex.screenmirroring.videoplayer.InsideVideos;
import com.galvonex.screenmirroring.videoplayer.ModelClassForVideo;
import com.galvonex.screenmirroring.videoplayer.VideoAdapter;
import com.galvonex.screenmirroring.videoplayer.VideosFrag;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The video browser: folders, a folder's videos, all videos, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class VideoBrowserTest {

    /**
     * A fresh root for each test keeps each test's video files apart.
     */
    @Rule
    public TemporaryFolder tempFolder = new TemporaryFolder();

    @Before
    public void setUp() {
        // Every test here runs with ads off.
        Steps.ads("off", "");
    }

    /** Job 10: each bucket once with its count; a tap opens InsideVideos for that bucket. */
    @Test
    public void foldersListBucketsAndOpenOne() throws Exception {
        // Each file is a second older than the one before, so b is newest, w is next and a is
        // oldest.
        Steps.videos(tempFolder.getRoot(), "Camera/b.mp4", "WhatsApp/w.mp4", "Camera/a.mp4");
        FoldersFrag folders = Steps.open(FoldersFrag.class, null);
        RecyclerView grid = folders.findViewById(R.id.folderRecycler);
        assertEquals(Arrays.asList("Camera", "WhatsApp"), texts(grid, R.id.albumic));
        // Camera holds two files and WhatsApp one, which gives "2 videos" and "1 videos".
        assertEquals(Arrays.asList("2 videos", "1 videos"), texts(grid, R.id.albumic2));

        // Position 1 is WhatsApp, and the chosen bucket is then read back from the static
        // mBucketOne.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Steps.next(folders, InsideVideos.class);
        assertEquals("WhatsApp", FoldersFrag.mBucketOne);
    }

    /**
     * Job 11: the bucket's videos newest first, also when the screen is recreated without the
     * static folder name; a tap opens the player and stores "videoPath".
     */
    @Test
    public void folderVideosNewestFirstAndOpenOne() throws Exception {
        Steps.videos(tempFolder.getRoot(), "Camera/b.mp4", "WhatsApp/w.mp4", "Camera/a.mp4");
        // The first instance is built with the static set, and its saved state is captured in
        // state.
        FoldersFrag.mBucketOne = "Camera";
        Bundle state = new Bundle();
        Robolectric.buildActivity(InsideVideos.class).setup().saveInstanceState(state);
        // With the static cleared, the second instance can learn the bucket only from the restored
        // state.
        FoldersFrag.mBucketOne = null;
        InsideVideos inside = Robolectric.buildActivity(InsideVideos.class).setup(state).get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = inside.findViewById(R.id.insideVideosRecycler);
        // In Camera, b is newer than a, so b comes first; names are shown without ".mp4".
        assertEquals(Arrays.asList("b", "a"), texts(list, R.id.songName));

        // Position 1 is a, the older Camera file.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        String path = new File(tempFolder.getRoot(), "Camera/a.mp4").getAbsolutePath();
        assertEquals(path, Steps.next(inside, FullScreenActivity.class).getStringExtra("path"));
        // The same path is also stored under "videoPath" in the default shared preferences.
        assertEquals(path, PreferenceManager.getDefaultSharedPreferences(inside).getString("videoPath", null));
        // InsideVideos sets mWhereFrom to 2; VideosFrag sets 1 in the next test.
        assertEquals(2, FullScreenActivity.mWhereFrom);
        assertEquals("Camera", FullScreenActivity.mBucketName);
    }

    /** Job 14: VideosFrag in an activity lists every video by name; a tap opens the player. */
    @Test
    public void videosFragListsAllAndOpensOne() throws Exception {
        Steps.videos(tempFolder.getRoot(), "Camera/b.mp4", "WhatsApp/w.mp4", "Camera/a.mp4");
        AppCompatActivity host = hostVideosFrag();
        // The fragment's list is read from its static field, not looked up by id.
        RecyclerView grid = VideosFrag.mVideoRecyclerView;
        // The order is a, b, w, which is neither newest first (b, w, a) nor oldest first (a, w,
        // b).
        assertEquals(Arrays.asList("a", "b", "w"), texts(grid, R.id.songName));

        // Position 2 is w, in the WhatsApp folder.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        String path = new File(tempFolder.getRoot(), "WhatsApp/w.mp4").getAbsolutePath();
        assertEquals(path, Steps.next(host, FullScreenActivity.class).getStringExtra("path"));
        assertEquals(1, FullScreenActivity.mWhereFrom);
    }

    /**
     * Rules: FoldersFrag keeps one entry per bucket name (same-named folders merge, case counts),
     * and the `like?` selection matches a name whole, ignoring ASCII case: "Movies" takes in
     * "movies" but not "Movies2".
     */
    @Test
    public void oneEntryPerBucketAndLikeSelection() throws Exception {
        // Bucket names are folder names, so y/Movies joins the top-level Movies, while x/movies
        // stays its own entry.
        Steps.videos(tempFolder.getRoot(), "Movies/a.mp4", "Movies2/b.mp4", "x/movies/c.mp4", "y/Movies/d.mp4");
        FoldersFrag folders = Steps.open(FoldersFrag.class, null);
        RecyclerView grid = folders.findViewById(R.id.folderRecycler);
        // Entries keep case apart, but each count follows the case-insensitive whole-name
        // selection. Movies and movies both count a, c and d, which gives 3, while Movies2 counts
        // only b.
        assertEquals(Arrays.asList("Movies", "Movies2", "movies"), texts(grid, R.id.albumic));
        assertEquals(Arrays.asList("3 videos", "1 videos", "3 videos"), texts(grid, R.id.albumic2));

        FoldersFrag.mBucketOne = "Movies";
        InsideVideos inside = Steps.open(InsideVideos.class, null);
        // Selecting "Movies" takes in c from movies and leaves out b from Movies2.
        assertEquals(Arrays.asList("a", "c", "d"), texts(inside.findViewById(R.id.insideVideosRecycler), R.id.songName));
    }

    /**
     * Rule: VideoAdapter's filter matches titles case-insensitively against its snapshot of the
     * loaded list, and an empty query brings back VideosFrag's full list; remove takes the entry
     * out of the shown list and the snapshot.
     */
    @Test
    public void videoAdapterFilter() throws Exception {
        Steps.videos(tempFolder.getRoot(), "Camera/b.mp4", "Camera/a.mp4");
        hostVideosFrag();
        // The adapter that VideosFrag set on its list.
        VideoAdapter fragAdapter = (VideoAdapter) VideosFrag.mVideoRecyclerView.getAdapter();
        // Of a and b, only a matches "a".
        filter(fragAdapter, "a");
        assertEquals(1, fragAdapter.getItemCount());
        filter(fragAdapter, "");
        assertEquals(2, fragAdapter.getItemCount());

        // A second adapter over a list built here rather than loaded from the media store.
        ArrayList<ModelClassForVideo> videos = new ArrayList<>();
        for (String name : new String[]{"My Clip 2", "Other"}) {
            ModelClassForVideo video = new ModelClassForVideo();
            video.setSongName(name);
            videos.add(video);
        }
        VideoAdapter adapter = new VideoAdapter(RuntimeEnvironment.getApplication(), videos);
        // " CLIP ", with spaces and upper case, still matches only "My Clip 2". The list passed in
        // is what shrinks, so the adapter filters that same list in place.
        filter(adapter, " CLIP ");
        assertEquals(1, videos.size());
        assertEquals("My Clip 2", videos.get(0).getSongName());
        // An empty query fills this list with VideosFrag's full list, a and b, rather than the two
        // items built above.
        filter(adapter, "");
        assertEquals(Arrays.asList("a", "b"), Arrays.asList(videos.get(0).getSongName(), videos.get(1).getSongName()));

        // remove(0) drops a from both the shown list and the snapshot, so "a" then matches
        // nothing.
        fragAdapter.remove(0);
        assertEquals(1, fragAdapter.getItemCount());
        filter(fragAdapter, "a");
        assertEquals(0, fragAdapter.getItemCount());
    }

    /**
     * commitNow adds the fragment at once, and the looper idle lets it finish loading before its
     * list is read.
     */
    private static AppCompatActivity hostVideosFrag() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class, new Intent()).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new VideosFrag()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /**
     * Filtering runs off the main thread, and its listener is called through the main looper. The
     * loop therefore sleeps and idles the looper until the listener sets done, for at most 500
     * rounds of 10 ms, about 5 s.
     */
    private static void filter(VideoAdapter adapter, String query) throws InterruptedException {
        // A one-element array lets the lambda set a flag that the loop can see.
        boolean[] done = {false};
        adapter.getFilter().filter(query, count -> done[0] = true);
        for (int i = 0; i < 500 && !done[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("filter done", true, done[0]);
    }

    /**
     * Reads view id's text at each adapter position; every position needs a bound view holder, so
     * this suits lists short enough to be fully laid out.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }
}
