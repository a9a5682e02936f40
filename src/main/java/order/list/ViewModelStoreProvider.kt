/*
 * Supplies the activity's own ViewModelStore, so view models created through it are kept in that
 * activity's store.
 */
package order.list

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity : ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
