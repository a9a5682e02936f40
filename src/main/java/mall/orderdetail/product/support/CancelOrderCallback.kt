/*
 * Handles the cancel-order response: completion hides loading, failure toasts the server message,
 * and success notifies the page and toasts a fixed confirmation.
 */
package mall.orderdetail.product.support

import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

/**
 * 取消订单回调
 */
class CancelOrderCallback(
    private val presenter: ProductOrderDetailPresenter,
    disposable: CompositeDisposable
) : BaseObserver<Any>(disposable) {

    override fun onComplete() {
        super.onComplete()
        presenter.detailView()?.hideLoading()
    }

    override fun onFail(response: BaseResponse<Any>) {
        ToastUtils.show(response.message)
    }

    override fun onSuccess(response: BaseResponse<Any>) {
        // This is skipped when the presenter has no view, but the toast below still shows.
        presenter.detailView()?.onCancelSuccess()
        ToastUtils.show("取消订单成功")
    }

}
