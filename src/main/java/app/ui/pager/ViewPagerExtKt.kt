/*
 * Gives ViewPager an extension that installs a FragmentListAdapter over the given fragments,
 * passing one FragmentManager for both parameters.
 */
package app.ui.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

/**
 * @className: app.ui.pager
 * @description: 扩展函数
 */

fun ViewPager.setSimpleAdapter(fm: FragmentManager, list: List<Fragment>) {
    adapter = FragmentListAdapter(list, fm, fm)

}
