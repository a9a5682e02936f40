/*
 * Forwards the deposit-index response to the presenter's current view: the data on success, the
 * message on failure; each call is skipped when getView() returns null.
 */
package app.deposit.index

import app.fragment.loading.LoadingDialog
import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.bean.DepositIndex
import io.reactivex.disposables.CompositeDisposable

class DepositIndexCallback(
        val presenter: DepositIndexPresenterImpl,
        val showLoading: Boolean,
        disposable: CompositeDisposable
) : BaseObserver<DepositIndex>(disposable) {
    override fun onFail(tBaseResponse: BaseResponse<DepositIndex>) {
        presenter.getView()?.showError(tBaseResponse.message)
    }

    override fun onSuccess(tBaseResponse: BaseResponse<DepositIndex>) {
        presenter.getView()?.showDepositIndex(tBaseResponse.data)
    }

    override fun onComplete() {
        super.onComplete()
        // Dismisses only if the request was started with showLoading, mirroring the show call in
        // loadIndex.
        if (showLoading) {
            (presenter.getView() as? LoadingDialog)?.dismiss()
        }
    }
}
