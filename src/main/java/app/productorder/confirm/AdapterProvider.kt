/*
 * Supplies a new product list adapter, bound to the given activity, each time it is invoked as a
 * function.
 */
package app.productorder.confirm

import com.hikvision.security.support.productorder.ProductConfirmOrderActivity

/**
 * 界面适配器构建
 */
class AdapterProvider(private val activity: ProductConfirmOrderActivity) : () -> ProductOrderAdapter {

    override fun invoke(): ProductOrderAdapter {
        return ProductOrderAdapter(activity)
    }
}
