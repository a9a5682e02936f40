/*
 * Each call constructs a new SkuDialog for the B2B activity; no instance is cached here.
 */
package app.product.detail.wiring

import app.product.detail.SkuDialog
import com.hikvision.product.detail.ProductDetailB2BActivity

// SKU Dialog 构造
class SkuDialogFactory(
    val activity: ProductDetailB2BActivity
) : () -> SkuDialog {

    override fun invoke(): SkuDialog {
        return SkuDialog(activity)
    }
}
