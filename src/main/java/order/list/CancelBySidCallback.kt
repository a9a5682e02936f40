package order.list

import app.http.result.ApiCallback
import app.http.result.Resource
import h.b.c.a_2

class CancelBySidCallback(private val viewModel: OrderListViewModel,disposable: a_2) : ApiCallback<String>(disposable) {

    override fun dispatchResult(response: Resource<String>) {
        // The fragment observes cancelResult with CancelOrderSilentObserver.
        viewModel.cancelResult.value = response
    }
}
