/*
 * Click listener that closes its ConfirmDialog and then reports the click through
 * SensorsDataAutoTrackHelper, with no other effect; the com.videogo prompt uses it for its left
 * button.
 */
package app.install.prompt

import android.view.View
import app.dialog.ConfirmDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class DialogDismissListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
