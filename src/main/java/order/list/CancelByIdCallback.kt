package order.list

import app.http.result.ApiCallback
import app.http.result.Resource
import h.b.c.a_2

class CancelByIdCallback(private val viewModel: OrderListViewModel,disposable: a_2) : ApiCallback<String>(disposable) {
    override fun dispatchResult(response: Resource<String>) {
        // Writes confirmResult, which the fragment observes with CancelOrderObserver.
        viewModel.confirmResult.value = response
    }
}
