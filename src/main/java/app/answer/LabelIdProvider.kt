/*
 * Reads the label id extra from the activity's intent, defaulting to -1.
 */
package app.answer

import com.hikvision.ugc.answer.AnswerActivity

class LabelIdProvider(private val activity: AnswerActivity) : () -> Int {
    override fun invoke(): Int = activity.intent.getIntExtra("labelId", -1)
}
