package app.order.confirm

import app.order.common.ProductsOrderAdapter

internal object ModelProvider : Function0<ProductsOrderAdapter> {
    override fun invoke(): ProductsOrderAdapter {
        // Each call returns a new adapter; nothing is cached.
        return ProductsOrderAdapter()
    }
}
