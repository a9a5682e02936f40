/*
 * Turns the deposit-status response into one of the member view's states: paid, unpaid, or an
 * error message.
 */
package app.deposit.member

import app.fragment.loading.LoadingDialog
import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.bean.DepositStatus
import io.reactivex.disposables.CompositeDisposable

class DepositStatusCallback(val presenter: MemberIndexPresenter, disposable: CompositeDisposable) :
        BaseObserver<DepositStatus>(disposable) {
    override fun onSuccess(response: BaseResponse<DepositStatus>) {
        val data = response.data
        // Only status 1 counts as paid; null data or any other status shows the unpaid state.
        if (data != null && data.status == 1) {
            presenter.getView()?.showDepositPaid()
        } else {
            presenter.getView()?.showDepositUnpaid()
        }
    }

    override fun onFail(response: BaseResponse<DepositStatus>) {
        presenter.getView()?.showError(response.message)
    }

    /**
     * Unlike the index callback, dismissal here has no flag and happens whenever the view is a
     * LoadingDialog.
     */
    override fun onComplete() {
        super.onComplete()
        (presenter.getView() as? LoadingDialog)?.dismiss()
    }
}
