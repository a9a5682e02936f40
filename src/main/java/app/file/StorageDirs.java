/*
 * Picks a cache directory path. It uses the app's external cache when external storage is mounted
 * or not removable, falling back to the public Downloads directory if that path is empty, and uses
 * the internal cache directory otherwise.
 */
package app.file;

import android.os.Environment;

import app.context.AppContextHolder;

public class StorageDirs {


    public static String getCacheDirectory() {
        String cacheDir = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                ||
                !Environment.isExternalStorageRemovable()) {
            cacheDir = AppContextHolder.getApplication().getApplicationContext().getExternalCacheDir().getAbsolutePath();
            if (cacheDir.isEmpty()) {
                cacheDir = Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            }
        } else {
            cacheDir = AppContextHolder.getApplication().getApplicationContext().getCacheDir().getAbsolutePath();
        }
        return cacheDir;
    }
}
