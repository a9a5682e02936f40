/*
 * Returns the given fragment unchanged, for use as the view model store owner producer.
 */
package app.lottery.list

import androidx.fragment.app.Fragment

class ParentFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
