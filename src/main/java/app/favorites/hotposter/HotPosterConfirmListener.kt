/*
 * Confirm button of the delete dialog: it dismisses the dialog first, then asks the activity to
 * delete the selected posters, and finally records the click with Sensors analytics.
 */
package app.favorites.hotposter

import android.view.View
import com.hikvision.security.support.favorites.hotposter.HotPosterActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 确认弹窗的确定按钮点击监听器
 */
class HotPosterConfirmListener(val activity: HotPosterActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        activity.confirmDialog?.dismiss()
        activity.deleteSelected()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
