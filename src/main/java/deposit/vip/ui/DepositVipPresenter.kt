/*
 * Fetches the VIP tiers and places deposit orders, handing each response to a subscriber that
 * reports back through currentView. Both requests pass the presenter's disposable to their
 * subscriber.
 */
package deposit.vip.ui

import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import app.deposit.DepositApi

class DepositVipPresenter : BasePresenter<DepositView>(), VipContract {

    // Gives the subscribers access to the attached view
    fun currentView(): DepositView? = view

    fun loadVipList() {
        view?.showLoading()
        DepositApi.getService().getVipList()
            .compose(RxSchedulers.applySchedulers())
            .subscribe(VipListSubscriber(this, disposable))
    }

    /**
     * Unlike loadVipList, this shows no loading state itself; PaySubscriber hides loading on
     * completion.
     */
    fun pay(vipId: Int) {
        DepositApi.getService().addBail(vipId = vipId)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(PaySubscriber(this, disposable))
    }
}
