/*
 * Holds the list screen's order state and sends each order request through MallApi with
 * RxSchedulers.applySchedulers. fetchOrders keeps a page counter that advances on each call unless
 * skipPageIncrement asks to reuse the current page once. Results reach the fragment only through
 * the MutableLiveData fields, which are written by callback classes given this view model and
 * exposed read-only by the getters. Action callbacks also receive the inherited disposable.
 */
package order.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.http.result.Resource
import app.net.rx.RxSchedulers
import app.shop.api.MallApi
import com.dalsabex.base.mvvm.core.MvvmViewModel
import com.hikvision.b2b.order.bean.OrderListResponse

class OrderListViewModel : MvvmViewModel() {

    companion object

    internal val ordersResult = MutableLiveData<OrderListResponse>()
    internal val messageResult = MutableLiveData<String>()
    internal val refundResult = MutableLiveData<Pair<String, Resource<String>>>()
    internal val cancelResult = MutableLiveData<Resource<String>>()
    internal val confirmResult = MutableLiveData<Resource<String>>()
    internal val payResult = MutableLiveData<Resource<String>>()
    internal val receiveResult = MutableLiveData<Resource<String>>()

    fun getOrderList(): LiveData<OrderListResponse> {
        return ordersResult
    }

    fun getMessage(): LiveData<String> {
        return messageResult
    }

    fun getRefundResult(): LiveData<Pair<String, Resource<String>>> {
        return refundResult
    }

    fun getCancelResult(): LiveData<Resource<String>> {
        return cancelResult
    }

    fun getConfirmResult(): LiveData<Resource<String>> {
        return confirmResult
    }

    fun getPayResult(): LiveData<Resource<String>> {
        return payResult
    }

    fun getReceiveResult(): LiveData<Resource<String>> {
        return receiveResult
    }

    /**
     * Number of the last page requested; 0 means none yet, since fetchOrders increments before
     * sending.
     */
    var page: Int = 0

    /**
     * When true, the next fetchOrders reuses the current page once and then clears the flag.
     */
    var skipPageIncrement = false

    /**
     * Clears both paging values so the request asks for page 1; after page 3 was loaded, a reload
     * sends p=1.
     */
    fun reloadOrders(saleType: Int, orderStatus: Int?) {
        skipPageIncrement = false
        page = 0
        fetchOrders(saleType, orderStatus)
    }

    /**
     * Example: page 2 with the flag false sends p=3; with the flag true it sends p=2 and clears
     * the flag.
     */
    fun fetchOrders(saleType: Int, orderStatus: Int?) {
        if (!skipPageIncrement) {
            page++
        } else {
            skipPageIncrement = false
        }

        // a status of 0 is sent as no status filter
        MallApi.getService()
            .loadOrderList(type = saleType, status = if (orderStatus != null && orderStatus == 0) null else orderStatus, p = page)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(OrderListSubscriber(this))
    }

    /**
     * The sid goes to OrderDetailCallback as well as to the request.
     */
    fun payOrder(orderSid: String, totalPrice: Double, orderType: String) {
        MallApi.getService()
            .pay(orderId = orderSid, fee = totalPrice, orderType = orderType)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(OrderDetailCallback(this, orderSid,disposable))
    }

    /**
     * The result is written to payResult through ConfirmOrderCallback.
     */
    fun confirmOrder(orderSid: String) {
        MallApi.getService()
            .confirmTakeCash(id = orderSid)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(ConfirmOrderCallback(this,disposable))
    }

    /**
     * The result lands in receiveResult through ReceiveOrderCallback.
     */
    fun receiveOrderById(orderId: Long, saleType: Int) {
        MallApi.getService()
            .confirmTakeCredit(id = orderId, saleType = saleType)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(ReceiveOrderCallback(this,disposable))
    }

    /**
     * The result is written to confirmResult through CancelByIdCallback.
     */
    fun cancelOrderById(orderId: Long, saleType: Int, reason: String) {
        MallApi.getService()
            .cancelOrderCredit(id = orderId, saleType = saleType, reason = reason)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(CancelByIdCallback(this,disposable))
    }

    /**
     * The result is written to cancelResult through CancelBySidCallback.
     */
    fun cancelOrderBySid(orderSid: String, totalPrice: Double, reason: String) {
        MallApi.getService()
            .cancelOrderCash(id = orderSid, fee = totalPrice, reason = reason)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(CancelBySidCallback(this,disposable))
    }
}
