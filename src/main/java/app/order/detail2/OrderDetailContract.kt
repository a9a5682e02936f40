/*
 * Declares the presenter operations the order detail screen can call, each taking an order number.
 */
package app.order.detail2

import app.mvp.BasePresenterContract

interface OrderDetailContract : BasePresenterContract<OrderDetailView> {
    fun requestPayInfo(orderNum: String)
    fun confirmReceipt(orderNum: String)
    fun checkCanBuyAgain(orderNum: String)
    fun cancelOrder(orderNum: String, reason: String)
    fun loadOrderDetail(orderNum: String)
}
