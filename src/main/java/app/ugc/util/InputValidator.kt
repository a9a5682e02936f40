package app.ugc.util

/**
 * A comment is sent only when it holds more than white space.
 */
object InputValidator {
    @JvmStatic
    fun isValid(text: String?): Boolean = !text.isNullOrBlank()
}
