/*
 * Pager adapter that serves a fixed list of step fragments by position. The behavior flag 1 makes
 * only the current page reach the resumed state.
 */
package account.apply.ui

import androidx.fragment.app.Fragment

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class StepsPagerAdapter(private val data: List<Fragment>, fm: FragmentManager) : FragmentPagerAdapter(fm, 1) {

    override fun getItem(position: Int): Fragment {
        return data[position]
    }

    override fun getCount(): Int {
        return data.size
    }

}
