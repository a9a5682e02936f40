// Stand-in for the app's media picker library (a renamed Matisse): one picked file.
package com.appkit.mediapicker;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

public class Item {
    public final Uri contentUri;
    public final String mimeType;
    public final long size;

    public Item(Uri contentUri, String mimeType, long size) {
        this.contentUri = contentUri;
        this.mimeType = mimeType;
        this.size = size;
    }

    static Item of(Context context, Uri uri) {
        String type = null;
        long size = 0;
        if (context != null) {
            type = context.getContentResolver().getType(uri);
            try (Cursor c = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
                if (c != null && c.moveToFirst()) size = c.getLong(0);
            } catch (RuntimeException ignored) {
                // a provider without sizes: left at 0
            }
        }
        if (type == null) type = android.webkit.MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(android.webkit.MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
        return new Item(uri, type == null ? "" : type, size);
    }

    public Uri getContentUri() {
        return contentUri;
    }

    public boolean isVideo() {
        return mimeType.startsWith("video/");
    }

    public boolean isImage() {
        return mimeType.startsWith("image/");
    }
}
