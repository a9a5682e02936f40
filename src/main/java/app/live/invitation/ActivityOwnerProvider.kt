package app.live.invitation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

// Supplies the hosting activity as the owner, so the view model is shared with it.
internal class ActivityOwnerProvider(
    private val fragment: Fragment
): Function0<ViewModelStoreOwner> {
    /**
     * Casts the host activity; this fails if called while detached, when activity is null.
     */
    override fun invoke(): ViewModelStoreOwner = this.fragment.activity as ViewModelStoreOwner
}
