/*
 * Starts the normal order confirm and order submit requests, and routes each result to the
 * attached ConfirmView through its own observer.
 */
package app.order.confirm.presenter

import app.order.confirm.api.ConfirmApiManager
import app.mvp.BasePresenter
import app.net.rx.RxSchedulers

class ConfirmPresenterImpl : BasePresenter<ConfirmView>(), ConfirmPresenter {

    /**
     * The result is delivered to ConfirmCallback, which is registered with this presenter's
     * disposable container.
     */
    fun confirmOrder(skuIds: String, shopId: Int, cartItemType: Int) {
        ConfirmApiManager.api.orderConfirm(skuIds, shopId, cartItemType)
                .compose(RxSchedulers.transformer())
                .subscribe(ConfirmCallback(this, disposable))
    }

    //普通订单的确认提交
    fun submitOrder(skuIds: String, shopId: Int, cartItemType: Int,
                    addressId: String, couponUserId: String, disOlderCoupon: String,
                    orderRemark: String, payType: String) {
        // Arguments are passed by position in cartCreate's field order, so the order must match
        // that declaration. The result goes to SubmitOrderCallback.
        ConfirmApiManager.api.cartCreate(skuIds, shopId, cartItemType, addressId,
                couponUserId, disOlderCoupon, orderRemark, payType)
                .compose(RxSchedulers.transformer())
                .subscribe(SubmitOrderCallback(this, disposable))
    }
}
