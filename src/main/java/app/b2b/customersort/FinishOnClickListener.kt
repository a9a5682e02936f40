/*
 * Closes the enterprise type screen when the close button is tapped, then reports the click to
 * Sensors analytics.
 */
package app.b2b.customersort

import android.view.View
import com.hikvision.security.support.b2b.register.customersort.CustomerSortActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 关闭按钮点击监听器
 */
class FinishOnClickListener(private val activity: CustomerSortActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.finish()
        // finish only schedules the close, so this tracking call still runs.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
