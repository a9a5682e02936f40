/*
 * Click handler for the leave prompt's second button. It closes the prompt, has the page delete
 * the files it has uploaded, then finishes the page, and reports the click to the analytics helper
 * last.
 */
package com.appkit.security.support.ui

import android.view.View
import app.dialog.ConfirmDialog
import com.hikvision.security.support.ui.ComplainActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/** The leave prompt's other button: drops the uploaded files and leaves the page. */
class DialogCancelListener(private val activity: ComplainActivity, private val dialog: ConfirmDialog) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        dialog.dismiss()
        activity.deleteUploadedFiles()
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
