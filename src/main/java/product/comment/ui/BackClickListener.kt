/*
 * Click handler that closes the comment list screen, then reports the click to the Sensors
 * analytics auto-tracker.
 */
package product.comment.ui

import android.view.View
import com.hikvision.product.comment.CommentListActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class BackClickListener(val activity: CommentListActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
