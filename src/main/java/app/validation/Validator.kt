/*
 * Regex checks for input: the phone pattern needs a 1 followed by exactly ten digits, so
 * "13912345678" matches.
 */
package app.validation

import java.util.regex.Pattern

object Validator {
    val PHONE_PATTERN: Pattern = Pattern.compile("^1\\d{10}$")

    val EMAIL_PATTERN: Pattern =
            Pattern.compile("^\\w+@[a-z0-9]+\\.[a-z]{2,4}$")

    fun matchesPhone(input: CharSequence): Boolean {
        return PHONE_PATTERN.matcher(input).matches()
    }
}
