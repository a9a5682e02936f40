/*
 * Bridges four Kotlin function values to FileDownloader.DownloadListener so
 * MediaSaver.downloadFile can take plain functions such as those downloadNext passes; each
 * override forwards its arguments unchanged to the matching function.
 */
package app.media.save

import app.download.FileDownloader

/**
 * Desc: Adapts lambda callbacks into the FileDownloader.DownloadListener interface.
 */
class DownloadCallbackAdapter(
    private val startAction: () -> Unit,
    private val progressAction: (Int, Long) -> Unit,
    private val successAction: (String) -> Unit,
    private val errorAction: (String?) -> Unit
) : FileDownloader.DownloadListener {
    override fun onStart() {

        startAction()
    }

    override fun onProgress(total: Int, current: Long) {
        progressAction(total, current)
    }

    override fun onSuccess(filePath: String) {
        successAction(filePath)
    }

    override fun onError(error: String?) {
        errorAction(error)
    }
}
