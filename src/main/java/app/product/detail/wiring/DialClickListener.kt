/*
 * Click handler for a confirm dialog. It dismisses the dialog, opens the phone dialer with the
 * given number filled in, and then reports the click to the SensorsData auto-track helper.
 */
package app.product.detail.wiring

import android.content.Intent
import android.net.Uri
import android.view.View
import app.dialog.ConfirmDialog
import com.hikvision.product.detail.ProductDetailB2BActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 拨号点击监听器
 * 关闭对话框后打开拨号界面
 */
class DialClickListener(
    private val activity: ProductDetailB2BActivity,
    private val dialog: ConfirmDialog,
    private val phoneNumber: String
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        dialog.dismiss()
        val intent = Intent()
        intent.setAction(Intent.ACTION_DIAL)
        // ACTION_DIAL with a tel: URI only fills in the dialer and does not place the call. The
        // number goes into the URI exactly as given.
        intent.setData(Uri.parse("tel:$phoneNumber"))
        activity.startActivity(intent)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
