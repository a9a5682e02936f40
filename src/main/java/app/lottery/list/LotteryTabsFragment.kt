/*
 * Hosts the lottery lists as swipeable tabs by binding a sliding tab layout to a view pager. The
 * pager's pages are the two list fragments, created once on first access. The view model lives in
 * the activity's store.
 */
package app.lottery.list

import app.promo.viewmodel.PromotionViewModel
import androidx.fragment.app.createViewModelLazy
import androidx.viewpager.widget.ViewPager
import com.dalsabex.base.mvvm.core.MvvmFragment
import com.dalsabex.base.ui.tablayout.SlidingTabLayout
import com.hikvision.b2b.R

class LotteryTabsFragment : MvvmFragment<PromotionViewModel>() {
    val fragments by lazy(LotteryListTabsFactory)

    /**
     * Titles pair with fragments by index, so their order must match LotteryListTabsFactory.
     */
    val tabTitles = arrayOf("进行中", "已结束")

    // View model shared with the hosting activity
    override fun createViewModel(): Lazy<PromotionViewModel> {
        return createViewModelLazy(
                PromotionViewModel::class,
                ActivityViewModelStoreProvider(this)
        )
    }

    override fun getLayout(): Int {
       return R.layout.b2b_fragment_tab_vp
    }

    override fun initView() {
        requireView().findViewById<SlidingTabLayout>(R.id.slidingtablayout).apply {
            setSnapOnTabClick(true)

            // Pages are managed by childFragmentManager, so they belong to this fragment;
            // requireView means initView must run after the view exists.
            setViewPager(
                    requireView().findViewById<ViewPager>(R.id.viewpager),
                    tabTitles,
                    activity,
                    fragments,
                    false,
                    childFragmentManager
            )
        }
    }
}
