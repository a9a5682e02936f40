// Stand-in for Apache Cordova 3.x (org.apache.cordova; Maven Central serves only 10.0.0, whose WebView, activity and plugin API differ from the callers): the activity that hosts a Cordova WebView and its plugins.
package org.apache.cordova;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

public class CordovaActivity extends Activity implements CordovaInterface {

    protected CordovaWebView appView;
    private CordovaPlugin activityResultCallback;

    public void init() {
        CordovaWebView webView = makeWebView();
        init(webView, makeWebViewClient(webView), makeChromeClient(webView));
    }

    public void init(CordovaWebView webView, CordovaWebViewClient webViewClient, CordovaChromeClient webChromeClient) {
        appView = webView;
        appView.setWebViewClient(webViewClient);
        appView.setWebChromeClient(webChromeClient);
        if (appView.getParent() == null) {
            setContentView(appView);
        }
        appView.setup(this);
        onConfigWebView(appView);
    }

    protected CordovaWebView makeWebView() {
        return new CordovaWebView(this);
    }

    protected CordovaWebViewClient makeWebViewClient(CordovaWebView webView) {
        return new CordovaWebViewClient(this, webView);
    }

    protected CordovaChromeClient makeChromeClient(CordovaWebView webView) {
        return new CordovaChromeClient(this, webView);
    }

    protected void onConfigWebView(WebView webView) {
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * This stub ignores keepRunning; Cordova's activity uses it to decide whether the web view
     * keeps running while the started activity is in front.
     */
    @Override
    public void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode, boolean keepRunning) {
        activityResultCallback = command;
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        CordovaPlugin callback = activityResultCallback;
        activityResultCallback = null;
        if (callback != null) {
            callback.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (appView != null) {
            appView.handleDestroy();
        }
    }
}
