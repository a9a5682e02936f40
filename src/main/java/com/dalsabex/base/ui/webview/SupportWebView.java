/*
 * Constructs a WebView whose context, on API levels 21 and 22 only, is swapped for one created
 * from a fresh Configuration. Every constructor routes its context through wrapContext.
 */
package com.dalsabex.base.ui.webview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 在 api 21、22 上使用新的 Configuration 创建的 Context 构造 WebView。
 */
public class SupportWebView extends WebView {

    public SupportWebView(Context context) {
        super(wrapContext(context));
    }

    public SupportWebView(Context context, AttributeSet attrs) {
        super(wrapContext(context), attrs);
    }

    public SupportWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(wrapContext(context), attrs, defStyleAttr);
    }

    public SupportWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(wrapContext(context), attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The method is static because it runs inside the super(...) argument, before the instance
     * exists. Below level 21 and from level 23 (M) upward, the caller's context is returned
     * unchanged.
     */
    public static Context wrapContext(Context context) {
        //api 21、22上，改用新的 Configuration 创建 Context
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <Build.VERSION_CODES.M){
            Configuration configuration = new Configuration();
            context = context.createConfigurationContext(configuration);
            return context;
        }
        return context;
    }
}
