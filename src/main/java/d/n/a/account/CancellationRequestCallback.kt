/*
 * Receives the cancellation request result and publishes it unchanged to the view model's live
 * data, where observers react to it.
 */
package d.n.a.account

import app.http.result.ApiCallback
import app.http.result.Resource
import com.hikvision.account.bean.CancellationFailBean
import io.reactivex.disposables.CompositeDisposable

class CancellationRequestCallback(private val viewModel: CancellationViewModel, disposable: CompositeDisposable) : ApiCallback<ArrayList<CancellationFailBean>?>(disposable) {

    override fun dispatchResult(result: Resource<ArrayList<CancellationFailBean>?>) {
        viewModel.resultLiveData.value = result
    }
}
