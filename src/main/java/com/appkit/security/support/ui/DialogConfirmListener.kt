/*
 * Click handler that only dismisses the leave prompt, so the user stays on the page with the input
 * kept. The click is then reported to the analytics helper.
 */
package com.appkit.security.support.ui

import android.view.View
import app.dialog.ConfirmDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/** The leave prompt's confirm button: closes the prompt. */
class DialogConfirmListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
