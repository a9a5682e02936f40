/*
 * Left-button listener for the com.hikvision.sentinels download dialog: it dismisses the dialog,
 * then records the click with SensorsDataAutoTrackHelper, and does nothing else.
 */
package app.install.prompt

import android.view.View
import app.dialog.ConfirmDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class DialogDismissListenerSentinels(private val dialog: ConfirmDialog) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
