/*
 * Dismisses the ConfirmDialog it was built with on any click, then passes the clicked view, which
 * may be null, to the Sensors Data click tracker.
 */
package app.order.detail

import android.view.View
import app.dialog.ConfirmDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ActionClickListener(private val controller: ConfirmDialog) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        controller.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
