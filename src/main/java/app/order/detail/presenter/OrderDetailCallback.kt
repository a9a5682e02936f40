/*
 * Observes the order detail reload that refreshOrderStatus sends. It forwards the loaded bean to
 * the view, or on failure passes the server message to showError.
 */
package app.order.detail.presenter

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.mall.bean.OrderDetailBean
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

class OrderDetailCallback(private val presenter: OrderDetailPresenter, disposable: CompositeDisposable)
    : BaseObserver<OrderDetailBean>(disposable) {

    override fun onComplete() {
        super.onComplete()
        // Calls hideLoading, whereas the other callbacks of this package call dismissLoading.
        presenter.attachedView()?.hideLoading()
    }

    override fun onFail(response: BaseResponse<OrderDetailBean>) {
        presenter.attachedView()?.showError(response.message)
    }

    override fun onSuccess(response: BaseResponse<OrderDetailBean>) {
        // A response without data leaves the view unchanged.
        response.data?.run {
            presenter.attachedView()?.showOrderDetail(this)
        }
    }
}
