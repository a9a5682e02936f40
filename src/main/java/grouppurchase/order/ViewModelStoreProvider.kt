/*
 * Supplies the activity's own ViewModelStore on each call, so view models live as long as that
 * store.
 */
package grouppurchase.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
