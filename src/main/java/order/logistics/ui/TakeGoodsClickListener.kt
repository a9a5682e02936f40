/*
 * Confirm button handler for partial receipt: it closes the dialog, calls confirmPartReceipt on
 * the activity's vm2 with the held order and logistics ids, then reports the click.
 */
package order.logistics.ui

import android.view.View
import app.dialog.ConfirmDialog
import com.hikvision.b2b.order.logistics.TracesLogisticsActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class TakeGoodsClickListener(
    private val activity: TracesLogisticsActivity,
    private val dialog: ConfirmDialog,
    private val orderId: String,
    private val logisticsId: String
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The dialog is dismissed before the request is made.
        dialog.dismiss()
        activity.vm2.confirmPartReceipt(orderId, logisticsId)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
