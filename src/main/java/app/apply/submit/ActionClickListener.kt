/*
 * Click listener that runs the given dialog's confirm action, then reports the click to the
 * analytics auto-tracker.
 */
package app.apply.submit

import android.view.View
import app.dialog.ConfirmDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ActionClickListener(val action: ConfirmDialog) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        action.confirm()
        // Tracking happens only after confirm() returns.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
