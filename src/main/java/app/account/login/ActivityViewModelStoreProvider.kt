/*
 * Each call hands back the activity's own ViewModelStore, for code that expects a store-supplying
 * function.
 */
package app.account.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(val activity: ComponentActivity) :
        () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
