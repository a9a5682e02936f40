/*
 * Returns the fragment passed in, serving as the owner for ParentStoreProvider.
 */
package app.promote.ui.progress

import androidx.fragment.app.Fragment

class ParentFragmentProvider(private val fragment: Fragment) : () -> Fragment {
  override fun invoke(): Fragment = fragment
}
