package com.hikvision.common.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap compression.
 */
public class ImageUtils {

    /**
     * JPEG bytes of the bitmap, starting at the given quality and lowering it until the result is
     * at most maxSizeKb kilobytes (or the quality reaches 0).
     */
    public static byte[] compressByQuality(Bitmap bitmap, int quality, int maxSizeKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxSizeKb * 1024 && quality > 0) {
            quality = Math.max(0, quality - 10);
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
