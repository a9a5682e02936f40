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
class OrderActionClickListener(
    private val activity: ProductOrderDetailActivity,
    private val controller: ConfirmDialog,
    private val orderNum: String
) : View.OnClickListener {
    /**
     * The dialog is dismissed before dialing so it does not linger over the returning page.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        controller.dismiss()
        // The value passed as orderNum is used as the number to dial.
        Navigator.dialPhone(activity, orderNum)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
