/*
 * A callable object that returns ProductApi.getService() each time it is invoked.
 */
package app.product.detail2

import product.api.ProductApi

object ProductApiProvider : () -> ProductApi.ProductApiService {
    override fun invoke(): ProductApi.ProductApiService = ProductApi.getService()
}
