/*
 * Tracks the cancel request's Resource states, showing the activity's loading dialog while loading
 * and dismissing it on either outcome. Success reloads the order detail, sets RESULT_OK and toasts
 * a success message; an error shows a confirm dialog with a fixed message.
 */
package app.order.detail

import android.app.Activity
import androidx.lifecycle.Observer
import app.http.result.Resource
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.b2b.order.detail.B2BOrderDetailActivity

/**
 * 订单状态监听
 */
class OrderCancelObserver(private val activity: B2BOrderDetailActivity) : Observer<Resource<String>> {

    override fun onChanged(t: Resource<String>?) {
        handleState(t)
    }

    private fun handleState(resource: Resource<String>?) {
        when (resource) {
            // Null emissions are ignored and leave the loading dialog as it is.
            null -> {}
            is Resource.Loading -> activity.loading.show()
            is Resource.Success -> {
                activity.loading.dismiss()
                //重新加载订单
                activity.vm.reloadOrderDetail()
                //通知上一页刷新订单列表
                activity.setResult(Activity.RESULT_OK)
                ToastUtils.show("取消成功")
            }
            is Resource.Error -> {
                activity.loading.dismiss()
                activity.showConfirmDialog("抱歉,当前订单已关闭,无法取消订单")
            }
        }
    }
}
