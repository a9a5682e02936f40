/*
 * Exposes a bridge to page JavaScript under JS_NAME. OPEN_IMAGE_JS, once run in a page, gathers
 * every img src into an array string and makes each image, when clicked, call browseImages with
 * its own index. browseImages parses that string and opens the image pager at the clicked
 * position. MyWebViewClient is a plain WebViewClient that turns on JavaScript and injects the same
 * script after each page finishes.
 */
package com.hikvision.security.support.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.JsonUtils;
import com.hikvision.common.util.StringUtils;
import com.hikvision.security.support.bean.Proguard;
import com.hikvision.security.support.common.Redirect;

import java.util.ArrayList;

/**
 * js 与android 交互实体
 *
 *
 */
public class HikJavascript implements Proguard {

    private static final Logger LOGGER = Logger.getLogger(HikJavascript.class);
    public static final String JS_NAME = "jsApi";
    /**
     * The idx helper returns -1 when an element is not found in the list; browseImages rejects
     * that value.
     */
    public static final String OPEN_IMAGE_JS = "javascript:(function ic(){var is=document.getElementsByTagName(\"img\");var n=is.length,urls=\"\";for(var i=0;i<n;i++){if(i==0){ urls=\"['\"+is[i].src+\"'\"}else{urls=urls+\",'\"+is[i].src+\"'\"}};urls=urls+\"]\";for(var i=0;i<n;i++){is[i].onclick=function(){jsApi.browseImages(idx(this,is),urls)}}})(); function idx(elem,array){for (var i=0,length=array.length;i<length;i++ )if (array[i]===elem)return i;return -1;} ";
    private Context mContext;

    public HikJavascript(Context context) {
        mContext = context;
    }

    /**
     * The list must parse to a non-empty array and pos must be zero or more; otherwise nothing
     * happens.
     */
    @JavascriptInterface
    public void browseImages(int pos, String jsonurls) {
        LOGGER.debug("pos:" + pos + ",javascript传进来的jsonUrls", jsonurls);
        ArrayList<String> ayurl = (ArrayList) JsonUtils.parseArray(jsonurls, String.class);
        if (StringUtils.isNotEmpty(ayurl) && pos >= 0) {
            Redirect.startImagePager(mContext, pos, ayurl);

        }
    }

    /**
     * JavaScript is enabled on both page start and page finish, so the script injected on finish
     * can run.
     */
    public static class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            // Injected after every finished page, including pages with no images, where it
            // attaches no handlers.
            view.loadUrl(OPEN_IMAGE_JS);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

        }

    }
}
