/*
 * Returns the same fragment given at construction on every call.
 */
package app.mine.home

import androidx.fragment.app.Fragment

internal class FragmentOwnerProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
