/*
 * Lists the callbacks a presenter uses to push order data, refund state, errors, outcomes and pay
 * info into the screen.
 */
package app.order.detail2

import com.hikvision.security.support.mall.bean.OrderDetailBean
import app.mvp.BaseView

interface OrderDetailView : BaseView {

    fun showOrderDetail(bean: OrderDetailBean)
    fun showRefundState(isRefunding: Boolean)
    fun showError(message: String?)

    fun onCancelSuccess()
    fun onRefundSuccess()

    fun openPayPage(payInfo: String)
}
