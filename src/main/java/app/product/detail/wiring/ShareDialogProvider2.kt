/*
 * Constructs a new ShareDialog on the product detail activity whenever it is invoked, with no
 * instance reuse.
 */
package app.product.detail.wiring

import com.dalsabex.share.ShareDialog
import com.hikvision.product.detail.ProductDetailYunActivity

class ShareDialogProvider2(
    private val activity: ProductDetailYunActivity
) : Function0<ShareDialog> {

    override fun invoke(): ShareDialog {
        return ShareDialog(activity)
    }
}
