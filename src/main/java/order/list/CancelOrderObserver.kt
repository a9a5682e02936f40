/*
 * Reacts to a cancel-order request's Resource stream for OrderListFragment2. Loading shows the
 * fragment's loading dialog. Success hides it, posts RefreshOrderEvent and toasts a cancel-success
 * message. Error hides it and shows a confirm dialog saying the order is closed, whatever the
 * error was.
 */
package order.list

import androidx.lifecycle.Observer
import app.http.result.Resource
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.security.support.b2b.bean.RefreshOrderEvent
import org.greenrobot.eventbus.EventBus

class CancelOrderObserver(private val fragment: OrderListFragment2) : Observer<Resource<String>> {

    override fun onChanged(result: Resource<String>) {
        when (result) {
            is Resource.Loading -> {
                fragment.loadingDialog.show()
            }
            is Resource.Success -> {
                fragment.loadingDialog.dismiss()
                // Posting RefreshOrderEvent notifies every EventBus subscriber to that event that
                // the order data changed.
                EventBus.getDefault().post(RefreshOrderEvent())
                ToastUtils.showToast("取消成功")
            }
            is Resource.Error -> {
                fragment.loadingDialog.dismiss()
                fragment.showConfirmDialog("抱歉,当前订单已关闭,无法取消订单")
            }
        }
    }
}
