/*
 * Holds a no-op handler that accepts an error code and message and uses neither.
 */
package app.program.comment

internal object DefaultErrorHandler {
    fun ignoreError(code: Int, message: String) {
    }
}
