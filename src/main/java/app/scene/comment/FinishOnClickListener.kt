/*
 * Click listener that closes the comment-list activity and then reports the click to the Sensors
 * Data auto-track helper. The annotation on onClick marks the method as instrumented.
 */
package app.scene.comment

import android.view.View
import com.hikvision.security.support.velvavo.commentlist.CommentListActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class FinishOnClickListener(val activity: CommentListActivity): View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
