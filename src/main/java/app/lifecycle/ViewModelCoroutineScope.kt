/*
 * A CoroutineScope that is also Closeable. Closing it cancels the Job in its context, so storing
 * it as a ViewModel tag ends its coroutines when that ViewModel is cleared.
 */
package app.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

class ViewModelCoroutineScope(context: CoroutineContext) : Closeable, CoroutineScope {
    override val coroutineContext: CoroutineContext = context

    override fun close() {
        coroutineContext.cancel()
    }

    companion object {
        const val JOB_KEY = "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY"
    }
}
