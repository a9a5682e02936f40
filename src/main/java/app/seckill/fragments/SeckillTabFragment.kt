/*
 * Hosts two SeckillListFragment pages in a ViewPager behind a sliding tab bar. Each page gets a
 * "status" argument that its list passes to the view model when loading.
 */
package app.seckill.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import app.promo.viewmodel.PromotionViewModel
import com.dalsabex.base.mvvm.core.MvvmFragment
import com.dalsabex.base.ui.tablayout.SlidingTabLayout
import com.hikvision.b2b.R

class SeckillTabFragment : MvvmFragment<PromotionViewModel>() {
    // Tab 0 lists status 1 ("in progress"), tab 1 lists status 2 ("not started")
    private val tabTitles = arrayOf("进行中", "未开始")

    /**
     * Built once on first use; the order follows tabTitles, with index 0 carrying status 1 and
     * index 1 status 2.
     */
    val fragments by lazy {
        arrayListOf<Fragment>(
                SeckillListFragment().apply {
                    arguments = Bundle().apply {
                        putInt("status", 1)
                    }
                },
                SeckillListFragment().apply {
                    arguments = Bundle().apply {
                        putInt("status", 2)
                    }
                }
        )
    }

    override fun getLayout(): Int = R.layout.b2b_fragment_tab_vp

    /**
     * Needs the view to exist already. The pages go through childFragmentManager because they are
     * nested inside this fragment.
     */
    override fun initView() {
        view!!.findViewById<SlidingTabLayout>(R.id.slidingtablayout).let {
            it.setSnapOnTabClick(true)
            it.setViewPager(
                    view!!.findViewById<ViewPager>(R.id.viewpager),
                    tabTitles,
                    activity,
                    fragments,
                    false,
                    childFragmentManager)
        }
    }

    override fun createViewModel() = viewModels<PromotionViewModel>()
}
