/*
 * Creates a new CloudLoading dialog for the activity on every call. Nothing is cached here, so
 * callers must keep an instance to reuse it.
 */
package matchlist.commoditymanage

import com.dalsabex.base.ui.dialog.CloudLoading
import com.hikvision.matchlist.history.commoditymanage.CommodityManageActivity

class LoadingDialogProvider(private val activity: CommodityManageActivity) : () -> CloudLoading {
    override fun invoke(): CloudLoading {
        return CloudLoading(activity)
    }
}
