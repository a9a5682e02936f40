/*
 * Serves prebuilt order list fragments as pages, taking each tab title from the first element of
 * the matching pair in titles.
 */
package order.list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class OrderPagerAdapter(
    private val orderFragments: List<OrderListFragment2>,
    private val titles: List<Pair<String, Int>>,
    fm: FragmentManager
) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getPageTitle(position: Int): CharSequence? {
        // titles must be at least as long as orderFragments, or this throws.
        return titles[position].first
    }

    override fun getItem(position: Int): Fragment {
        return orderFragments[position]
    }

    override fun getCount(): Int {
        return orderFragments.size
    }
}
