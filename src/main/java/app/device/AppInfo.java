/*
 * Reads the running package's version code and name from PackageManager through the Application
 * held by AppContextHolder, so that holder must be initialised first. The remaining methods
 * forward to these lookups or to Context.getPackageName.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.context.AppContextHolder;

import com.orhanobut.logger.Logger;

public class AppInfo {
    public static int getVersionCode() {
        int versionCode = 0;
        try {
            Context context = AppContextHolder.getApplication().getApplicationContext();
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            // Left at 0 when the package lookup throws NameNotFoundException, so callers see 0
            // rather than an exception.
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName() {
        // Stays null if any exception occurs, since the catch below only logs it.
        String versionName = null;
        try {
            Context context = AppContextHolder.getApplication().getApplicationContext();
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
        return versionName;
    }

    public static int getBuildNumber() {
        return getVersionCode();
    }

    public static String getVersion() {
        // Starts empty, so the check below always passes and the result is whatever getVersionName
        // returns, which may be null.
        String version = "";
        if (TextUtils.isEmpty(version)) {
            version = getVersionName();
        }
        return version;
    }


    public static String getPackageName(Context activity) {
        return activity.getPackageName();
    }

    public static String packageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Base of the app's file provider authority; callers append ".fileProvider".
     */
    public static String authority(Context context) {
        return context.getPackageName();
    }
}
