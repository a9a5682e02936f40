/*
 * Serves a fixed list of fragments as pager pages, titled from a parallel array. Each position
 * indexes both directly, so titles needs at least as many entries as fragments.
 */
package app.order

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.FragmentManager
import com.hikvision.security.support.mall.orderlist.OrderListActivity

class OrderPagerAdapter(
        val activity: OrderListActivity,
        val fragments: List<Fragment>,
        val titles: Array<String>,
        manager: FragmentManager
) : FragmentStatePagerAdapter(manager) {

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
