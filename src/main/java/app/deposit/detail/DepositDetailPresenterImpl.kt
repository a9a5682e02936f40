/*
 * Loads one order's deposit detail and shows a loading indicator first when the attached view also
 * implements LoadingDialog.
 */
package app.deposit.detail

import app.deposit.DepositApi
import app.fragment.loading.LoadingDialog
import app.mvp.BasePresenter
import app.net.rx.RxSchedulers

class DepositDetailPresenterImpl : BasePresenter<DepositDetailView>(),
    DepositDetailPresenter {

    // Exposes the protected view to the subscriber
    val attachedView: DepositDetailView?
        get() = view

    fun loadDetail(orderId: String) {
        (view as? LoadingDialog)?.let { it.showLoading() }
        DepositApi.getService()
            .getDepositDetail(orderId = orderId)
            .compose(RxSchedulers.applyIoMain())
            .subscribe(DepositDetailSubscriber(this, disposable))
    }
}
