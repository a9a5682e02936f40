/*
 * Passes the result of a cancel-by-id request into the view model's confirmResult, which the list
 * fragment observes with CancelOrderObserver.
 */
package order.list

import app.http.result.ApiCallback
import app.http.result.Resource
import io.reactivex.disposables.CompositeDisposable

class CancelByIdCallback(private val viewModel: OrderListViewModel,disposable: CompositeDisposable) : ApiCallback<String>(disposable) {
    override fun dispatchResult(response: Resource<String>) {
        viewModel.confirmResult.value = response
    }
}
