package order.logistics.ui

import app.http.result.ApiCallback
import app.http.result.Resource

/**
 * Forwards every Resource result of the part receipt call to the view model's receiptResult
 * LiveData.
 */
class PartReceiptObserver(private val viewModel: LogisticsTrackViewModel, disposable: io.reactivex.disposables.CompositeDisposable?) :
    ApiCallback<String>(disposable) {

    override fun dispatchResult(response: Resource<String>) {
        viewModel.receiptResult.value = response
    }
}
