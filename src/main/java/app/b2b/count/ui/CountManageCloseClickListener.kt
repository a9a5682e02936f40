package app.b2b.count.ui

import android.view.View
import com.hikvision.security.support.b2b.activity.CountManageActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Closes the account-management screen when the attached view is clicked. Each click is also
 * reported to the SensorsData analytics library.
 */
class CountManageCloseClickListener(private val countManageActivity: CountManageActivity) : View
.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        countManageActivity.finish()
        // The analytics call runs after finish(), so the click is tracked even though the screen
        // is already closing.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
