package order.list

import app.http.result.ApiCallback
import app.http.result.Resource
import io.reactivex.disposables.CompositeDisposable

class DeleteOrderCallback(private val viewModel: OrderListViewModel,disposable: CompositeDisposable) : ApiCallback<String>(disposable) {

    override fun dispatchResult(response: Resource<String>) {
        // Writes deleteResult, which the fragment observes with ReceiveOrderObserver.
        viewModel.deleteResult.value = response
    }

}
