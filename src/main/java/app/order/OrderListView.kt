package app.order

import app.mvp.BaseView
import com.hikvision.security.support.bean.OrderListResponseBean

/**
 * UI contract for the order list.
 */
interface OrderListView : BaseView {
    /**
     * Show a message.
     */
    fun showMessage(msg: String?)

    /**
     * Open the pay page with the pay info of a pay request.
     */
    fun openPayPage(payInfo: String)

    /**
     * The order at position was cancelled.
     */
    fun onOrderCancelled(position: Int)

    /**
     * The receipt of the order at position was confirmed.
     */
    fun onReceiptConfirmed(position: Int)

    /**
     * Answer to whether the order at position can be bought again.
     */
    fun onBuyAgainChecked(position: Int, succeed: Boolean)

    /**
     * Status of the package (bundle) of the order at position.
     */
    fun onPackageStatus(position: Int, count: Int)

    /**
     * Show refreshed order list result.
     */
    fun showOrders(reload: Boolean, response: OrderListResponseBean)
}
