/*
 * Shows the invoice details widget while the invoice option is checked and removes it when the
 * option is unchecked, then records the change with Sensors Data.
 */
package app.productorder.confirm

import android.view.View
import android.widget.CompoundButton
import com.hikvision.security.support.R
import com.hikvision.security.support.mall.buy.confirmorder.widget.InvoiceInfoWidget
import com.hikvision.security.support.productorder.ProductConfirmOrderActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

//是否开发票选项变更监听
class InvoiceToggleListener(private val activity: ProductConfirmOrderActivity)
    : CompoundButton.OnCheckedChangeListener {

    @SensorsDataInstrumented
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The widget is looked up on every change. GONE is used instead of INVISIBLE, so the
        // hidden widget takes no layout space.
        activity.findViewById<InvoiceInfoWidget>(R.id.invoiceWidget)
                .visibility = if (isChecked) View.VISIBLE else View.GONE
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }
}
