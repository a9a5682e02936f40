/*
 * A single stateless listener, usable by any dialog button, that closes the dialog and reports the
 * click to Sensors Data analytics.
 */
package app.cart.manage

import android.content.DialogInterface
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal object DismissDialogListener : DialogInterface.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackDialog(dialog,which)
    }

}
