/*
 * Cancel button of the delete confirmation: it closes the dialog without deleting anything, then
 * reports the click to the Sensors Data auto-tracker.
 */
package com.dalsabex.address.adapter.common

import android.view.View
import app.dialog.ConfirmDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DeleteAddressCancelListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        this.dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
