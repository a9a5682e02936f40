/*
 * Shows a payment page in a WebView and hands the order id back when the page closes. onCreate
 * sets up the views and the web clients before loading "payInfo". That value is opened as an
 * address or rendered as HTML; an empty value or a load error shows the reload layout instead. The
 * progress bar follows the loading and fades out when a page finishes. Both the back image and the
 * system back button set RESULT_OK with the "orderId" extra copied from the starting intent.
 */
package com.hikvision.security.support.b2b.activity;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.aop.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.b2b.count.ui.PayHideAnimationListener;
import app.b2b.count.ui.PayReloadClickListener;

/**
 * Cashier page: shows the payment page given by the order screens in "payInfo" (an address, or
 * the page itself). The caller refreshes its order when this page returns, with the "orderId" it
 * was given (the B2B order pages then ask for the order's lottery chance).
 */
@Route(path = "/yun/PayActivity")
public class PayActivity extends NewBaseActivity implements View.OnClickListener {

    public TextView tv_title;
    public WebView webView;
    public ProgressBar progressBar;
    public LinearLayout error_waiting;

    /**
     * These static accessors give code that holds a PayActivity access to the reload, web and
     * progress views.
     */
    public static View getReloadView(PayActivity activity) {
        return activity.error_waiting;
    }

    public static WebView getWebView(PayActivity activity) {
        return activity.webView;
    }

    public static View getAnimatedView(PayActivity activity) {
        return activity.progressBar;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Must run before loadPayPage, which uses webView and error_waiting.
        initViews();
        loadPayPage(getIntent().getStringExtra("payInfo"));
        findViewById(R.id.img_back).setOnClickListener(this);
    }

    public final void loadPayPage(String payInfo) {
        // A null or empty value shows the reload layout and loads nothing.
        if (TextUtils.isEmpty(payInfo)) {
            error_waiting.setVisibility(View.VISIBLE);
        } else if (payInfo.startsWith("http")) {
            webView.loadUrl(payInfo);
        } else {
            // Otherwise the string is the page itself, rendered as UTF-8 HTML with no base URL.
            webView.loadDataWithBaseURL(null, payInfo, "text/html", "utf-8", null);
        }
    }

    @SensorsDataInstrumented
    @Override public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            // Sets the same result as onBackPressed, so the caller gets the order id whichever way
            // the page closes.
            setResult(RESULT_OK, new Intent().putExtra("orderId", getIntent().getStringExtra("orderId")));
            finish();
        }
        // Reports the click to the analytics library for every view, not only for the back image.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void initViews() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("支付");
        webView = (WebView) findViewById(R.id.wb_web_view);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        error_waiting = (LinearLayout) findViewById(R.id.ll_error_web_view);
        // The reload layout hands this activity to PayReloadClickListener.
        error_waiting.setOnClickListener(new PayReloadClickListener(this));

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // A certificate error cancels that load instead of going ahead with it.
                handler.cancel();
            }

            @Override public void onPageFinished(WebView view, String url) {
                startLoadingFadeOut();
            }

            // This is the older overload; any error it reports shows the reload layout over the
            // page.
            @Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                error_waiting.setVisibility(View.VISIBLE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100, which matches ProgressBar's default maximum.
                progressBar.setProgress(newProgress);
            }
        });
    }

    public final void startLoadingFadeOut() {
        AnimationSet animation = createFadeAnimation(this);
        // PayHideAnimationListener receives this activity and hears when the fade starts and ends.
        animation.setAnimationListener(new PayHideAnimationListener(this));
        progressBar.startAnimation(animation);
    }

    public final AnimationSet createFadeAnimation(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        // A single alpha step from fully visible to invisible over 500 ms.
        alphaAnimation.setDuration(500);
        animationSet.addAnimation(alphaAnimation);
        return animationSet;
    }

    @Override public void onBackPressed() {
        setResult(RESULT_OK, new Intent().putExtra("orderId", getIntent().getStringExtra("orderId")));
        super.onBackPressed();
    }
}
