/*
 * Sends the order detail screen's network requests. Each public method sends one call through
 * OrderApiManager.api, applies the ioToMain transformer and subscribes a dedicated observer from
 * this package. All the observers share the presenter's disposable container and report back only
 * through attachedView, so results are dropped while no view is attached. Every method except
 * refreshOrderStatus shows loading first, and its observer dismisses that loading in onComplete.
 */
package app.order.detail.presenter

import com.hikvision.aop.R
import app.mall.order.OrderApiManager
import app.order.detail2.OrderDetailView
import app.ui.animation.rotate
import app.mvp.BasePresenter
import app.net.rx.RxSchedulers

class OrderDetailPresenter : BasePresenter<OrderDetailView>() {

    // Lets the observer classes of this package reach the protected view.
    internal fun attachedView(): OrderDetailView? = view

    /**
     * The result is read as a String and handed to openPayPage, not showOrderDetail.
     */
    fun requestPayInfo(orderNum: String) {
        view?.showLoading()
        OrderApiManager.api
            .toCloudPay(orderId = orderNum, orderType = "TZ")
            .compose(RxSchedulers.ioToMain())
            .subscribe(OrderNumberCallback(this, disposable))
    }

    fun refundOrder(orderNum: String, reason: String) {
        view?.showLoading()
        // Calls packageOrderCancel, whose CancelOrderCallback reports onCancelSuccess.
        OrderApiManager.api
            .packageOrderCancel(orderNum = orderNum, cancelReason = reason)
            .compose(RxSchedulers.ioToMain())
            .subscribe(CancelOrderCallback(this, disposable))
    }

    fun queryPackage(packageId: String) {
        view?.showLoading()
        OrderApiManager.api
            .packageStatus(id = packageId)
            .compose(RxSchedulers.ioToMain())
            .subscribe(PackageStatusCallback(this, disposable))
    }

    fun refreshOrderStatus(orderNum: String) {
        // Starts a rotating drawable instead of calling showLoading; nothing is added when no view
        // is attached.
        view?.addImage(R.drawable.shape_chrysanthemum_anim_rotate)
            ?.rotate()
        OrderApiManager.api
            .packageOrderDetail(orderNum = orderNum)
            .compose(RxSchedulers.ioToMain())
            .subscribe(OrderDetailCallback(this, disposable))
    }

    fun cancelOrder(orderNum: String) {
        view?.showLoading()
        // Calls packageOrderConfirm and subscribes OrderRefundCallback, which reports
        // onRefundSuccess.
        OrderApiManager.api
            .packageOrderConfirm(orderNum = orderNum)
            .compose(RxSchedulers.ioToMain())
            .subscribe(OrderRefundCallback(this, disposable))
    }
}
