/*
 * Reads the order-confirm parcel from the activity's launch intent under the key
 * confirmOrderExtra. It yields null when the intent carries no such extra.
 */
package app.order.packageconfirm

import com.hikvision.security.support.mall.buy.confirmorder.PackageConfirmOrderActivity
import com.hikvision.security.support.mall.buy.confirmorder.bean.PackageOrderConfirmExtra

internal class ConfirmExtraLazy(private val activity: PackageConfirmOrderActivity)
    : Function0<PackageOrderConfirmExtra?> {

    override fun invoke(): PackageOrderConfirmExtra? {
        return activity.intent.getParcelableExtra("confirmOrderExtra")
    }
}
