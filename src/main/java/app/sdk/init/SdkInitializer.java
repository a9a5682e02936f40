package app.sdk.init;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

/**
 * Sets up the third-party SDKs that the Application does not set up itself: JPush, whose
 * service (HikJPushService) receives the app's notifications.
 */
public final class SdkInitializer {

    private SdkInitializer() {
    }

    public static void initialize(Application application) {
        JPushInterface.init(application);
    }
}
