/*
 * Caps inserted text by weight: each char with a code above 255 counts 2 and every other char
 * counts 1, and the total may not exceed maxLength.
 */
package app.live.invitation

import android.text.InputFilter
import android.text.Spanned

class MaxLengthInputFilter(private val maxLength: Int) : InputFilter {

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
        // Null input yields empty text; all other input is capped by weight.
        if (source == null) {
            return source ?: ""
        } else {
            val builder = StringBuilder()
            var length = 0
            // Example with maxLength 3 and source "abΩ": the weights run 1, 2, then 4, so the loop
            // stops at Ω and returns "ab".
            for (index in source.indices) {
                if (source[index].toInt() > 255) {
                    length += 2
                    if (length > maxLength) {
                        break
                    }
                    builder.append(source[index])
                } else {
                    length += 1
                    if (length > maxLength) {
                        break
                    }
                    builder.append(source[index])
                }
            }
            // Only the weight of the incoming source is counted, not text already in dest, so each
            // insertion is capped on its own.
            return builder.toString()
        }
    }
}
