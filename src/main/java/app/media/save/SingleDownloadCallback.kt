/*
 * Reports single-file download events to the user: progress, success and failure are posted to the
 * saver's main-thread handler as runnables that update or dismiss progressDialog.
 */
package app.media.save

import app.dialog.LoadingDialog
import app.download.FileDownloader

/**
 * Desc: FileDownloader.DownloadListener for single-file download with progress dialog and success/failure UI feedback.
 */
class SingleDownloadCallback(val task: SaveConfirmListener, val progressDialog: LoadingDialog) : FileDownloader.DownloadListener {

    override fun onProgress(total: Int, current: Long) {
        task.handler.saver.handler
            .post(ProgressUpdateRunnable(this, total))
    }

    override fun onError(error: String?) {
        task.handler.saver.handler.post(DownloadFailedRunnable(this))
    }

    override fun onSuccess(filePath: String) {
        task.handler.saver.handler.post(DownloadSuccessRunnable(this, filePath))
    }

    /**
     * Unlike the other events, start touches the dialog directly rather than posting.
     */
    override fun onStart() {
        progressDialog.setTip(("开始下载"))
        progressDialog.show()
    }
}
