package app.userinfo.ui

import app.ui.callbacks.toast.ToastUtils

/**
 * Despite the name, the message is shown as a toast, not logged.
 */
class LogMessageTask(private val message: String) {
    fun execute() {
        ToastUtils.show(message)
    }
}
