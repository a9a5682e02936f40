/*
 * Holds a no-op handler that accepts a status code and message and uses neither.
 */
package app.program.comment

internal object DefaultStatusHandler {
    fun ignoreStatus(code: Int, message: String) {
    }
}
