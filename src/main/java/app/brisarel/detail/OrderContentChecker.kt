/*
 * Treats two order rows as unchanged only when old == bean, so the bean's equals decides whether a
 * row is rebound.
 */
package app.brisarel.detail

import com.hikvision.b2b.bean.OrderListBean

internal object OrderContentChecker : Function2<OrderListBean, OrderListBean, Boolean> {

    private fun areContentsTheSame(old: OrderListBean, bean: OrderListBean) = old == bean

    override fun invoke(old: OrderListBean, bean: OrderListBean) = areContentsTheSame(old, bean)
}
