// Stand-in for Apache Cordova 3.x (org.apache.cordova; Maven Central serves only 10.0.0, whose WebView, activity and plugin API differ from the callers): the WebViewClient of a Cordova page.
package org.apache.cordova;

import android.webkit.WebViewClient;

public class CordovaWebViewClient extends WebViewClient {

    protected final CordovaInterface cordova;
    protected final CordovaWebView appView;

    public CordovaWebViewClient(CordovaInterface cordova, CordovaWebView view) {
        this.cordova = cordova;
        this.appView = view;
    }
}
