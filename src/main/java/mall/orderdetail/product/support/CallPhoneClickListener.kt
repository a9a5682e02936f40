/*
 * Dismisses a confirmation dialog and dials the number it was created with, using the order detail
 * activity as the context for Navigator.
 */
package mall.orderdetail.product.support

import android.view.View
import app.dialog.ConfirmDialog
import com.hikvision.security.support.mall.orderdetail.product.ProductOrderDetailActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.support.nav.Navigator

/**
 * 拨打电话
 */
class CallPhoneClickListener(
    private val activity: ProductOrderDetailActivity,
    private val dialog: ConfirmDialog,
    private val phoneNumber: String
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The dialog is dismissed first, then the number goes to Navigator.dialPhone, and tracking
        // comes last.
        dialog.dismiss()
        Navigator.dialPhone(activity, phoneNumber)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
