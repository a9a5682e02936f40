/*
 * Passes the result of a confirmTakeCash request into the view model's payResult, which the list
 * fragment observes with PayOrderObserver.
 */
package order.list

import app.http.result.ApiCallback
import app.http.result.Resource
import io.reactivex.disposables.CompositeDisposable

class ConfirmOrderCallback(private val viewModel: OrderListViewModel,disposable: CompositeDisposable) : ApiCallback<String>(disposable) {
    override fun dispatchResult(response: Resource<String>) {
        viewModel.payResult.value = response
    }
}
