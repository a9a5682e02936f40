/*
 * Supplies the hosting activity's ViewModelStore, so view models created with it are shared by the
 * activity's fragments.
 */
package app.lottery.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
