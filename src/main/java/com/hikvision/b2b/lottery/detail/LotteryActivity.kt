/*
 * Hosts the lucky-wheel web page for one lottery in a WebView. initView configures the view,
 * installs the clients and a JS bridge named "android", then loads the wheel base URL with
 * lotteryId appended. A rotating loading view covers the page until load progress passes 90, and
 * at that point the status bar is recolored once. Link taps are intercepted: tel: links go to the
 * dialer, links with the same scheme and host stay in the WebView, and every other link is handed
 * to an outside app.
 */
package com.hikvision.b2b.lottery.detail

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import app.module.shop.lottery.detail.LotteryIdProvider
import app.module.shop.lottery.detail.LotteryJsBridge
import app.server.config.ApiUrls
import app.ui.StatusBarUtils
import app.core.base.ui.animation.rotate
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.mvp.BaseActivity
import com.hikvision.account.ex.AccountHelper
import com.hikvision.b2b.R
import app.log.Logger
import app.mvp.BasePresenter
import app.mvp.BaseView
import app.common.StatusBarHelper
import kotlinx.android.synthetic.main.b2b_activity_lottery.*
import org.json.JSONException

class LotteryActivity : BaseActivity<BaseView, BasePresenter<BaseView>>(){

    /**
     * Evaluated once, on first read, which happens in initView when the page URL is built.
     */
    val lotteryId: String by lazy(LotteryIdProvider(this))
    /**
     * Set the first time the loading view is hidden, so the status bar color and mode are applied
     * only once.
     */
    private var pageLoaded = false

    override fun getLayoutId() = R.layout.b2b_activity_lottery

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        ivLoading.rotate()

        val settings = wvContainer.settings
        //启用js
        settings.javaScriptEnabled = true
        //设置缓存模式
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        //设置缓存为true
        settings.setAppCacheEnabled(true)
        //支持缩放，默认为true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true;
        //是否支持多窗口
        settings.javaScriptCanOpenWindowsAutomatically = true
        //设置编码
        settings.defaultTextEncodingName = "utf-8"
        //打开本地缓存提供JS调用
        settings.domStorageEnabled = true
        //隐藏原生的缩放控件
        settings.displayZoomControls = false
        //支持内容重新布局
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        settings.loadWithOverviewMode = true //设置为 true,页面越过宽度大于 WebView 显示的宽度时等比缩小,否则显示大图过大
        settings.useWideViewPort = true //设置为 true,表示把页面缩小至适合webView宽度
        settings.allowFileAccess = true // 设置可以访问文件
        settings.allowFileAccessFromFileURLs = false

        wvContainer.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                handler.cancel() // 不处理证书错误，取消加载
            }

            // Returns true in every branch, so the WebView never follows a link by itself; only
            // the isLotteryPage branch loads the link, explicitly, in this same view.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    try {
                        // If no dialer app exists, the exception is only logged and the tap does
                        // nothing.
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Logger.log(e.message)
                    }
                } else if (isLotteryPage(url)) {
                    view.loadUrl(url)
                } else {
                    try {
                        // Covers other schemes or hosts, and also host-less URIs such as mailto:,
                        // which isLotteryPage rejects.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                        Logger.log(e.message)
                    }
                }
                return true
            }

            @TargetApi(23)
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                Logger.log(error?.description)
            }

        }
        wvContainer.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Several progress callbacks can arrive above 90, so the visibility check lets
                // only the first one act.
                if (newProgress > 90) {
                    //隐藏loading界面
                    if (loadingView.visibility == View.VISIBLE) {
                        loadingView.visibility = View.GONE
                        if (!pageLoaded) {
                            StatusBarHelper.setStatusBarColor(
                                this@LotteryActivity,
                                ContextCompat.getColor(
                                    this@LotteryActivity,
                                    R.color.h5_navigation_red
                                )
                            )
                            StatusBarHelper.setLightMode(this@LotteryActivity, false)
                            pageLoaded = true
                        }
                    }
                }
            }
        }
        // Registered before loadUrl so that scripts on the first page can already reach it as
        // window.android.
        wvContainer.addJavascriptInterface(LotteryJsBridge(this), "android")

        // Plain concatenation: a base ending in "wheel/" with id "12" gives "wheel/12", so any
        // separator has to come from the base.
        val dLottery = ApiUrls.instance.getLuckyWheelUrl() + lotteryId

        Logger.tag("lottery").log(dLottery)
        wvContainer.loadUrl(dLottery)
    }

    private fun isLotteryPage(url: String): Boolean {
        val target = Uri.parse(url)
        val base = Uri.parse(ApiUrls.instance.getLuckyWheelUrl())
        val host = target.host ?: return false
        return target.scheme.equals(base.scheme, ignoreCase = true) &&
                host.equals(base.host, ignoreCase = true)
    }

    override fun createPresenter(): BasePresenter<BaseView> = BasePresenter<BaseView>()

    @Throws(JSONException::class)
    fun getH5UserInfo(): String? {
        return AccountHelper.getH5UserInfo()
    }


    /**
     * 立即参与后的跳转，目前只弹出提示
     */
    fun openMineOrder() {
        ToastUtils.show("跳转到MineOrderActivity")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        afterBackPressed()
    }

    companion object {

    }

    /**
     * A false argument does nothing; true hides the system UI of this activity's window.
     */
    fun applyStatusBar(setting : Boolean){
        if(setting)
            return StatusBarUtils.hideSystemUi(window)

    }

}
