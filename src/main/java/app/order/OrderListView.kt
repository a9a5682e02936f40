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
     * Show an error message.
     */
    fun showFailure(msg: String)

    /**
     * Show a loaded page of orders.
     */
    fun showPageLoaded(page: Int)

    /**
     * Show a failed page load.
     */
    fun showPageFailed(page: Int)

    /**
     * Set the enabled state of the tab.
     */
    fun setTabEnabled(index: Int, enabled: Boolean)

    /**
     * Update the count of orders in a tab.
     */
    fun updateCount(index: Int, count: Int)

    /**
     * Show refreshed order list result.
     */
    fun showOrders(reload: Boolean, response: OrderListResponseBean)
}
