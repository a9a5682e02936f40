/*
 * Constructs a new SkuDialog2 on the product detail activity each time it is invoked, with no
 * reuse.
 */
package app.product.detail.wiring

import app.product.detail.SkuDialog2
import com.hikvision.product.detail.ProductDetailYunActivity

class SkuDialog2Provider(
    private val activity: ProductDetailYunActivity
) : Function0<SkuDialog2> {

    override fun invoke(): SkuDialog2 {
        return SkuDialog2(activity)
    }
}
