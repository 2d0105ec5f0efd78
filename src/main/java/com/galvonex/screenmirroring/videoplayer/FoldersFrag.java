/*
 * Shows every folder that holds videos on external storage as a two-column grid and opens
 * InsideVideos for the folder tapped. onCreate sets up ads according to AppPrefs and wires the
 * adapter to FolderArrayList. fetchFolders then fills that list from MediaStore with one entry per
 * bucket display name. The selected folder is passed on through the static mBucketOne rather than
 * an Intent extra, so it must be written before InsideVideos is started, and every click branch
 * below does so. The back control and the system back key both just finish the activity.
 */
package com.galvonex.screenmirroring.videoplayer;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.screenmirroring.R;
import com.galvonex.screenmirroring.sdkad.AMAD.AllAdCommonClass;
import com.galvonex.screenmirroring.sdkad.AMAD.Comman;
import com.galvonex.screenmirroring.sdkad.AMAD.CommonAds;
import com.galvonex.screenmirroring.sdkad.AppPrefs;
import com.galvonex.screenmirroring.sdkad.FBAD.AllAdsKeyPlace;
import com.galvonex.screenmirroring.sdkad.FBAD.CommanAdsFB;
import com.galvonex.screenmirroring.sdkad.SDK_AD.CommanSDK;

import java.util.ArrayList;

public class FoldersFrag extends AppCompatActivity {

    public RecyclerView mVideoRecyclerView;
    public RecyclerView.LayoutManager mLayoutManager;
    /**
     * Read by InsideVideos.onCreate and copied into FullScreenActivity.mBucketName; it keeps the
     * last tapped bucket for the life of the process.
     */
    public static String mBucketOne;
    ImageView back;
    AppPrefs appPrefs;

    ContentResolver contentResolver;
    /**
     * Holds the bucket names already added, which fetchFolders uses to keep one model per folder;
     * because it is a field, a second fetch would add no repeats.
     */
    ArrayList<String> names = new ArrayList<>();
    ArrayList<ModelClassForVideo> FolderArrayList;
    View view;
    FolderAdapter mAdapter;

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        view = layoutInflater.inflate(R.layout.folders_fragment, viewGroup, false);

        mVideoRecyclerView = view.findViewById(R.id.folderRecycler);
        mLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        mVideoRecyclerView.setLayoutManager(mLayoutManager);
        mVideoRecyclerView.setHasFixedSize(true);
        mVideoRecyclerView.setAdapter(mAdapter);

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folders_fragment);

        appPrefs = new AppPrefs(this);
        // Ads load only when the stored switch is "on". The priority then picks one ad network,
        // and matches needs the whole string to be exactly FB or AM; any other value falls through
        // to the CommanSDK branch.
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


        // The adapter holds this same list object, so filling it in fetchFolders before the first
        // layout pass shows the rows without a change notification.
        FolderArrayList = new ArrayList<>();
        mAdapter = new FolderAdapter(getApplicationContext(), FolderArrayList);
        contentResolver = getApplicationContext().getContentResolver();

        mVideoRecyclerView = findViewById(R.id.folderRecycler);
        back = findViewById(R.id.back);
        mLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        mVideoRecyclerView.setLayoutManager(mLayoutManager);
        mVideoRecyclerView.setHasFixedSize(true);
        mVideoRecyclerView.setAdapter(mAdapter);

        fetchFolders();

        mAdapter.setOnItemClickListener(new FolderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                appPrefs = new AppPrefs(FoldersFrag.this);
                if(appPrefs.getonoff().equalsIgnoreCase("on")){
                    if (appPrefs.getAd_Priority().matches("FB")) {
                        mBucketOne = FolderArrayList.get(position).getSongAlbum();
                        Intent intent = new Intent(getApplicationContext(), InsideVideos.class);
                        startActivity(intent);

                    } else if (appPrefs.getAd_Priority().matches("AM")) {
                        // With the AM network online, navigation waits for the ad helper's
                        // callback, so mBucketOne is written and the new activity started only
                        // once that callback runs; when offline, it navigates at once.
                        if (Comman.isNetworkConnected(FoldersFrag.this)) {
                            AllAdCommonClass.AdShowActivityQue(FoldersFrag.this, new AllAdCommonClass.MyListener() {
                                @Override
                                public void callback() {
                                    mBucketOne = FolderArrayList.get(position).getSongAlbum();
                                    Intent intent = new Intent(getApplicationContext(), InsideVideos.class);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            mBucketOne = FolderArrayList.get(position).getSongAlbum();
                            Intent intent = new Intent(getApplicationContext(), InsideVideos.class);
                            startActivity(intent);
                        }

                    } else {
                        mBucketOne = FolderArrayList.get(position).getSongAlbum();
                        Intent intent = new Intent(getApplicationContext(), InsideVideos.class);
                        startActivity(intent);
                    }
                }else {
                    mBucketOne = FolderArrayList.get(position).getSongAlbum();
                    Intent intent = new Intent(getApplicationContext(), InsideVideos.class);
                    startActivity(intent);
                }


            }

        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }

    /**
     * Walks every external video row in the provider's default order and keeps the first row seen
     * for each bucket name, storing that row's file path as the folder's songPath. For example,
     * rows in Camera, Camera and WhatsApp give two entries, Camera then WhatsApp. An empty result
     * leaves moveToFirst false and the list empty.
     */
    private void fetchFolders() {

        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Video.VideoColumns.BUCKET_ID, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.VideoColumns.DATE_TAKEN, MediaStore.MediaColumns.DATA};
        Cursor cursor = contentResolver.query(uri, projection, null, null, null);

        if (cursor.moveToFirst()) {
            // Column indexes are looked up once before the loop; getColumnIndexOrThrow throws if
            // the projection lacks the column.
            int buckectDisplayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
            int videoDataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);

            do {
                String bucketName = cursor.getString(buckectDisplayNameColumn);
                String videoData = cursor.getString(videoDataColumn);

                if (!names.contains(bucketName)) {
                    ModelClassForVideo folderModel = new ModelClassForVideo();
                    folderModel.setBoolean_selected(false);
                    folderModel.setSongPath(videoData);
                    folderModel.setSongAlbum(bucketName);

                    FolderArrayList.add(folderModel);
                    names.add(bucketName);
                }

            } while (cursor.moveToNext());

        }
        cursor.close();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
