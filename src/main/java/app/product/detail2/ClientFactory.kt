/*
 * Supplies the shared ProductStore from ProductStoreHolder each time it is invoked.
 */
package app.product.detail2

import product.store.ProductStore
import product.store.ProductStoreHolder

/**
 * 商品接口客户端提供
 */
object ClientFactory : () -> ProductStore {

    override fun invoke(): ProductStore {
        return ProductStoreHolder.productDataInstance
    }
}
