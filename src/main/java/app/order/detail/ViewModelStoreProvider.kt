/*
 * Returns the activity's own ViewModelStore on each call, so view models built with it share that
 * activity's scope.
 */
package app.order.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * 自定义ViewModelStoreProvider
 */
class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
