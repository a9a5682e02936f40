/*
 * Supplies a new list of four tab fragments on every call, in this order: order, seckill, lottery
 * and promote.
 */
package app.promote.ui

import app.fragment.BaseFragment
import app.order.tabs.OrderTabFragment
import app.seckill.fragments.SeckillTabFragment
import app.lottery.list.LotteryTabsFragment
import app.promote.ui.progress.PromoteTabFragment

object PromoteTabList: () -> List<BaseFragment> {
  override fun invoke(): List<BaseFragment> =
      listOf(
          OrderTabFragment(),
          SeckillTabFragment(),
          LotteryTabsFragment(),
          PromoteTabFragment()
      )
}
