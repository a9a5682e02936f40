/*
 * Adapts FileDownloader events to the app's DownloadListener, optionally routing them through
 * updateApp.mHandler. With notifyByHandler set, progress goes only to the handler as arg1, while
 * completion and errors reach the listener first and then post dismissCode or cancelCode to the
 * handler.
 */
package app.upgrade

import app.download.FileDownloader
import app.update.core.DownloadListener
import com.hikvision.security.support.upgrade.UpdateAppImpl
import java.io.File

class DownloadListenerImpl(
    private val updateApp: UpdateAppImpl,
    private val listener: DownloadListener,
    private val notifyByHandler: Boolean
) : FileDownloader.DownloadListener {
    override fun onProgress(progress: Int, bytes: Long) {
        if (!notifyByHandler) {
            listener.onProgress(progress, bytes)
        } else {
            updateApp.mHandler.obtainMessage().apply {
                arg1 = progress
            }.sendToTarget()
        }
    }

    override fun onSuccess(path: String) {
        if (path.endsWith(".temp")) {
            // Strip the temporary suffix now that the download is complete
            val file = File(path)
            val parent = file.parent
            // Drops the five-character ".temp" suffix, so app.apk.temp becomes app.apk in the same
            // directory, and that new path is the one reported.
            val name = file.name.substring(0, file.name.length - 5)
            val newFile = File(parent, name)
            file.renameTo(newFile)
            listener.onDownloadComplete(newFile.absolutePath)
        } else {
            listener.onDownloadComplete(path)
        }
        if (notifyByHandler) {
            updateApp.mHandler.sendEmptyMessage(updateApp.dismissCode)
        }
    }

    override fun onStart() {
        listener.onStart()
    }

    override fun onError(message: String?) {
        listener.onError(message)
        if (notifyByHandler) {
            updateApp.mHandler.sendEmptyMessage(updateApp.cancelCode)
        }
    }
}
