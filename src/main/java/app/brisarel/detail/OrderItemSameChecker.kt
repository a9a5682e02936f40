/*
 * Identifies order rows by orderId alone, so a row keeps its place in the list when only its other
 * fields change.
 */
package app.brisarel.detail

import com.hikvision.b2b.bean.OrderListBean

internal object OrderItemSameChecker : Function2<OrderListBean, OrderListBean, Boolean> {

    private fun areItemsTheSame(old: OrderListBean, bean: OrderListBean) =
        old.orderId == bean.orderId

    override fun invoke(old: OrderListBean, bean: OrderListBean) = areItemsTheSame(old, bean)
}
