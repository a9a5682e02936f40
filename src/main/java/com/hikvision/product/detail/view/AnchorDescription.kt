/*
 * Shows a product's HTML description in a WebView and lets the user tap any image in it to open a
 * preview of all the page's images. showDescription shows or hides the description block and
 * divider, registers ImageBridge under the name "imageListener", installs PictureViewClient and
 * then loads the HTML. When the page finishes loading, PictureViewClient runs a script that
 * collects every img source and makes each image call imageListener.openImage. openImage then
 * starts PreviewPicActivity. Views are looked up through findViewCached, which keeps them in a
 * per-instance map.
 */
package com.hikvision.product.detail.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.IdRes
import app.ui.view.setVisibility
import com.dalsabex.base.ui.webview.SupportWebView
import com.hikvision.product.R
import com.hikvision.product.detail.PreviewPicActivity

class AnchorDescription : FrameLayout {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    fun initView() {
        LayoutInflater.from(context)
            .inflate(R.layout.product_layout_anchor_description, this, true)
    }

    /**
     * A blank description hides the block and the divider, but the WebView is still given the text
     * to load.
     */
    fun showDescription(itemDesc: String) {
        if (itemDesc.isNullOrBlank()) {
            setVisibility(findViewCached<LinearLayout>(R.id.lyProductDesc)!!, View.GONE)
            setVisibility(findViewCached<View>(R.id.v_line)!!, View.GONE)
        } else {
            setVisibility(findViewCached<LinearLayout>(R.id.lyProductDesc)!!, View.VISIBLE)
            setVisibility(findViewCached<View>(R.id.v_line)!!, View.VISIBLE)
        }

        val webView = findViewCached<SupportWebView>(R.id.webView)!!
        // The name "imageListener" must match window.imageListener in the injected script, or
        // image taps reach nothing.
        webView.addJavascriptInterface(ImageBridge(context), "imageListener")
        webView.webViewClient = PictureViewClient()
        // The HTML is loaded with no base URL and no history URL.
        webView.loadDataWithBaseURL(null, itemDesc, "text/html", "charset=UTF-8", null)
    }

    /**
     * 查找 view 并使用缓存
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * The map is created on first use. A lookup that finds no view is stored as null, so it is
     * tried again on the next call. The cast is unchecked, so asking for the wrong type only fails
     * where the caller uses the result.
     */
    fun <T : View?> findViewCached(@IdRes id: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var v = viewCache!![id]
        if (v == null) {
            v = findViewById(id)
            viewCache!![id] = v
        }
        return v as T?
    }


    /**
     * 供网页调用，打开图片预览
     */
    internal class ImageBridge(private val mContext: Context) {
        @JavascriptInterface
        fun openImage(imageUrl: String, paths: Array<String>) {
            val list = ArrayList<String>()
            var index = 0
            for (i in paths.indices) {
                list.add(paths[i])
                if (paths[i] == imageUrl) {
                    index = i
                }
            }
            val intent = Intent(mContext, PreviewPicActivity::class.java)
            intent.putExtra("paths", list)
            intent.putExtra("position", index)
            intent.putExtra("source", 2)
            mContext.startActivity(intent)
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    class PictureViewClient : WebViewClient() {
        /**
         * JavaScript is enabled here and in onPageStarted so that the javascript: URL sent by
         * injectImageScript can run once the page is loaded.
         */
        override fun onPageFinished(view: WebView, url: String) {
            val settings = view.settings
            settings.javaScriptEnabled = true
            super.onPageFinished(view, url)
            injectImageScript(view)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            val settings = view.settings
            settings.javaScriptEnabled = true
            super.onPageStarted(view, url, favicon)
        }

        /**
         * 为网页中的图片注册点击事件，点击时把所有图片地址交给 imageListener
         */
        private fun injectImageScript(webView: WebView) {
            // The array is filled before any click handler is set, so every click passes the full
            // list of image sources in page order, along with the tapped one.
            webView.loadUrl(
                "javascript:(function(){var objs = document.getElementsByTagName(\"img\");  " +
                        "var array = new Array();  for(var j=0;j<objs.length;j++){ " +
                        "array[j]=objs[j].src; }" +
                        "for(var i=0;i<objs.length;i++)  {    objs[i].onclick=function()  " +
                        "    {           window.imageListener.openImage(this.src,array);   " +
                        "   }  }})()"
            )
        }
    }


}
