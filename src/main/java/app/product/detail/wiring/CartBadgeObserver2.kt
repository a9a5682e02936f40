/*
 * Puts each count it observes on the activity's cart badge, so the badge shows the last value
 * sent.
 */
package app.product.detail.wiring

import androidx.lifecycle.Observer
import com.hikvision.product.detail.ProductDetailB2BActivity

/**
 * 购物车角标观察者
 * 更新角标数字
 */
class CartBadgeObserver2(private val activity: ProductDetailB2BActivity) :
    Observer<Int> {

    override fun onChanged(it: Int) {
        ProductDetailB2BActivity.cartBadge(activity).setBadgeNumber(it)
    }
}
