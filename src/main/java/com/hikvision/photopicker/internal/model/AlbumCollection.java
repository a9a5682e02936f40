/*
 * Loads the picker's album list. load queries the whole media store on a background thread, groups
 * rows by bucket into an in-memory cursor, and posts it to the main thread for onAlbumLoad. The
 * static query also serves MediaSelectionFragment for one album's items. currentSelection only
 * stores the chosen album's position across state saves.
 */
package com.hikvision.photopicker.internal.model;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.hikvision.photopicker.internal.entity.Album;
import com.hikvision.photopicker.internal.entity.Item;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the albums of the media store off the main thread: one row for all media, then one per
 * folder (bucket), each with its newest item as cover and its count. Keeps the chosen album's
 * position.
 */
public class AlbumCollection {

    public interface AlbumCollectionCallbacks {
        void onAlbumLoad(Cursor cursor);

        void onAlbumReset();
    }

    static final Uri QUERY_URI = MediaStore.Files.getContentUri("external");
    /**
     * The two placeholders take the image and video media types in that order. The size check
     * drops zero-byte files, and query may append a bucket clause with a third argument.
     */
    static final String MEDIA_SELECTION = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR "
            + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?) AND " + MediaStore.MediaColumns.SIZE + ">0";
    static final String ORDER_BY = MediaStore.MediaColumns.DATE_MODIFIED + " DESC";

    private Context context;
    private AlbumCollectionCallbacks callbacks;
    private int currentSelection;
    private boolean destroyed;

    public void onCreate(FragmentActivity activity, AlbumCollectionCallbacks callbacks) {
        // Keeps the application context, so the background query never holds the activity.
        this.context = activity.getApplicationContext();
        this.callbacks = callbacks;
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            currentSelection = savedInstanceState.getInt("state_current_selection");
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("state_current_selection", currentSelection);
    }

    /**
     * Each call starts its own thread. The result is posted to the main looper and dropped if
     * destroy ran before it arrived.
     */
    public void load() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final Cursor albums = queryAlbums();
            main.post(() -> {
                if (!destroyed) {
                    callbacks.onAlbumLoad(albums);
                }
            });
        }).start();
    }

    public void destroy() {
        // Set before onAlbumReset, so a query still in flight will not deliver after the reset.
        destroyed = true;
        if (callbacks != null) {
            callbacks.onAlbumReset();
        }
    }

    public int getCurrentSelection() {
        return currentSelection;
    }

    public void setStateCurrentSelection(int currentSelection) {
        this.currentSelection = currentSelection;
    }

    /**
     * One pass over all media, newest first, so the first row met for each bucket is its newest
     * item and becomes its cover. The LinkedHashMap keeps folders in that first-seen order.
     * Example: rows A(x), B(y), C(x) give All (id 0, count 3, cover A), x (id 1, count 2, cover A)
     * and y (id 2, count 1, cover B).
     */
    private Cursor queryAlbums() {
        MatrixCursor result = new MatrixCursor(new String[]{"_id", "bucket_id", "bucket_display_name", Album.COLUMN_URI, Album.COLUMN_COUNT});
        Map<String, Object[]> buckets = new LinkedHashMap<>();
        String allCover = null;
        int total = 0;
        Cursor media = query(context, null);
        if (media != null) {
            while (media.moveToNext()) {
                String uri = Item.valueOf(media).getContentUri().toString();
                String bucket = media.getString(media.getColumnIndex("bucket_id"));
                Object[] row = buckets.get(bucket);
                if (row == null) {
                    // The row _id is buckets.size() + 1, so folders are numbered 1..n after the
                    // all row's 0. The count starts at 0 and is raised just below.
                    row = new Object[]{buckets.size() + 1, bucket, media.getString(media.getColumnIndex("bucket_display_name")), uri, 0};
                    buckets.put(bucket, row);
                }
                // The count is kept boxed in the row array and bumped for each media row of that
                // bucket.
                row[4] = (Integer) row[4] + 1;
                if (allCover == null) {
                    allCover = uri;
                }
                total++;
            }
            media.close();
        }
        // The all row always comes first, even for an empty store (null cover, count 0), so
        // position 0 is always all media.
        result.addRow(new Object[]{0, Album.ALBUM_ID_ALL, "All", allCover, total});
        for (Object[] row : buckets.values()) {
            result.addRow(row);
        }
        return result;
    }

    /**
     * The pictures and videos of one album (all of them for the "all" album), newest first.
     */
    public static Cursor query(Context context, Album album) {
        // The first two arguments fill MEDIA_SELECTION's two type placeholders. A null album or
        // the all album adds no bucket filter; any other album adds its bucket id as the third
        // argument.
        List<String> args = new ArrayList<>();
        args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
        args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
        String selection = MEDIA_SELECTION;
        if (album != null && !album.isAll()) {
            selection += " AND bucket_id=?";
            args.add(album.getId());
        }
        // The content resolver may return null; both callers shown check for it.
        return context.getContentResolver().query(QUERY_URI,
                new String[]{MediaStore.Files.FileColumns._ID, "bucket_id", "bucket_display_name", MediaStore.MediaColumns.MIME_TYPE,
                        MediaStore.MediaColumns.SIZE, "duration"},
                selection, args.toArray(new String[0]), ORDER_BY);
    }
}
