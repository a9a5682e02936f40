/*
 * Sends the parsed signing parameters to the page's success callback as JSON text, wrapped in
 * single quotes so the page receives a string.
 */
package app.web.bridge

import app.util.GsonUtil
import com.dalsabex.base.ui.webview.SupportWebView
import com.hikvision.security.support.R

class SignSecretSuccessRunnable(
        private val owner:JsActionHandler,
        private val params: HashMap<String, String>
): Runnable {
    override fun run() {
        owner.activity.findViewById<SupportWebView>(R.id.webView).loadUrl(
                "javascript:window.android._hikPaySignSecrectURLResult.success('${GsonUtil.toJson(params)}')")
    }

}
