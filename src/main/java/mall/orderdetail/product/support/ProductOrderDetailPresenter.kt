/*
 * Drives the product order detail page: each action shows a rotating progress image on the view,
 * sends one OrderApiManager request composed with RxSchedulers.ioMain, and subscribes a callback
 * built with this presenter and its shared disposable. The callbacks reach the page only through
 * detailView, so results that arrive when no view is attached are dropped. Each callback hides
 * loading on completion.
 */
package mall.orderdetail.product.support

import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import app.ui.animation.rotate
import com.hikvision.aop.R
import app.mall.order.OrderApiManager
import app.order.detail2.OrderDetailContract
import app.order.detail2.OrderDetailView

/**
 * Presenter类
 */
class ProductOrderDetailPresenter : BasePresenter<OrderDetailView>(), OrderDetailContract {

    /**
     * 供回调获取页面
     */
    fun detailView(): OrderDetailView? = view

    override fun requestPayInfo(orderNum: String) {
        // With no view attached, no image is added, but the request below is still sent.
        view?.addImage(R.drawable.img_chrysanthemum_progress)?.apply { rotate() }
        // The type "SP" is sent with every pay info request from this presenter.
        OrderApiManager.api.toCloudPay(orderId = orderNum, orderType = "SP")
            .compose(RxSchedulers.ioMain())
            .subscribe(PayInfoCallback(this, disposable))
    }

    override fun confirmReceipt(orderNum: String) {
        // Unlike the other actions, the receipt spinner rotates with explicit angles, from 0 to
        // -360.
        view?.addImage(R.drawable.img_chrysanthemum_progress)?.apply { rotate(0F, -360F) }
        OrderApiManager.api.productOrderConfirmReceipt(orderNum = orderNum)
            .compose(RxSchedulers.ioMain())
            .subscribe(OrderActionCallback(this, disposable))
    }

    override fun checkCanBuyAgain(orderNum: String) {
        view?.addImage(R.drawable.img_chrysanthemum_progress)?.apply { rotate() }
        OrderApiManager.api.checkOrderCanBuy(orderNum = orderNum)
            .compose(RxSchedulers.ioMain())
            .subscribe(BuyAgainCheckCallback(this, disposable))
    }

    override fun cancelOrder(orderNum: String, reason: String) {
        view?.addImage(R.drawable.img_chrysanthemum_progress)?.apply { rotate() }
        // The reason is sent as given, and an empty string is not checked here.
        OrderApiManager.api.productOrderCancel(orderNum = orderNum, cancelReason = reason)
            .compose(RxSchedulers.ioMain())
            .subscribe(CancelOrderCallback(this, disposable))
    }

    override fun loadOrderDetail(orderNum: String) {
        view?.addImage(R.drawable.img_chrysanthemum_progress)?.apply { rotate() }
        OrderApiManager.api.productOrderDetail(orderNum = orderNum)
            .compose(RxSchedulers.ioMain())
            .subscribe(OrderDetailCallback(this, disposable))
    }

}
