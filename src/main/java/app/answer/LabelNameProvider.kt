/*
 * Returns the label name extra from the intent, or null when it is absent.
 */
package app.answer

import com.hikvision.ugc.answer.AnswerActivity

class LabelNameProvider(private val activity: AnswerActivity) : () -> String? {
    override fun invoke(): String? = activity.intent.getStringExtra("labelName")
}
