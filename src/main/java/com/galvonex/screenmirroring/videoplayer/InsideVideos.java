/*
 * Lists the videos in the folder chosen in FoldersFrag, newest first, in a single-column grid, and
 * opens one in FullScreenActivity on tap. The folder name arrives through the static
 * FoldersFrag.mBucketOne, which the saved state keeps when the screen is recreated, and getMusic
 * fills arrayListVideos, which the adapter shares. A tap hands off playback: it passes path, name
 * and position as extras, releases any player left by BackgroundPlay, sets static fields on
 * FullScreenActivity and stores the path in default preferences.
 */
package com.galvonex.screenmirroring.videoplayer;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.screenmirroring.R;
import com.galvonex.screenmirroring.sdkad.AMAD.AllAdCommonClass;
import com.galvonex.screenmirroring.sdkad.AMAD.CommonAds;
import com.galvonex.screenmirroring.sdkad.AppPrefs;
import com.galvonex.screenmirroring.sdkad.FBAD.AllAdsKeyPlace;
import com.galvonex.screenmirroring.sdkad.FBAD.CommanAdsFB;
import com.galvonex.screenmirroring.sdkad.SDK_AD.CommanSDK;

import java.util.ArrayList;

public class InsideVideos extends AppCompatActivity {

    RecyclerView mRecyclerView;
    RecyclerView.LayoutManager mLayoutManager;
    VideoAdapter mAdapter;
    /**
     * These are the extra keys under which the tapped item's position, path and title are sent.
     */
    private static final String VIDEO_PATH = "path";
    private static final String VIDEO_NAME = "name";
    private static final String VIDEO_POSITION = "position";
    AlertDialog alertDialog;
    ImageView back;
    AppPrefs appPrefs;

    SharedPref sharedPref;

    ArrayList<ModelClassForVideo> arrayListVideos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharedPref=new SharedPref(this);
        // The theme has to be applied before setContentView so the inflated views pick it up; a
        // stored index other than 0, 1 or 2 leaves the manifest theme.
        if(sharedPref.loading()==0){
            setTheme(R.style.AppTheme);
        }else if(sharedPref.loading()==1){
            setTheme(R.style.secondTheme);
        }else if(sharedPref.loading()==2){
            setTheme(R.style.redTheme);
        }
        setContentView(R.layout.activity_inside_videos);

        appPrefs = new AppPrefs(this);
        if (appPrefs.getonoff().equalsIgnoreCase("on")) {
            if (appPrefs.getAd_Priority().matches("FB")) {
                AllAdsKeyPlace.LoadInterstitialAds(this);
                AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
                CommanAdsFB.NativeBannerAdd120FB(this, findViewById(R.id.nativeBannerAd), findViewById(R.id.customLL));
                CommanAdsFB.SmallBannerFB(this, findViewById(R.id.adaptiveContainer));

            } else if (appPrefs.getAd_Priority().matches("AM")) {
                AllAdCommonClass.AdSplashRequestQue(this);
                CommonAds.NativeBannerAdd120(this, findViewById(R.id.nativeBannerAd), findViewById(R.id.customLL));
                CommonAds.adaptiveBanner(this, findViewById(R.id.adaptiveContainer));

            } else {
                CommanSDK.sdkinter(this);
                CommanSDK.sdkBanner(this, findViewById(R.id.MainContainer));
            }
        }


        Toolbar toolbar = findViewById(R.id.toolbar);
        back=findViewById(R.id.back);
        setSupportActionBar(toolbar);

        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));

        mRecyclerView=findViewById(R.id.insideVideosRecycler);
        mLayoutManager=new GridLayoutManager(this,1);
        mRecyclerView.setLayoutManager(mLayoutManager);

        arrayListVideos=new ArrayList<>();

        mAdapter=new VideoAdapter(this,arrayListVideos);
        mRecyclerView.setAdapter(mAdapter);
        // getMusic runs before the first layout pass, so the filled list shows without notifying
        // the adapter.
        if (savedInstanceState != null) {
            FoldersFrag.mBucketOne = savedInstanceState.getString("bucket");
        }
        String mbucketName=FoldersFrag.mBucketOne;
        getMusic(mbucketName);

        mAdapter.setOnItemCLickListener(new VideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // startActivity only queues the launch, so the player release and the static
                // fields below still take effect before FullScreenActivity runs.
                Intent intent=new Intent(InsideVideos.this,FullScreenActivity.class);
                intent.putExtra(VIDEO_POSITION,position);
                intent.putExtra(VIDEO_PATH,arrayListVideos.get(position).getSongPath());
                intent.putExtra(VIDEO_NAME,arrayListVideos.get(position).getSongName());
                startActivity(intent);

                // Stopping and nulling the shared player means a video playing in the background
                // ends once another is chosen; BackgroundPlay.onDestroy then sees null and skips
                // its own release.
                if(BackgroundPlay.mediaPlayer!=null){
                    BackgroundPlay.mediaPlayer.stop();
                    BackgroundPlay.mediaPlayer.release();
                    BackgroundPlay.mediaPlayer=null;
                }

                FullScreenActivity.mWhereFrom=2;
                FullScreenActivity.mBucketName=FoldersFrag.mBucketOne;

                // The tapped path is also persisted under "videoPath", so unlike the static fields
                // it outlives the process.
                setDefaults("videoPath",arrayListVideos.get(position).getSongPath(),getApplicationContext());
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This starts a new FoldersFrag on top instead of returning, which leaves this
                // screen on the back stack; the system back key finishes it instead.
                startActivity(new Intent(InsideVideos.this,FoldersFrag.class));

            }
        });


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("bucket", FoldersFrag.mBucketOne);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Writes one string to the app's default preferences; commit blocks until the write is done,
     * and its boolean result is ignored.
     */
    public static void setDefaults(String key, String value, Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Selects rows whose bucket display name is LIKE the given name, ordered by DATE_ADDED
     * descending, and appends one model per row. With no added wildcards this matches the name
     * itself, case-insensitively for ASCII, though a % or _ in a name widens the match. Thumbnail
     * and path both come from the DATA column, so songThumb is the video file path.
     */
    public void getMusic(String bucket) {
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Video.VideoColumns.DATA,  MediaStore.Video.Media.TITLE,  MediaStore.Video.Media.BUCKET_DISPLAY_NAME,  MediaStore.Video.Media.DATA};
        String[] selectionArgs = new String[]{bucket};
        String selection = MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " like?";

        ContentResolver contentResolver = getApplicationContext().getContentResolver();
        Cursor cursor = contentResolver.query(uri, projection, selection, selectionArgs, MediaStore.Video.Media.DATE_ADDED+" DESC");
        int col1 = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        int col2 = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        int col3 = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE);
        int col4 = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);

        // A fresh cursor sits before the first row, so moveToNext reads every row and an empty
        // cursor adds nothing.
        while (cursor.moveToNext()) {
            String songfile = cursor.getString(col1);

            ModelClassForVideo musicFiles = new ModelClassForVideo();
            musicFiles.setBoolean_selected(false);
            musicFiles.setSongPath(songfile);
            musicFiles.setSongName(cursor.getString(col3));
            musicFiles.setSongAlbum(cursor.getString(col4));
            musicFiles.setSongThumb(cursor.getString(col2));

            arrayListVideos.add(musicFiles);
        }
        cursor.close();
        mAdapter.arrayListVideosSearch.addAll(arrayListVideos);
    }

}
