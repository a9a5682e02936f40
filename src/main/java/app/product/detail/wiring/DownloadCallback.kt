/*
 * Reacts to the end of an image download started by ImageSaveAction. An error posts the failure
 * toast, while success asks the media scanner to index the file and then posts the success toast.
 * Start and progress events are ignored.
 */
package app.product.detail.wiring

import android.media.MediaScannerConnection
import android.os.Handler
import android.os.Looper
import app.download.FileDownloader

class DownloadCallback(private val action: ImageSaveAction) : FileDownloader.DownloadListener {
    override fun onStart() {}

    override fun onProgress(i: Int, l: Long) {}

    override fun onError(errorMsg: String?) {
        // Posting to the main looper runs the toast on the UI thread, whatever thread reports the
        // error.
        Handler(Looper.getMainLooper()).post(SaveFailedRunnable)
    }

    override fun onSuccess(s: String?) {
        // The context comes from the save dialog held by the originating listener.
        MediaScannerConnection.scanFile(action.listener.dialog.getContext(), arrayOf(s), arrayOf("image/jpeg", "image/png"), null)
        Handler(Looper.getMainLooper()).post(SaveSuccessRunnable)
    }
}
