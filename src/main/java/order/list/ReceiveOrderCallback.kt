/*
 * Copies each Resource result of the order request, success or error, into viewModel.receiveResult
 * for that LiveData's observers.
 */
package order.list

import app.http.result.ApiCallback
import app.http.result.Resource
import io.reactivex.disposables.CompositeDisposable

class ReceiveOrderCallback(private val viewModel: OrderListViewModel,disposable: CompositeDisposable) : ApiCallback<String>(disposable) {

    override fun dispatchResult(response: Resource<String>) {
        // Writes receiveResult, which the fragment observes with ReceiveOrderObserver.
        viewModel.receiveResult.value = response
    }

}
