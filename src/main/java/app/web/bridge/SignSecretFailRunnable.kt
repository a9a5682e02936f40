/*
 * Sends a signing parse error to the page's fail callback; JSONObject.quote turns the message into
 * a quoted, escaped JavaScript string literal.
 */
package app.web.bridge

import com.dalsabex.base.ui.webview.SupportWebView
import com.hikvision.security.support.R
import org.json.JSONException
import org.json.JSONObject

class SignSecretFailRunnable(
        private val owner:JsActionHandler,
        private val exception: JSONException
) : Runnable {

    override fun run() {
        owner.activity.findViewById<SupportWebView>(R.id.webView).loadUrl(
                "javascript:window.android._hikPaySignSecrectURLResult.fail(${JSONObject.quote(exception.message)})")
    }
}
