/*
 * Returns the activity's own ViewModelStore on each call, so ViewModels stay scoped to that
 * activity.
 */
package app.account.arch

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
