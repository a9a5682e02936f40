/*
 * Keeps the last known connectivity state in static fields that resolveNetwork refreshes from the
 * system ConnectivityManager; the Wi-Fi and mobile checks read the cached networkType without
 * refreshing, while the availability getters re-resolve first. resolveNetwork must set available
 * before updateNetworkType runs, since that flag decides whether the type is kept or reset to -1.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pManager;

import app.context.AppContextHolder;
import app.log.Logger;

@Deprecated
public final class NetworkState {
    
    public static boolean available;
    public static boolean cmWap;
    public static boolean roaming;
    public static int networkType = -1;
    /**
     * Broadcast actions that count as connectivity changes; isConnectivityAction compares the
     * given action against each with equals, so a null action returns false.
     */
    public static String[] connectivityActions = { WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION, WifiManager.NETWORK_STATE_CHANGED_ACTION,
            ConnectivityManager.CONNECTIVITY_ACTION };
    
    public static boolean isConnectivityAction(String action) {
        for (String a : connectivityActions) {
            if (a.equals(action)) {
                return true;
            }
        }
        return false;
    }
    
    public static boolean isMobileNetwork() {
        return networkType == ConnectivityManager.TYPE_MOBILE;
    }
    
    public static boolean isCmWap() {
        return cmWap;
    }
    
    public static boolean isWifiNetwork() {
        return ConnectivityManager.TYPE_WIFI == networkType;
    }
    
    public static boolean isNetworkAvailable() {
        resolveNetwork(AppContextHolder.getContext().getApplicationContext());
        return available;
    }
    
    public static boolean isNetworkAvailableResolved() {
        resolveNetwork(AppContextHolder.getContext().getApplicationContext());
        return isNetworkAvailable();
    }
    
    public static void resolveNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        Logger.log((Object) ("resolveNetwork activeNetworkInfo=" + info));
        // With no active network only available is cleared; cmWap and roaming keep their previous
        // values.
        if (info != null) {
            available = info.isAvailable();
            // True when the extra info equals cmwap ignoring case, and false when the extra info
            // is null.
            cmWap = "cmwap".equalsIgnoreCase(info.getExtraInfo());
            roaming = info.isRoaming();
        }
        else {
            available = false;
        }
        updateNetworkType(info);
        logDebugState();
    }
    
    public static void updateNetworkType(NetworkInfo activeNetworkInfo) {
        // -1 matches no ConnectivityManager type, so isWifiNetwork and isMobileNetwork both return
        // false while offline.
        if (!available || activeNetworkInfo == null) {
            networkType = -1;
            return;
        }
        networkType = activeNetworkInfo.getType();
    }

    public static void logDebugState() {
        if (AppContextHolder.isDebug()) {
            Logger.log((Object) ("dumpDebugLog isNetworkAvailable=" + available + ";isWifiNetwork=" + isWifiNetwork() + ";isMobileNetwork=" + isMobileNetwork()
                    + ";isCmWap=" + isCmWap()));
        }
    }
}
