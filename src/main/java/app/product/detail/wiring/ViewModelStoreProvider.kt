/*
 * Hands out the activity's own ViewModelStore, so view models kept there live as long as that
 * activity's store.
 */
package app.product.detail.wiring

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
