/*
 * Turns a loaded group-purchase detail into view model state. Every result goes to detailData. A
 * success with non-null data then sets the page type, the detail, the follow state and the stepped
 * prices. It then picks the people list and the countdown by status, and finally updates the
 * button.
 */
package app.grouppurchase.order

import app.http.result.ApiCallback
import app.http.result.Resource
import com.hikvision.grouppurchase.bean.GroupPurchaseDetailBean
import io.reactivex.disposables.CompositeDisposable

internal class DetailCallback(private val viewModel: GroupPurchaseDetailViewModel, disposable: CompositeDisposable): ApiCallback<GroupPurchaseDetailBean>(disposable) {
    override fun dispatchResult(response: Resource<GroupPurchaseDetailBean>) {
        viewModel.detailData.value = response
        when (response) {
            is Resource.Success -> {
                val detail = response.data as GroupPurchaseDetailBean?
                if (detail != null) {
                    viewModel.pageType = detail.status
                    viewModel.detail.set(detail)

                    viewModel.purchaseState = detail.isFollow

                    // The last argument is true only when remainingQuantity is exactly 0.
                    viewModel.updateStepPrices(detail.gradientPrice, detail.participatorNum, detail.status, detail.price, detail.remainingQuantity == 0)

                    // Status 0 shows followers and counts down to dateStart. Status 1 shows
                    // participators and counts down to dateEnd. Any other status shows
                    // participators with no countdown. Countdowns use the server's nowTime, so
                    // dateEnd 9000 minus nowTime 4000 gives 5000.
                    if (detail.status == 0) {
                        viewModel.showPartakePersons(detail.followerNum, detail.followerList)
                        viewModel.startCountDown(detail.dateStart - detail.nowTime)

                    } else {
                        viewModel.showPartakePersons(detail.participatorNum, detail.participatorList)

                        if (detail.status == 1) {
                            viewModel.startCountDown(detail.dateEnd - detail.nowTime)
                        }

                    }

                    // The third flag is true once purchases reach or pass the user limit; for
                    // example, a limit of 2 with 2 bought gives true.
                    viewModel.updateButton(
                        detail.status,
                        detail.remainingQuantity > 0,
                        detail.userLimitQuantity - detail.purchasedQuantity <= 0
                    )

                }
            }
            else -> {
            }
        }
    }

}
