/*
 * Static network helpers: isConnected asks the platform connectivity service directly, while the
 * Wi-Fi check and the search for the Activity behind a Context are handed to JZUtils.
 */
package app.player;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.jzvd.JZUtils;

public class NetworkUtils {

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and having no active network both count as not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        return JZUtils.isWifiConnected(context);
    }

    public static Activity scanForActivity(Context context) {
        return JZUtils.scanForActivity(context);
    }
}
