/*
 * Entry points that run a lambda on the shared background pool or post it to the main looper.
 */
package app.thread

import android.os.Handler
import android.os.Looper

@JvmField
val mainHandler: Handler = Handler(Looper.getMainLooper())

fun runInBackground(f: () -> Unit) {
    ThreadPools.threadPool.execute(FunctionRunnable(f))
}

fun runOnMainThread(job: () -> Unit) {
    mainHandler.post(FunctionRunnable(job))
}
