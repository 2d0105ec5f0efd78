package com.galvonex.screenmirroring.videoplayer;

import com.galvonex.screenmirroring.VideoPlayerActivity;

/**
 * The full-screen player under the name the video lists use: it plays the "path" extra like
 * VideoPlayerActivity. Callers set mWhereFrom (1 from VideosFrag, 2 from InsideVideos) and, from
 * InsideVideos, mBucketName before it starts.
 */
public class FullScreenActivity extends VideoPlayerActivity {
    public static int mWhereFrom;
    public static String mBucketName;
}
