/*
 * Click handler that closes the confirm dialog and then the add-address activity without setting a
 * result.
 */
package address.click

import android.view.View

import com.dalsabex.address.add.AddAddressActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import app.dialog.ConfirmDialog

class CloseActivityClickListener(private val activity: AddAddressActivity,private val dialog: ConfirmDialog) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        dialog.dismiss()
        // No setResult call, so the caller receives whatever result the activity set earlier, or
        // the default canceled result.
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
