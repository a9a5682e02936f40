/*
 * Builds a share dialog for the activity's current page; the share URL and title must already be
 * set, because the !! operators throw on null.
 */
package app.web.bridge

import com.dalsabex.share.ShareDialog
import com.hikvision.security.support.webview.HikWebActivity

class ShareDialogFactory(
        private val activity:HikWebActivity
) : () -> ShareDialog {
    override fun invoke(): ShareDialog {
        val shareDialog = ShareDialog(activity)
        shareDialog.initShareWebPageContent(activity.shareUrl!!, activity.shareTitle!!,
                activity.shareDesc, null)
        return shareDialog
    }

}
