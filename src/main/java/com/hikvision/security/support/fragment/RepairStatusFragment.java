/*
 * Shows a repair status lookup page inside an embedded WebView with a loading overlay.
 * onCreateView inflates the layout, configures the WebView and attaches mWebViewClient before
 * initData starts loading, so the first page's callbacks already reach the client. The client
 * keeps link navigation inside the WebView and toggles the overlay: shown when a page starts,
 * hidden when it finishes, fails to load, or hits an SSL error, which also cancels the load.
 */
package com.hikvision.security.support.fragment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.hikvision.common.logger.Logger;
import com.hikvision.security.support.R;

/**
 * 维修状态详情查询页面
 *
 * @defined RepairStatusFragment
 */
public class RepairStatusFragment extends Fragment {
    private Logger LOGGER = Logger.getLogger(RepairStatusFragment.class);

    private RelativeLayout mRepairStatusContainer;
    private WebView mWvRepairStatus;

    /**
     * Loading overlay from the layout, shown while a page is loading and hidden once loading ends
     * either way.
     */
    private View mLoadingView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.repair_status_view, container, false);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView(View view) {
        mRepairStatusContainer = (RelativeLayout) view.findViewById(R.id.repair_status_container);
        mLoadingView = view.findViewById(R.id.loading_for_view_ll);
        initWebView(view);
    }

    /**
     * 初始化webview
     */
    private void initWebView(View view) {
        mWvRepairStatus = (WebView) view.findViewById(R.id.wv_repair_status);
        // JavaScript and DOM storage are enabled, and wide viewport, overview mode and
        // single-column layout fit the page to the screen width.
        mWvRepairStatus.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWvRepairStatus.getSettings().setDomStorageEnabled(true);
        mWvRepairStatus.getSettings().setLoadsImagesAutomatically(true);
        mWvRepairStatus.getSettings().setBlockNetworkImage(false);
        mWvRepairStatus.getSettings().setUseWideViewPort(true);
        mWvRepairStatus.getSettings().setLoadWithOverviewMode(true);
        mWvRepairStatus.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWvRepairStatus.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWvRepairStatus.getSettings().setJavaScriptEnabled(true);

        // The client is attached before initData calls loadUrl, so the first load already drives
        // the loading overlay.
        mWvRepairStatus.setWebViewClient(mWebViewClient);
    }

    /**
     * 数据处理
     */
    private void initData() {
        // 查询链接
        mWvRepairStatus.loadUrl("https://www.repair-portal.example/mobile/wxztcx.html");
    }

    WebViewClient mWebViewClient = new WebViewClient() {
        /*
         * 打开网页时不调用系统浏览器， 而是在本WebView中显示
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LOGGER.error("shouldOverrideUrlLoading()>>url:" + url);
            // Returning false lets this WebView load the URL itself instead of handing it to
            // another app.
            return false;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The overlay is hidden before the load is cancelled, so it does not remain visible
            // over a page that will never finish.
            setLoadViewVisibility(View.GONE);
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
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
            LOGGER.error("onPageFinished()>>url:" + url);
        }
    };

    /**
     * Applies the given visibility to the loading overlay; the callbacks above pass only VISIBLE
     * or GONE.
     */
    private void setLoadViewVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            mLoadingView.setVisibility(visibility);
        } else {
            mLoadingView.setVisibility(visibility);
        }
    }

}
