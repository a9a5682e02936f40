/*
 * Reads the product id string from the launching intent's extras under EXTRA_PRODUCT_IDS. The
 * result is null when that extra is absent.
 */
package app.productorder.confirm

import com.hikvision.security.support.productorder.ProductConfirmOrderActivity

//商品id
class ProductIdsProvider(private val activity: ProductConfirmOrderActivity) : () -> String? {

    override fun invoke(): String? {
        return activity.intent.getStringExtra(ConfirmOrderPresenterImpl.EXTRA_PRODUCT_IDS)
    }
}
