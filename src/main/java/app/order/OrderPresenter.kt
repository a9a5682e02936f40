/*
 * Sends order-list, payment, buy-again check, receipt, package-status and cancel requests. Each
 * runs through RxSchedulers.applySchedulers() and goes to a callback holding this presenter and
 * the disposable. The page field holds the paging state: loadNextPage and reloadOrders change it,
 * then loadOrders sends it as indexPage. The other actions first call showLoading on the view, if
 * one is attached.
 */
package app.order

import android.text.TextUtils
import app.mall.order.OrderApiManager
import app.mvp.BasePresenter
import app.net.rx.RxSchedulers

class OrderPresenter : BasePresenter<OrderListView>(), OrderListPresenterContract {


    /**
     * Paging starts at 1, which OrderListCallback treats as the first page.
     */
    var page = 1

    fun loadOrders(orderStatus: String) {
        OrderApiManager.api.packageOrderList(orderStatus = orderStatus, indexPage = page)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(OrderListCallback(this, disposable))
    }

    fun loadNextPage(orderStatus: String){
        // Incremented before the request: from page 1 this fetches indexPage 2, and its callback
        // sees isFirstPage false.
        page ++
        loadOrders(orderStatus)
    }

    fun reloadOrders(orderStatus: String){
        // Resetting to 1 makes the new callback pass isFirstPage true to showOrders.
        page =1
        loadOrders(orderStatus)
    }

    fun requestPayInfo(orderNum: String, type: String?) {
        view?.also {
            it.showLoading()
        }
        // Only a type of "2" maps to order type "SP"; any other value, including null, sends
        // null.
        val orderType = if (TextUtils.equals(type, 2.toString())) "SP" else null
        OrderApiManager.api.toCloudPay(orderId = orderNum, orderType = orderType)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(PayInfoCallback(this, disposable))
    }

    fun checkBuyAgain(orderNumber: String, position:Int) {
        view?.also { it.showLoading() }
        // position is only forwarded to BuyAgainCheckCallback along with the request.
        OrderApiManager.api.checkOrderCanBuy(orderNum = orderNumber)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(BuyAgainCheckCallback(this, position,disposable))

    }

    /**
     * 确认收货
     * @param orderNum 订单号
     */
    fun confirmReceipt(orderNum: String, position: Int) {
        view?.also {
            it.showLoading()
        }
        // Reports back through ReceiptConfirmCallback, which updates the row at position.
        OrderApiManager.api.packageOrderConfirm(orderNum = orderNum)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(ReceiptConfirmCallback(this, position, disposable))
    }

    /**
     * 套装状态查询
     * @param packageId 套装id
     */
    fun checkPackageStatus(packageId: String, position: Int) {
        view?.also {
            it.showLoading()
        }
        OrderApiManager.api.packageStatus(id = packageId)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(PackageStatusCallback(this, position, disposable))
    }

    /**
     * 取消订单
     * @param orderNum 订单号
     * @param reason 取消原因
     */
    fun cancelOrderWithReason(orderNum: String, position: Int, reason: String) {
        view?.also {
            it.showLoading()
        }
        OrderApiManager.api.packageOrderCancel(orderNum = orderNum, cancelReason = reason)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(CancelOrderCallback(this, position, disposable))
    }
}
