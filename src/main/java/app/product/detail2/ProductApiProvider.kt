package app.product.detail2

import com.hikvision.product.api.ProductApiManager

/**
 * A function object, so callers can take it as a supplier and get the shared service on each call.
 */
object ProductApiProvider : () -> ProductApiManager.ProductApi {
    override fun invoke(): ProductApiManager.ProductApi = ProductApiManager.service
}
