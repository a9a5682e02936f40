package app.module.shop.api

import app.threading.TaskDispatcher

object AsyncRunner {
    /**
     * Runs work off the main thread, then hands its result to onResult on the main thread.
     */
    fun <T> run(work: () -> T, onResult: (T) -> Unit) {
        TaskDispatcher.runAsync {
            val result = work()
            TaskDispatcher.runOnMain { onResult(result) }
        }
    }
}
