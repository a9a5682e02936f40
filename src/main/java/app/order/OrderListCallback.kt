/*
 * Sends an order-list response to the presenter's view. Failures show the server message, and
 * successes that carry data show the orders. A success without data is dropped.
 */
package app.order

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.bean.OrderListResponseBean
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

class OrderListCallback(val presenter: OrderPresenter, disposable: CompositeDisposable?) :
    BaseObserver<OrderListResponseBean>(disposable) {
    /**
     * Read once at construction, when loadOrders subscribes, so later page changes do not affect
     * this response.
     */
    private val isFirstPage = presenter.page == 1

    override fun onFail(response: BaseResponse<OrderListResponseBean>) {
        presenter.view?.showMessage(response.message)
    }

    override fun onSuccess(response: BaseResponse<OrderListResponseBean>) {
        val bean = response.data
        if (bean != null) {
            presenter.view?.showOrders(isFirstPage,bean)
        }
    }
}
