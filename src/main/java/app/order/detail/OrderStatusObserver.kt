/*
 * Handles an order status change request around the activity's loading dialog. Success reloads the
 * order detail and sets RESULT_OK so the previous screen refreshes its list, with no toast; an
 * error dismisses the dialog and shows a confirm dialog with a fixed message.
 */
package app.order.detail

import android.app.Activity
import androidx.lifecycle.Observer
import app.http.result.Resource
import com.hikvision.b2b.order.detail.B2BOrderDetailActivity

/**
 * 订单状态监听
 */
class OrderStatusObserver(private val activity: B2BOrderDetailActivity) : Observer<Resource<String>> {
    override fun onChanged(t: Resource<String>?) {
        handleState(t)
    }

    private fun handleState(resource: Resource<String>?) {
        when (resource) {
            null -> {}
            is Resource.Loading -> activity.loading.show()
            is Resource.Success -> {
                activity.loading.dismiss()
                //重新加载订单
                activity.vm.reloadOrderDetail()
                //通知上一页刷新订单列表
                activity.setResult(Activity.RESULT_OK)
            }
            is Resource.Error -> {
                activity.loading.dismiss()
                activity.showConfirmDialog("抱歉,当前订单已关闭,无法取消订单")
            }
        }
    }
}
