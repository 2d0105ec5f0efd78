// Stand-in for the device's media provider (authority "media"), which Robolectric lacks.
package com.galvonex.screenmirroring.stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

/**
 * Answers queries on MediaStore.Video.Media.EXTERNAL_CONTENT_URI
 * (content://media/external/video/media) from the video files under the folder given to
 * setFolder. Before each query the folder is walked again into an in-memory SQLite table, so files
 * added or removed since show up; the query's projection, selection, arguments and order then go
 * to SQLite as they are. Not in the manifest: register it with
 * Robolectric.setupContentProvider(MediaStoreProvider.class, "media").
 * <p>
 * Columns: _id, _data (absolute path), title (name without extension), _display_name (file name;
 * MediaStore.MediaColumns.DISPLAY_NAME is "_display_name"), bucket_display_name (parent folder's
 * name), bucket_id (hash of the parent's lower-cased path, as on a device), date_added (mtime in
 * seconds, as on a device) and datetaken (mtime in ms).
 */
public class MediaStoreProvider extends ContentProvider {

    private static final String TABLE = "video";
    private static final String VIDEO_PATH = "/external/video/media";
    private static final String[] VIDEO_EXTENSIONS = {".mp4", ".mkv", ".3gp", ".avi", ".webm", ".mov"};

    private static File folder;

    private SQLiteDatabase db;

    /**
     * The folder whose videos, at any depth, the provider lists; null lists none.
     */
    public static void setFolder(File videoFolder) {
        folder = videoFolder;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                + " title TEXT, _display_name TEXT, bucket_display_name TEXT, bucket_id INTEGER,"
                + " date_added INTEGER, datetaken INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (!VIDEO_PATH.equals(uri.getPath())) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        db.beginTransaction();
        try {
            db.delete(TABLE, null, null);
            if (folder != null) {
                index(folder);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return db.query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
    }

    private void index(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                index(file);
            } else if (isVideo(file.getName())) {
                String name = file.getName();
                ContentValues values = new ContentValues();
                values.put("_data", file.getAbsolutePath());
                values.put("title", name.substring(0, name.lastIndexOf('.')));
                values.put("_display_name", name);
                values.put("bucket_display_name", dir.getName());
                values.put("bucket_id", dir.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
                values.put("date_added", file.lastModified() / 1000);
                values.put("datetaken", file.lastModified());
                db.insert(TABLE, null, values);
            }
        }
    }

    private static boolean isVideo(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String extension : VIDEO_EXTENSIONS) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only stand-in");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only stand-in");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only stand-in");
    }
}
