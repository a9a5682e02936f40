/*
 * Handles a pay-info result paired with its order id. Success opens /yun/PayActivity for a result
 * with request code 100, fills payInfo and orderId through PayRequestInitializer, and sets
 * pendingRefresh. Error shows an order-closed dialog.
 */
package order.list

import androidx.lifecycle.Observer
import app.http.result.Resource
import app.router.startActivityByARouterForResult

class PayObserver(private val fragment: OrderListFragment2) : Observer<Pair<String, Resource<String>>> {

    override fun onChanged(result: Pair<String, Resource<String>>) {
        when (result.second) {
            is Resource.Loading -> {
                fragment.loadingDialog.show()
            }
            is Resource.Success -> {
                fragment.loadingDialog.dismiss()
                // activity is nullable, so a detached fragment opens nothing but still sets
                // pendingRefresh.
                fragment.activity?.startActivityByARouterForResult("/yun/PayActivity", 100, PayRequestInitializer(result))
                fragment.pendingRefresh = true
            }
            is Resource.Error -> {
                fragment.loadingDialog.dismiss()
                fragment.showConfirmDialog("抱歉,当前订单已关闭,无法支付")
            }
        }

    }
}
