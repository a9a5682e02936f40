/*
 * Handles a cancel result like CancelOrderObserver, but on Success it only dismisses the dialog
 * and posts RefreshOrderEvent, without a toast. Every error leads to the same order-closed confirm
 * dialog.
 */
package order.list

import androidx.lifecycle.Observer
import app.http.result.Resource
import com.hikvision.security.support.b2b.bean.RefreshOrderEvent
import org.greenrobot.eventbus.EventBus

class CancelOrderSilentObserver(private val fragment: OrderListFragment2) : Observer<Resource<String>> {
    override fun onChanged(result: Resource<String>) {
        when (result) {
            is Resource.Loading -> {
                fragment.loadingDialog.show()
            }
            is Resource.Success -> {
                fragment.loadingDialog.dismiss()
                EventBus.getDefault().post(RefreshOrderEvent())
            }
            is Resource.Error -> {
                fragment.loadingDialog.dismiss()
                fragment.showConfirmDialog("抱歉,当前订单已关闭,无法取消订单")
            }
        }
    }
}
