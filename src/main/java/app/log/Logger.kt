/*
 * Writes debug and error messages to logcat through tagged loggers. Most of the static methods
 * delegate to one default logger under a fixed tag. tag and its aliases return that same default
 * for a null or empty tag, and a new TagLogger otherwise. Many of the method names are plain
 * aliases of log or error.
 */
package app.log

import android.util.Log

/**
 * Debug logging to logcat, with an optional tag per call site.
 */
object Logger {

    private const val DEFAULT_TAG = "AppLog"

    class TagLogger(private val tag: String) {

        fun log(message: Any?) {
            Log.d(tag, text(message))
        }

        fun d(message: Any?) = log(message)

        fun debug(message: Any?) = log(message)

        fun print(message: Any?) = log(message)

        fun error(message: Any?) {
            // A Throwable is logged with its stack trace and its own message, which may be null.
            // Any other value goes through text.
            if (message is Throwable) {
                Log.e(tag, message.message, message)
            } else {
                Log.e(tag, text(message))
            }
        }

        fun logError(message: Any?) = error(message)
    }

    private val defaultLogger = TagLogger(DEFAULT_TAG)

    /**
     * Never returns null: a null message becomes the four letters null.
     */
    private fun text(message: Any?): String = message?.toString() ?: "null"

    @JvmStatic
    fun tag(tag: String?): TagLogger = if (tag.isNullOrEmpty()) defaultLogger else TagLogger(tag)

    @JvmStatic
    fun withTag(tag: String?): TagLogger = tag(tag)

    @JvmStatic
    fun getLogger(tag: String?): TagLogger = tag(tag)

    @JvmStatic
    fun log(message: Any?) = defaultLogger.log(message)

    @JvmStatic
    fun d(message: Any?) = defaultLogger.log(message)

    @JvmStatic
    fun debug(message: Any?) = defaultLogger.log(message)

    @JvmStatic
    fun print(message: Any?) = defaultLogger.log(message)

    @JvmStatic
    fun logMessage(message: Any?) = defaultLogger.log(message)

    @JvmStatic
    fun e(message: Any?) = defaultLogger.error(message)

    @JvmStatic
    fun error(message: Any?) = defaultLogger.error(message)

    @JvmStatic
    fun logError(message: Any?) = defaultLogger.error(message)

    @JvmStatic
    fun logThrowable(throwable: Throwable?) = defaultLogger.error(throwable)

    @JvmStatic
    fun logException(message: String?, throwable: Throwable?) {
        Log.e(DEFAULT_TAG, message, throwable)
    }

    /**
     * Logs name/value pairs under the given tag, one "name: value" line each.
     */
    @JvmStatic
    fun logPairs(tag: String?, vararg pairs: Any?) {
        // Reads the arguments two at a time. With an odd count, the last name gets an empty value:
        // ("a", 1, "b") logs "a: 1" and "b: ", each on its own line.
        val builder = StringBuilder()
        var i = 0
        while (i < pairs.size) {
            builder.append(pairs[i]).append(": ").append(if (i + 1 < pairs.size) pairs[i + 1] else "").append('\n')
            i += 2
        }
        tag(tag).log(builder.toString())
    }
}
