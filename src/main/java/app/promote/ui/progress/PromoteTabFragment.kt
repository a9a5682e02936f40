/*
 * Hosts two ProgressTaskFragment pages, for status 0 and status 1, in a view pager that a sliding
 * tab layout drives. The tab titles follow the same order as the pages.
 */
package app.promote.ui.progress

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import app.promo.viewmodel.PromotionViewModel
import com.hikvision.b2b.R
import com.dalsabex.base.mvvm.core.MvvmFragment
import kotlinx.android.synthetic.main.b2b_fragment_tab_vp.*

class PromoteTabFragment : MvvmFragment<PromotionViewModel>() {
  private val tabTitles = arrayOf("进行中", "已结束")

  // Created once per fragment instance and passed to the tab layout together with
  // childFragmentManager, so the pages are child fragments of this one.
  private val fragments: ArrayList<Fragment> by lazy(FragmentListProvider)

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun initView() {
    slidingtablayout.setSnapOnTabClick(true)
    slidingtablayout.setViewPager(
        viewpager,
        tabTitles,
        activity,
        fragments,
        false,
        childFragmentManager
    )
  }

  override fun createViewModel(): Lazy<PromotionViewModel> {
    // The view model is kept in this fragment's own ViewModelStore, reached through the two
    // provider wrappers.
    return createViewModelLazy(PromotionViewModel::class, ParentStoreProvider(ParentFragmentProvider(this)), null)
  }

  override fun getLayout(): Int = R.layout.b2b_fragment_tab_vp
}
