/*
 * True only for a non-empty path that names an existing file or directory.
 */
package com.hikvision.common.util;

import android.text.TextUtils;

import java.io.File;

/**
 * Local file checks.
 */
public class StorageUtils {

    public static boolean fileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
