package app.web.bridge

import app.pay.AlipayTask

class AlipayResultListener(
        val handler:JsActionHandler
) : AlipayTask.AlipayCallback{
    override fun onPayProcessing(info: String) {

    }

    override fun onPayFailed(info: String) {
        handler.activity.runOnUiThread(AlipayFailRunnable(this))

    }

    override fun onPaySucceeded(info: String) {
        handler.activity.runOnUiThread(AlipaySuccessRunnable(this))
    }

}
