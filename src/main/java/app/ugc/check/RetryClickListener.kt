package app.ugc.check

import android.view.View
import app.dialog.ConfirmDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class RetryClickListener(
        private val callback: ConfirmDialog
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Only dismisses the dialog, with no reload.
        callback.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
