/*
 * Supplies the ProductService held by ProductApi each time it is invoked.
 */
package app.product.detail2

import product.api.ProductApi
import app.product.api.ProductService

/**
 * 商品详情service提供者
 */
object ServiceFactory : () -> ProductService {

    override fun invoke(): ProductService {
        return ProductApi.service
    }
}
