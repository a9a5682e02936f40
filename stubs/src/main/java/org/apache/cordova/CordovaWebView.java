// Stand-in for Apache Cordova 3.x (org.apache.cordova; Maven Central serves only 10.0.0, whose WebView, activity and plugin API differ from the callers): the WebView that carries the plugin bridge.
package org.apache.cordova;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CordovaWebView extends WebView {

    public PluginManager pluginManager;

    public CordovaWebView(Context context) {
        super(context);
    }

    public CordovaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setup(CordovaInterface cordova) {
        if (pluginManager == null) {
            pluginManager = new PluginManager(this, cordova);
        }
    }

    public boolean isCustomViewShowing() {
        return false;
    }

    public void sendPluginResult(PluginResult result, String callbackId) {
        PluginResult.Status status = result.getStatus();
        boolean success = status == PluginResult.Status.OK || status == PluginResult.Status.NO_RESULT;
        final String js = "cordova.callbackFromNative(" + org.json.JSONObject.quote(callbackId) + "," + success
                + "," + status.ordinal() + ",[" + result.getMessage() + "]," + result.getKeepCallback() + ");";
        post(() -> evaluateJavascript(js, null));
    }

    void handleDestroy() {
        if (pluginManager != null) {
            pluginManager.onDestroy();
        }
    }
}
