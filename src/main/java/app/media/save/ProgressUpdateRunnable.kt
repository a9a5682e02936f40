package app.media.save

/**
 * Desc: Runnable posted to the main handler to update the single-file download progress dialog.
 */
class ProgressUpdateRunnable(val owner: SingleDownloadCallback, val progress: Int) : Runnable {

    override fun run() {
        // Progress comes from the listener's first parameter, shown here as a percentage.
        owner.progressDialog.setTip("正在下载${progress}%")
    }
}
