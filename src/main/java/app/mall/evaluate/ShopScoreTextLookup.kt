/*
 * Finds the tv_shop_score label inside the activity's logisticsServiceEvaluation view on each
 * call.
 */
package app.mall.evaluate

import android.widget.TextView
import com.hikvision.security.support.mall.evaluate.EvaluateActivity
import com.hikvision.security.support.R

class ShopScoreTextLookup(private val activity: EvaluateActivity) : () -> TextView {
    override fun invoke(): TextView {
        return activity.logisticsServiceEvaluation.findViewById(R.id.tv_shop_score)
    }
}
