/*
 * Shows its stored message through ToastUtils.show each time execute runs.
 */
package app.userinfo.ui

import app.ui.callbacks.toast.ToastUtils

class ToastTask(private val message: String) {
    fun execute() {
        ToastUtils.show(message)
    }
}
