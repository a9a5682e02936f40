package confirmorder.listener

import android.view.View
import app.dialog.ConfirmCallback
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Click listener that forwards a tap to the callback's confirm action, then reports the click to
 * analytics.
 */
class ConfirmClickListener(private val callback: ConfirmCallback) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        callback.onConfirm()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
