/*
 * Intercepts a dealer-widget click whenever the activity's address bar is not in its address
 * state. In that case it shows a toast asking the user to add a usable address.
 */
package app.order.packageconfirm

import android.view.View
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.grouppurchase.widget.OrderAddressWidget
import com.hikvision.security.support.R
import com.hikvision.security.support.mall.buy.confirmorder.PackageConfirmOrderActivity
import com.hikvision.security.support.mall.buy.confirmorder.widget.SpecifiedDealerWidget

/**
 * Blocks the click while no usable address is set.
 */
class AddressRequiredListener(private val activity: PackageConfirmOrderActivity)
    : SpecifiedDealerWidget.ClickInterceptor {

    override fun onClick(v: View): Boolean {
        val addressBar = activity.findViewById<OrderAddressWidget>(R.id.addressBar)
        // The address bar is looked up again on every click. True is returned only when no usable
        // address is set; otherwise false lets the click go on.
        if (!addressBar.isAddressState()) {
            ToastUtils.show("请添加可用的地址")
            return true
        }
        return false
    }
}
