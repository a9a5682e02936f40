/*
 * Builds a product adapter for the order detail activity, using the item_order_product layout
 * instead of the adapter's default layout.
 */
package app.order.detail.presenter

import app.order.detail2.ProductAdapter
import com.hikvision.security.support.mall.orderdetail.pack.ProjectOrderDetailActivity
import com.hikvision.security.support.R

class ProductAdapterProvider(private val activity: ProjectOrderDetailActivity)
    : () -> ProductAdapter {

    override fun invoke(): ProductAdapter {
        return ProductAdapter(activity, R.layout.item_order_product)
    }
}
