package com.hikvision.security.support.share;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Share helpers.
 */
public class Util {

    /**
     * PNG bytes of the bitmap; with needRecycle the bitmap is recycled afterwards.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            bmp.recycle();
        }
        return out.toByteArray();
    }
}
