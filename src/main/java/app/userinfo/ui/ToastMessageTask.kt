package app.userinfo.ui

import app.ui.callbacks.toast.ToastUtils

/**
 * Shows the message as a toast.
 */
class ToastMessageTask(private val message: String) {
    fun execute() {
        ToastUtils.show(message)
    }
}
