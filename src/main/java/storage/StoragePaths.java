/*
 * Holds the app data folder under external storage and hands out its path, creating the folder on
 * demand.
 */
package storage;

import android.os.Environment;

import java.io.File;

@Deprecated
public class StoragePaths {
    public static final File appDir            = new File(Environment.getExternalStorageDirectory() + "/appdata/");
    public static final  File externalRoot      = Environment.getExternalStorageDirectory();

    /**
     * Existence is checked on each call, so a folder removed in the meantime is created again
     * before its path is returned.
     */
    public static String getAppDirPath() {
        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        return appDir.getAbsolutePath();
    }
}
