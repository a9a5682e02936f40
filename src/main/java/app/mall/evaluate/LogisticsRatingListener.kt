/*
 * Updates the logistics score label whenever its rating bar changes, whether or not the user made
 * the change, then reports the event to analytics.
 */
package app.mall.evaluate

import android.widget.RatingBar
import com.hikvision.security.support.mall.evaluate.EvaluateActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class LogisticsRatingListener(private val activity: EvaluateActivity) : RatingBar.OnRatingBarChangeListener {
    @SensorsDataInstrumented
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        val tvScore = activity.tvLogisticsScore
        // The rating is truncated, not rounded: 4.5 stars gives "4分".
        tvScore.text = StringBuilder().apply {
            append(rating.toInt())
            append("分")
        }.toString()
        SensorsDataAutoTrackHelper.trackViewOnClick(ratingBar)
    }
}
