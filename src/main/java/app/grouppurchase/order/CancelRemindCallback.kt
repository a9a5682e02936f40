/*
 * Applies a request's result to the shared detail view model. Every result, success or not, is
 * posted to submitData, and only a success sets purchaseState to 1, raises partakeCount by one and
 * relabels the button.
 */
package app.grouppurchase.order

import app.http.result.ApiCallback
import app.http.result.Resource
import app.ui.resources.getAppString
import com.hikvision.grouppurchase.R
import io.reactivex.disposables.CompositeDisposable

internal class CancelRemindCallback(private val viewModel: GroupPurchaseDetailViewModel, disposable: CompositeDisposable): ApiCallback<String>(disposable) {
    override fun dispatchResult(response: Resource<String>) {
        viewModel.submitData.value = response
        when (response) {
            is Resource.Success -> {
                viewModel.purchaseState = 1

                // Reads and then sets the counter, so a count of 5 becomes 6.
                viewModel.partakeCount.set(viewModel.partakeCount.get() + 1)

                viewModel.buttonText.set(getAppString(R.string.group_purchase_cancel_remind))
            }
            else -> {
            }
        }
    }

}
