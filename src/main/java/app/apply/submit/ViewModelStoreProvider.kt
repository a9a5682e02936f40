/*
 * Returns the activity's ViewModelStore when called, so the store is read at that point rather
 * than at construction.
 */
package app.apply.submit

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
