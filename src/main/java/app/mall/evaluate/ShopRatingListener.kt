/*
 * Sets the shop score label to the truncated star count plus a suffix whenever the shop rating
 * changes, then logs the event.
 */
package app.mall.evaluate

import android.widget.RatingBar
import com.hikvision.security.support.mall.evaluate.EvaluateActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ShopRatingListener(private val activity: EvaluateActivity) : RatingBar.OnRatingBarChangeListener {
    @SensorsDataInstrumented
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        val tvScore = activity.tvShopScore
        // For example, 3.9 stars becomes "3分".
        tvScore.text = StringBuilder().apply {
            append(rating.toInt())
            append("分")
        }.toString()
        SensorsDataAutoTrackHelper.trackViewOnClick(ratingBar)
    }
}
