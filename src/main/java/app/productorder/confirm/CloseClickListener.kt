/*
 * Closes the confirm-order screen when the attached view is clicked, then reports the click to
 * Sensors Data auto-tracking.
 */
package app.productorder.confirm

import android.view.View
import com.hikvision.security.support.productorder.ProductConfirmOrderActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

//关闭界面点击监听
class CloseClickListener(private val activity: ProductConfirmOrderActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.finish()
        // Tracking still runs after finish(), because finish() only schedules the activity to
        // close.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
