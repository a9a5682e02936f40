/*
 * Returns the activity's ViewModelStore at each call, which scopes any ViewModel created with it
 * to that activity.
 */
package grouppurchase.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProviderAlt(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
