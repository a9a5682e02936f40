/*
 * A callable object that hands out the shared ProductStore from ProductStoreHolder.
 */
package app.product.detail2

import product.store.ProductStore
import product.store.ProductStoreHolder

object ProductDataProvider : () -> ProductStore {
    override fun invoke(): ProductStore {
        return ProductStoreHolder.productDataInstance
    }
}
