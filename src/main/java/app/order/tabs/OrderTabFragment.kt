/*
 * Shows group-purchase orders in two swipeable tabs. It inflates the shared tab-and-pager layout
 * itself and binds its sliding tab layout to a pager of status fragments.
 */
package app.order.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.fragment.BaseFragment
import com.dalsabex.base.ui.tablayout.SlidingTabLayout
import com.hikvision.b2b.R

class OrderTabFragment: BaseFragment() {
    val fragments by lazy(OrderStatusFragments)
    /**
     * The first title goes with status 1 and the second with status 0, as ordered in
     * OrderStatusFragments.
     */
    val tabTitles = arrayOf("进行中", "未开始")

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view.
        return LayoutInflater.from(context).inflate(R.layout.b2b_fragment_tab_vp, container, false)
    }

    override fun initView() {
        requireView().findViewById<SlidingTabLayout>(R.id.slidingtablayout).apply {
            setSnapOnTabClick(true)

            // requireView throws unless onCreateView has already returned a view.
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
