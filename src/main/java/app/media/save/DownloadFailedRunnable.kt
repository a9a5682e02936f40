package app.media.save

import app.ui.callbacks.toast.ToastUtils

/**
 * Desc: Runnable posted to the main handler when a single download fails.
 */
class DownloadFailedRunnable(val owner: SingleDownloadCallback) : Runnable {

    /**
     * Runs on the main thread; only dismisses the dialog and tells the user.
     */
    override fun run() {
        owner.progressDialog.dismiss()
        ToastUtils.showToast("素材下载失败")
    }
}
