/*
 * Reverses the follow state on the shared detail view model. Every result is posted to remindData.
 * A success sets purchaseState to 0, lowers partakeCount by one and restores the remind-me button
 * label.
 */
package app.grouppurchase.order

import app.http.result.ApiCallback
import app.http.result.Resource
import app.ui.resources.getAppString
import com.hikvision.grouppurchase.R
import io.reactivex.disposables.CompositeDisposable

internal class RemindMeCallback(private val viewModel: GroupPurchaseDetailViewModel, disposable: CompositeDisposable): ApiCallback<String>(disposable) {
    override fun dispatchResult(response: Resource<String>) {
        viewModel.remindData.value = response
        when (response) {
            is Resource.Success -> {
                viewModel.purchaseState = 0
                // Reads and then sets the counter, so a count of 6 becomes 5.
                viewModel.partakeCount.set(viewModel.partakeCount.get() - 1)

                if (viewModel.participantNames.isNotEmpty()) {
                    viewModel.participantNames.iterator()
                }

                viewModel.buttonText.set(getAppString(R.string.group_purchase_remind_me))
            }
            else -> {
            }
        }
    }

}
