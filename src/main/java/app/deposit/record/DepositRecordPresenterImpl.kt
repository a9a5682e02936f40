/*
 * Pages through deposit records. pageNum starts at 1; nextPage advances it and refresh resets it,
 * each right before a load.
 */
package app.deposit.record

import app.deposit.DepositApi
import app.mvp.BasePresenter
import app.net.rx.RxSchedulers

class DepositRecordPresenterImpl : BasePresenter<DepositRecordView>(),
    DepositRecordPresenter {

    var pageNum = 1
        private set

    // Exposes the protected view to the subscriber
    val attachedView: DepositRecordView?
        get() = view

    fun nextPage() {
        pageNum++
        loadRecords()
    }

    fun refresh() {
        pageNum = 1
        loadRecords()
    }

    /**
     * The subscriber reads pageNum when it is created here, so pageNum must be set before this
     * call. For example, refresh sets it to 1 and the subscriber then marks the response as the
     * first page.
     */
    fun loadRecords() {
        DepositApi.getService()
            .getBailList(page = pageNum)
            .compose(RxSchedulers.applyIoMain())
            .subscribe(DepositRecordSubscriber(this, disposable))
    }
}
