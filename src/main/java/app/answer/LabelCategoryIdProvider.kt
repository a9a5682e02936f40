/*
 * Reads the label category id extra from the activity's intent, or -1 when it is missing.
 */
package app.answer

import com.hikvision.ugc.answer.AnswerActivity

class LabelCategoryIdProvider(private val activity: AnswerActivity) : () -> Int {
    override fun invoke(): Int = activity.intent.getIntExtra("labelCategoryId", -1)
}
