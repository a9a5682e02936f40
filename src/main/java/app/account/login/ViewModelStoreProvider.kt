/*
 * Returns the activity's ViewModelStore on each invoke, so view models are kept in that activity's
 * store.
 */
package app.account.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
