/*
 * Wraps one fixed fragment as a no-argument producer that returns the same instance on every call.
 */
package grouppurchase.order

import androidx.fragment.app.Fragment

internal class FragmentProvider2(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
