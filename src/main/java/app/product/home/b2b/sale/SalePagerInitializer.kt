/*
 * Builds the sale page's pager adapter from two fragments, passing the activity's fragment manager
 * for both manager arguments.
 */
package app.product.home.b2b.sale

import app.lottery.list.LotteryTabsFragment
import app.seckill.fragments.SeckillTabFragment
import app.ui.pager.FragmentListAdapter
import com.hikvision.hikhome.b2b.sale.SaleActivity

/** The sale page's pages: 0 the draw tab, 1 the seckill tab. */
class SalePagerInitializer(private val activity: SaleActivity) : () -> FragmentListAdapter {
    /**
     * New fragment instances are made on every call, so each call yields a separate adapter.
     */
    override fun invoke(): FragmentListAdapter =
        FragmentListAdapter(listOf(LotteryTabsFragment(), SeckillTabFragment()), activity.supportFragmentManager, activity.supportFragmentManager)
}
