/*
 * Reports a request error to the user by showing its message as a toast.
 */
package app.ugc.check

import app.ui.callbacks.toast.ToastUtils

object ErrorLogFunction {

    fun log(code: Int, msg: String) {
        ToastUtils.show(msg)
    }
}
