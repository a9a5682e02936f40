/*
 * Queries MediaStore for external images larger than zero bytes and turns the cursor into a list
 * of PhotoFolder objects for the callback. Construction starts loader 0 on the activity's
 * LoaderManager, which calls onCreateLoader and then onLoadFinished, possibly again when the media
 * store changes. Each row whose file exists becomes one Photo. That Photo is added both to the
 * all-images folder and to the folder of its parent directory, so the same object sits in two
 * lists.
 */
package common.app.security.support.photopicker;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.hikvision.security.support.takephoto.Photo;
import com.hikvision.security.support.takephoto.PhotoFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the device's images through the activity's LoaderManager and groups them by folder. The
 * first folder holds all images, newest first.
 */
public class PhotoFolderLoader implements LoaderManager.LoaderCallbacks<Cursor> {

    public interface Callback {
        void onFoldersLoaded(List<PhotoFolder> folders);
    }

    /**
     * Column order matters: onLoadFinished reads by index 0 to 6 in exactly this order, so
     * inserting a column shifts every getter.
     */
    private static final String[] PROJECTION = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DATE_ADDED
    };

    private final FragmentActivity activity;
    private final Callback callback;

    public PhotoFolderLoader(FragmentActivity activity, Bundle args, Callback callback) {
        this.activity = activity;
        this.callback = callback;
        // initLoader with id 0 reuses an existing loader of that id, for example after a
        // configuration change, and delivers its last result to this new callback instead of
        // querying again.
        LoaderManager.getInstance(activity).initLoader(0, args, this);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        return new CursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                MediaStore.Images.Media.SIZE + ">0", null, MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        PhotoFolder all = new PhotoFolder();
        all.setName("全部图片");
        all.setDirPath("");
        all.setPhotoList(new ArrayList<Photo>());
        // LinkedHashMap keeps folders in first-seen order; since rows arrive newest first, folders
        // are ordered by their newest photo and each folder's cover is that newest photo.
        Map<String, PhotoFolder> folders = new LinkedHashMap<>();
        if (cursor != null) {
            // Rewinds before iterating, because a cursor delivered again may already be past its
            // first row.
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                Photo photo = new Photo(cursor.getString(0));
                // Rows whose file no longer exists on disk are skipped, so counts can be lower
                // than the media store's.
                if (photo.path == null || !new File(photo.path).exists()) {
                    continue;
                }
                photo.name = cursor.getString(1);
                photo.size = cursor.getLong(2);
                photo.width = cursor.getInt(3);
                photo.height = cursor.getInt(4);
                photo.mimeType = cursor.getString(5);
                photo.addTime = cursor.getLong(6);
                all.getPhotoList().add(photo);
                File dir = new File(photo.path).getParentFile();
                // A path with no parent directory lands in one folder keyed by the empty string,
                // with an empty name.
                String dirPath = dir == null ? "" : dir.getAbsolutePath();
                PhotoFolder folder = folders.get(dirPath);
                if (folder == null) {
                    folder = new PhotoFolder();
                    folder.setName(dir == null ? "" : dir.getName());
                    folder.setDirPath(dirPath);
                    folder.setPhoto(photo);
                    folder.setPhotoList(new ArrayList<Photo>());
                    folders.put(dirPath, folder);
                }
                folder.getPhotoList().add(photo);
            }
        }
        // With no images the all folder gets no cover, and the result still holds that one empty
        // folder.
        if (!all.getPhotoList().isEmpty()) {
            all.setPhoto(all.getPhotoList().get(0));
        }
        List<PhotoFolder> result = new ArrayList<>();
        result.add(all);
        result.addAll(folders.values());
        callback.onFoldersLoaded(result);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    }
}
