/*
 * Passes the result of a cancel-by-sid request into the view model's cancelResult, which the list
 * fragment observes with CancelOrderSilentObserver.
 */
package order.list

import app.http.result.ApiCallback
import app.http.result.Resource
import io.reactivex.disposables.CompositeDisposable

class CancelBySidCallback(private val viewModel: OrderListViewModel,disposable: CompositeDisposable) : ApiCallback<String>(disposable) {

    override fun dispatchResult(response: Resource<String>) {
        viewModel.cancelResult.value = response
    }
}
