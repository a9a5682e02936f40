/*
 * Forwards the deposit detail response to the attached view, passing the data and the message on
 * even when they are null. Once the stream completes, it hides the loading indicator.
 */
package app.deposit.detail

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.bean.DepositDetail
import app.fragment.loading.LoadingDialog
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

class DepositDetailSubscriber(
    private val presenter: DepositDetailPresenterImpl,
    disposable: CompositeDisposable
) : BaseObserver<DepositDetail>(disposable) {
    override fun onSuccess(baseResponse: BaseResponse<DepositDetail>) {
        presenter.attachedView?.showDetail(baseResponse.data)
    }

    override fun onFail(baseResponse: BaseResponse<DepositDetail>) {
        presenter.attachedView?.showError(baseResponse.message)
    }

    override fun onComplete() {
        // The base completion handling runs before the indicator is hidden. A view that is not a
        // LoadingDialog is skipped.
        super.onComplete()
        (presenter.attachedView as? LoadingDialog)?.hideLoading()
    }
}
