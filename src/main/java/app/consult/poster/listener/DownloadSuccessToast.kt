/*
 * Runnable that shows a download-succeeded toast, posted to the main looper.
 */
package app.consult.poster.listener

import app.ui.callbacks.toast.ToastUtils

/**
 * 弹出下载成功
 */

object DownloadSuccessToast : Runnable {

    override fun run() {

        ToastUtils.show("下载成功")
    }
}
