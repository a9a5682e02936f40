/*
 * Creates a new CloudLoading dialog bound to the detail activity each time it is invoked.
 */
package grouppurchase.order

import com.dalsabex.base.ui.dialog.CloudLoading
import com.hikvision.grouppurchase.ui.GroupPurchaseDetailActivity

class LoadingDialogProvider(private val activity: GroupPurchaseDetailActivity) : () -> CloudLoading {
    override fun invoke(): CloudLoading {
        return CloudLoading(activity)
    }
}
