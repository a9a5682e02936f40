/*
 * Creates a new ProductAdapter, using the activity as its context, each time it is invoked.
 */
package app.order.packageconfirm

import com.hikvision.security.support.mall.buy.confirmorder.PackageConfirmOrderActivity

internal class ProductAdapterLazy(private val activity: PackageConfirmOrderActivity)
    : Function0<ProductAdapter> {

    override fun invoke(): ProductAdapter {
        return ProductAdapter(activity)
    }
}
