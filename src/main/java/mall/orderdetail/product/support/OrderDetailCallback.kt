/*
 * Delivers a loaded order detail to the page: completion hides loading, failure passes the server
 * message to showError rather than a toast, and success shows the detail.
 */
package mall.orderdetail.product.support

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.mall.bean.OrderDetailBean
import io.reactivex.disposables.CompositeDisposable

/**
 * 刷新订单详情回调
 */
class OrderDetailCallback(
    private val presenter: ProductOrderDetailPresenter,
    disposable: CompositeDisposable
) : BaseObserver<OrderDetailBean>(disposable) {

    override fun onComplete() {
        super.onComplete()
        presenter.detailView()?.hideLoading()
    }

    override fun onFail(response: BaseResponse<OrderDetailBean>) {
        presenter.detailView()?.showError(response.message)
    }

    override fun onSuccess(response: BaseResponse<OrderDetailBean>) {
        val resultData = response.data
        // A success without data is ignored here, so the view is only called with a non-null
        // OrderDetailBean.
        if (null != resultData) presenter.detailView()?.showOrderDetail(resultData)
    }

}
