/*
 * Forwards every observed count straight to the PK badge, with no visibility check on its icon.
 */
package app.product.detail.wiring

import androidx.lifecycle.Observer
import com.hikvision.product.detail.ProductDetailYunActivity

class CartBadgeObserver<T>(private val activity: ProductDetailYunActivity) : Observer<Int> {
    override fun onChanged(t: Int) {
        activity.mQBadgeViewPK.setBadgeNumber(t)
    }
}
