package app.userinfo.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ErrorToastLauncher(private val scope: CoroutineScope) {
    fun toastMessage(code: Int, msg: String) {
        // The code is unused; only the message is shown, on Dispatchers.Main.
        scope.launch(Dispatchers.Main) {
            ToastMessageTask(msg).execute()
        }
    }
}
