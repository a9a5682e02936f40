/*
 * Reads the question id extra from the activity's intent, giving -1 when it is absent.
 */
package app.answer

import com.hikvision.ugc.answer.AnswerActivity

class AskQuestionIdProvider(private val activity: AnswerActivity) : () -> Int {
    override fun invoke(): Int = activity.intent.getIntExtra("askQuestionId", -1)
}
