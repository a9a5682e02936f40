/*
 * Builds a new CloudLoading bound to the held activity on every call, so a caller that needs one
 * instance must keep the result.
 */
package app.matchlist.history.ui

import com.dalsabex.base.ui.dialog.CloudLoading
import com.hikvision.matchlist.history.list.HistoryMatchListActivity

/**
 * LoadingDialog的实例化
 */
internal class LoadingDialogProvider(

    /**
     * 持有的Activity
     */
    private val activity: HistoryMatchListActivity

) : Function0<CloudLoading> {

    /**
     * 实例化
     */
    override fun invoke(): CloudLoading {
        return CloudLoading(activity)
    }
}
