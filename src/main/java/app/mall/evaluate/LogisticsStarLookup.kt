/*
 * Finds the logistics star widget inside the activity's logisticsServiceEvaluation view each time
 * it is called.
 */
package app.mall.evaluate

import com.dalsabex.base.ui.widget.EvaluateStar
import com.hikvision.aop.R
import com.hikvision.security.support.mall.evaluate.EvaluateActivity

class LogisticsStarLookup(private val activity: EvaluateActivity) : () -> EvaluateStar {
    override fun invoke(): EvaluateStar {
        return activity.logisticsServiceEvaluation.findViewById(R.id.logistics_rating)
    }
}
