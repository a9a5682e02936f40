/*
 * Cancel button of the confirm dialog: it closes the activity's dialog if one exists, deletes
 * nothing, then reports the click to Sensors analytics.
 */
package app.favorites.hotposter

import android.view.View
import com.hikvision.security.support.favorites.hotposter.HotPosterActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 关闭确认弹窗的点击监听器
 */
class HotPosterCancelListener(val activity: HotPosterActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        activity.confirmDialog?.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
