/*
 * Creates a new ShareDialog for the B2B activity on every call, so no dialog instance is reused.
 */
package app.product.detail.wiring

import com.dalsabex.share.ShareDialog
import com.hikvision.product.detail.ProductDetailB2BActivity

// 分享 Dialog 构造
class ShareDialogProvider(
    val activity: ProductDetailB2BActivity
) : () -> ShareDialog {

    override fun invoke(): ShareDialog {
            return ShareDialog(activity)
    }
}
