/*
 * Looks up the shop score label by tv_shop_score within logisticsServiceEvaluation on every call.
 */
package app.mall.evaluate

import android.widget.TextView
import com.hikvision.aop.R
import com.hikvision.security.support.mall.evaluate.EvaluateActivity

class ShopTextLookup(private val activity: EvaluateActivity) : () -> TextView {
    override fun invoke(): TextView {
        return activity.logisticsServiceEvaluation.findViewById(R.id.tv_shop_score)
    }
}
