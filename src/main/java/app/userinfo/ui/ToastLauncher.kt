/*
 * Callback that shows its message as a toast on the main dispatcher of the given scope. This lets
 * it be called from background threads, and its int argument is ignored.
 */
package app.userinfo.ui

import app.ui.callbacks.toast.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ToastLauncher(private val scope: CoroutineScope): (Int, String) -> Unit {
    override fun invoke(p1: Int, msg: String) {
        scope.launch(Dispatchers.Main) {
            ToastUtils.show(msg)
        }
    }
}
