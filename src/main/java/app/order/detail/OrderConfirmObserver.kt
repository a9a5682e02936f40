/*
 * Handles the confirm-receipt request's Resource states around the activity's loading dialog.
 * Success sets RESULT_OK and then branches on the returned string: ANONYMOUS in any letter case
 * only toasts, while anything else raffles with the value when it is non-null and reloads the
 * order detail. Errors toast the server message, or a generic one when that message is empty.
 */
package app.order.detail

import android.app.Activity
import androidx.lifecycle.Observer
import app.http.result.Resource
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.b2b.order.detail.B2BOrderDetailActivity
import java.util.Locale

/**
 * 收货
 */
class OrderConfirmObserver(private val activity: B2BOrderDetailActivity) :
    Observer<Resource<String>> {
    override fun onChanged(t: Resource<String>?) {
        handleState(t)
    }

    private fun handleState(resource: Resource<String>?) {
        when (resource) {
            null -> {}
            is Resource.Loading -> activity.loading.show()
            is Resource.Success -> {
                activity.loading.dismiss()
                //通知上一页刷新订单列表
                activity.setResult(Activity.RESULT_OK)
                // A null data uppercases to null, which never equals the literal, so it takes the
                // reload branch without a raffle.
                if ("ANONYMOUS" == resource.data?.uppercase(
                        Locale.getDefault()
                    )
                ) {
                    //匿名用户仅提示收货成功
                    ToastUtils.show("确认收货成功")
                } else {
                    resource.data?.apply {
                        val orderId = activity.orderId
                        //收货成功且有返回值时,检查奖励机会
                        activity.vm.lotteryRaffle(this)
                    }
                    //读取订单
                    activity.vm.reloadOrderDetail()
                }
            }
            is Resource.Error -> {
                activity.loading.dismiss()
                if (resource.errMsg.isNotEmpty()) {
                    ToastUtils.show(resource.errMsg)
                } else {
                    ToastUtils.show("系统异常,请稍后重试")
                }
            }
        }
    }
}
