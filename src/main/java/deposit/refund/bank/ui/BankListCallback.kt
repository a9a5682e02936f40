/*
 * Receives the bank search result for BankPresenter: success hands the list to the presenter's
 * view, and failure toasts the server message if there is one.
 */
package deposit.refund.bank.ui

import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.bean.DepositBank
import io.reactivex.disposables.CompositeDisposable

class BankListCallback(private val presenter: BankPresenter,
                       disposable: CompositeDisposable) : BaseObserver<List<DepositBank>>(disposable) {
    override fun onSuccess(tBaseResponse: BaseResponse<List<DepositBank>>) {
        // The view is reached through BankPresenter.viewOf; if the presenter has no view, the
        // result is dropped.
        BankPresenter.viewOf(presenter)?.showBanks(tBaseResponse.data as List<DepositBank>?)
    }

    override fun onFail(tBaseResponse: BaseResponse<List<DepositBank>>) {
        if (tBaseResponse.message != null) ToastUtils.showMessage(tBaseResponse.message)
    }

}
