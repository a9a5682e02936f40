/*
 * Runnable run after Alipay reports a cancel; it calls the page's Alipay fail callback through the
 * result listener's handler activity.
 */
package app.web.bridge

import com.dalsabex.base.ui.webview.SupportWebView
import com.hikvision.security.support.R

class AlipayFailRunnable(
        private val owner: AlipayResultListener
) : Runnable {
    override fun run() {
        owner.handler.activity.findViewById<SupportWebView>(R.id.webView).loadUrl(
                "javascript:window.android._hikAlipayResult.fail()")
    }

}
