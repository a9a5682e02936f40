package com.hikvision.common.util;

import android.util.Base64;

/**
 * Base64 text of bytes and back.
 */
public class ConvertUtils {

    /**
     * One line of Base64, without line breaks.
     */
    public static String toBase64Enc(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Reads Base64 text, with or without line breaks.
     */
    public static byte[] toBase64Dec(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
