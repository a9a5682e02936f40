/*
 * Checks connectivity with the app-wide context, so callers need no context of their own.
 */
package app.module.common.network.state;

import app.context.AppContextHolder;
import app.player.NetworkUtils;

public class NetworkStatus {

    public static boolean isConnected() {
        return NetworkUtils.isConnected(AppContextHolder.getContext());
    }
}
