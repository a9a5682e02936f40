/*
 * Reacts to the payment result request around the activity's loading dialog. Success sets
 * RESULT_OK so the previous screen refreshes, raffles with the returned string when it is
 * non-null, then reloads the order detail. An error dismisses the dialog and shows a confirm
 * dialog with a fixed message.
 */
package app.order.detail

import android.app.Activity
import androidx.lifecycle.Observer
import app.http.result.Resource
import com.hikvision.b2b.order.detail.B2BOrderDetailActivity

/**
 * 获取支付结果状态
 */
class OrderPayResultObserver(private val activity: B2BOrderDetailActivity) : Observer<Resource<String>> {
    override fun onChanged(t: Resource<String>?) {
        handlePayResult(t)
    }

    private fun handlePayResult(resource: Resource<String>?) {
        when (resource) {
            // A null value does nothing, leaving the loading dialog as it is.
            null -> {}
            is Resource.Loading -> activity.loading.show()
            is Resource.Success -> {
                activity.loading.dismiss()
                //说明支付成功,通知上一页刷新订单
                activity.setResult(Activity.RESULT_OK)
                //如果返回ID不为空,则检查领奖机会
                resource.data?.apply {
                    val orderId = activity.orderId
                    activity.vm.lotteryRaffle(this)
                }
                //重新加载订单
                activity.vm.reloadOrderDetail()
            }
            is Resource.Error -> {
                activity.loading.dismiss()
                activity.showConfirmDialog("抱歉,当前订单已关闭,无法支付")
            }
        }
    }
}
