/*
 * Function object that builds a new CloudLoading dialog bound to the activity on every invocation,
 * instead of reusing one.
 */
package app.matchlist.perfectinfo.listener

import com.dalsabex.base.ui.dialog.CloudLoading
import com.hikvision.matchlist.current.perfectinfo.MatchListPerfectActivity

class LoadingDialogProvider(private val activity: MatchListPerfectActivity) : (() -> CloudLoading) {

    override fun invoke(): CloudLoading = CloudLoading(activity)
}
