/*
 * Builds the two group-purchase order tabs, status 1 first and status 0 second, which match
 * OrderTabFragment's titles by index.
 */
package app.order.tabs

import android.os.Bundle
import androidx.fragment.app.Fragment
import grouppurchase.order.GroupPurchaseHomeFragment

object OrderStatusFragments : () -> ArrayList<Fragment> {
    override fun invoke(): ArrayList<Fragment> {
        return arrayOfNulls<Fragment>(2).apply {
            this[0] = GroupPurchaseHomeFragment().apply {
                arguments = Bundle().apply { putInt("status", 1) }
            }
            this[1] = GroupPurchaseHomeFragment().apply {
                arguments = Bundle().apply { putInt("status", 0) }
            }
        }.filterNotNullTo(ArrayList())
    }
}
