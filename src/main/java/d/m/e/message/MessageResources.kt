package d.m.e.message

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * Message texts: fills placeholders of a template and colours the filled-in values.
 */
class MessageResources private constructor() {

    /**
     * Replaces each placeholder of the template in turn with the next value and shows the values
     * in the given colour. An empty placeholder means "%s".
     */
    fun formatSpans(template: String, placeholder: String, color: Int, vararg values: String?): CharSequence {
        val mark = if (placeholder.isEmpty()) "%s" else placeholder
        val result = SpannableStringBuilder()
        var start = 0
        for (value in values) {
            val index = template.indexOf(mark, start)
            if (index < 0) break
            result.append(template, start, index)
            val text = value ?: ""
            val spanStart = result.length
            result.append(text)
            result.setSpan(ForegroundColorSpan(color), spanStart, result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = index + mark.length
        }
        result.append(template, start, template.length)
        return result
    }

    /**
     * Drops the shared instance; the next getInstance builds a new one.
     */
    fun release() {
        shared = null
    }

    companion object {
        private var shared: MessageResources? = null

        @JvmStatic
        fun getInstance(): MessageResources = shared ?: MessageResources().also { shared = it }
    }
}
