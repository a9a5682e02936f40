/*
 * Handles the cancel-order response: success tells the view which row was cancelled and shows a
 * confirmation toast, failure shows the server message, and completion hides the loading
 * indicator.
 */
package app.order

import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

class CancelOrderCallback(
    val presenter: OrderPresenter,
    val position: Int, disposable: CompositeDisposable
) :
    BaseObserver<Any>(disposable) {
    override fun onFail(response: BaseResponse<Any>) {
        ToastUtils.show(response.message)
    }

    override fun onSuccess(response: BaseResponse<Any>) {
        presenter.getView()?.onOrderCancelled(position)
        ToastUtils.show("取消订单成功");
    }

    override fun onComplete() {
        super.onComplete()
        presenter.getView()?.hideLoading()
    }
}
