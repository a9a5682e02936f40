/*
 * Closes the given ConfirmDialog when the bound view is clicked, then reports the click to Sensors
 * Data.
 */
package mall.orderdetail.product.support

import android.view.View
import app.dialog.ConfirmDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 关闭弹框
 */
class DialogCloseClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
