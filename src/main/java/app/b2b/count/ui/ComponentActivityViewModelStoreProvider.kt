/*
 * Gives the activity's ViewModelStore on demand, as a no-argument function, to pair with the
 * matching factory provider.
 */
package app.b2b.count.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ComponentActivityViewModelStoreProvider(private val counterActivity: ComponentActivity) : ()
-> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return counterActivity.viewModelStore
    }
}
