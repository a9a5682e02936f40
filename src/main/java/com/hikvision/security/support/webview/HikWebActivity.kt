/*
 * Shows a web page in a WebView reached through an ARouter route, configured from intent extras.
 * onCreate injects those extras into the @Autowired fields, sets up the WebView, installs a chrome
 * client and a view client, exposes a JS bridge named "android", then loads pageUrl. The clients
 * drive progressBar and tvTitle. Main-frame errors go to showLoseView, whose loadFailed flag makes
 * later history updates clear the history. File-chooser and QR-scan results return through
 * onActivityResult, which answers the stored filePathCallback or calls a JS function. The back key
 * walks WebView history before leaving.
 */
package com.hikvision.security.support.webview

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsabex.base.mvbase.BaseSupportActivity
import app.activity.ActivityStack
import app.permission.PermissionMessages
import app.menu.popup.MenuPopupWindow
import com.dalsabex.base.ui.webview.SupportWebView
import app.ui.callbacks.toast.ToastUtils
import app.ui.StatusBarUtils
import com.dalsabex.share.ShareDialog
import com.hikvision.matchlist.bean.Menu
import com.hikvision.security.support.R
import app.support.nav.Navigator
import app.log.Logger as TagLogger
import app.web.bridge.CloseClickListener
import app.web.bridge.FileChooserPermissionCallback
import app.web.bridge.HideProgressRunnable
import app.web.bridge.JsActionHandler
import app.web.bridge.MoreMenuFactory
import app.web.bridge.MoreMenuClickListener
import app.web.bridge.ShareDialogFactory
import app.web.bridge.WebJsBridge

import kotlinx.android.synthetic.main.m_activity_hik_web.*

import java.io.File
import java.util.HashMap
import java.util.regex.Pattern

import kotlin.math.max

@Route(path = "/home/HikWebActivity")
class HikWebActivity : BaseSupportActivity() {


    /**
     * When ActivityStack reports no previous activity, the main page is opened through Navigator
     * before this activity finishes; otherwise it just finishes.
     */
    override fun finish() {
        if (ActivityStack.getInstance().previousActivity == null) {
            Navigator.openMainPage()
        }
        super.finish()
    }

    /**
     * The flag is set before the bundled asset page loads, so the doUpdateVisitedHistory call for
     * that load already sees it and clears the history. Once history is cleared, canGoBack turns
     * false and the back key leaves the activity.
     */
    private fun showLoseView() {
        loadFailed = true
        webView.loadUrl("file:///android_asset/lose.html")
    }

    companion object {
        /**
         * Matched in onActivityResult to tell a scan result from a file-chooser result.
         */
        private const val REQUEST_CODE_SCAN_QR = 0x02
        private const val REQUEST_CODE_FILE_CHOOSER = 0x03
    }

    /**
     * Set by onShowFileChooser and answered in onActivityResult. photoFile is the Uri used when
     * the result Intent carries no data.
     */
    internal var filePathCallback: ValueCallback<Array<Uri>>? = null
    internal var photoFile: File? = null

    private fun requestCameraPermission() {
        // Asks for camera and storage access, and FileChooserPermissionCallback gets the outcome.
        // filePathCallback is already stored at this point.
        PermissionMessages.getInstance().requestPermissions(this@HikWebActivity, *arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
        ), btnCallback = FileChooserPermissionCallback(this@HikWebActivity))
    }

    /**
     * 转义后放入 JS 单引号字符串
     */
    private fun escapeJs(value: String?): String? =
            value?.replace("\\", "\\\\")?.replace("'", "\\'")?.replace("\n", "\\n")?.replace("\r", "\\r")

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            if (resultCode == Activity.RESULT_OK) {
                // When the result Intent has a data Uri, that single Uri is returned. Otherwise
                // photoFile is wrapped with Uri.fromFile.
                filePathCallback?.onReceiveValue(if (data?.data != null) arrayOf(data.data ?: throw NullPointerException()) else arrayOf(Uri.fromFile(photoFile)))
            } else {
                // Cancelled picks still answer with null, because WebView expects a response to
                // every onShowFileChooser that returned true.
                filePathCallback?.onReceiveValue(null)
            }
        } else if (requestCode == REQUEST_CODE_SCAN_QR) {
            if (resultCode == Activity.RESULT_OK) {
                // escapeJs keeps the text inside the single-quoted JS literal, so it's becomes
                // it\'s. A missing extra gives null, which the template turns into the text null.
                val result = escapeJs(data?.getStringExtra("result"))
                // Calls into the page through window.android, the name given to the bridge in
                // onCreate.
                webView.loadUrl("javascript:window.android._hikScanQRResult.success('$result')")
            }
        }
    }

    /**
     *当前网页地址
     */
    @Autowired(name = "url")
    @JvmField
    var pageUrl: String? = null
    /**
     * 当前网页标题
     */
    @Autowired(name = "title")
    @JvmField
    var pageTitle: String? = null
    /**
     * 分享地址
     */
    @Autowired(name = "share_url")
    @JvmField
    var shareUrl: String? = null
    /**
     * 分享标题
     */
    @Autowired(name = "share_title")
    @JvmField
    var shareTitle: String? = null
    /**
     * 分享描述
     */
    @Autowired(name = "share_desc")
    @JvmField
    var shareDesc: String? = null
    /**
     * 隐藏标题栏
     */
    @Autowired(name = "hide_title_bar")
    @JvmField
    var hideTitleBar: Boolean = false
    /**
     * 是否已显示加载失败页
     */
    private var loadFailed = false

    private val urlPattern = Pattern.compile("^http(s)?://\\S+")
    /**
     * Floor for the progress bar while a page loads.
     */
    private val initialProgress = 25
    /**
     * Holds one entry, the share item with its drawable and label.
     */
    internal val menus = arrayListOf<Menu>(
            Menu(com.hikvision.aop.R.drawable.menu_share, "分享")
    )
    /**
     * Both are built on first access by factories that receive this activity.
     */
    internal val shareDialog: ShareDialog by lazy(ShareDialogFactory(this))
    internal val mPopupMenu: MenuPopupWindow by lazy(MoreMenuFactory(this))

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before hideTitleBar and pageUrl are read below.
        ARouter.getInstance().inject(this@HikWebActivity)
        setContentView(R.layout.m_activity_hik_web)
        if (hideTitleBar) {
            StatusBarUtils.makeStatusBarTransparent(window)
            lyTitleBar.visibility = android.view.View.GONE
        }
        webView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            defaultTextEncodingName = "utf-8"
            setSupportZoom(true)
            builtInZoomControls = true
            setDisplayZoomControls(false)
            cacheMode = WebSettings.LOAD_DEFAULT
            setAppCacheEnabled(true)
            domStorageEnabled = true
            setLoadWithOverviewMode(true)
            useWideViewPort = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            allowFileAccess = true
            allowFileAccessFromFileURLs = true
            blockNetworkImage = false
            // mixedContentMode exists only from Lollipop, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
        }
        ivClose.setOnClickListener(CloseClickListener(this@HikWebActivity))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        webView.settings.domStorageEnabled = true

        webView.webChromeClient = object : WebChromeClient() {
            // Shows a dialog that cannot be cancelled. Each button answers for the origin with
            // retain set to false, so the choice is not remembered.
            override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
                AlertDialog.Builder(this@HikWebActivity)
                        .setMessage("$origin 请求获取位置信息")
                        .setPositiveButton(android.R.string.ok) { _, _ -> callback.invoke(origin, true, false) }
                        .setNegativeButton(android.R.string.cancel) { _, _ -> callback.invoke(origin, false, false) }
                        .setCancelable(false)
                        .show()
                super.onGeolocationPermissionsShowPrompt(origin, callback)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // max keeps the bar at the floor, so a reported 10 shows 25 and a reported 60
                // shows 60.
                progressBar.progress = max(newProgress, initialProgress)
                if (newProgress == 100) {
                    // At 100, HideProgressRunnable is posted to run 150 ms later instead of
                    // immediately.
                    progressBar.postDelayed(HideProgressRunnable(this@HikWebActivity), 150)
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (pageTitle.isNullOrBlank() && !title.isNullOrEmpty() && !urlPattern.matcher(title).matches()) {
                    tvTitle.text = title
                } else {
                    tvTitle.text = pageTitle
                }
            }

            override fun onShowFileChooser(webView: WebView, valueCallback: ValueCallback<Array<Uri>>,
                                           fileChooserParams: FileChooserParams): Boolean {
                // Returning true commits this activity to answering valueCallback later in
                // onActivityResult.
                filePathCallback = valueCallback
                requestCameraPermission()
                return true
            }
        }

        webView.webViewClient = object : WebViewClient() {
            override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                // After any failed load, every history update clears the whole history.
                if (loadFailed) {
                    webView.clearHistory()
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The more button appears only when a share URL was passed. An empty share title
                // or description falls back to pageTitle, so shareTitle null with pageTitle News
                // becomes News.
                if (!shareUrl.isNullOrEmpty()) {
                    shareTitle = shareTitle.takeIf { !it.isNullOrEmpty() } ?: pageTitle
                    shareDesc = shareDesc.takeIf { !it.isNullOrEmpty() } ?: pageTitle
                    ivMore.visibility = android.view.View.VISIBLE
                    ivMore.setOnClickListener(MoreMenuClickListener(this@HikWebActivity))
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Each new page shows the bar again, starting at the floor.
                progressBar.visibility = android.view.View.VISIBLE
                progressBar.progress = initialProgress
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                TagLogger.tag("Kestrel").d("onReceivedError")
                super.onReceivedError(view, request, error)
                TagLogger.tag("heron").log(request.url)
                TagLogger.tag("heron").log(error)
                // Only main-frame failures replace the page. Sub-resource errors are only logged.
                if (request.isForMainFrame) {
                    showLoseView()
                }
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                super.onReceivedHttpError(view, request, errorResponse)
                TagLogger.tag("Kestrel").d("onReceivedHttpError")
                TagLogger.tag("heron").log(request)
                TagLogger.tag("heron").log(errorResponse)
                if (request.isForMainFrame) {
                    // HTTP errors on a path ending in /favicon.ico are ignored. Any other
                    // main-frame HTTP error shows the lose page.
                    if (request.url.path != null && !request.url.path!!.endsWith("/favicon.ico")) {
                        showLoseView()
                    }
                }
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Any SSL error cancels that load instead of proceeding.
                handler?.cancel()
            }

            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                // Logs the request and leaves loading to the default behaviour.
                TagLogger.tag("Kestrel").d("shouldInterceptRequest：${request?.url}")
                return super.shouldInterceptRequest(view, request)
            }

            // Every branch returns true, so WebView never loads a URL on its own. Ordinary URLs
            // are loaded explicitly with view.loadUrl at the end.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                TagLogger.tag("Kestrel").d("url:${url}")
                // tel: links open the dialer, and a failure to start it is only printed.
                if (url.startsWith("tel:")) {
                    var intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    try {
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return true
                }
                if (url.startsWith("alipays://")) {
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    try {
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtils.show("未安装支付宝")
                        view.loadUrl(url)
                    }
                } else if (url.contains("wx.tenpay.com/cgi-bin/mmpayweb-bin")) {
                    val extraHeaders = HashMap<String, String>()
                    extraHeaders["Referer"] = "https://learning.example"
                    view.loadUrl(url, extraHeaders)
                } else if (url.startsWith("weixin://wap/pay?")) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(url)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    try {
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtils.show("未安装微信")
                    }
                } else {
                    view.loadUrl(url)
                }
                return true
            }
        }

        // Registered as "android", so page scripts reach it as window.android.
        webView.addJavascriptInterface(WebJsBridge(JsActionHandler(this)), "android")

        if (!urlPattern.matcher(pageUrl).matches()) {
            pageUrl = "http://$pageUrl"
        }
        TagLogger.tag("heron").log(pageUrl)
        webView.loadUrl(pageUrl)
    }

    override fun onDestroy() {
        // Blanks the page and clears history, then detaches the WebView from its parent before
        // destroy is called on it.
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        webView.clearHistory()
        (webView.parent as ViewGroup).removeView(webView)
        webView.destroy()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back steps through WebView history first and falls through to the activity only when
        // there is nothing to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
