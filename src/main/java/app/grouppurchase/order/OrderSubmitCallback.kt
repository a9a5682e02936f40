/*
 * Forwards every order-submit result, success or failure, unchanged to
 * PurchaseOrderViewModel.resultData through postValue, leaving handling to its observers.
 */
package app.grouppurchase.order

import app.http.result.ApiCallback
import app.http.result.Resource
import com.hikvision.grouppurchase.bean.PurchaseResultBean

internal class OrderSubmitCallback(
        private val viewModel: PurchaseOrderViewModel,
        disposable: io.reactivex.disposables.CompositeDisposable
) : ApiCallback<PurchaseResultBean>(disposable) {

    override fun dispatchResult(response: Resource<PurchaseResultBean>) {
        viewModel.resultData.postValue(response)
    }
}
