/*
 * Handles a receive-order result. Loading shows the loading dialog. Success hides it, posts
 * RefreshOrderEvent and toasts that receipt succeeded. Error hides it and toasts the server's
 * message.
 */
package order.list

import androidx.lifecycle.Observer
import app.http.result.Resource
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.security.support.b2b.bean.RefreshOrderEvent
import org.greenrobot.eventbus.EventBus

class ReceiveOrderObserver(private val fragment: OrderListFragment2) : Observer<Resource<String>> {

    override fun onChanged(result: Resource<String>) {
        when (result) {
            is Resource.Loading -> {
                fragment.loadingDialog.show()
            }
            is Resource.Success -> {
                fragment.loadingDialog.dismiss()
                EventBus.getDefault().post(RefreshOrderEvent())
                ToastUtils.showToast("收货成功")
            }
            is Resource.Error -> {
                fragment.loadingDialog.dismiss()
                // An empty errMsg falls back to a generic "system error, try again later" toast.
                if (result.errMsg.isNotEmpty()) {
                    ToastUtils.showToast(result.errMsg)
                } else {
                    ToastUtils.showToast("系统异常,请稍后重试")
                }
            }
        }
    }
}
