/*
 * Shows the save-failure toast, which DownloadCallback posts to the main thread on error.
 */
package app.product.detail.wiring

import app.ui.callbacks.toast.ToastUtils

object SaveFailedRunnable : Runnable {
    override fun run() {
        ToastUtils.show("保存失败")
    }
}
