/*
 * Shows a list of files whose paths arrive in the launching intent's "array" string-list extra.
 * onCreate wraps each path in a Model_Files and hands the resulting VideoList to a
 * VideoListAdapter on a one-column RecyclerView. getVideos and populateRecyclerView repeat the
 * same adapter wiring on the current VideoList; populateRecyclerView does so only when the list is
 * non-empty. getTotalFolder reduces a file list to its distinct parent-folder names.
 */
package com.galvonex.screenmirroring;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainVideosActivity extends AppCompatActivity {
    public String TAG = "msg";
    ArrayList<String> FilesList;
    /**
     * Public and static, so one list is shared by every instance of this activity and is reachable
     * from other classes without a reference to it.
     */
    public static List<Boolean> selected = new ArrayList<>();
    List<Model_Files> VideoList;
    private RecyclerView recyclerView;
    VideoListAdapter videoListAdapter;
    ProgressBar progressBar;

    private LinearLayout adView;


    public MainVideosActivity() {
        // Created in the constructor so onCreate can append to it straight away.
        this.VideoList = new ArrayList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main_videos);
        this.recyclerView = findViewById(R.id.recycler_view);
        this.progressBar = findViewById(R.id.progressBar);
        try {
            // The empty catch means a missing action bar or a missing "title" extra just leaves
            // the default title in place.
            getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        } catch (Exception e) {
        }

        this.FilesList = getIntent().getStringArrayListExtra("array");
        // With an empty list no adapter is attached, so the RecyclerView stays blank.
        if (this.FilesList.size() != 0) {
            for (int i = 0; i < this.FilesList.size(); i++) {
                // Every path becomes a File with false as the second argument, whatever the path.
                this.VideoList.add(new Model_Files(new File(this.FilesList.get(i)), false));
            }
            this.videoListAdapter = new VideoListAdapter(this, this.VideoList);
            // A span count of 1 makes the grid a single vertical column.
            this.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            this.recyclerView.setItemAnimator(new DefaultItemAnimator());
            this.recyclerView.setAdapter(this.videoListAdapter);
            this.videoListAdapter.notifyDataSetChanged();
        }
    }

    public void getVideos() {
        try {
            // Unlike populateRecyclerView, this rebuilds the adapter even when VideoList is empty;
            // any exception is printed and swallowed.
            this.videoListAdapter = new VideoListAdapter(this, this.VideoList);
            this.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            this.recyclerView.setItemAnimator(new DefaultItemAnimator());
            this.recyclerView.setAdapter(this.videoListAdapter);
            this.videoListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void populateRecyclerView() {
        try {
            if (this.VideoList.size() != 0) {
                this.videoListAdapter = new VideoListAdapter(this, this.VideoList);
                this.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
                this.recyclerView.setItemAnimator(new DefaultItemAnimator());
                this.recyclerView.setAdapter(this.videoListAdapter);
                this.videoListAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Only the parent folder's own name is compared, in first-seen order. For files /a/x/1.mp4,
     * /b/x/2.mp4 and /a/y/3.mp4 the result is ["x", "y"], because the two different folders named
     * x count once.
     */
    private ArrayList<String> getTotalFolder(List<Model_Files> mediaFiles_) {
        ArrayList<String> totalfolder = new ArrayList();
        for (int i = 0; i < mediaFiles_.size(); i++) {
            String folderName = mediaFiles_.get(i).getFile().getParentFile().getName();
            if (!totalfolder.contains(folderName)) {
                totalfolder.add(folderName);
            }
        }
        return totalfolder;
    }
}
