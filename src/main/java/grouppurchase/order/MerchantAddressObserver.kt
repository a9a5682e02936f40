/*
 * Updates the order screen when the merchant address arrives. A null value sets the address
 * widget's state to 1. Otherwise the address is shown in the widget.
 */
package grouppurchase.order

import androidx.lifecycle.Observer
import com.dalsabex.address.bean.MerchantAddressBean
import com.hikvision.grouppurchase.R
import com.hikvision.grouppurchase.bean.GroupPurchaseOrderStatus
import com.hikvision.grouppurchase.ui.GroupPurchaseOrderActivity

class MerchantAddressObserver(private val status: Int,
                                 private val activity: GroupPurchaseOrderActivity) : Observer<MerchantAddressBean> {
    override fun onChanged(data: MerchantAddressBean?) {
        if (data == null) {
            activity.binder.addressWidget.state = 1
        } else {
            activity.binder.addressWidget.setAddress(data)
        }
        // This check runs after both branches. For the confirm status it redraws the status
        // banner, including when the address is null.
        if (status == GroupPurchaseOrderStatus.GROUPMAKESURE.status) {
            activity.showOrderStatus(activity.getString(R.string.group_purchase_makesuregroup), "", R.drawable.icon_group_makesure)
        }
    }
}
