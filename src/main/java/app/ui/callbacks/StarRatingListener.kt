/*
 * Keeps an EvaluateStar rating from reporting less than star.step, and logs each change to Sensors
 * Data as a view click.
 */
package app.ui.callbacks

import android.widget.RatingBar
import com.dalsabex.base.ui.widget.EvaluateStar
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class StarRatingListener(private val star: EvaluateStar) : RatingBar.OnRatingBarChangeListener {

    @SensorsDataInstrumented
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {

        // Example: with step 1, a user drag to 0.5 resets the bar to 1, and the listener below
        // gets 1.
        if (fromUser && rating <= star.step) {
            ratingBar?.run {
                setRating(star.step)
            }
        }

        star.listener?.onRatingChanged(ratingBar, maxOf(rating, star.step), fromUser)
        SensorsDataAutoTrackHelper.trackViewOnClick(ratingBar)
    }

}
