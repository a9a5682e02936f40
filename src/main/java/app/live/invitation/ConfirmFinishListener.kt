/*
 * Handles the sure-button click of the presenter's no-permission dialog: dismisses that dialog,
 * finishes the activity, then reports the click to the Sensors analytics helper.
 */
package app.live.invitation

import android.app.Activity
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ConfirmFinishListener(
    private val owner: LiveSharePresenter,
    private val activity: Activity
): View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // The dialog must already be stored in the presenter's confirmDialog field, which
        // showNoPermissionDialog does right after it attaches this listener.
        owner.confirmDialog!!.dismiss()
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
