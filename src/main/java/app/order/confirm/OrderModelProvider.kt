/*
 * Returns a new OrderModel on each invocation.
 */
package app.order.confirm

import app.order.common.OrderModel

internal object OrderModelProvider : Function0<OrderModel> {
    override fun invoke(): OrderModel {
        return OrderModel()
    }
}
