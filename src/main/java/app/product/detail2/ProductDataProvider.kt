package app.product.detail2

import com.hikvision.data.product.IProductData
import product.store.ProductStoreHolder

/**
 * Returns the shared product store on each call, so every caller works on the same data.
 */
object ProductDataProvider : () -> IProductData {
    override fun invoke(): IProductData {
        return ProductStoreHolder.productStore
    }
}
