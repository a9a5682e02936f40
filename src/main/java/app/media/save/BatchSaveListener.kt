/*
 * Starts a batch after confirmation: it queues every URL in list order, resets the saver's shared
 * counters, hands the queue to MediaSaver.downloadNext, then reports the counts to the listener.
 */
package app.media.save

import app.dialog.LoadingDialog
import app.dialog.TextDialog
import java.util.ArrayDeque

/**
 * Desc: Confirm button listener for BatchPermissionHandler dialog, builds the download queue and starts downloading.
 */
class BatchSaveListener(val owner: BatchPermissionHandler) : TextDialog.DefaultButtonListener() {

    override fun onConfirm() {
        super.onConfirm()
        var pending = ArrayDeque<String>()
        for (item in owner.list) {
            pending.add(item.first)
        }

        // Counters must be reset before downloadNext, since StartDownloadAction shows the dialog
        // only while both are zero.
        owner.saver.savedCount = 0
        owner.saver.failedCount = 0
        owner.saver.totalCount = owner.list.size

        if (owner.saver.totalCount > 0) {
            val downloadedPaths = ArrayList<String>()
            val progressDialog = LoadingDialog(owner.activity)
            owner.saver.downloadNext(pending, progressDialog, downloadedPaths)
        }
        if (owner.listener != null) {
            owner.listener.onProgress(owner.saver.savedCount, owner.saver.failedCount)
        }
    }
}
