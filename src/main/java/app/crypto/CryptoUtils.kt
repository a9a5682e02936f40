/*
 * Returns null for blank input, otherwise the given function's result.
 */
package app.crypto

fun applyIfNotEmpty(input: String, type: (String) -> String?): String? {
    if (input.isBlank()) return null
    return type(input)
}
