package order.list

import androidx.lifecycle.Observer
import app.http.result.Resource
import app.router.startActivityForResult

class PayObserver<T>(private val fragment: OrderListFragment2) : Observer<Pair<String, Resource<String>>> {

    override fun onChanged(result: Pair<String, Resource<String>>) {
        when (result.second) {
            is Resource.Loading -> {
                fragment.loadingDialogOf().show()
            }
            is Resource.Success -> {
                fragment.loadingDialogOf().dismiss()
                // Request code 100. With no activity nothing launches, but the pending refresh is
                // still set.
                fragment.activity?.startActivityForResult("/yun/PayActivity", 100, PayRequestInitializer(result))
                fragment.setPendingRefresh(true)
            }
            is Resource.Error -> {
                fragment.loadingDialogOf().dismiss()
                // Every error is shown as the order already being closed.
                fragment.showConfirmDialogAt("抱歉,当前订单已关闭,无法支付")
            }
        }

    }
}
