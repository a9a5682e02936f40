/*
 * Shows the bundled version_info.html asset in a WebView under a fixed title, with JavaScript,
 * zoom without on-screen controls, no caching and file access enabled. onKeyDown lets the back key
 * walk the WebView's history before leaving the screen. A custom WebViewClient answers requests
 * whose URL contains fuwuxieyi.html with the asset of that name, read through the AssetManager.
 */
package com.hikvision.security.support.ui;

import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.aop.R;

import app.ui.listener.VersionInfoCloseListener;

import app.log.Logger;

import java.io.IOException;

public class VersionInfoActivity extends NewBaseActivity {

    public WebView webView;

    public final void initTitleBar() {
        TextView titleView = findViewById(R.id.tv_title);
        ImageView backView = findViewById(R.id.img_back);
        titleView.setText("版本说明");
        backView.setOnClickListener(new VersionInfoCloseListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_info);
        initTitleBar();
        initWebView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through page history first; only when there is none does the key fall through
        // to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();   //  goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化 webView 实例
     */
    public final void initWebView() {
        webView = findViewById(R.id.wv_content);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");  // 设置网页的编码
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // LOAD_NO_CACHE together with app cache turned off makes every load skip cached copies.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= 16) {
            settings.setAllowFileAccessFromFileURLs(true);
        }
        settings.setAppCacheEnabled(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        webView.loadUrl("file:///android_asset/webview/version_info.html");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // The string-URL overload adds nothing and defers to the default behaviour.
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The request overload inspects URLs only on API 21 and later. Any URL containing
                // fuwuxieyi.html, wherever it points, is answered from the asset of that name.
                if (Build.VERSION.SDK_INT >= 21) {
                    String url = request.getUrl().toString();
                    if (!TextUtils.isEmpty(url) && url.contains("fuwuxieyi.html")) {
                        return loadServiceAgreementPage();
                    }
                }
                return super.shouldInterceptRequest(view, request);
            }

            public final WebResourceResponse loadServiceAgreementPage() {
                try {
                    AssetManager manager = getAssets();
                    // Served as UTF-8 text/html from an AssetManager stream that the WebView reads
                    // as the response body.
                    return new WebResourceResponse("text/html", "utf-8", manager.open("fuwuxieyi.html"));
                } catch (IOException e) {
                    Logger.log(e.getMessage());
                    // Returning null on an IOException leaves the request for the WebView to load
                    // in its normal way.
                    return null;
                }
            }
        });
    }
}
