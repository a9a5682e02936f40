package d.m.e.message

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import service.locator.ServiceLocator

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
     * The text of a message of the given category and type: the string resource
     * message_text_<category>_<type>, empty when the app holds none.
     */
    fun getMessage(category: Int, type: Int): CharSequence = text("message_text_${category}_$type")

    /**
     * The title of a message of the given category and type (message_title_<category>_<type>).
     */
    fun getTitle(category: Int, type: Int): String = text("message_title_${category}_$type")

    fun getSubscribeTitle(subscribeType: Int): String = text("message_subscribe_title_$subscribeType")

    fun getSubscribeDescription(subscribeType: Int): String = text("message_subscribe_description_$subscribeType")

    /**
     * The category's icon (drawable message_subscribe_icon_<type>), or null when there is none.
     */
    fun getIcon(subscribeType: Int): Drawable? {
        val context = ServiceLocator.getAppContext() ?: return null
        val id = context.resources.getIdentifier("message_subscribe_icon_$subscribeType", "drawable", context.packageName)
        return if (id == 0) null else ContextCompat.getDrawable(context, id)
    }

    private fun text(name: String): String {
        val context = ServiceLocator.getAppContext() ?: return ""
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        return if (id == 0) "" else context.getString(id)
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
