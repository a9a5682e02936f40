/*
 * Confirm-button handler for MediaSaver.confirmSaveDialog: it builds the download queue from
 * either the single item or the list, resets the saver's counters and starts the serial loop with
 * a new LoadingDialog.
 */
package app.media.save

import android.app.Activity
import app.dialog.LoadingDialog
import app.dialog.TextDialog
import java.util.ArrayDeque

class ListSaveListener(private val saver: MediaSaver,
                       private val singleItem: Pair<String, String>?,
                       private val list: List<Pair<String, Long>>,
                       private val activity: Activity) : TextDialog.DefaultButtonListener() {

    override fun onConfirm() {
        super.onConfirm()
        val pending = ArrayDeque<String>()
        // A non-null singleItem wins over the list, so totalCount is then 1 whatever the list
        // holds.
        if (singleItem != null) {
            pending.add(singleItem.first)
        } else {
            for (item in list) {
                pending.add(item.first)
            }
        }
        saver.savedCount = 0
        saver.failedCount = 0
        saver.totalCount = if (singleItem != null) 1 else list.size
        if (saver.totalCount > 0) {
            val downloadedPaths = ArrayList<String>()
            val progressDialog = LoadingDialog(activity)
            saver.downloadNext(pending, progressDialog, downloadedPaths)
        }
    }
}
