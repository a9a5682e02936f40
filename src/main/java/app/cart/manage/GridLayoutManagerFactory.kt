/*
 * Function object that builds a new two-column GridLayoutManager bound to the activity on each
 * call.
 */
package app.cart.manage

import androidx.recyclerview.widget.GridLayoutManager
import com.hikvision.security.support.mall.shoppingcart.merchant.CartActivity

class GridLayoutManagerFactory(private val activity: CartActivity) : () -> GridLayoutManager {
    override fun invoke(): GridLayoutManager = GridLayoutManager(activity, 2)
}
