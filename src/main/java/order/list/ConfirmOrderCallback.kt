package order.list

import app.http.result.ApiCallback
import app.http.result.Resource
import h.b.c.a_2

class ConfirmOrderCallback(private val viewModel: OrderListViewModel,disposable: a_2) : ApiCallback<String>(disposable) {
    override fun dispatchResult(response: Resource<String>) {
        // Writes payResult, which the fragment observes with PayOrderObserver.
        viewModel.payResult.value = response
    }
}
