/*
 * Receives Alipay task results and reports each one to the web page on the UI thread.
 */
package app.web.bridge

import app.databinding2.payment.AlipayTask

class AlipayResultListener(
        val handler:JsActionHandler
) : AlipayTask.AlipayCallback{
    override fun onProcessing(info: String?) {

    }

    /**
     * A cancel is reported to the page as a failure, not as a separate outcome.
     */
    override fun onCancel(info: String) {
        handler.activity.runOnUiThread(AlipayFailRunnable(this))

    }

    override fun onSuccess(info: String?) {
        handler.activity.runOnUiThread(AlipaySuccessRunnable(this))
    }

}
