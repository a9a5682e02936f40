/*
 * Handles the confirm button of a ConfirmDialog. It dismisses the dialog, then calls loadFirstPage
 * on the activity's vm to reload the list from the start, and finally reports the click to the
 * analytics auto-track helper.
 */
package app.ugc.check

import android.view.View
import app.dialog.ConfirmDialog
import com.hikvision.ugc.collet.UGCColletListActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ConfirmClickListener(
        private val activity: UGCColletListActivity,
        private val dialog: ConfirmDialog
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        dialog.dismiss()
        activity.vm.loadFirstPage()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
