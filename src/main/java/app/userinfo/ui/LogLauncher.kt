package app.userinfo.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LogLauncher(private val scope: CoroutineScope) {
    fun logMessage(code: Int, msg: String) {
        // The code is unused; only the message is shown, on Dispatchers.Main.
        scope.launch(Dispatchers.Main) {
            LogMessageTask(msg).execute()
        }
    }
}
