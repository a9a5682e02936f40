/*
 * Finds the shop star widget inside the activity's logisticsServiceEvaluation view, looked up anew
 * on every call.
 */
package app.mall.evaluate

import com.dalsabex.base.ui.widget.EvaluateStar
import com.hikvision.aop.R
import com.hikvision.security.support.mall.evaluate.EvaluateActivity

class ShopStarLookup(private val activity: EvaluateActivity) : () -> EvaluateStar {
    override fun invoke(): EvaluateStar {
        return activity.logisticsServiceEvaluation.findViewById(R.id.shop_rating)
    }
}
