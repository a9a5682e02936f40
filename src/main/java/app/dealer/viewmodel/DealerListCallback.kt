/*
 * Publishes dealer search results into DealerViewModel. On failure it shows the server message and
 * clears the list to null.
 */
package app.dealer.viewmodel

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.bean.DealerAddressBean
import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import io.reactivex.disposables.CompositeDisposable

class DealerListCallback(
    private val viewModel: DealerViewModel,
    disposable: CompositeDisposable
) : BaseObserver<List<DealerAddressBean>>(disposable) {

    override fun onSuccess(response: BaseResponse<List<DealerAddressBean>>) {
        // The list is only published when its first dealer differs from the current one
        var different = true
        // A null payload leaves different true, so null is published.
        val newDealers = response.data as List<DealerAddressBean>?
        if (newDealers != null) {
            // The comparison is skipped, and the list published, when the old list is null, the
            // new list is empty or the old list is empty. Example: old [A, B] and new [A, C] match
            // on enterpriseName A, so nothing is published. Old [A] and new [] is published as
            // empty.
            val oldDealers = viewModel.dealers.getValue()
            if (oldDealers != null && newDealers.isNotEmpty()) {
                if (oldDealers.isNotEmpty()) {
                    val firstNew = newDealers[0].enterpriseName
                    val firstOld = oldDealers[0].enterpriseName
                    if (firstNew == firstOld) {
                        different = false
                    }
                }
            }
        }
        if (different) {
            viewModel.dealers.setValue(response.data as List<DealerAddressBean>?)
        }
    }

    override fun onFail(response: BaseResponse<List<DealerAddressBean>>) {
        ToastUtils.show(response.message)
        // Setting null rather than leaving the old value lets observers tell a failed search from
        // an unchanged one.
        viewModel.dealers.setValue(null)
    }
}
