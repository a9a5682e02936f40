/*
 * Adapts a Kotlin lambda to Runnable for executors and handlers.
 */
package app.thread

class FunctionRunnable(private val function: () -> Unit) : Runnable {
    override fun run() {
        function()
    }
}
