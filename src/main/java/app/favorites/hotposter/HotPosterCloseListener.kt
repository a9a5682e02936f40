/*
 * Close button: it finishes the hot-poster activity, then records the click with Sensors
 * analytics, which still runs because finish() only schedules teardown.
 */
package app.favorites.hotposter

import android.view.View
import com.hikvision.security.support.favorites.hotposter.HotPosterActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 关闭页面的点击监听器
 */
class HotPosterCloseListener(val activity: HotPosterActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
