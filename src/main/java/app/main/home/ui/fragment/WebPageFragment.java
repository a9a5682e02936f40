/*
 * Shows a web page in a WebView and loads one fixed address as soon as the view is created. A
 * single WebViewClient, built in the constructor, keeps navigation inside the WebView and toggles
 * a progress view: shown when a page starts, hidden when it finishes or fails, including on
 * certificate errors. The fragment forwards pause, resume and destroy to the WebView and reports
 * resume, visibility and view-creation events to the Sensors Data analytics helper.
 */
package app.main.home.ui.fragment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.hikvision.security.support.R;

public class WebPageFragment extends Fragment {

    public WebView webView;
    public RelativeLayout rootLayout;
    public View progressView;
    public WebViewClient webViewClient;

    public WebPageFragment() {
        this.progressView = null;
        // Built once here so initWebView can attach the same instance; each callback reaches the
        // progress view through the static helper.
        this.webViewClient = new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the requested URL itself instead of
                // handing it to another app.
                return false;
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // 0 is View.VISIBLE; the 8 passed in the other callbacks is View.GONE.
                setProgressVisible(WebPageFragment.this, 0);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setProgressVisible(WebPageFragment.this, 8);
            }

            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                setProgressVisible(WebPageFragment.this, 8);
                // The progress view is hidden first, then cancelling the handler stops the load,
                // so a page with a certificate error is not shown.
                handler.cancel();
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                setProgressVisible(WebPageFragment.this, 8);
            }
        };
    }

    /**
     * Called from onCreateView right after initViews, because webView must already be assigned.
     */
    public final void loadHomePage() {
        String url = "http://www.company.example/mobile/wxztcx.html";
        this.webView.loadUrl(url);
    }

    public final void initViews(View view) {
        this.rootLayout = (RelativeLayout)view.findViewById(R.id.web_root_layout);
        this.progressView = view.findViewById(R.id.web_progress);
        this.initWebView(view);
    }

    public final void initWebView(View view) {
        this.webView = (WebView)view.findViewById(R.id.web_view_page);
        // -1 is WebSettings.LOAD_DEFAULT, so caching follows the HTTP response headers.
        this.webView.getSettings().setCacheMode(-1);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setLoadsImagesAutomatically(true);
        this.webView.getSettings().setBlockNetworkImage(false);
        this.webView.getSettings().setUseWideViewPort(true);
        // Together with the wide viewport this lets a page laid out wider than the screen open
        // zoomed out to fit its width.
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // JavaScript is enabled and may open windows without a user gesture.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(this.webViewClient);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_page, container, false);
        this.initViews(view);
        // Loading starts before the view is returned, so onPageStarted can already use
        // progressView, which initViews has just assigned.
        this.loadHomePage();
        return view;
    }

    public void onDestroy() {
        // The check covers a fragment whose view was never created; clearing the field drops the
        // reference to the destroyed instance.
        if (this.webView != null) {
            this.webView.destroy();
            this.webView = null;
        }
        super.onDestroy();
    }


    public void onPause() {
        // Pauses the page's activity before the fragment pauses; this assumes webView was assigned
        // by onCreateView.
        this.webView.onPause();
        super.onPause();
    }

    /**
     * Static entry point used by the anonymous client; it delegates to applyVisibility on the
     * given fragment.
     */
    public static void setProgressVisible(WebPageFragment fragment, int visibility) {
        fragment.applyVisibility(visibility);
    }

    public final void applyVisibility(int visibility) {
        this.progressView.setVisibility(visibility);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Resumes the WebView paused in onPause before the analytics helper records the resume.
        this.webView.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
