/*
 * Hands out the activity's own ViewModelStore on each call, so ViewModels resolved through it are
 * scoped to that activity.
 */
package app.account.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider3(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
