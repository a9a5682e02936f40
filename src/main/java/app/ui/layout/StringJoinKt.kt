/*
 * Trims both strings and joins them with nothing between, treating null or empty as absent; if
 * both are absent, the result is an empty string.
 */
@file:JvmName("StringJoinKt")

package app.ui.layout

fun String?.concatTrimmed(s: String?): String {
    return if (this.isNullOrEmpty()) if (s.isNullOrEmpty()) "" else s.trim()
    else if (s.isNullOrEmpty()) this.trim() else this.trim() + "" + s.trim()
}

@JvmName("concatTrimmedOf")
fun concatTrimmed(first: String?, second: String?): String = first.concatTrimmed(second)
