/*
 * Keeps a product row's rating in its entity and refreshes that row's score label when the star
 * bar changes.
 */
package app.mall.evaluate

import android.widget.RatingBar
import app.ui.recycler.ViewHolder
import com.hikvision.aop.R
import com.hikvision.security.support.bean.EvaluateProductEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ProductRatingListener(private val product: EvaluateProductEntity, private val viewHolder: ViewHolder?) : RatingBar.OnRatingBarChangeListener {
    @SensorsDataInstrumented
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        // Storing the rating on the entity lets the next bind of this row restore it through
        // setRating.
        product.evaluateStar = rating
        // The label truncates: 2.9 shows "2分".
        viewHolder?.setText(R.id.tv_score, "" + rating.toInt() + "分")
        SensorsDataAutoTrackHelper.trackViewOnClick(ratingBar)
    }
}
