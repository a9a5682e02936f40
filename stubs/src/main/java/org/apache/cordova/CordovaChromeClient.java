// Stand-in for Apache Cordova 3.x (org.apache.cordova; Maven Central serves only 10.0.0, whose WebView, activity and plugin API differ from the callers): the WebChromeClient that takes plugin calls from page script (prompt with a "gap:" default value).
package org.apache.cordova;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;

public class CordovaChromeClient extends WebChromeClient {

    protected final CordovaInterface cordova;
    protected final CordovaWebView appView;

    public CordovaChromeClient(CordovaInterface cordova, CordovaWebView view) {
        this.cordova = cordova;
        this.appView = view;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if (defaultValue != null && defaultValue.startsWith("gap:") && appView.pluginManager != null) {
            try {
                JSONArray array = new JSONArray(defaultValue.substring(4));
                appView.pluginManager.exec(array.getString(0), array.getString(1), array.getString(2), message);
                result.confirm("");
            } catch (JSONException e) {
                result.cancel();
            }
            return true;
        }
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }
}
