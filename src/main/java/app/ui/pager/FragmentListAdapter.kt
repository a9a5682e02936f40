/*
 * Serves a fixed list of Fragments to a ViewPager by position; the count is the list size, so
 * positions outside 0 until size throw.
 */
package app.ui.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * @className: app.ui.pager 多个fragment的适配器
 */
class FragmentListAdapter(private val fragments: List<Fragment>, private val fragmentManager: FragmentManager, fm: FragmentManager) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
