package order.logistics.ui

import app.http.result.ApiCallback
import app.http.result.Resource

/**
 * Forwards every Resource result of the track call to the view model's trackResult LiveData.
 */
class LogisticsTrackObserver(private val viewModel: LogisticsTrackViewModel, disposable: io.reactivex.disposables.CompositeDisposable?) :
    ApiCallback<String>(disposable) {

    override fun dispatchResult(response: Resource<String>) {
        viewModel.trackResult.value = response
    }
}
