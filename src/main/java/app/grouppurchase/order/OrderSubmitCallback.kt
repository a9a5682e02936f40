package app.grouppurchase.order

import app.http.result.ApiCallback
import app.http.result.Resource

internal class OrderSubmitCallback(
        private val viewModel: PurchaseOrderViewModel,
        disposable: io.reactivex.disposables.CompositeDisposable
) : ApiCallback(disposable) {

    override fun onResponse(response: Resource<*>) {
        // Every response, not only success, is forwarded to resultData for the page to handle.
        @Suppress("UNCHECKED_CAST")
        viewModel.resultData.postValue(response as Resource<Any>)
    }
}
