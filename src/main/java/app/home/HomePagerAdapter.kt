/*
 * Feeds the home ViewPager from the fragment list HomeActivity keeps for the provider's activity,
 * looking the list up again on every call.
 */
package app.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.FragmentManager
import com.hikvision.hikhome.main.HomeActivity

class HomePagerAdapter(private val host: HomePagerAdapterProvider,
                       fragmentManager: FragmentManager)
    : FragmentStatePagerAdapter(fragmentManager) {
    override fun getCount() = HomeActivity.getFragments(host.activity).size
    /**
     * The list is indexed directly, so a position outside 0 until getCount throws.
     */
    override fun getItem(position: Int) = HomeActivity.getFragments(host.activity)[position] as Fragment
}
