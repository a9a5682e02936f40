/*
 * Hands out the fragment's host activity as a ViewModelStoreOwner, looked up on each call.
 */
package app.live.invitation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ActivityStoreProvider(private val fragment: Fragment) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // The cast throws if the fragment is detached and activity is null.
        return fragment.activity as ViewModelStoreOwner
    }
}
