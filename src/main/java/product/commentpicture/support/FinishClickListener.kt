/*
 * Closes the comment picture screen on any click, then reports that click to the Sensors analytics
 * SDK, which the annotation marks as instrumented.
 */
package product.commentpicture.support

import android.view.View
import com.hikvision.product.commentpicture.CommentPictureActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class FinishClickListener(activity: CommentPictureActivity) : View.OnClickListener {
    private val activity: CommentPictureActivity = activity
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
