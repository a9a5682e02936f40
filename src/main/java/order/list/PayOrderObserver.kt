/*
 * Handles an order-payment result. On Success the returned string chooses the path. "ANONYMOUS",
 * in any letter case, shows a receipt-confirmed toast. Anything else is sent as payInfo to
 * /yun/PayActivity and sets pendingRefresh. Errors toast the server message, or a generic retry
 * text when that message is empty.
 */
package order.list

import androidx.lifecycle.Observer
import app.http.result.Resource
import app.ui.callbacks.toast.ToastUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.security.support.b2b.bean.RefreshOrderEvent
import org.greenrobot.eventbus.EventBus
import java.util.Locale

class PayOrderObserver(private val fragment: OrderListFragment2) : Observer<Resource<String>> {

    override fun onChanged(result: Resource<String>) {
        when (result) {
            is Resource.Loading -> {
                fragment.loadingDialog.show()
            }
            is Resource.Success -> {
                fragment.loadingDialog.dismiss()
                // RefreshOrderEvent is posted on every Success and once more in the ANONYMOUS
                // branch.
                EventBus.getDefault().post(RefreshOrderEvent())
                // Null data fails this comparison, so it takes the pay-screen branch.
                if ("ANONYMOUS" == result.data?.toUpperCase(Locale.getDefault())) {
                    EventBus.getDefault().post(RefreshOrderEvent())
                    ToastUtils.showToast("确认收货成功")
                } else {
                    val postcard = ARouter.getInstance().build("/yun/PayActivity")
                    postcard.withString("payInfo", result.data)
                    postcard.navigation()
                    fragment.pendingRefresh = true
                }
            }
            is Resource.Error -> {
                fragment.loadingDialog.dismiss()
                if (result.errMsg.isNotEmpty()) {
                    ToastUtils.showToast(result.errMsg)
                } else {
                    ToastUtils.showToast("系统异常,请稍后重试")
                }
            }
        }
    }
}
