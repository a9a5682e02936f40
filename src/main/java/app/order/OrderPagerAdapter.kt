package app.order

import androidx.fragment.app.Fragment
import app.fragment.viewmodel.A
import app.fragment.viewmodel.m_2
import com.hikvision.security.support.mall.orderlist.OrderListActivity

class OrderPagerAdapter(
        val activity: OrderListActivity,
        val fragments: List<Fragment>,
        val titles: Array<String>,
        manager: m_2
) : A(manager) {

    /**
     * Position indexes fragments directly, so fragments and titles must stay the same length and
     * order.
     */
    override fun c(position: Int): Fragment {
        return fragments[position]
    }

    override fun a(): Int {
        return fragments.size
    }

    /**
     * Title lookup throws if titles is shorter than fragments.
     */
    override fun a(position: Int): CharSequence? {
        return titles[position]
    }
}
