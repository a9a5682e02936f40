/*
 * Supplies a new ProductsOrderAdapter on each call, as a zero-argument function.
 */
package app.order.confirm

import app.b2b.seckill.adapter.ProductsOrderAdapter

internal object ProductsOrderAdapterProvider : Function0<ProductsOrderAdapter> {
    override fun invoke(): ProductsOrderAdapter {
        return ProductsOrderAdapter()
    }
}
