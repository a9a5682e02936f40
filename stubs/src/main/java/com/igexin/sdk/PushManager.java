// Stand-in for the GeTui push SDK (not served by Maven Central): push is a device service, so the client never registers and gets no client id.
package com.igexin.sdk;

import android.app.Activity;
import android.content.Context;

public class PushManager {
    /** The SDK's answer to setTag while the client is not online. */
    private static final int SETTAG_NOTONLINE = 20008;
    private static final PushManager INSTANCE = new PushManager();

    private IUserLoggerInterface logger;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        this.logger = logger;
    }

    public void initialize(Context context) {
        if (logger != null) {
            logger.log("initialize: no push service, the client stays unregistered");
        }
    }

    public void registerPushActivity(Context context, Class<? extends Activity> activityClass) {
    }

    public void turnOnPush(Context context) {
    }

    public void turnOffPush(Context context) {
    }

    /** Null while the client has not registered, which here is always. */
    public String getClientid(Context context) {
        return null;
    }

    public boolean bindAlias(Context context, String alias, String sn) {
        return false;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        return false;
    }

    public int setTag(Context context, Tag[] tags, String sn) {
        return SETTAG_NOTONLINE;
    }
}
