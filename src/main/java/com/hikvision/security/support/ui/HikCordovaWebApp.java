/*
 * Hosts a Cordova web page inside an activity, configured entirely from intent extras. onCreate
 * reads the extras (url or inline data, GET or POST, optional header title, image-browsing flag),
 * configures the WebView and calls Cordova's init. The first onResume copies the app's cookies
 * into the WebView and loads the content. The custom web and chrome clients toggle a loading
 * overlay, hand one URL prefix to an external activity, refuse pages with certificate errors,
 * inject the image-click script and keep the header title in sync. On exit, the result is reported
 * through setResult and, when the caller supplied one, a matching PendingIntent.
 */
package com.hikvision.security.support.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.StringUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.common.util.AuthorityUtils;
import com.hikvision.security.support.main.SecurityApplication;
import com.hikvision.security.support.widget.HeaderMenu;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaChromeClient;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewClient;

/**
 * 基于Cordova的自定义WebView界面
 *
 */
public class HikCordovaWebApp extends CordovaActivity {

    private static final String CLASSNAME = HikCordovaWebApp.class.getName();
    /**
     * RESULT_FIRST_USER is 1, so this value is 2. finishWithNegativeResult uses it to pick the
     * failed PendingIntent over the cancelled one.
     */
    public static final int RESULT_FAILED = Activity.RESULT_FIRST_USER + 1;
    /**
     * Extra keys are prefixed with the class name so they do not clash with other extras. The
     * callers' PendingIntents are looked up under the three pending_intent keys.
     */
    public static final String
            EXTRA_JS_RESULT = CLASSNAME + ".js_result",
            EXTRA_PENDING_INTENT_OK = CLASSNAME + ".pending_intent_ok",
            EXTRA_PENDING_INTENT_CANCELLED = CLASSNAME + ".pending_intent_cancelled",
            EXTRA_PENDING_INTENT_FAILED = CLASSNAME + ".pending_intent_forgot_pattern";


    private Logger LOGGER = Logger.getLogger(HikCordovaWebApp.class);

    private WebView mWebView;
    private HeaderMenu headerMenu;
    private LinearLayout mLoadView;

    /**
     * True until the first onResume. Clearing it there ensures the cookie sync and page load
     * happen once, not on every return to the activity.
     */
    public boolean onResume = true;


    /**
     * Exactly one of these drives the load: url wins when non-empty, and data is used only when
     * url is empty.
     */
    private String url, data;
    private String postData;
    private boolean isPost;

    private boolean isHeader;
    private String ownTitle;

    private boolean isBrowseImg;


    /**
     * A single result intent shared by both finish methods, which add the optional script result
     * to it before setResult.
     */
    Intent mIntentResult = new Intent();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        // acceptIntent runs before initView and init, so url, data and the header are already set
        // by the time the first onResume loads content.
        acceptIntent();
        initView();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Cookies are synced before loading so that the first request from the WebView carries the
        // app's session.
        if (onResume) {
            onResume = false;

            //首次显示时把应用当前的cookies同步到WebView
            AuthorityUtils.syncCookies(mWebView.getContext(), url,
                    SecurityApplication.getInstance().getCookieStore().getCookies());


            // With methodPost set, the page is POSTed using postData's bytes, or with no body when
            // postData is empty; otherwise a GET is issued.
            if (StringUtils.isNotEmpty(url)) {
                if (isPost) {
                    if (StringUtils.isNotEmpty(postData)) {
                        mWebView.postUrl(url, postData.getBytes());
                    } else {
                        mWebView.postUrl(url, null);
                    }
                } else {
                    mWebView.loadUrl(url);
                }
            } else if (StringUtils.isNotEmpty(data)) {
                // Inline HTML is loaded with a fixed base URL and utf-8 encoding.
                mWebView.loadDataWithBaseURL("html://", data, "text/html", "utf-8", null);
            }


        }


    }

    /**
     * Called only from acceptIntent when the isHeader extra is true, so headerMenu stays null
     * otherwise. The back button reports RESULT_CANCELED to the caller.
     */
    private void initHeader(String title) {


        findViewById(R.id.wv_header).setVisibility(View.VISIBLE);
        headerMenu = new HeaderMenu(getWindow());
        headerMenu.setLeftBG(R.drawable.back);
        headerMenu.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithNegativeResult(Activity.RESULT_CANCELED,null);
                finish();
            }
        });
        headerMenu.setTitle(StringUtils.isNotEmpty(title) ? title : "");


    }

    /**
     * mWebView is the same wv_page view that makeWebView returns to Cordova, so these settings
     * apply to the view Cordova drives.
     */
    private void initView() {


        mWebView = (WebView) findViewById(R.id.wv_page);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setDisplayZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        }

        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);

        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setBlockNetworkImage(false);


        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mWebView.getSettings().setGeolocationEnabled(true);

        mWebView.getSettings().setJavaScriptEnabled(true);

        mLoadView = (LinearLayout) findViewById(R.id.loading_for_view_ll);

    }

    /**
     * Swallows the back key on key down so the default handling cannot finish the activity before
     * onKeyUp decides what to do.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * Back first steps through the page history, and only when no history is left does it finish
     * with RESULT_CANCELED.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyUp(keyCode, event);
        }
        if (appView.canGoBack()) {
            appView.goBack();
        } else {
            finishWithNegativeResult(Activity.RESULT_CANCELED, null);
        }
        return true;
    }

    /**
     * Every extra is optional. Missing booleans read as false and missing strings as null, which
     * onResume treats as empty.
     */
    public void acceptIntent() {
        Intent intent = getIntent();

        Bundle extras = intent.getExtras();

        if (extras != null) {
            this.isBrowseImg = extras.getBoolean("isBrowseImg");
            this.isHeader = extras.getBoolean("isHeader");
            // ownTitle is read only when the header is shown, so it stays null for pages without a
            // header.
            if (isHeader) {
                this.ownTitle = extras.getString("title");
                initHeader(ownTitle);
            }


            this.url = extras.getString("url");
            this.data = extras.getString("data");
            this.isPost = extras.getBoolean("methodPost");
            this.postData = extras.getString("postData");


        }

    }

    /**
     * Exposes two objects to page scripts: "android", whose back() closes the screen, and
     * HikJavascript under its JS_NAME, which OPEN_IMAGE_JS calls.
     */
    @Override
    protected void onConfigWebView(WebView webView) {
        super.onConfigWebView(webView);

        if (webView != null) {
            webView.addJavascriptInterface(new HikCordovaJavascript(), "android");
            webView.addJavascriptInterface(new HikJavascript(this), HikJavascript.JS_NAME);
        }

    }

    /**
     * Hands Cordova the WebView declared in the layout instead of letting it create one.
     */
    @Override
    protected CordovaWebView makeWebView() {

        CordovaWebView cwv = (CordovaWebView) findViewById(R.id.wv_page);

        return cwv;

    }


    /**
     * Showing the overlay is conditional: it appears only while the WebView has a custom view
     * showing or a focused child. Hiding is always applied.
     */
    private void setLoadViewVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            //仅在webview显示自定义视图或已获得焦点的子视图时显示加载视图
            if (appView != null && (appView.isCustomViewShowing()
                    || appView.getFocusedChild() != null)) {
                mLoadView.setVisibility(visibility);
            }
        } else {
            mLoadView.setVisibility(visibility);
        }

    }

    @Override
    protected CordovaWebViewClient makeWebViewClient(CordovaWebView webView) {

        return new CordovaWebViewClient(this, appView) {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs with this prefix are handed to whatever activity handles ACTION_VIEW. If
                // none is installed, the error is only logged.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    try {
                        HikCordovaWebApp.this.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LOGGER.error("shouldOverrideUrlLoading()>>no activity for url:" + url);
                    }
                    // Returning true stops the WebView from loading the URL itself; the false
                    // branch below lets it load normally.
                    return true;
                } else {
                    LOGGER.error("shouldOverrideUrlLoading()>>url:" + url);
                    return false;

                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // The overlay is hidden first so it does not stay up after the load is refused.
                setLoadViewVisibility(View.GONE);
                // 证书错误时拒绝加载
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                setLoadViewVisibility(View.GONE);


            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                setLoadViewVisibility(View.VISIBLE);
                LOGGER.error("onPageStarted()>>url:" + url);


            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setLoadViewVisibility(View.GONE);

                CookieManager cookieManager = CookieManager.getInstance();
                String cookies = cookieManager.getCookie(url);


                // When image browsing is requested, the click-hook script is injected after each
                // page load, making every img tap call back into HikJavascript.browseImages.
                if (isBrowseImg) {
                    view.getSettings().setJavaScriptEnabled(true);
                    view.loadUrl(HikJavascript.OPEN_IMAGE_JS);
                    LOGGER.error("onPageFinished()>>url:" + url);

                }


            }

        };
    }

    @Override
    protected CordovaChromeClient makeChromeClient(CordovaWebView webView) {

        return new CordovaChromeClient(this, appView) {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);


            }

            // Returning false leaves console messages to the default handling.
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

                return false;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {

                return super.onJsPrompt(view, url, message, defaultValue, result);

            }

            // With a header shown, a non-empty page title is displayed only when it matches
            // ownTitle or no ownTitle was given. For example, with ownTitle "Help" and page title
            // "Docs", the header keeps "Help".
            @Override
            public void onReceivedTitle(WebView view, String title) {

                if (isHeader) {
                    if (StringUtils.isNotEmpty(title)) {

                        if (title.equals(ownTitle) || StringUtils.isEmpty(ownTitle)) {
                            headerMenu.setTitle(StringUtils.isNotEmpty(title) ? title : "");
                        } else {
                            headerMenu.setTitle(ownTitle);
                        }
                    }

                    super.onReceivedTitle(view, title);
                } else {
                    // ownTitle is set only when isHeader is true, so in this branch it is null and
                    // the header is left untouched.
                    if (StringUtils.isNotEmpty(ownTitle)) {
                        headerMenu.setTitle(ownTitle);
                    }
                }


            }


        };
    }

    /**
     * The WebView is destroyed after Cordova's own teardown, and the field is cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }

    }


    /**
     * Sets RESULT_OK with the optional script result, then also fires the caller's OK
     * PendingIntent when one was passed. Failures while sending are ignored so that finish still
     * runs.
     */
    private void finishWithResultOk(String result) {
        if (StringUtils.isNotEmpty(result)) {
            mIntentResult.putExtra(EXTRA_JS_RESULT, result);
        }

        setResult(Activity.RESULT_OK, mIntentResult);
        PendingIntent pendingIntent = getIntent().getParcelableExtra(EXTRA_PENDING_INTENT_OK);
        if (pendingIntent != null) {
            try {
                pendingIntent.send(this, Activity.RESULT_OK, mIntentResult);
            } catch (Throwable throwable) {
            }
        }
        finish();
    }

    /**
     * The result code chooses the callback: RESULT_FAILED uses the failed PendingIntent, and any
     * other code uses the cancelled one. Send errors are ignored before finishing.
     */
    private void finishWithNegativeResult(int resultCode, String result) {
        if (StringUtils.isNotEmpty(result)) {
            mIntentResult.putExtra(EXTRA_JS_RESULT, result);
        }

        setResult(resultCode, mIntentResult);
        PendingIntent pendingIntent;
        if (resultCode == RESULT_FAILED) {
            pendingIntent = getIntent().getParcelableExtra(EXTRA_PENDING_INTENT_FAILED);

        } else {
            pendingIntent = getIntent().getParcelableExtra(EXTRA_PENDING_INTENT_CANCELLED);

        }
        if (pendingIntent != null) {
            try {
                pendingIntent.send(this, resultCode, mIntentResult);
            } catch (Throwable throwable) {
            }
        }
        finish();
    }


    /**
     * Registered under the name "android" in onConfigWebView, so page scripts can call
     * android.back().
     */
    private class HikCordovaJavascript {



        @JavascriptInterface
        public void back() {
            // Closes the screen without calling either finish method, so no PendingIntent is
            // fired.
            finish();
        }

    }
}
