/*
 * Flips the activity's manage state on each click. While the state is null, a click does nothing.
 */
package app.cart.manage

import android.view.View
import com.hikvision.security.support.mall.shoppingcart.merchant.CartActivity

class ManageToggleListener2(private val activity: CartActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.manageState.value?.run {
            activity.manageState.setValue(!this)
        }
    }
}
