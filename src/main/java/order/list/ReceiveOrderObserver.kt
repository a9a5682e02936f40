package order.list

import androidx.lifecycle.Observer
import app.http.result.Resource
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.b2b.order.bean.RefreshOrderEvent
import org.greenrobot.eventbus.EventBus

/**
 * Loading shows the shared dialog and each final state dismisses it. Success posts a refresh so
 * the row drops its receive action.
 */
class ReceiveOrderObserver<T>(private val fragment: OrderListFragment2) : Observer<Resource<String>> {

    override fun onChanged(result: Resource<String>) {
        when (result) {
            is Resource.Loading -> {
                fragment.loadingDialogOf().show()
            }
            is Resource.Success -> {
                fragment.loadingDialogOf().dismiss()
                EventBus.getDefault().post(RefreshOrderEvent())
                ToastUtils.showToast("收货成功")
            }
            is Resource.Error -> {
                fragment.loadingDialogOf().dismiss()
                // An empty errMsg gets the generic retry message instead of an empty toast.
                if (result.errMsg.isNotEmpty()) {
                    ToastUtils.showToast(result.errMsg)
                } else {
                    ToastUtils.showToast("系统异常,请稍后重试")
                }
            }
        }
    }
}
