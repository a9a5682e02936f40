// Stand-in for the QQ open SDK (not served by Maven Central): QQ is not installed here, so every share reports that through the listener.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {
    /** The SDK's code for a missing or too old QQ app. */
    private static final int ERROR_QQVERSION_LOW = -15;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    private static void notInstalled(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_QQVERSION_LOW, "QQ not installed", null));
        }
    }
}
