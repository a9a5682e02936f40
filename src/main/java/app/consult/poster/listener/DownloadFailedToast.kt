/*
 * Runnable that shows a download-failed toast, posted to the main looper.
 */
package app.consult.poster.listener

import app.ui.callbacks.toast.ToastUtils

/**
 * 弹出下载失败
 */

object DownloadFailedToast : Runnable {

    override fun run() {

        ToastUtils.show("下载失败")
    }
}
