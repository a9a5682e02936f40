/*
 * Click listener that only dismisses its ConfirmDialog, then reports the click to the analytics
 * auto-track helper.
 */
package app.ugc.check

import android.view.View
import app.dialog.ConfirmDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CancelClickListener(
        private val dialog: ConfirmDialog
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
