/*
 * Returns the activity's own ViewModelStore on each call, so ViewModels resolved through it belong
 * to that activity.
 */
package grouppurchase.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider2(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
