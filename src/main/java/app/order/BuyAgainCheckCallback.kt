package app.order

import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

/**
 * Calls onBuyAgainChecked with the Boolean the response holds (a missing one as false); failures only
 * show the server message in a toast.
 */
class BuyAgainCheckCallback(
    val presenter: OrderPresenter,
    val position: Int, disposable: CompositeDisposable
) :
    BaseObserver<Boolean>(disposable) {
    override fun onFail(response: BaseResponse<Boolean>) {
        ToastUtils.show(response.message)
    }

    override fun onSuccess(response: BaseResponse<Boolean>) {
        presenter.getView()?.onBuyAgainChecked(position, response.data == true)
    }

    override fun onComplete() {
        super.onComplete()
        presenter.getView()?.hideLoading()
    }
}
