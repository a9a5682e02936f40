/*
 * Searches banks by name through DepositApi, composed with RxSchedulers.ioToMain. The call is
 * subscribed with the presenter's disposable, and BankListCallback pushes results to the attached
 * BankListView.
 */
package deposit.refund.bank.ui

import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import app.deposit.DepositApi

class BankPresenter : BasePresenter<BankListView>(), BankPresenterContract {
    fun loadBanks(key: String) {
        DepositApi.getService()
                .getBankList(bankName = key)
                .compose(RxSchedulers.ioToMain())
                .subscribe(BankListCallback(this, disposable))
    }

    /**
     * Exposes view to BankListCallback, which is a separate class.
     */
    companion object Companion {
        fun viewOf(presenter: BankPresenter) = presenter.view
    }
}
