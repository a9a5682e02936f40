/*
 * Writes a bitmap as JPEG to a file path, creating the parent folder first, then broadcasts a
 * media-scan request for the file when a context is given.
 */
package media;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@Deprecated
public class ImageSaver {

    public static void saveBitmap(Context context, String path, Bitmap bitmap, int quality) throws IOException {
        if (bitmap == null) {
            return;
        }

        // The parent folder is the text before the last separator, so /sdcard/pics/a.jpg yields
        // /sdcard/pics; a path with no separator makes substring throw.
        File file = new File(path.substring(0, path.lastIndexOf(File.separator)));
        if (!file.exists()) {
            file.mkdirs();
        }

        // The stream is closed even if compress or flush throws.
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(path));
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);

            bos.flush();
        } finally {
            bos.close();
        }

        // A null context skips the scan, but the file is still written.
        if (context != null) {
            notifyMediaScanner(context, path);
        }
    }

    public static void notifyMediaScanner(Context context, String imgPath) {
        final ContentValues values = new ContentValues(2);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATA, imgPath);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imgPath));
        context.sendBroadcast(intent);
    }
}
