/*
 * Shows the message as a toast by launching on the main dispatcher of the supplied scope,
 * discarding the int argument. If the scope is already cancelled, nothing appears.
 */
package app.userinfo.ui

import app.ui.callbacks.toast.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ToastRequestLauncher(private val scope: CoroutineScope): (Int, String) -> Unit {
    override fun invoke(p1: Int, msg: String) {
        scope.launch(Dispatchers.Main) {
            ToastUtils.show(msg)
        }
    }
}
