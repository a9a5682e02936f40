/*
 * Finishes the preview activity when its close view is clicked, then reports the click to the
 * analytics helper.
 */
package app.product.detail.wiring

import android.view.View
import com.hikvision.product.detail.PreviewPicActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class PreviewCloseListener(private val activity: PreviewPicActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        activity.finish()
        // The report still runs after finish, because finish only schedules the activity's
        // teardown.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
