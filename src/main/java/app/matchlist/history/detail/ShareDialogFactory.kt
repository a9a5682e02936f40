/*
 * Creates a new share dialog for the activity each time it is invoked.
 */
package app.matchlist.history.detail

import com.dalsabex.share.ShareDialog
import com.hikvision.matchlist.history.detaill.HistoryMatchListDetailActivity

class ShareDialogFactory(private val activity: HistoryMatchListDetailActivity) : () -> ShareDialog {
    override fun invoke(): ShareDialog = ShareDialog(activity)
}
