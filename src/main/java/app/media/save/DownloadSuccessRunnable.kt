package app.media.save

import android.media.MediaScannerConnection
import app.activity.ActivityStack
import app.ui.callbacks.toast.ToastUtils

/**
 * Desc: Runnable posted to the main handler when a single download succeeds.
 */
class DownloadSuccessRunnable(val owner: SingleDownloadCallback, val path: String) : Runnable {

    override fun run() {
        owner.progressDialog.dismiss()
        // Scanning makes the new file show up in the gallery; the context used is the top
        // activity.
        MediaScannerConnection.scanFile(ActivityStack.getInstance().getTopActivity(), arrayOf(path), null, null)
        ToastUtils.showToast("保存成功，请到手机相册中查看")
    }
}
