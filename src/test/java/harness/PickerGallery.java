package harness;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The gallery as the media store answers the app's photo picker (PhotoFolderLoader's columns:
 * path, name, size, width, height, type, date): the test's photo files, newest first.
 */
public final class PickerGallery extends ContentProvider {
    public static final List<String> paths = new ArrayList<>();

    /** From now on the media store holds these photo files. */
    public static void show(List<String> files) {
        paths.clear();
        paths.addAll(files);
        Robolectric.setupContentProvider(PickerGallery.class, "media");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (String path : paths) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            File file = new File(path);
            cursor.addRow(new Object[] {path, file.getName(), file.length(), bounds.outWidth, bounds.outHeight, "image/png", 1L});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
