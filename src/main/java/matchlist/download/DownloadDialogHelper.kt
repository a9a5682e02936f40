/*
 * Offers Excel or PDF download of one match list through a list dialog.
 */
package matchlist.download

import android.app.Activity
import app.dialog.ListDialog

object DownloadDialogHelper {

    fun showDownloadDialog(activity: Activity, title: String?, matchId: Int) {
        // Order matters: DownloadOptionListener treats index 1 as PDF.
        val options = arrayOf("清单-Excel表格", "报价单-PDF")
        ListDialog(null, activity, options, DownloadOptionListener(matchId, activity)).show()
    }
}
