/*
 * Builds a new CloudLoading bound to the activity on every call, so callers never share an
 * instance.
 */
package app.matchlist.product

import com.dalsabex.base.ui.dialog.CloudLoading
import com.hikvision.matchlist.current.list.CurrentMatchListActivity

class LoadingDialogProvider(private val activity: CurrentMatchListActivity) : (() -> CloudLoading) {
    override fun invoke(): CloudLoading {
        return CloudLoading(activity)
    }
}
