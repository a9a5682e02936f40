/*
 * Puts each count it observes on the activity's first badge. The badge view comes from the
 * activity's static accessor on every change.
 */
package app.product.detail.wiring

import androidx.lifecycle.Observer
import com.hikvision.product.detail.ProductDetailB2BActivity

/**
 * 角标观察者
 * 更新角标数字
 */
class FirstBadgeObserver(private val activity: ProductDetailB2BActivity) :
    Observer<Int> {

    override fun onChanged(it: Int) {
        ProductDetailB2BActivity.firstBadge(activity).setBadgeNumber(it)
    }
}
