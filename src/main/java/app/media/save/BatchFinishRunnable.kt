package app.media.save

import android.media.MediaScannerConnection
import app.activity.ActivityStack
import app.dialog.LoadingDialog
import app.ui.callbacks.toast.ToastUtils

/**
 * Desc: Final batch download completion Runnable that posted after the queue drains, and triggers media scanning and toast.
 */
class BatchFinishRunnable(
    private val saver: MediaSaver,
    private val progressDialog: LoadingDialog,
    private val downloadedPaths: MutableList<String>
) : Runnable {

    override fun run() {
        // Runs once per batch after the queue is empty; it dismisses the dialog first.
        progressDialog.dismiss()
        // Success is shown if at least one file was saved, even when others failed.
        if (saver.savedCount > 0) {
            MediaScannerConnection.scanFile(
                ActivityStack.getInstance().getTopActivity(),
                downloadedPaths.toTypedArray(), null, null
            )
            ToastUtils.showToast("保存成功，请到手机相册中查看")
        } else {
            ToastUtils.showToast("素材下载失败")
        }
        saver.progressListener?.onProgress(saver.savedCount, saver.failedCount)
    }
}
