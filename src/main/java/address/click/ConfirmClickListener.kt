/*
 * Click handler that confirms the add-address flow: it marks the activity's result as OK, finishes
 * it, closes the dialog and logs the tap.
 */
package address.click

import android.app.Activity
import android.view.View

import com.dalsabex.address.add.AddAddressActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import app.dialog.ConfirmDialog

class ConfirmClickListener(private val activity: AddAddressActivity,
                           private val dialog: ConfirmDialog) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The result is set before finish because a result set afterwards never reaches the
        // caller's onActivityResult.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
