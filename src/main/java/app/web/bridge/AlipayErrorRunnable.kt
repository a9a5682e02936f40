/*
 * Runnable that tells the web page its Alipay request failed, by calling the page's Alipay fail
 * callback in the web view.
 */
package app.web.bridge

import com.dalsabex.base.ui.webview.SupportWebView
import com.hikvision.security.support.R

class AlipayErrorRunnable(
        private val owner: JsActionHandler
) : Runnable {
    override fun run() {
        owner.activity.findViewById<SupportWebView>(R.id.webView).loadUrl(
                "javascript:window.android._hikAlipayResult.fail()")
    }

}
