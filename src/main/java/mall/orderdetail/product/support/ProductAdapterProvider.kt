/*
 * Creates a new ProductAdapter bound to the order detail activity each time it is invoked.
 */
package mall.orderdetail.product.support

import com.hikvision.security.support.mall.orderdetail.product.ProductOrderDetailActivity
import app.order.detail2.ProductAdapter

/**
 * Function ProductAdapter
 */
class ProductAdapterProvider(private val activity: ProductOrderDetailActivity) : Function0<ProductAdapter> {
    override fun invoke(): ProductAdapter {
        return ProductAdapter(activity)
    }
}
