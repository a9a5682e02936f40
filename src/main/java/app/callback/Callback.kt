/*
 * Declares a single no-argument action for callers to run.
 */
package app.callback

interface Callback {
    fun run()
}
