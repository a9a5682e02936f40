package app.databinding2.payment

import android.app.Activity
import com.alipay.sdk.app.PayTask

/**
 * One Alipay payment: runs the cashier with the signed order info and reports the result status
 * (9000 paid, 8000 processing, anything else cancelled or failed) to the callback.
 */
class AlipayTask(private val activity: Activity, private val orderInfo: String?) : Runnable {

    private var callback: AlipayCallback? = null

    fun setCallback(callback: AlipayCallback) {
        this.callback = callback
    }

    override fun run() {
        val result = PayTask(activity).payV2(orderInfo ?: "", true)
        val status = result["resultStatus"]
        val info = result["result"] ?: ""
        activity.runOnUiThread {
            when (status) {
                "9000" -> callback?.onSuccess(info)
                "8000" -> callback?.onProcessing(info)
                else -> callback?.onCancel(info)
            }
        }
    }

    interface AlipayCallback {
        fun onSuccess(resultInfo: String?)
        fun onProcessing(resultInfo: String?)
        fun onCancel(resultInfo: String)
    }
}
