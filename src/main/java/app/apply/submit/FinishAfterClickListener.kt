/*
 * Click listener that runs the dialog's confirm action, asks the hosting activity to finish, then
 * reports the click for analytics.
 */
package app.apply.submit

import android.view.View
import app.dialog.ConfirmDialog
import com.hikvision.security.support.b2b.apply.ApplyNextActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class FinishAfterClickListener(val activity: ApplyNextActivity, val action: ConfirmDialog) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // Confirm runs first, before the activity is asked to finish.
        action.confirm()
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
