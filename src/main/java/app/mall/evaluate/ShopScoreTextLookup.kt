package app.mall.evaluate

import android.widget.TextView
import com.hikvision.security.support.mall.evaluate.EvaluateActivity

/**
 * Looks up a header view by a raw numeric id instead of an R constant.
 */
class ShopScoreTextLookup(private val activity: EvaluateActivity) : () -> TextView {
    override fun invoke(): TextView {
        return activity.logisticsServiceEvaluation.findViewById(2131298771)
    }
}
