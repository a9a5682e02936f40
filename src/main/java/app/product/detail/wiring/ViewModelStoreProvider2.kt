/*
 * Returns the given activity's own ViewModelStore each time it is invoked, without caching it.
 */
package app.product.detail.wiring

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * ViewModel 存储提供器
 */
class ViewModelStoreProvider2(private val activity: ComponentActivity) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
