package order.list

import androidx.lifecycle.Observer
import app.http.result.Resource
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.b2b.order.bean.RefreshOrderEvent
import org.greenrobot.eventbus.EventBus

/**
 * Every final state dismisses the loading dialog shown on Loading. Success posts a refresh so the
 * list shows the new status.
 */
class CancelOrderObserver<T>(private val fragment: OrderListFragment2) : Observer<Resource<String>> {

    override fun onChanged(result: Resource<String>) {
        when (result) {
            is Resource.Loading -> {
                fragment.loadingDialogOf().show()
            }
            is Resource.Success -> {
                fragment.loadingDialogOf().dismiss()
                EventBus.getDefault().post(RefreshOrderEvent())
                ToastUtils.showToast("取消成功")
            }
            is Resource.Error -> {
                fragment.loadingDialogOf().dismiss()
                // Any error, whatever its message, is shown as the order already being closed.
                fragment.showConfirmDialogAt("抱歉,当前订单已关闭,无法取消订单")
            }
        }
    }
}
