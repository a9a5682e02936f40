/*
 * Supplies the activity's ViewModelStore on each call, wherever a store supplier function is
 * expected.
 */
package app.account.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreOwnerProvider(val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
