/*
 * Click handler that closes the cart activity it was created with.
 */
package app.cart.manage

import android.view.View
import com.hikvision.security.support.mall.shoppingcart.merchant.CartActivity

class FinishClickListener(private val activity: CartActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.finish()
    }
}
