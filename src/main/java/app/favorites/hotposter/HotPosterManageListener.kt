/*
 * Manage button: it calls the activity's toggleManageMode and then records the click with Sensors
 * analytics.
 */
package app.favorites.hotposter

import android.view.View
import com.hikvision.security.support.favorites.hotposter.HotPosterActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 按钮点击监听器
 */
class HotPosterManageListener(val activity: HotPosterActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        activity.toggleManageMode()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
