/*
 * Returns the wrapped activity's own ViewModelStore when invoked, so view models created from it
 * share that activity's store.
 */
package app.account.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
