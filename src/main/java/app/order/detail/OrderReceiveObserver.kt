/*
 * Handles the receive-goods request's Resource states around the activity's loading dialog.
 * Success reloads the order detail, sets RESULT_OK for the previous screen and toasts a success
 * message. Errors dismiss the dialog and toast the server's errMsg, falling back to a generic
 * system-error message when errMsg is empty.
 */
package app.order.detail

import android.app.Activity
import androidx.lifecycle.Observer
import app.http.result.Resource
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.b2b.order.detail.B2BOrderDetailActivity

/**
 * 收货
 */
class OrderReceiveObserver(private val activity: B2BOrderDetailActivity) :
    Observer<Resource<String>> {
    override fun onChanged(t: Resource<String>?) {
        handleState(t)
    }

    private fun handleState(resource: Resource<String>?) {
        when (resource) {
            // A null value leaves the loading dialog untouched.
            null -> {}
            is Resource.Loading -> activity.loading.show()
            is Resource.Success -> {
                activity.loading.dismiss()
                //重新加载订单
                activity.vm.reloadOrderDetail()
                //通知上一页刷新订单列表
                activity.setResult(Activity.RESULT_OK)
                ToastUtils.show("收货成功")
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
