package confirmorder.listener

import android.view.View
import app.dialog.EditTextDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Click listener that closes the callback's dialog on a tap, then reports the click to
 * analytics.
 */
class ConfirmClickListener(private val callback: EditTextDialog) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        callback.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
