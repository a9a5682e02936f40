/*
 * Reads the label category name extra from the intent, or null when it was not passed.
 */
package app.answer

import com.hikvision.ugc.answer.AnswerActivity

class LabelCategoryNameProvider(private val activity: AnswerActivity) : () -> String? {
    override fun invoke(): String? = activity.intent.getStringExtra("labelCategoryName")
}
