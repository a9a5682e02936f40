package app.media.save

import app.dialog.LoadingDialog

/**
 * Desc: Starts the LoadingDialog for the first file in a batch download.
 */
class StartDownloadAction(private val saver: MediaSaver, private val progressDialog: LoadingDialog) : () -> Unit {

    override fun invoke() {
        // Only the first file in a batch, when nothing has finished yet, shows the dialog.
        if (saver.savedCount == 0 && saver.failedCount == 0) {
            progressDialog.setTip("开始下载")
            progressDialog.show()
        }
    }
}
