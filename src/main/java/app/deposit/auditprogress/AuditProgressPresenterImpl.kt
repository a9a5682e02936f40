/*
 * Fetches a refund's audit progress on the IO scheduler and delivers it on the main thread to a
 * subscriber, which reports back through the presenter's attached view.
 */
package app.deposit.auditprogress

import app.deposit.DepositApi
import app.mvp.BasePresenter
import app.net.rx.RxSchedulers

class AuditProgressPresenterImpl :
    BasePresenter<AuditProgressView>(), AuditProgressPresenter {

    // Exposes the protected view to the subscriber
    val attachedView: AuditProgressView?
        get() = view

    fun loadAuditProgress(refundId: String) {
        DepositApi.getService()
            .getAuditProgress(refundId = refundId)
            .compose(RxSchedulers.applyIoMain())
            .subscribe(AuditProgressSubscriber(this))
    }
}
