/*
 * Loads every video that MediaStore reports on external storage into a list, shows it in a
 * three-column grid through VideoAdapter, and opens FullScreenActivity when a tile is tapped.
 * onCreate builds the list, the adapter and the click listener before onCreateView attaches the
 * adapter to the RecyclerView. getMusic fills the shown list and both search snapshots: the static
 * one here and the adapter's own. A tap stops any BackgroundPlay playback and its service, and
 * records the chosen path in shared preferences.
 */
package com.galvonex.screenmirroring.videoplayer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.screenmirroring.R;

import java.util.ArrayList;

public class VideosFrag extends Fragment {

    /**
     * Keys for the extras put on the FullScreenActivity intent.
     */
    private static final String VIDEO_POSITION = "position";
    private static final String VIDEO_PATH = "path";
    private static final String VIDEO_NAME = "name";

    public static RecyclerView mVideoRecyclerView;
    public RecyclerView.LayoutManager mLayoutManager;

    ArrayList<ModelClassForVideo> videosArrayList;
    VideoAdapter mAdapter;
    View view;
    /**
     * Static copy of all loaded videos; VideoAdapter's filter reads it to restore the full list
     * when the query is empty.
     */
    public static ArrayList<ModelClassForVideo> arrayListVideosSearch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.videos_fragment, container, false);
        mVideoRecyclerView = view.findViewById(R.id.videosRecycler);
        mLayoutManager = new GridLayoutManager(getContext(), 3);
        mVideoRecyclerView.setLayoutManager(mLayoutManager);
        // mAdapter already exists here because onCreate runs before onCreateView.
        mVideoRecyclerView.setAdapter(mAdapter);
        mVideoRecyclerView.setHasFixedSize(true);

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        videosArrayList = new ArrayList<>();
        // The adapter is created on the still-empty list; getMusic fills its search snapshot too.
        mAdapter = new VideoAdapter(getContext(), videosArrayList);
        getMusic();

        mAdapter.setOnItemCLickListener(new VideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), FullScreenActivity.class);
                intent.putExtra(VIDEO_POSITION, position);
                // position indexes the shown list, which filtering changes in place, so the lookup
                // matches the tapped tile even while a filter is active.
                intent.putExtra(VIDEO_PATH, videosArrayList.get(position).getSongPath());
                intent.putExtra(VIDEO_NAME, videosArrayList.get(position).getSongName());
                startActivity(intent);
                // The static player of BackgroundPlay is stopped, released and cleared so its
                // audio does not continue under the full-screen video.
                if (BackgroundPlay.mediaPlayer != null) {
                    BackgroundPlay.mediaPlayer.stop();
                    BackgroundPlay.mediaPlayer.release();
                    BackgroundPlay.mediaPlayer = null;
                }
                getContext().stopService(new Intent(getContext(), BackgroundPlay.class));
                FullScreenActivity.mWhereFrom = 1;
                setDefaults("videoPath", videosArrayList.get(position).getSongPath(), getContext());
            }
        });

    }

    public static void setDefaults(String key, String value, Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, here the UI thread, and its success
        // result is ignored.
        editor.commit();
    }

    private void getMusic() {
        // DATA appears twice in the projection; that path column serves as both the file path and
        // the thumbnail source.
        String[] proj = new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DATA};
        // Rows come back ordered by DISPLAY_NAME ascending, which sets the grid order and the
        // positions passed to FullScreenActivity.
        Cursor cursor = getContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, proj, null, null, MediaStore.Video.Media.DISPLAY_NAME + " ASC");
        int index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        int index_thumb = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        int index_name = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE);
        int index_album = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
        while (cursor.moveToNext()) {
            String path = cursor.getString(index);
            ModelClassForVideo model = new ModelClassForVideo();
            model.setBoolean_selected(false);
            model.setSongPath(path);
            model.setSongName(cursor.getString(index_name));
            model.setSongAlbum(cursor.getString(index_album));
            model.setSongThumb(cursor.getString(index_thumb));

            videosArrayList.add(model);
        }
        cursor.close();
        // A fresh copy replaces any static snapshot left by an earlier fragment instance.
        arrayListVideosSearch = new ArrayList<>(videosArrayList);
        // The adapter copied the list while it was still empty, so appending here gives its
        // snapshot the same entries as the shown list.
        mAdapter.arrayListVideosSearch.addAll(videosArrayList);
    }
}
