/*
 * Does the same bottom-bar refresh on a selection change. The ids passed in are not read: only the
 * adapter's counts and the current manage mode are used.
 */
package app.cart.manage

import androidx.lifecycle.Observer
import com.hikvision.security.support.mall.shoppingcart.merchant.CartActivity
import kotlinx.android.synthetic.main.activity_cart.*

/**选中列表变化时刷新底部栏*/
class CartCountRefreshObserver(private val activity: CartActivity) : Observer<ArrayList<Int>> {
    override fun onChanged(skuIds: ArrayList<Int>?) {
        if (activity.manageState.value == null) {
            return
        }
        // True means edit mode, where delete is enabled while totalCount2 is above zero.
        if (activity.manageState.value!!) {
            activity.tvDelete.isEnabled = activity.adapter.totalCount2 > 0
            activity.updateBottomBarDelete()
        } else {
            activity.btnBuy.isEnabled = activity.adapter.selectedValidCount > 0
            activity.updateBottomBarAll()
        }
    }

}
