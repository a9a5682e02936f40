package app.media.save

import app.dialog.LoadingDialog
import java.util.ArrayDeque

/**
 * Desc: Lambda that handles a single download failure and recursively triggers the next download.
 */
class DownloadFailureAction(
    private val saver: MediaSaver,
    private val pending: ArrayDeque<String>,
    private val progressDialog: LoadingDialog,
    private val downloadedPaths: MutableList<String>
) : (String?) -> Unit {

    /**
     * The error text is ignored; the failure is counted and the queue continues.
     */
    override fun invoke(p1: String?) {
        saver.failedCount++
        saver.downloadNext(pending, progressDialog, downloadedPaths)
    }
}
