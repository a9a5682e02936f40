/*
 * Hosts a wallet web page in a WebView. onCreate configures the views, then starts an Rx chain
 * that produces and maps the wallet URL on the io scheduler. The chain hands the result or error
 * to consumers on the main thread and is held in the inherited disposable container. The chrome
 * client drives a loading bar that animates to full once loading passes 80. Page file inputs go
 * through a system content picker with request code 1, and the pick comes back through the stored
 * uploadMsgAboveL callback. The back key walks web history before leaving the screen.
 */
package com.hikvision.security.support.b2b.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.aop.R;
import com.hikvision.security.support.widget.WebLoadingView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.app.security.support.b2b.activity.RetryClickListener;
import app.b2b.count.ui.TransferWalletHideListener;
import com.app.security.support.b2b.activity.WalletErrorConsumer;
import com.app.security.support.b2b.activity.WalletSuccessConsumer;
import com.app.security.support.b2b.activity.WalletUrlMapper;
import com.app.security.support.b2b.activity.WalletUrlSource;
import app.b2b.count.ui.WebLoadingCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

public class TransfarWalletActivity extends NewBaseActivity implements View.OnClickListener {

    public TextView tv_title;
    public WebView webView;
    public WebLoadingView progressBar;
    public LinearLayout error_waiting;

    /**
     * Set once the animated completion starts, so later progress reports at or above 80 do not
     * restart it.
     */
    public boolean isInnload = false;
    public String walletUrl;
    /**
     * Held from onShowFileChooser until onActivityResult answers it.
     */
    public ValueCallback<Uri[]> uploadMsgAboveL;
    /**
     * One-slot array reused for every successful answer to the file callback.
     */
    public Uri[] fileUris = new Uri[1];

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfar_wallet);
        initViews();

        loadWalletData();

        bindClickListeners();
    }

    public final void loadWalletData() {
        disposable.add(Observable.create(new WalletUrlSource(this))
                .map(new WalletUrlMapper(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WalletSuccessConsumer(this), new WalletErrorConsumer(this)));
    }


    public final void bindClickListeners() {
        findViewById(R.id.img_back).setOnClickListener(this);
    }

    @SensorsDataInstrumented
    @Override public void onClick(View v) {
        if (v.getId() == R.id.img_back){
            this.finish();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void initViews() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("我的钱包");

        webView = (WebView) findViewById(R.id.wb_web_view);
        progressBar = (WebLoadingView) findViewById(R.id.progress_bar);
        error_waiting = (LinearLayout) findViewById(R.id.ll_error_web_view);

        WebSettings settings = webView.getSettings();
        //网页内容的宽度是否可大于WebView控件的宽度
        settings.setLoadWithOverviewMode(true);

        //是否应该支持使用其屏幕缩放控件和手势缩放

        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Together with overview mode, pages that declare a wide viewport are scaled to fit the
        // control.
        settings.setUseWideViewPort(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAppCacheEnabled(false);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        String userAgentString = settings.getUserAgentString();
        // No separator is added, so a user agent ending in "X" becomes "XAndroid".
        settings.setUserAgentString(userAgentString + "Android");

        webView.setWebViewClient(new WebViewClient(){
            @Override public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                                     SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Links with the tf56 scheme are consumed without loading. Any exception here,
                    // such as from a null url, also consumes the link.
                    if (url.startsWith("tf56://")) {
                        return true;
                    }
                } catch (Exception e) {
                    return true;
                }
                // Other URLs load in this same WebView. Returning true tells WebView the app
                // handled the navigation itself.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new MyWebClient());


    }

    public final void setLoadingVisible(boolean isLoadSucess){
        // The bar jumps to full before fading, whether or not the load succeeded.
        progressBar.setNormalProgress(100);
        // The error layout shows only on failure, but it gets a retry listener either way.
        error_waiting.setVisibility(isLoadSucess?View.INVISIBLE:View.VISIBLE);
        error_waiting.setOnClickListener(new RetryClickListener(this));
        startLoadingFadeOut();
    }

    public final void startLoadingFadeOut() {
        AnimationSet animation = createFadeAnimation(this);
        animation.setAnimationListener(new TransferWalletHideListener(this));
        progressBar.startAnimation(animation);
    }

    public final AnimationSet createFadeAnimation(Context context) {
        AnimationSet animationSet = new AnimationSet(context,null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        // A 500 ms fade from opaque to transparent; the listener attached in startLoadingFadeOut
        // reacts to its events.
        alphaAnimation.setDuration(500);
        animationSet.addAnimation(alphaAnimation);
        return  animationSet;
    }

    public class MyWebClient extends WebChromeClient{
        public final TransfarWalletActivity activity = TransfarWalletActivity.this;

        @Override public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // An earlier fade may have left the bar invisible, so a new load shows it again.
            if (View.INVISIBLE == progressBar.getVisibility()){
                progressBar.setVisibility(View.VISIBLE);
            }
            // Example: reports of 30 and 60 set the bar directly. A report of 85 starts a
            // one-second animation to 100 and sets the flag, so later reports of 95 and 100 return
            // early.
            if (newProgress >= 80) {
                if(isInnload) {
                    return;
                }
                progressBar.setProgressAnimated(100, 1000, new WebLoadingCallback(this));
                isInnload = true;
                return;
            }
            progressBar.setNormalProgress(newProgress);
        }

        @Override public boolean onShowFileChooser(WebView webView,
                                                   ValueCallback<Uri[]> filePathCallback,
                                                   FileChooserParams fileChooserParams) {
            TransfarWalletActivity.this.openFileChooser();
            uploadMsgAboveL = filePathCallback;
            // Returning true tells WebView the app will answer filePathCallback itself.
            return true;
        }
    }

    public final void openFileChooser() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.setType("image/*");
        i.addCategory(Intent.CATEGORY_OPENABLE);
        // onActivityResult matches this request code 1.
        startActivityForResult(i, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // On success the picked URI is passed as a one-element array. On cancel or any other
        // request, null is passed, because WebView expects every file-chooser callback to be
        // answered.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            fileUris[0] = intent.getData();
            uploadMsgAboveL.onReceiveValue(fileUris);
        } else {
            if(uploadMsgAboveL != null){
                uploadMsgAboveL.onReceiveValue(null);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks web history, and only when there is no earlier page does the default
        // handling close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
