/*
 * Reads the "id" string extra from the activity's launching intent; null when absent.
 */
package app.mall.evaluate

import com.hikvision.security.support.mall.evaluate.EvaluateActivity

class IdExtraReader(private val activity: EvaluateActivity) : () -> String? {
    override fun invoke(): String? {
        return activity.getIntent().getStringExtra("id")
    }
}
